/*
 * Responds to a tap in the course-choice list: it binds the tapped course into the fragment, marks
 * that row as selected in the adapter and closes the chooser. CourseListCallback builds it with
 * the same array it gave the adapter, so a list position indexes straight into courses.
 */
package app.curriculum.binding;

import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.adapter.kechengbiao.KeChengBiaoSelectKcAdapter;
import com.ralteto.app.activities.activity.fragment.KeChengFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 课程列表项点击事件监听器
 * 处理用户选择不同课程套餐后的UI更新和数据绑定
 */
public class CourseItemClickListener implements AdapterView.OnItemClickListener {
    
    /**
     * 所属的课程列表回调
     */
    public final CourseListCallback owner;
    
    /**
     * 课程数据数组
     */
    public final JSONArray courses;
    
    /**
     * 课程选择适配器引用
     */
    public final KeChengBiaoSelectKcAdapter adapter;

    /**
     * 构造方法，初始化监听器
     * @param owner 所属的课程列表回调
     * @param courses 课程数据数组
     * @param adapter 课程选择适配器
     */
    public CourseItemClickListener(CourseListCallback owner, JSONArray courses,
            KeChengBiaoSelectKcAdapter adapter) {
        this.owner = owner;
        this.courses = courses;
        this.adapter = adapter;
    }

    /**
     * 处理课程列表项点击事件
     * @param parent 适配器视图
     * @param view 点击的子视图
     * @param position 点击的位置
     * @param id 项ID
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 获取选中的课程数据并绑定套餐信息
        JSONObject selectedCourse = (JSONObject) this.courses.opt(position);
        // opt returns null for a position outside the array; the bind step is then skipped, but
        // the selection still moves.
        if (selectedCourse != null) {
            KeChengFragment.bindSetMeal(this.owner.fragment, selectedCourse);
        }
        
        // 更新适配器的选中位置并刷新视图，以显示选中状态变化
        this.adapter.selectedPosition = position;
        this.adapter.notifyDataSetChanged();

        // This runs on every tap, including one whose course was not bound.
        KeChengFragment.hideCourseSelect(this.owner.fragment);
    }
}
