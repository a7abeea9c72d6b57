/*
 * Turns a month picked in the date picker into a millisecond range and reloads the bill screen's
 * two lists for it. The picked time is formatted and split into year and month, which are shown in
 * their text views. They are then expanded into the first and the last second of that month. Both
 * ends are converted to timestamps and passed to the expenditure and income fragments after their
 * page counters are reset.
 */
package app.ui.account;

import com.ralteto.app.activities.activity.my.zhanghu.MyZhangHuZhangDanActivity;

import app.listeners.CommonUtils;
import app.listeners.statusbar.StatusBarUtils;
import app.listeners.widget.picker.DatePicker.DateSelectListener;

public class ZhangDanMonthListener implements DateSelectListener {
    public final MyZhangHuZhangDanActivity activity;

    public ZhangDanMonthListener(MyZhangHuZhangDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthSelected(long l) {
        // The split below reads parts 0 and 1, so the formatted text must contain a "-" between
        // year and month.
        String date = StatusBarUtils.formatDate(l, false);
        if (!CommonUtils.isEmpty(date)) {
            String[] year_month = date.split("-");
            if (year_month != null && year_month.length > 0) {
                // The displayed year and month come from the same parts as the range, so the
                // labels always match the data that is loaded.
                activity.zhangdanYear.setText(year_month[0]);
                activity.zhangdanMonth.setText(year_month[1]);
                String timeStart = year_month[0] + "-" + year_month[1] + "-01 00:00:00";
                // daysInMonth gives the month's last day, so the end time covers the whole month;
                // for example, February in a leap year gives 29, and the end is day 29 at
                // 23:59:59. parseInt accepts a leading zero, so "02" reads as 2.
                int days = CommonUtils.getInstance().daysInMonth(Integer.parseInt(year_month[0]), Integer.parseInt(year_month[1]));
                String timeEnd = year_month[0] + "-" + year_month[1] + "-" + days + " 23:59:59";
                //默认返回的是秒
                String timeStartSecond = CommonUtils.getInstance().dateToTimestamp(timeStart) + "";
                //转为毫秒
                String timeStartLong = timeStartSecond + "000";

                // Appending three zeros as text multiplies the seconds value by 1000; for example,
                // 86400 becomes 86400000.
                String timeEndSecond = CommonUtils.getInstance().dateToTimestamp(timeEnd) + "";
                //转为毫秒
                String timeEndLong = timeEndSecond + "000";
                // A new month starts again at page 1, whose load replaces the earlier month's rows.
                activity.zhichuFragment.currentPage = 1;
                activity.shouruFragment.currentPage = 1;
                activity.zhichuFragment.loadData(timeStartLong, timeEndLong);
                activity.shouruFragment.loadIncomeRecords(timeStartLong, timeEndLong);
            }
        }
    }
}
