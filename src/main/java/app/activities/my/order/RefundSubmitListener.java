/*
 * Submits a refund for one order when clicked. It builds the reason from reasons[0] and the
 * adapter's free-text input via LogUtils.concat, URL-encodes it, and sends it with the order
 * number as a GET query to the configured refund URL. The loading dialog is shown before the
 * request starts, and the reply goes to RefundCallback, which handles the toasts and the reload.
 */
package app.activities.my.order;

import android.view.View;

import com.ralteto.app.activities.activity.adapter.my.MyDingDanYiZhiFuAdapter;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.misc.DialogUtils;
import util.log.LogUtils;
import app.listeners.AppConfig;

public class RefundSubmitListener implements View.OnClickListener {
    public final MyDingDanYiZhiFuAdapter adapter;
    public final String[] reasons;
    public final String orderNo;

    public RefundSubmitListener(MyDingDanYiZhiFuAdapter adapter, String[] reasons, String orderNo) {
        this.adapter = adapter;
        this.reasons = reasons;
        this.orderNo = orderNo;
    }

    @Override
    public void onClick(View v) {
        String textContent = adapter.otherReasonInput.getText().toString();
        DialogUtils.showLoading();
        String reason = LogUtils.concat(new StringBuilder(), reasons[0], textContent);
        // The reason contains free user text, so it is encoded as a query value
        String encodedReason;
        try {
            encodedReason = URLEncoder.encode(reason, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 were unavailable, the raw reason would be sent unencoded. Java requires
            // every platform to support UTF-8, so this branch does not run in practice.
            encodedReason = reason;
        }
        StringBuilder builder = new StringBuilder();
        LogUtils.appendAll(builder, AppConfig.getInstance().refundUrl, "orderNo=", orderNo, "&desc=");
        String url = builder.append(encodedReason).toString();
        GetRequest request = new GetRequest(url, null, null, null, 0);
        new RequestCall(request).execute(new RefundCallback(adapter));
        adapter.notifyDataSetChanged();
    }
}
