/*
 * Feeds a RecyclerView with a strip of filter thumbnails whose first row is a fixed no-filter
 * entry, followed by one row per StringPair left after the constructor drops any pair keyed
 * "none.png". Row 0 binds a bundled mipmap and a NoFilterClickListener. Every later row i reads
 * filters and names at i - 1, loads the pair's value as an asset image drawn as a circle, and
 * binds a FilterItemClickListener. Both click listeners write selectedIndex and call listener, the
 * shared state they reach through this adapter.
 */
package app.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.StringPair;

import com.ralteto.app.activities.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public Context context;
    public ArrayList<StringPair> filters;

    public ArrayList<String> names;
    public OnFilterSelectListener listener;
    public int selectedIndex;

    public FilterAdapter(Context context, List<StringPair> filters, List<String> filterNames) {
        this.context = context;
        // The cast keeps the caller's object, so filters must be an ArrayList, and the removal
        // below changes the caller's list as well.
        this.filters = (ArrayList<StringPair>) filters;

        // Removal goes through the iterator because removing inside a for-each loop over the same
        // list would throw ConcurrentModificationException.
        for (Iterator<StringPair> itor = this.filters.iterator(); itor.hasNext(); ) {
            StringPair pair = itor.next();
            if (pair.key.equals("none.png")) {
                itor.remove();
            }
        }
        // names must also be an ArrayList, and rows read it at i - 1 like filters, so it needs at
        // least as many entries as filters.
        this.names = (ArrayList<String>) filterNames;
    }

    @NonNull
    @Override
    public FilterAdapter.FilterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter, viewGroup, false);
        return new FilterAdapter.FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder filterViewHolder, int i) {
        try {
            // Position 0 is the extra row counted by getItemCount, which is why filter rows read
            // their data one index lower.
            if (i == 0) {
                filterViewHolder.filterName.setText("无");
                filterViewHolder.filterImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.qn_none_filter));
                filterViewHolder.filterImage.setOnClickListener(new NoFilterClickListener(this));
            } else {
                StringPair filter = filters.get(i - 1);
                filterViewHolder.filterName.setText(names.get(i - 1));
                // filter.value is an asset path; if opening it throws, the name is already set but
                // the image keeps whatever the recycled holder last showed.
                InputStream istr = context.getAssets().open(filter.value);
                Bitmap mBitmap = BitmapFactory.decodeStream(istr);
                androidx.core.graphics.drawable.RoundedBitmapDrawable lfDrawable = new androidx.core.graphics.drawable.RoundedBitmapDrawable21(context.getResources(), mBitmap);
                lfDrawable.setCircular(true);
                filterViewHolder.filterImage.setImageDrawable(lfDrawable);
                filterViewHolder.filterImage.setOnClickListener(new FilterItemClickListener(this, i, filter));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the no-filter entry, e.g. 5 filters give 6 rows; a null list gives
        // none.
        return filters != null ? filters.size() + 1 : 0;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView filterImage;
        public TextView filterName;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            filterImage = itemView.findViewById(R.id.filter_image);
            filterName = itemView.findViewById(R.id.filter_name);
        }
    }

    public interface OnFilterSelectListener {
    }
}
