/*
 * Pages a fixed list of prepared guide views in a ViewPager. Each page object is the view itself:
 * it is added to the container when instantiated and removed by position when destroyed, so
 * isViewFromObject is a plain identity check. Because a view has a single parent, each listed view
 * can be on screen in only one page at a time.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ralteto.app.activities.activity.WelComeActivity;

import java.util.ArrayList;

public class WelcomeGuideAdapter extends PagerAdapter
{
    public ArrayList<View> views;

    /**
     * 通过List<View>获取传递过来页面
     */
    public WelcomeGuideAdapter(WelComeActivity act, ArrayList<View> views){
        this.views=views;
    }

    /**
     * 获取当前要显示的界面view
     */
    public Object instantiateItem( ViewGroup container, int position){
        container.addView(views.get(position));
        return views.get(position);
    }

    /** 获取当前总共多少个界面*/
    public int getCount(){
        return views.size();
    }

    public void destroyItem( ViewGroup container, int position, Object object){
        container.removeView(views.get(position));
    }

    public boolean isViewFromObject( View view, Object object){
        return view==object;
    }
}
