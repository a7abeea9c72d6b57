/*
 * Handles the reply to a schedule query for one order. When the code is "200" and "data" is a
 * non-empty array, it builds the schedule dialog, lists the entries through DingDanPaiKeAdapter
 * and wires its three buttons. Each button gets a listener that holds this callback, so the
 * adapter and orderId stored here reach the close, cancel and confirm actions.
 */
package app.activities.my.order;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.DingDanPaiKeAdapter;
import com.ralteto.app.activities.activity.adapter.my.MyDingDanYiZhiFuAdapter;
import com.ruffian.library.widget.RTextView;

import app.misc.DialogUtils;
import app.listeners.CommonUtils;
import util.log.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleQueryCallback extends StringCallback {
    public final MyDingDanYiZhiFuAdapter adapter;
    /**
     * The order id passes to the listeners through their parent field; it is not read in this
     * class.
     */
    public final String orderId;

    public ScheduleQueryCallback(MyDingDanYiZhiFuAdapter myDingDanYiZhiFuAdapter, String str) {
        this.adapter = myDingDanYiZhiFuAdapter;
        this.orderId = str;
    }

    @Override
    public void onResponse(String str, int i) {
        LogUtils.log("查询课表成功=", str, "kebiao");
        try {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString("code");
            // An integer code of 200 also reads as "200" through optString. An absent code reads
            // as "", which leads to the message toast.
            if (!CommonUtils.isEmpty(optString) && optString.equals("200")) {
                JSONArray optJSONArray = jSONObject.optJSONArray("data");
                // If code is "200" but "data" is missing, not an array or empty (such as []), the
                // method returns without a dialog or a toast.
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    View inflate = View.inflate(adapter.fragment.getContext(), R.layout.dialog_dingdan_paike_time, null);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.dialog_dingdan_paike_time_close);
                    ListView listView = (ListView) inflate.findViewById(R.id.dialog_dingdan_paike_time_list);
                    RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.dialog_dingdan_paike_time_foot);
                    // The foot's left button is cast as RTextView but kept as a TextView, since
                    // only its click listener is needed.
                    TextView textView = (RTextView) inflate.findViewById(R.id.dialog_dingdan_paike_time_foot_notsure);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.dialog_dingdan_paike_time_foot_sure);
                    // The JSON array goes straight to the list adapter, which renders one row per
                    // schedule entry.
                    listView.setAdapter(new DingDanPaiKeAdapter(adapter.fragment.getContext(), optJSONArray));
                    imageView.setOnClickListener(new DismissClickListener(this));
                    // The left foot button opens the cancel dialog, while the right one confirms
                    // through queryOrder.
                    textView.setOnClickListener(new PhoneDialogClickListener(this));
                    textView2.setOnClickListener(new ScheduleConfirmClickListener(this));
                    DialogUtils.showCustomDialog(adapter.fragment.getContext(), inflate);
                    return;
                }
                return;
            }
            // Any code other than "200" shows the server's message; if "message" is absent, the
            // toast gets an empty string.
            CommonUtils.showToast(adapter.fragment.getContext(), jSONObject.optString("message"));
        } catch (JSONException e2) {
            // A reply that is not a JSON object ends here, with no dialog and no toast.
            e2.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, Exception exception, int code) {
        // A failed request is only logged; the user sees nothing.
        Log.e("kebiao", "查询课表失败");
    }
}
