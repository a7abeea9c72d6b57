package com.ralteto.app.activities.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.LocationActivity;

import app.activity.helper.LocationItemClickListener;
import app.data.model.ScheduleInfo;

import java.util.ArrayList;

/**
 * Places found by the POI search: name, street, and a mark on the chosen one. A tap makes the row
 * the activity's location.
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.Holder> {

    public LocationActivity activity;
    public ArrayList<ScheduleInfo> locations;

    public LocationListAdapter(LocationActivity activity, ArrayList<ScheduleInfo> locations) {
        this.activity = activity;
        this.locations = locations;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_location_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ScheduleInfo info = locations.get(position);
        holder.tvAdress.setText(info.teacher);
        holder.tvContent.setText(info.room);
        holder.ivSelect.setVisibility(info.active ? View.VISIBLE : View.INVISIBLE);
        holder.rlItemBack.setOnClickListener(new LocationItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_adress)
        public TextView tvAdress;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.iv_select)
        public ImageView ivSelect;
        @BindView(R.id.rl_item_back)
        public RelativeLayout rlItemBack;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
