/*
 * Shows a list of bitmaps in a RecyclerView, one ImageView per item that fills the list's height.
 * onCreateViewHolder builds each ImageView in code with its width taken from itemWidth, and
 * onBindViewHolder puts the bitmap at the item's position into it. getItemCount reads the same
 * public bitmaps list, so edits to that list appear only after the adapter is notified.
 */
package app.binding;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BitmapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public class BitmapHolder extends RecyclerView.ViewHolder{
        public ImageView image;

        public BitmapHolder(View v)
        {
            super(v);
            image = (ImageView)v;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((BitmapHolder)holder).image.setImageBitmap(bitmaps.get(position));
    }

    /**
     * Read only while a holder is being created, so changing it later affects newly created
     * ImageViews and not recycled ones.
     */
    public int itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    public List<Bitmap> bitmaps = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ImageView imageView= new ImageView(parent.getContext());
        ViewGroup.LayoutParams layoutParams=imageView.getLayoutParams();
        // A freshly built ImageView has no layout params yet, so this branch normally runs, giving
        // width itemWidth and height MATCH_PARENT.
        if (layoutParams==null){
            layoutParams= new ViewGroup.LayoutParams(itemWidth,ViewGroup.LayoutParams.MATCH_PARENT);
        }else{
            layoutParams.width=itemWidth;
        }
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BitmapHolder(imageView);
    }

    @Override
    public int getItemCount()
    {
        return bitmaps.size();
    }
}
