/*
 * Opens a cancel dialog in place of the schedule dialog, for the order held by the parent
 * ScheduleQueryCallback. The cancel text only closes the dialog. The sure text closes it and sends
 * a GET cancel request, which CancelPaikeCallback answers. The request carries the parent
 * adapter's access token and the parent's orderId.
 */
package app.activities.my.order;

import android.view.View;
import android.widget.TextView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.adapter.my.MyDingDanYiZhiFuAdapter;

import app.listeners.AppConfig;
import app.misc.DialogUtils;
import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.request.GetRequest;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class PhoneDialogClickListener implements View.OnClickListener {
    public final ScheduleQueryCallback parent;

    public PhoneDialogClickListener(ScheduleQueryCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onClick(View view) {
        View dialogView = View.inflate(parent.adapter.fragment.getContext(), R.layout.dialog_paike_cencel, null);
        TextView phoneTextView = (TextView) dialogView.findViewById(R.id.dialog_paike_cencel_phone);
        TextView cancelTextView = (TextView) dialogView.findViewById(R.id.dialog_paike_cencel_text);
        TextView sureTextView = (TextView) dialogView.findViewById(R.id.dialog_paike_cencel_sure);
        phoneTextView.setText("机构联系电话：");
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dismissDialog();
            }
        });
        sureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dismissDialog();
                ScheduleQueryCallback callback = parent;
                MyDingDanYiZhiFuAdapter adapter = callback.adapter;
                String orderId = callback.orderId;
                String accessToken = adapter.accessToken;
                // The token travels in the x-access-token header, not in the URL.
                HashMap<String, String> headers = new LinkedHashMap<>();
                headers.put("x-access-token", accessToken);
                // The id is joined straight onto the base URL, so cancelPaikeUrl must already end
                // with '?' or '&'. For example, a base of "base?" and orderId "42" give
                // "base?id=42".
                String url = AppConfig.getInstance().cancelPaikeUrl + "id=" + orderId;
                // The request has a null tag and null params. Request id 0 is what the callback
                // receives as its int argument.
                GetRequest request = new GetRequest(url, null, null, headers, 0);
                new RequestCall(request).execute(new CancelPaikeCallback(adapter));
            }
        });
        // Closes the current DialogUtils dialog first, so that the cancel dialog is shown in its
        // place.
        DialogUtils.dismissDialog();
        DialogUtils.showDialog(parent.adapter.fragment.getContext(), dialogView);
    }
}
