/*
 * Row-tap handler for the child dialog that passes the position to BaoMingBuyActivity.selectBaby
 * and redraws the list; childId and childName are set only when BabySelectConfirmClick runs.
 */
package app.baoming.pay;

import android.view.View;
import android.widget.AdapterView;

import com.ralteto.app.activities.activity.adapter.infordialog.BaoMingSelectBabyAdapter;
import com.ralteto.app.activities.activity.home.pay.BaoMingBuyActivity;

public class BabySelectItemClick implements AdapterView.OnItemClickListener {

    private final BaoMingBuyActivity activity;
    private final BaoMingSelectBabyAdapter adapter;

    public BabySelectItemClick(final BaoMingBuyActivity activity, final BaoMingSelectBabyAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

        BaoMingBuyActivity.selectBaby(this.activity, position);

        // Redraw so the rows reflect the selection just made.
        this.adapter.notifyDataSetChanged();

    }
}
