/*
 * Turns a WebView download request into a DownloadManager job and shows a progress dialog while it
 * runs. onDownloadStart copies the page's cookies and user agent into the request, names the file,
 * enqueues it, then stores the dialog in the static ShowKelectricBills.progressDialog, where
 * DownloadCompleteReceiver finds it; a newer download replaces the stored dialog.
 */
package app.billing.ui;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import digital.finger.apps.pk.billdownloaderforke.Fragments.ShowKelectricBills;

/**
 * Downloads the file that the bill page offers into the public Downloads folder, and shows the
 * progress dialog until DownloadCompleteReceiver dismisses it.
 */
public final class BillDownloadListener implements DownloadListener {

    public final ShowKelectricBills fragment;

    public BillDownloadListener(ShowKelectricBills fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                      long contentLength) {
        Context context = this.fragment.requireActivity();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        // The WebView's cookies for this same URL go with the request so the server sees the
        // page's session; a cookie set as session=42 arrives as that header.
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
        request.addRequestHeader("User-Agent", userAgent);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // guessFileName reads the Content-Disposition first, so "attachment; filename=bill.pdf"
        // saves as Downloads/bill.pdf.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, contentDisposition, mimeType));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Downloading bill…");
        dialog.show();
        ShowKelectricBills.progressDialog = dialog;
    }
}
