/*
 * List adapter over EditableText items with two row holder kinds. Content rows show a name and a
 * mobile number, and index rows show one text label. Each holder binds its TextViews through
 * ButterKnife in its own constructor, so the views are ready as soon as the holder exists.
 */
package com.ralteto.app.activities.activity.home.selectcity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;

import app.contact.adapter.BaseListAdapter;
import app.text.model.EditableText;

/**
 * 首页中的联系人适配器
 */
public class ContactAdapter extends BaseListAdapter<EditableText> {

    public LayoutInflater inflater;

    public ContactAdapter(Context mContext) {
        // The inflater is taken once from the given context and kept for creating row views.
        this.inflater = LayoutInflater.from(mContext);
    }

    public class ContentVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        public TextView tvName;
        @BindView(R.id.tv_mobile)
        public TextView tvMobile;

        public ContentVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class IndexVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        public TextView tv;

        public IndexVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
