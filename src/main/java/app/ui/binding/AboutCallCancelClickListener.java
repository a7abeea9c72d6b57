/*
 * A click listener that keeps no state and only forwards each click to DialogUtils.onAboutClick,
 * so a single instance can serve any number of views.
 */
package app.ui.binding;

import android.view.View;

import com.ralteto.app.activities.activity.my.MyAboutActivity;

import app.misc.DialogUtils;

public class AboutCallCancelClickListener implements View.OnClickListener {
    public AboutCallCancelClickListener(MyAboutActivity activity) {
    }

    /**
     * The activity argument is not kept, and every click goes to DialogUtils.onAboutClick
     * whichever view was clicked.
     */
    @Override
    public void onClick(View v) {
        DialogUtils.onAboutClick();
    }
}
