// Stand-in for AllenVersionChecker v2's DownloadBuilder: no network; the version request is answered at once and the version dialog is shown.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class DownloadBuilder {
    private final String requestUrl;
    private final RequestVersionListener listener;
    private CustomVersionDialogListener versionDialogListener;
    private CustomDownloadingDialogListener downloadingDialogListener;
    private boolean directDownload, showNotification, showDownloadingDialog, showDownloadFailDialog;
    private UIData uiData;

    public DownloadBuilder(String requestUrl, RequestVersionListener listener) {
        this.requestUrl = requestUrl;
        this.listener = listener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener l) { versionDialogListener = l; return this; }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener l) { downloadingDialogListener = l; return this; }

    public DownloadBuilder setDirectDownload(boolean b) { directDownload = b; return this; }

    public DownloadBuilder setShowNotification(boolean b) { showNotification = b; return this; }

    public DownloadBuilder setShowDownloadingDialog(boolean b) { showDownloadingDialog = b; return this; }

    public DownloadBuilder setShowDownloadFailDialog(boolean b) { showDownloadFailDialog = b; return this; }

    public UIData getVersionBundle() { return uiData; }

    /** Answers the version request with an empty body and shows the version dialog the listener builds. */
    public void executeMission(Context context) {
        uiData = listener.onRequestVersionSuccess(this, "");
        if (uiData != null && versionDialogListener != null) {
            Dialog dialog = versionDialogListener.getCustomVersionDialog(context, uiData);
            dialog.show();
        }
    }
}
