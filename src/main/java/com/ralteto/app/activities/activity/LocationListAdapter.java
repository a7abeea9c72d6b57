/*
 * Binds the search results to rows. Each bind writes a place's two text lines, shows or hides its
 * check mark from active, and attaches a click listener that gets this adapter and the row's
 * position. The list is kept as passed, not copied, so changes to it show only after the adapter
 * is notified.
 */
package com.ralteto.app.activities.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.LocationActivity;

import java.util.List;

import app.activity.helper.LocationHolderBinding;
import app.activity.helper.LocationItemClickListener;
import app.data.model.ScheduleInfo;
import butterknife.internal.Finder;

/**
 * The map address picker's search results: a place's name and street per row, the picked one
 * marked. A tap makes that row the picked address.
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.Holder> {
    public final LocationActivity activity;
    public final List<ScheduleInfo> locations;

    public LocationListAdapter(LocationActivity activity, List<ScheduleInfo> locations) {
        this.activity = activity;
        this.locations = locations;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the RecyclerView's layout
        // params; RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_location, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ScheduleInfo info = locations.get(position);
        // info.teacher goes to tvAdress and info.room goes to tvContent.
        holder.tvAdress.setText(info.teacher);
        holder.tvContent.setText(info.room);
        // INVISIBLE rather than GONE keeps the check mark's space, so rows line up whether or not
        // they are picked.
        holder.ivSelect.setVisibility(info.active ? View.VISIBLE : View.INVISIBLE);
        // A new listener is made on each bind and holds the position from that bind, so taps on a
        // row match its latest rebind.
        holder.rlItemBack.setOnClickListener(new LocationItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvAdress;
        public TextView tvContent;
        public ImageView ivSelect;
        public RelativeLayout rlItemBack;

        public Holder(View itemView) {
            super(itemView);
            // onBindViewHolder uses all four view fields, so they must be set by the time the
            // constructor returns; the binding built here gets this holder and the item view.
            new LocationHolderBinding<>(this, new Finder(), itemView);
        }
    }
}
