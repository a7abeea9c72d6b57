/*
 * Binds MySetLookFanWeiActivity's range label and makes the select row open a picker dialog. Each
 * tap rebuilds the dialog from dialog_location_select and fills target.kmOptions with fifteen
 * labels. It then wires FanWeiPickerListener, DialogCloseListener and FanWeiConfirmListener, which
 * share the activity's kmOptions and kmIndex. The dialog is shown through DialogUtils, whose
 * dismissDialog closes it.
 */
package app.my.set.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.my.set.MySetLookFanWeiActivity;
import com.ralteto.app.activities.tools.picker.TextColorNumberPicker;
import com.ruffian.library.widget.RRelativeLayout;

import app.misc.DialogUtils;
import app.activity.helper.HeaderBinding;

public class MySetLookFanWeiBinding<T extends MySetLookFanWeiActivity> extends HeaderBinding<T> {
  public MySetLookFanWeiBinding(final T target, butterknife.internal.Finder finder, Object source) {
    super(target, finder, source);

    target.setLookFanweiKm = finder.castView(finder.findRequiredView(source, R.id.set_look_fanwei_km, "field 'setLookFanweiKm'"), R.id.set_look_fanwei_km, "field 'setLookFanweiKm'", TextView.class);
    View view = finder.findRequiredView(source, R.id.set_look_fanwei_select, "field 'setLookFanweiSelect' and method 'onViewClicked'");
    RRelativeLayout setLookFanweiSelect = finder.castView(view, R.id.set_look_fanwei_select, "field 'setLookFanweiSelect'", RRelativeLayout.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        //获取view
        View view1 = View.inflate(target, R.layout.dialog_location_select, null);
        // Writes indexes 0 to 14, so kmOptions must already hold at least 15 slots. Index i gets
        // "(i + 1) km"; for example, index 2 holds "3 km".
        for (int i = 0; i < 15; i++) {
          target.kmOptions[i] = (i + 1) + " km";
        }
        ImageView mClose = (ImageView) view1.findViewById(R.id.dialog_location_close);//关闭
        TextView mSelectTitle = (TextView) view1.findViewById(R.id.dialog_location_select_title);//区域描述
        TextColorNumberPicker mPicker = (TextColorNumberPicker) view1.findViewById(R.id.dialog_locationg_picker);//选择区域
        TextView mDeter = (TextView) view1.findViewById(R.id.dialog_location_sure);//确定
        mSelectTitle.setText("查看范围");

        mPicker.setDisplayedValues(target.kmOptions);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(target.kmOptions.length - 1);
        // The picker always opens on "1 km", but kmIndex is not touched here, so confirming
        // without scrolling uses whatever value kmIndex already held.
        mPicker.setValue(0);
        mPicker.applyTextColor();
        // The listeners receive the activity, not the picker, so the chosen index is kept in
        // target.kmIndex between a change and the confirm tap.
        mPicker.setOnValueChangedListener(new FanWeiPickerListener(target));
        mClose.setOnClickListener(new DialogCloseListener(target));
        mDeter.setOnClickListener(new FanWeiConfirmListener(target));
        DialogUtils.showDialog(target, view1);
      }
    });
  }
}
