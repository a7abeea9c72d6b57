/*
 * Notification tab. It inflates fragment_tongzhi and binds its list in onCreateView, then attaches
 * an adapter once the activity is created. No click handling is set, so rows do nothing when
 * tapped. AutoSize adapts the layout along the screen height.
 */
package com.ralteto.app.activities.activity.fragment.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyNoticeTongZhiAdapter;

import app.listeners.CommonUtils;

import me.jessyan.autosize.internal.CustomAdapt;

public class Fragment_TongZhi extends Fragment implements CustomAdapt {

    /**
     * Bound in onCreateView; onActivityCreated depends on this having run first.
     */
    @BindView(R.id.my_notice_tongzhi_list)
    public ListView myNoticeTongzhiList;


    public Fragment_TongZhi() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is only read into a local variable.
        if (this.mArguments != null) {
            String master = mArguments.getString("param1");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tongzhi, container, false);

        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is given only getActivity(), so its rows come from inside the adapter, not from this
        // fragment.
        MyNoticeTongZhiAdapter adapter = new MyNoticeTongZhiAdapter(getActivity());
        myNoticeTongzhiList.setAdapter(adapter);
    }


    @Override
    public float getSizeInDp() {
        // The design size in dp comes from the host activity's screen, taken along the height.
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes AutoSize base its scaling on the height rather than the width.
        return false;
    }

}
