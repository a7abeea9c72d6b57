/*
 * Pages image URLs into a ViewPager as an endlessly repeating slider. getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps any position onto the urls array by modulo, creating
 * a fresh ImageView that shows a local placeholder until Glide loads the URL. destroyItem removes
 * that same view, and isViewFromObject matches it because the view itself is the page object.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.listeners.CommonUtils;

import com.ralteto.app.activities.R;

public class ImageSliderAdapter extends PagerAdapter
{
    public Context context=null;
    public String[] urls=null;
    public ImageSliderAdapter(Context context, String[] urls){
        this.context=context;
        this.urls=urls;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        ImageView imageView=new ImageView(context);
        imageView.setImageResource(R.mipmap.infor_header);
        imageView.setMaxWidth(-1);
        imageView.setMaxHeight(-1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // the page count is unbounded, so the urls wrap around
        String playPath=this.urls[position%urls.length];
        // Only a path that CommonUtils does not judge empty is loaded, otherwise the placeholder
        // set above stays. If urls is empty, the modulo just before this throws
        // ArithmeticException.
        if (!CommonUtils.isEmpty(playPath)){
            com.bumptech.glide.Glide.with(context).load(playPath).into(imageView);
        }
        container.addView(imageView);
        return imageView;
    }
}
