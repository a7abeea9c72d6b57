package app.ui.binding;

import android.view.View;

import com.ralteto.app.activities.activity.my.MyAboutActivity;

import app.misc.DialogUtils;

public class AboutClickListener2 implements View.OnClickListener {
    public AboutClickListener2(MyAboutActivity activity) {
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
