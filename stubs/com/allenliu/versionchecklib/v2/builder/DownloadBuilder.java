// Stand-in for AllenVersionChecker v2's DownloadBuilder: the version request is answered at once and the version dialog is shown;
// its commit view downloads the APK (okhttp3) into the cache with the downloading dialog and hands it to the installer;
// a failed download shows the failed dialog when asked for.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private final String requestUrl;
    private final RequestVersionListener listener;
    private CustomVersionDialogListener versionDialogListener;
    private CustomDownloadingDialogListener downloadingDialogListener;
    private CustomDownloadFailedListener downloadFailedListener;
    /**
     * directDownload and showNotification are never read here; in the library the first skips the
     * version dialog and the second shows download progress as a notification.
     */
    private boolean directDownload, showNotification, showDownloadingDialog, showDownloadFailDialog;
    private UIData uiData;

    public DownloadBuilder(String requestUrl, RequestVersionListener listener) {
        this.requestUrl = requestUrl;
        this.listener = listener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener l) { versionDialogListener = l; return this; }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener l) { downloadingDialogListener = l; return this; }

    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener l) { downloadFailedListener = l; return this; }

    public DownloadBuilder setDirectDownload(boolean b) { directDownload = b; return this; }

    public DownloadBuilder setShowNotification(boolean b) { showNotification = b; return this; }

    public DownloadBuilder setShowDownloadingDialog(boolean b) { showDownloadingDialog = b; return this; }

    public DownloadBuilder setShowDownloadFailDialog(boolean b) { showDownloadFailDialog = b; return this; }

    public UIData getVersionBundle() { return uiData; }

    /**
     * Answers the version request with an empty body and shows the version dialog the listener builds.
     * Its cancel view dismisses it; its commit view dismisses it and starts the download.
     */
    public void executeMission(Context context) {
        // requestUrl is never fetched; the library requests it over HTTP, passes the response body
        // here, and calls onRequestVersionFailure when the request fails.
        uiData = listener.onRequestVersionSuccess(this, "");
        // Without a custom version dialog listener nothing is shown here, where the library falls
        // back to its default version dialog.
        if (uiData != null && versionDialogListener != null) {
            Dialog dialog = versionDialogListener.getCustomVersionDialog(context, uiData);
            dialog.show();
            View cancel = dialog.findViewById(viewId(context, "versionchecklib_version_dialog_cancel"));
            if (cancel != null) cancel.setOnClickListener(v -> dialog.dismiss());
            View commit = dialog.findViewById(viewId(context, "versionchecklib_version_dialog_commit"));
            if (commit != null) commit.setOnClickListener(v -> { dialog.dismiss(); download(context); });
        }
    }

    private static int viewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * Downloads the download URL into the cache on okhttp's thread; progress, the end and a failure come back
     * on the main looper. At the end the APK goes to the installer; the downloading dialog closes at the end or on failure,
     * and a failure shows the failed dialog when showDownloadFailDialog is set.
     */
    private void download(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        // With no downloading dialog listener no progress is shown, whereas the library uses its
        // default downloading dialog.
        Dialog downloading = showDownloadingDialog && downloadingDialogListener != null
                ? downloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData) : null;
        if (downloading != null) downloading.show();
        File apk = new File(context.getCacheDir(), "update.apk");
        new OkHttpClient().newCall(new Request.Builder().url(uiData.getDownloadUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    if (downloading != null) downloading.dismiss();
                    if (showDownloadFailDialog && downloadFailedListener != null) downloadFailedListener.getCustomDownloadFailed(context, uiData).show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response; InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    long total = r.body().contentLength(), done = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != last && downloading != null) main.post(() -> downloadingDialogListener.updateUI(downloading, progress, uiData));
                        last = progress;
                    }
                    if (last != 100 && downloading != null) main.post(() -> downloadingDialogListener.updateUI(downloading, 100, uiData));
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                main.post(() -> {
                    if (downloading != null) downloading.dismiss();
                    context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                });
            }
        });
    }
}
