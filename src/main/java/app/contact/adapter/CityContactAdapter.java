package app.contact.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.ProfileInfo;
import app.text.model.EditableText;
import app.listeners.AppPreferences;
import app.misc.DialogUtils;
import app.ui.informetion.CityItemClickListener;
import app.ui.informetion.CityPickerBinder;
import app.ui.informetion.city.model.ContactEntity;
import util.log.LogUtils;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.home.SelectCityActivity;
import com.ralteto.app.activities.activity.home.selectcity.adapter.CYBChangeCityGridViewAdapter;
import com.ralteto.app.activities.activity.home.selectcity.adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.List;

// View types: Integer.MAX_VALUE - 1 is an index (title) row, Integer.MAX_VALUE a content row,
// any other type belongs to a header or footer adapter.
public class CityContactAdapter<T extends RecordConfig> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be a ContactAdapter: onCreateViewHolder casts it to get the inflater and the row holder
     * classes.
     */
    public BaseListAdapter<T> contactAdapter;
    public BaseListAdapter.ItemClickListener itemClickListener;
    public BaseListAdapter.ItemBinderFactory<T> headerClickListener;
    public BaseListAdapter.ItemLongClickListener itemLongClickListener;
    public BaseListAdapter.HeaderLongClickListener<T> headerLongClickListener;

    public ArrayList<ListItem<T>> items = new ArrayList<>();
    public ArrayList<ListItem<T>> filteredItems = new ArrayList<>();
    public ArrayList<ListItem<T>> pendingItems = new ArrayList<>();

    public SparseArray<HeaderAdapter> headerAdapters = new SparseArray<>();
    public SparseArray<Object> footerAdapters = new SparseArray<Object>();
    public ArrayList<ListItem<T>> sectionItems;

    @Override
    public int getItemViewType(int position) {
        // Positions always index into items, so items must match what the RecyclerView was last
        // notified of.
        return items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem<T> item = items.get(position);
        int type = item.viewType;
        if (type == Integer.MAX_VALUE - 1) {
            // Recycled index rows may have been left INVISIBLE, so they are shown again before
            // binding.
            if (View.INVISIBLE == holder.itemView.getVisibility())
                holder.itemView.setVisibility(View.VISIBLE);
            ((ContactAdapter.IndexVH) holder).tv.setText(item.title);
        } else if (type == Integer.MAX_VALUE) {
            // Content rows must carry an EditableText in data, or the cast throws
            // ClassCastException.
            EditableText entity = (EditableText) item.data;
            ContactAdapter.ContentVH vh = (ContactAdapter.ContentVH) holder;
            vh.tvName.setText(entity.text);
            vh.tvMobile.setText(entity.hint);
        } else {
            // A type found among the headers is looked up there, any other among the footers.
            // Either way the adapter must be a BannerHeaderAdapter.
            SelectCityActivity.BannerHeaderAdapter adapter = (SelectCityActivity.BannerHeaderAdapter) (HeaderFooterAdapter) (headerAdapters.indexOfKey(type) >= 0 ? headerAdapters : footerAdapters).get(type);
            SelectCityActivity.BannerHeaderAdapter.VH vh = (SelectCityActivity.BannerHeaderAdapter.VH) holder;
            // The header view is inflated within the activity, so its context is the activity
            SelectCityActivity activity = (SelectCityActivity) vh.itemView.getContext();
            // The city list and grid adapter are rebuilt from cityNames on every bind, replacing
            // the activity's previous ones.
            activity.cityNames = new ArrayList<>();
            for (int index = 0; index < activity.hotCities.length; index++) {
                activity.cityNames.add(activity.hotCities[index]);
            }
            System.out.println(new StringBuilder("------------city").append(activity.cityNames).toString());
            activity.cityGridAdapter = new CYBChangeCityGridViewAdapter(activity, activity.cityNames);
            vh.head_home_change_city_gridview.setAdapter(activity.cityGridAdapter);
            vh.head_home_change_city_gridview.setOnItemClickListener(new CityItemClickListener(adapter));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final RecyclerView.ViewHolder viewHolder;
        if (viewType == Integer.MAX_VALUE - 1) {
            ContactAdapter adapter = (ContactAdapter) contactAdapter;
            View view = adapter.inflater.inflate(R.layout.item_index_contact, parent, false);
            viewHolder = adapter.new IndexVH(view);
        } else if (viewType == Integer.MAX_VALUE) {
            ContactAdapter adapter = (ContactAdapter) contactAdapter;
            View view = adapter.inflater.inflate(R.layout.item_contact, parent, false);
            viewHolder = adapter.new ContentVH(view);
        } else {
            SelectCityActivity.BannerHeaderAdapter adapter = (SelectCityActivity.BannerHeaderAdapter) (HeaderFooterAdapter) (headerAdapters.indexOfKey(viewType) >= 0 ? headerAdapters : footerAdapters).get(viewType);
            // Inflated with the parent's context, which the bind step casts to SelectCityActivity.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_header, parent, false);
            viewHolder = adapter.new VH(view);
        }

        // Listeners are attached once per holder, so the position is read at click time and stays
        // right after moves.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = viewHolder.getAdapterPosition();
                // NO_POSITION means the holder was removed or is waiting for layout, so the click
                // is dropped.
                if (pos == RecyclerView.NO_POSITION) return;
                ListItem<T> item = items.get(pos);
                // viewType is the type this holder was created for, which matches the bound item's
                // type.
                int type = viewType;
                if (type == Integer.MAX_VALUE - 1) {
                    if (itemClickListener != null) itemClickListener.onItemClick(view, pos, item.title);
                } else if (type == Integer.MAX_VALUE) {
                    // Content-row clicks are handled only when headerClickListener is set, and it
                    // must be a CityPickerBinder.
                    if (headerClickListener != null) {
                        int sectionIndex = item.sectionIndex;
                        CityPickerBinder binder = (CityPickerBinder) headerClickListener;
                        EditableText entity = (EditableText) item.data;
                        // A negative sectionIndex marks a header or footer row, which only shows a
                        // toast.
                        if (sectionIndex >= 0) {
                            String name = entity.text;
                            LogUtils.log("\u83b7\u53d6\u9009\u62e9\u7684\u540d\u79f0nick=", name, "select");
                            List<ProfileInfo> cityInfos = binder.activity.cityItems;
                            if (cityInfos != null && cityInfos.size() > 0) {
                                // The loop does not stop at a match. If several cities share the
                                // name, each is saved and switched to in turn, so the last one
                                // wins.
                                for (int index = 0; index < cityInfos.size(); index++) {
                                    ProfileInfo cityInfo = cityInfos.get(index);
                                    if (cityInfo != null) {
                                        // The city list keeps cityCode in name, cityName in phone,
                                        // lat in email and lng in address (see CityListCallback).
                                        String cityCode = cityInfo.name;
                                        String cityName = cityInfo.phone;
                                        // Remember the picked city and switch to it
                                        if (name.equals(cityName)) {
                                            AppPreferences.getInstance().putString(binder.activity, AppPreferences.getInstance().cityCode, cityCode);
                                            AppPreferences.getInstance().putString(binder.activity, AppPreferences.getInstance().locationCity, cityName);
                                            AppPreferences.getInstance().putString(binder.activity, AppPreferences.getInstance().locationLatitude, cityInfo.email);
                                            AppPreferences.getInstance().putString(binder.activity, AppPreferences.getInstance().locationLongitude, cityInfo.address);
                                            SelectCityActivity.reverseGeocode(binder.activity, cityInfo.email, cityInfo.address);
                                        }
                                    }
                                }
                            }
                        } else {
                            SelectCityActivity activity = binder.activity;
                            String message = new StringBuilder("\u9009\u4e2dHeader/Footer:").append(entity.text)
                                    .append("  \u5f53\u524d\u4f4d\u7f6e:").append(pos).toString();
                            // One shared toast is reused, so quick repeated clicks replace its
                            // text instead of queueing new toasts.
                            Toast toast = DialogUtils.toast;
                            if (toast == null) {
                                DialogUtils.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                            } else {
                                toast.setText(message);
                            }
                            DialogUtils.toast.show();
                        }
                    }
                } else {
                    HeaderFooterAdapter adapter = (HeaderFooterAdapter) (headerAdapters.indexOfKey(type) >= 0 ? headerAdapters : footerAdapters).get(viewType);
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int pos = viewHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return false;
                ListItem<T> item = items.get(pos);
                int type = viewType;
                if (type == Integer.MAX_VALUE - 1) {
                    // Index and content rows consume the long click when no listener is set, while
                    // header and footer rows never do.
                    return itemLongClickListener != null ? itemLongClickListener.onItemLongClick(view, pos, item.title) : true;
                } else if (type == Integer.MAX_VALUE) {
                    return headerLongClickListener != null ? headerLongClickListener.onHeaderLongClick(view, item.sectionIndex, pos, item.data) : true;
                } else {
                    HeaderFooterAdapter adapter = (HeaderFooterAdapter) (headerAdapters.indexOfKey(type) >= 0 ? headerAdapters : footerAdapters).get(viewType);
                    return false;
                }
            }
        });
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        int count = items.size();
        return count;
    }
}
