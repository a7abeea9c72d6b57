/*
 * Feeds the surrounding-service grid in the services dialog from Credentials objects used as name
 * and icon pairs. getView sets the label and, when an icon URL is present, starts a Universal
 * Image Loader request that places the image in the cell's ImageView with the app's shared display
 * options. Cells are recycled through a ViewHolder stored in the view tag.
 */
package com.ralteto.app.activities.activity.adapter.jigou;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.R;

import app.data.model.Credentials;
import app.listeners.CommonUtils;

import java.util.ArrayList;

/**
 * The surrounding-service labels (type 2) in the institution's services dialog. Each item holds the label's name in username and its icon URL in password.
 */
public class JGInforAroundAdapter extends BaseAdapter {

    public Context context;
    /**
     * The list is kept by reference, and its entries must be non-null, since getView reads their
     * fields directly.
     */
    public ArrayList<Credentials> items;

    public JGInforAroundAdapter(Context context, ArrayList<Credentials> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A fresh cell is inflated and bound once, while a recycled one reuses its tagged holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_jigou_infor_service, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        Credentials item = items.get(position);
        // A null username leaves the label text empty.
        vh.itemJigouInforSheshiServiceText.setText(item.username);
        // With an empty URL no load starts, and the ImageView keeps whatever it already shows,
        // which for a recycled cell is its previous position's icon.
        if (!CommonUtils.isEmpty(item.password)) {
            // ImageLoader must already be initialised, or this throws IllegalStateException; the
            // image is set in the background, after getView has returned.
            ImageLoader.getInstance().displayImage(item.password, vh.itemJigouInforSheshiServiceImage, MyApplication.imageOptions());
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.item_jigou_infor_sheshi_service_image)
        public ImageView itemJigouInforSheshiServiceImage;
        @BindView(R.id.item_jigou_infor_sheshi_service_text)
        public TextView itemJigouInforSheshiServiceText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
