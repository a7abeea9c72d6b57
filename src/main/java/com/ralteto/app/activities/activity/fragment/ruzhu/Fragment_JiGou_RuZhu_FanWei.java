/*
 * Loads the child categories of the category whose id arrives in the "id" argument and shows them
 * in a grid for selection. onCreate stores the id, onCreateView inflates the layout and binds the
 * grid, and onActivityCreated sends a GET request whose response goes to JiGouRangeCallback
 * together with this fragment. The static setRangeData fills items from a JSONArray, gives each
 * entry a "selct" flag, attaches the adapter and click listener, and sets the grid height by hand.
 * Screen scaling follows a height-based design size through CustomAdapt.
 */
package com.ralteto.app.activities.activity.fragment.ruzhu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyShangHURuZhuTypeAdapter;
import com.ralteto.app.activities.tools.MyGridView;

import app.ui.ruzhu.JiGouRangeCallback;
import app.ui.ruzhu.RuZhuRangeItemClickListener;
import app.listeners.CommonUtils;
import app.listeners.AppConfig;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机构入驻范围
 */
public class Fragment_JiGou_RuZhu_FanWei extends Fragment implements CustomAdapt {
    /**
     * Bound by ButterKnife in onCreateView, so it is null before then and setRangeData must run
     * only after the view exists.
     */
    @BindView(R.id.frament_ruzhu_range_mygrid)
    public MyGridView framentRuzhuRangeMygrid;
    public String parentId;
    /**
     * Shared between setRangeData, which refills it, and the adapter and click listener built from
     * it; each entry carries a "selct" key set to false on load.
     */
    public ArrayList<JSONObject> items = new ArrayList<>();
    public MyShangHURuZhuTypeAdapter adapter;

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Sets the flag the fragment framework checks after this callback, in place of calling
        // super; without it the framework throws SuperNotCalledException.
        mCalled = true;
        // With no id no request is sent and the grid stays empty; for id 12 the text
        // parentId=12&flagEnable=1 is appended straight to the base URL.
        if (!CommonUtils.isEmpty(parentId)) {
            String url = new StringBuilder().append(AppConfig.getInstance().categoryByParentUrl).append("parentId=").append(parentId).append("&flagEnable=1").toString();
            GetRequest params = new GetRequest(url, null, null, null, 0);
            RequestCall executor = new RequestCall(params);
            executor.execute(new JiGouRangeCallback(Fragment_JiGou_RuZhu_FanWei.this));
        }
    }

    @Override
    public float getSizeInDp() {
        return CommonUtils.getInstance().getScreenThirdHeight(getActivity());
    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes the auto-size library scale against height rather than width.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = mArguments;
        if (arg != null) {
            parentId = arg.getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jigou_ruzhu_fanwei, container, false);
        ButterKnife.bind(this, view);
        // 录入经营范围
        return view;
    }

    /**
     * Expects a non-null array and a fragment whose view is already bound; null entries are
     * skipped and items is cleared first, so each call replaces the list.
     */
    public static void setRangeData(Fragment_JiGou_RuZhu_FanWei fragment, JSONArray data) {
        fragment.items.clear();
        for (int i = 0; i < data.length(); i++) {
            JSONObject obj = (JSONObject) data.opt(i);
            if (obj != null) {
                try {
                    obj.put("selct", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                fragment.items.add(obj);
            }
        }

        // An empty result leaves the grid's current adapter, height and listener untouched.
        if (fragment.items != null && fragment.items.size() > 0) {
            fragment.adapter = new MyShangHURuZhuTypeAdapter(fragment.getActivity(), fragment.items);
            fragment.framentRuzhuRangeMygrid.setAdapter(fragment.adapter);
            // Size the grid to the summed height of its items
            GridView gridView = fragment.framentRuzhuRangeMygrid;
            ListAdapter listAdapter = gridView.getAdapter();
            if (listAdapter != null) {
                int totalHeight = 0;
                for (int i = 0; i < listAdapter.getCount(); i++) {
                    View item = listAdapter.getView(i, null, gridView);
                    // Measuring with 0, 0 means unspecified width and height, so each item reports
                    // its natural size.
                    item.measure(0, 0);
                    totalHeight += item.getMeasuredHeight();
                }
                ViewGroup.LayoutParams params = gridView.getLayoutParams();
                int verticalSpacing = gridView.getVerticalSpacing();
                // Every item's height is summed as if each sat on its own row, plus the spacing
                // between them: three items of 100 px with 10 px spacing give 2 * 10 + 300 = 320
                // px.
                params.height = (listAdapter.getCount() - 1) * verticalSpacing + totalHeight;
                gridView.setLayoutParams(params);
            }
            fragment.framentRuzhuRangeMygrid.setOnItemClickListener(new RuZhuRangeItemClickListener(fragment));
        }
    }
}
