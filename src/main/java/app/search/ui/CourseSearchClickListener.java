package app.search.ui;

import android.content.Intent;
import android.view.View;

import com.ralteto.app.activities.MainActivity;
import com.ralteto.app.activities.activity.home.fragment_search.KeChengFragment;

/**
 * Opens MainActivity from the course search fragment.
 */
public class CourseSearchClickListener implements View.OnClickListener {

    private final KeChengFragment fragment;

    public CourseSearchClickListener(final KeChengFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        // This is a plain intent with no extras or flags. getActivity() gives both the context and the
        // starter.
        final Intent intent = new Intent(this.fragment.getActivity(), MainActivity.class);
        this.fragment.getActivity().startActivity(intent);

    }

}
