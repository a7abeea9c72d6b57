/*
 * Lays out thumbCount thumbnail cells between two transparent padding cells, each half the screen
 * width, giving thumbCount + 2 positions. Position 0 and position thumbCount + 1 get the padders.
 * Each middle position p shows bitmaps[p - 1] when that bitmap exists and is not recycled. View
 * type, item count and binding all derive from the same config.thumbCount, so they stay consistent
 * only while it is unchanged.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteto.app.activities.R;

import java.util.ArrayList;
import java.util.List;

/** 缩略图列表的适配器 */
public class ThumbnailAdapter extends RecyclerView.Adapter
{

    public List<Bitmap> bitmaps;

    public ThumbnailConfig config;

    public ThumbnailAdapter(ThumbnailConfig c)
    {
        this.config = c;
        this.bitmaps = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        ThumbnailViewHolder myHolder = (ThumbnailViewHolder)holder;
        // Only middle positions bind: with thumbCount 20, positions 1..20 map to bitmaps 0..19,
        // and a position past the current list size is skipped.
        if (position > 0 && position < config.thumbCount + 1 && position - 1 < bitmaps.size())
        {
            Bitmap bitmap = bitmaps.get(position - 1);
            if (bitmap != null && !bitmap.isRecycled()) myHolder.image.setImageBitmap(bitmap);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder;
        // Types 1 and 2 are the leading and trailing padders; as plain Views without a
        // thumbnail_view child, their holder's image stays null and binding never touches it.
        if (viewType == 1 || viewType == 2)
        {
            // 首尾的透明占位，宽度为screenWidth的一半
            View view = new View(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(config.screenWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(0x00000000);
            holder = new ThumbnailViewHolder(view);
        }
        else
        {
            View view =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail_view, parent, false);
            holder = new ThumbnailViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position)
    {
        // The numbers must match onCreateViewHolder: with thumbCount 20, position 0 gives 1,
        // position 21 gives 2, positions 1..20 give 3.
        if (position == 0) return 1;
        if (position == config.thumbCount + 1) return 2;
        return 3;
    }

    @Override
    public int getItemCount()
    {
        // The count ignores how many bitmaps are loaded: while the list is non-null it is always
        // thumbCount + 2, which is 22 by default.
        return bitmaps == null ? 0 : config.thumbCount + 2;
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView image;

        public ThumbnailViewHolder(View itemView)
        {
            super(itemView);
            image = itemView.findViewById(R.id.thumbnail_view);
        }
    }
}
