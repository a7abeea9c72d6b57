/*
 * Click handler for one of three mutually exclusive reason options. It shows the third icon as
 * selected, resets the other two, and writes its reason text into slot 0 of a caller-supplied
 * array so the last choice can be read back later.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.ImageView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyDingDanYiZhiFuAdapter;

public class CourseQualityChoiceListener implements View.OnClickListener{
    public final ImageView firstOptionIcon;
    public final ImageView secondOptionIcon;
    public final ImageView thirdOptionIcon;
    public final String[] reasonHolder;

    /**
     * The adapter argument is not stored, and reasonHolder must have at least one element.
     */
    public CourseQualityChoiceListener(MyDingDanYiZhiFuAdapter adapter, ImageView firstOptionIcon, ImageView secondOptionIcon, ImageView thirdOptionIcon, String[] reasonHolder){
        this.firstOptionIcon = firstOptionIcon;
        this.secondOptionIcon = secondOptionIcon;
        this.thirdOptionIcon = thirdOptionIcon;
        this.reasonHolder = reasonHolder;
    }

    @Override
    public void onClick(View v) {
        firstOptionIcon.setImageResource(R.mipmap.baby_normal);
        secondOptionIcon.setImageResource(R.mipmap.baby_normal);
        thirdOptionIcon.setImageResource(R.mipmap.baby_select);
        reasonHolder[0] = "课程质量问题";
    }
}
