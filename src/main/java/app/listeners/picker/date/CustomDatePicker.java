/*
 * Builds the whole dialog in code: a bar with cancel, title and confirm, a row showing the chosen
 * time, and five NumberPicker wheels. Every wheel change calls updateRanges, which fits the day
 * wheel to the month and refreshes the row from getSelectedTime. Confirm reads that same time and
 * passes it to the listener. show(String) sets the wheels from text and opens the dialog. The set
 * methods only toggle wheel visibility, looping, the title and the animation.
 */
package app.listeners.picker.date;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Date picker dialog with year, month, day, hour and minute wheels between a begin and an end
 * time. Confirming hands the chosen time in milliseconds to the listener. The other picker names
 * of the app (DateSelector, DateWheelPicker, DatePickerDialog, DatePicker) are this class.
 */
public class CustomDatePicker {

    /**
     * Told the chosen time. Implementations override one of the three; the picker calls
     * onDateSelected, which passes on to the others.
     */
    public interface DateSelectListener {
        /**
         * Overriding onDateSelected alone stops the chain, so the picker then never calls
         * onDateChanged or onMonthSelected.
         */
        default void onDateSelected(long timestamp) {
            onDateChanged(timestamp);
        }

        default void onDateChanged(long timestamp) {
            onMonthSelected(timestamp);
        }

        default void onMonthSelected(long timestamp) {
        }
    }

    public final DateSelectListener listener;
    public final Calendar begin = Calendar.getInstance();
    public final Calendar end = Calendar.getInstance();
    public final Dialog dialog;
    public final TextView titleView;
    /** Row that shows the chosen date above the wheels; headerView is the same row. */
    public final LinearLayout container;
    public final View headerView;
    public final TextView selectedView;
    public final NumberPicker year, month, day, hour, minute;

    public CustomDatePicker(Context context, DateSelectListener listener, long beginTime, long endTime) {
        this.listener = listener;
        begin.setTimeInMillis(beginTime);
        // An end before begin is raised to begin, so the range is never empty; e.g. begin 1000 ms
        // and end 500 ms give end 1000 ms.
        end.setTimeInMillis(Math.max(beginTime, endTime));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> confirm());
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar);

        container = new LinearLayout(context);
        selectedView = new TextView(context);
        container.addView(selectedView);
        headerView = container;
        root.addView(container);

        LinearLayout wheels = new LinearLayout(context);
        year = addWheel(context, wheels);
        month = addWheel(context, wheels);
        day = addWheel(context, wheels);
        hour = addWheel(context, wheels);
        minute = addWheel(context, wheels);
        root.addView(wheels);
        dialog.setContentView(root);
        // Runs last, since setTime needs all five wheels to exist.
        setTime(begin);
    }

    private NumberPicker addWheel(Context context, LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(context);
        // Each wheel starts without wrapping; setScrollLoop changes all five at once.
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> updateRanges());
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** The chosen time, clamped to begin and end. */
    public long getSelectedTime() {
        Calendar c = Calendar.getInstance();
        // Cleared so seconds and milliseconds are zero. The day is set to 1 first so that an
        // out-of-range day wheel cannot roll the month.
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1, hour.getValue(), minute.getValue());
        // The day is clamped to the month's length; e.g. day 31 in February of a common year gives
        // 28.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        long t = c.getTimeInMillis();
        // The wheels can show times outside the range, since month, hour and minute are not
        // limited by begin and end, and this clamp brings the result back.
        return Math.max(begin.getTimeInMillis(), Math.min(end.getTimeInMillis(), t));
    }

    private void setTime(Calendar c) {
        // Only the year wheel is bounded by begin and end.
        year.setMinValue(begin.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        year.setValue(c.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(c.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        // The maximum is set to 31 before the value so that any day fits; updateRanges then lowers
        // it to the month's length.
        day.setMaxValue(31);
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
        hour.setMinValue(0);
        hour.setMaxValue(23);
        hour.setValue(c.get(Calendar.HOUR_OF_DAY));
        minute.setMinValue(0);
        minute.setMaxValue(59);
        minute.setValue(c.get(Calendar.MINUTE));
        updateRanges();
    }

    private void updateRanges() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        // Recomputed on every change so the day wheel never offers days past the month's end.
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(getSelectedTime());
        // Shows the clamped time, which can differ from the wheels when they point outside the
        // range.
        selectedView.setText(String.format("%04d-%02d-%02d %02d:%02d", chosen.get(Calendar.YEAR),
                chosen.get(Calendar.MONTH) + 1, chosen.get(Calendar.DAY_OF_MONTH),
                chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE)));
    }

    private void confirm() {
        // Read before dismissing; with a null listener the dialog just closes.
        long time = getSelectedTime();
        dialog.dismiss();
        if (listener != null) {
            listener.onDateSelected(time);
        }
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setYearVisible(boolean visible) {
        year.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMonthVisible(boolean visible) {
        month.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDayVisible(boolean visible) {
        day.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTimeVisible(boolean visible) {
        hour.setVisibility(visible ? View.VISIBLE : View.GONE);
        minute.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setShowTime(boolean show) {
        setTimeVisible(show);
    }

    /** The wheels have no seconds, so this only keeps the call. */
    public void setShowSeconds(boolean show) {
    }

    public void setSelectDay(boolean select) {
        setDayVisible(select);
    }

    /** true picks a date only, false also the time of day. */
    public void setMode(boolean dateOnly) {
        // Inverted: true hides the hour and minute wheels.
        setTimeVisible(!dateOnly);
    }

    public void setShowTitle(boolean show) {
        titleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setScrollLoop(boolean loop) {
        for (NumberPicker p : new NumberPicker[]{year, month, day, hour, minute}) {
            p.setWrapSelectorWheel(loop);
        }
    }

    public void setLoop(boolean loop) {
        setScrollLoop(loop);
    }

    public void setLoopEnabled(boolean loop) {
        setScrollLoop(loop);
    }

    /** Opens the dialog with a fade when true. */
    public void setShowAnim(boolean anim) {
        if (dialog.getWindow() != null) {
            // 0 clears any window animation.
            dialog.getWindow().setWindowAnimations(anim ? android.R.style.Animation_Dialog : 0);
        }
    }

    /** Opens the dialog at the given "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" time (begin if unreadable). */
    public void show(String date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(begin.getTimeInMillis());
        if (date != null) {
            // Dots become dashes, and runs of dashes, colons and spaces split the text, so
            // "yyyy.MM.dd" yields three parts and hour and minute default to 0.
            String[] parts = date.trim().replace('.', '-').split("[-: ]+");
            try {
                c.clear();
                // Month is 1-based in the text and 0-based in Calendar, and a missing month or day
                // falls back to January or the 1st. Calendar is lenient, so a month of 13 rolls
                // into the next year.
                c.set(Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) - 1 : 0,
                        parts.length > 2 ? Integer.parseInt(parts[2]) : 1,
                        parts.length > 3 ? Integer.parseInt(parts[3]) : 0,
                        parts.length > 4 ? Integer.parseInt(parts[4]) : 0);
            } catch (NumberFormatException e) {
                // Any part that is not a number discards all parsed fields and restarts from
                // begin.
                c.setTimeInMillis(begin.getTimeInMillis());
            }
        }
        // Clamped to the range before the wheels are set, so a time outside it opens at begin or
        // end.
        long t = Math.max(begin.getTimeInMillis(), Math.min(end.getTimeInMillis(), c.getTimeInMillis()));
        c.setTimeInMillis(t);
        setTime(c);
        dialog.show();
    }

    public void setSelectedDate(String date) {
        // Opens the dialog as well, not only presetting the time.
        show(date);
    }

    public void setDate(String date) {
        show(date);
    }
}
