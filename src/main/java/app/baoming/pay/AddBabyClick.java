/*
 * Opens MyAddBabyActivity from the purchase screen on click, with a plain intent and startActivity
 * rather than a for-result call, so nothing comes back to this listener.
 */
package app.baoming.pay;

import android.content.Intent;
import android.view.View;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;
import com.ralteto.app.activities.activity.my.MyAddBabyActivity;

public class AddBabyClick implements View.OnClickListener {

    private final BaoMingBuyActivity activity;

    public AddBabyClick(final BaoMingBuyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(final View v) {

        final Intent intent = new Intent(this.activity, MyAddBabyActivity.class);
        this.activity.startActivity(intent);

    }

}
