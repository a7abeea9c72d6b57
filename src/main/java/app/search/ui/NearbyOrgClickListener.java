/*
 * Click handler on JiGouFragment that opens FuJinJiGouActivity with a plain intent carrying no
 * extras or flags.
 */
package app.search.ui;

import android.content.Intent;
import android.view.View;

import com.ralteto.app.activities.activity.home.FuJinJiGouActivity;
import com.ralteto.app.activities.activity.home.fragment_search.JiGouFragment;

public class NearbyOrgClickListener implements View.OnClickListener {

    private final JiGouFragment fragment;

    public NearbyOrgClickListener(final JiGouFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's getActivity() serves as both the Intent context and the starter.
     */
    @Override
    public void onClick(final View v) {

        //附近机构
        final Intent intent = new Intent(this.fragment.getActivity(), FuJinJiGouActivity.class);
        // Requires the fragment to be attached, since getActivity() returns null otherwise.
        this.fragment.getActivity().startActivity(intent);

    }

}
