/*
 * Click handler that closes the dialog managed by DialogUtils. The activity argument is accepted
 * but not kept.
 */
package app.ui.informetion;

import android.view.View;

import com.ralteto.app.activities.activity.home.MapLocationActivity;

import app.misc.DialogUtils;

/**
 * 作用       :  地图点击监听器
 */
public class MapLocationClickListener implements View.OnClickListener {
    public MapLocationClickListener(MapLocationActivity mapLocationActivity) {
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
    }
}
