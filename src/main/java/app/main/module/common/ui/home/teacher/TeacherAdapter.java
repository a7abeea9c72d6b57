/*
 * An adapter whose count is always zero, so a list using it never asks for items or views.
 */
package app.main.module.common.ui.home.teacher;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Teacher list of one teacher type. Its screen hands it only the context and no teachers, so the
 * list stays empty.
 */
public class TeacherAdapter extends BaseAdapter {

    public Context context;

    public TeacherAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id; ids are never requested while the count is zero.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Never reached with a count of zero; if it were, it would return the recycled view as is,
        // which is null on first use.
        return convertView;
    }
}
