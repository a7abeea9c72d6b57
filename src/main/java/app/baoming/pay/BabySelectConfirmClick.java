/*
 * Applies the dialog's child choice: each row whose babySelection flag is true copies the babyList
 * entry at that index into childId, childName and the title, then the dialog closes.
 */
package app.baoming.pay;

import android.view.View;

import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;

import app.misc.DialogUtils;

import org.json.JSONObject;

public class BabySelectConfirmClick implements View.OnClickListener {

    private final BaoMingBuyActivity activity;

    public BabySelectConfirmClick(final BaoMingBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        // Both lists are read by the same index, so they must match in order and length; with
        // several true flags the last one wins, and with none the old choice stays.
        for (int i = 0; i < this.activity.babySelection.size(); i++) {

            if (this.activity.babySelection.get(i)) {

                final JSONObject babyJSONObject = this.activity.babyList.get(i);
                if (babyJSONObject != null) {
                    this.activity.childId = babyJSONObject.optString("id");
                    this.activity.childName = babyJSONObject.optString("name");

                    this.activity.baomingZhifuSelectBabyTitle.setText(this.activity.childName);
                }

            }

        }

        DialogUtils.dismissDialog();

    }
}
