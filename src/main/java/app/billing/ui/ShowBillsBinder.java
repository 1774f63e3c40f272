package app.billing.ui;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

import digital.finger.apps.pk.billdownloaderforke.Fragments.ShowKelectricBills;

/**
 * Hands the WebView that the view model holds back to the fragment.
 */
public final class ShowBillsBinder implements Observer<WebView> {

    public final ShowKelectricBills fragment;

    public ShowBillsBinder(ShowKelectricBills fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(WebView webView) {
        this.fragment.webView = webView;
    }
}
