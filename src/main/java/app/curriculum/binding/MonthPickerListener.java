/*
 * Turns a month picked in the date picker into the course-table range of the fragment. The
 * formatted date is split on "-", with the first part read as the year and the second as the
 * month, and the header label is set from them. The first and last second of that month are then
 * stored as courseBeginTime and courseEndTime. loadCourseTable runs last so that it reads the new
 * range.
 */
package app.curriculum.binding;

import com.ralteto.app.activities.activity.fragment.KeChengFragment;

import app.listeners.CommonUtils;
import app.listeners.timepicker.view.callback.DateSelectListener;
import app.listeners.statusbar.StatusBarUtils;

/**
 * 日期选择监听器
 * 处理用户选择年月时的回调
 */
public class MonthPickerListener implements DateSelectListener {
    
    /**
     * 课程碎片实例引用
     */
    public final KeChengFragment fragment;

    /**
     * 构造方法，初始化监听器
     * @param fragment 课程碎片实例
     */
    public MonthPickerListener(KeChengFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 月份选择回调
     * @param timestamp 选择的时间戳
     */
    @Override
    public void onMonthSelected(long timestamp) {
        // 将时间戳转换为日期字符串
        String dateStr = StatusBarUtils.formatDate(timestamp, false);
        
        // An empty formatted date leaves the label, the range and the table unchanged.
        if (!CommonUtils.isEmpty(dateStr)) {
            // 分割年月字符串
            String[] dateParts = dateStr.split("-");
            
            if (dateParts != null && dateParts.length > 0) {
                // 更新日历头部显示
                this.fragment.kechengbiaoDateListYearmoth.setText(
                    dateParts[0] + "年" + dateParts[1] + "月"
                );

                // 计算月份开始和结束时间
                String startTime = dateParts[0] + "-" + dateParts[1] + "-01 00:00:00";
                // The end time is the last second of the month's last day, built as
                // YYYY-MM-<daysInMonth> 23:59:59.
                int daysInMonth = CommonUtils.getInstance().daysInMonth(
                    Integer.parseInt(dateParts[0]),
                    Integer.parseInt(dateParts[1])
                );
                String endTime = dateParts[0] + "-" + dateParts[1] + "-" + daysInMonth + " 23:59:59";

                // 转换为时间戳并更新碎片属性
                this.fragment.courseBeginTime = CommonUtils.getInstance().dateToTimestamp(startTime) + "000";
                // Appending "000" to the text of a whole-number result scales it by 1000, for
                // example 12345 becomes 12345000; both bounds are kept as strings.
                this.fragment.courseEndTime = CommonUtils.getInstance().dateToTimestamp(endTime) + "000";

                // 加载对应月份的课程表
                this.fragment.loadCourseTable();
            }
        }
    }
}
