/*
 * Supplies pages for an androidx ViewPager, where each page is a center-cropped ImageView showing
 * one JSON banner and the list repeats without end through a modulo lookup. instantiateItem builds
 * a view, fills it and adds it to the container. destroyItem removes that same view, which is also
 * the key object that isViewFromObject compares. Tapping a banner opens WebVievHtmlActivity with
 * the banner's title and appPage values as extras.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.listeners.CommonUtils;

import androidx.viewpager.widget.PagerAdapter;

import com.ralteto.app.activities.MyApplication;
import com.ralteto.app.activities.activity.home.WebVievHtmlActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

public class BannerPagerAdapter extends PagerAdapter {

    public Context context;
    /**
     * Held by reference to the caller's list, not copied. It must hold at least one entry, since
     * instantiateItem divides by its size.
     */
    public ArrayList<JSONObject> banners;

    public BannerPagerAdapter(Context context, ArrayList<JSONObject> banners) {
        this.context = context;
        this.banners = banners;
    }
    @Override
    public int getCount() {
        // Reports Integer.MAX_VALUE pages, while instantiateItem maps each position back into the list by
        // modulo.
        return Integer.MAX_VALUE;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself, so a page's view and its key object are the same.
        return view == object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // object is the ImageView that instantiateItem added, so removing it undoes that add.
        container.removeView((View) object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView img = new ImageView(context);
        img.setMaxWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        img.setMaxHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Maps the virtual position onto the list: with 3 banners, position 7 gives 7 % 3 = 1, the
        // second banner.
        final JSONObject banner = banners.get(position % banners.size());
        // A null entry still yields a page, just blank and not clickable, so every position has a
        // view to add and return.
        if(banner != null){
            String url = banner.optString("imgUrl");
            if(!CommonUtils.isEmpty(url)){
                ImageLoader.getInstance().displayImage(url,img,MyApplication.imageOptions());
            }
            // The listener reads title and appPage from the captured banner when it is tapped, not
            // when the page is built.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = banner.optString("title");
                    String webUrl = banner.optString("appPage");
                    Intent intent = new Intent(context, WebVievHtmlActivity.class);
                    intent.putExtra("title",title);
                    intent.putExtra("url",webUrl);
                    context.startActivity(intent);
                }
            });
        }
        container.addView(img);
        return img;
    }
}
