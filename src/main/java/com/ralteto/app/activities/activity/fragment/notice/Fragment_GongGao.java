/*
 * Inflates fragment_notice and binds its list in onCreateView; the list is filled and made
 * clickable only in onActivityCreated, after the view exists. Size adaptation follows the screen
 * height.
 */
package com.ralteto.app.activities.activity.fragment.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyNoticeMessageGongGaoAdapter;
import com.ralteto.app.activities.activity.my.notice.MyNoticePushActivity;

import app.listeners.CommonUtils;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Announcement tab. A list whose adapter takes only getActivity(); tapping any row opens
 * MyNoticePushActivity.
 */
public class Fragment_GongGao extends Fragment implements CustomAdapt {

    /**
     * Bound by ButterKnife in onCreateView, so it is null before that call.
     */
    @BindView(R.id.notice_gonggao_list)
    public ListView noticeGonggaoList;

    public Fragment_GongGao() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "param1" value is read into a local variable only and is not kept on the fragment.
        if (this.mArguments != null) {
            String master = mArguments.getString("param1");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notice, container, false);

        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new adapter is built each time the activity is created. Its data comes from inside the
        // adapter, since it receives only the activity.
        MyNoticeMessageGongGaoAdapter adapter = new MyNoticeMessageGongGaoAdapter(getActivity());
        noticeGonggaoList.setAdapter(adapter);
        noticeGonggaoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyNoticePushActivity.class);
                // The screen is started through the host activity rather than through the
                // fragment.
                getActivity().startActivity(intent);
            }
        });
    }


    @Override
    public float getSizeInDp() {
        // The design size in dp is derived from the host activity's screen; it applies along the
        // height because isBaseOnWidth returns false.
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
