/*
 * Ties page loading to the bill screen: the ProgressController shows its bar when a page starts
 * and hides it when it finishes, and then the customer ID from ShowBillsArgs is written into the
 * page.
 */
package app.billing.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import views.ProgressController;

/**
 * Shows the progress bar while a page loads, and enters the reference into the page's first text
 * input once it has loaded.
 */
public final class BillWebViewClient extends WebViewClient {

    public final ProgressController progressController;
    public final ShowBillsArgs args;

    public BillWebViewClient(ProgressController progressController, ShowBillsArgs args) {
        this.progressController = progressController;
        this.args = args;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.progressController.show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.progressController.hide();
        // JSONObject.quote makes the ID an escaped JavaScript string, so 0123456789012 becomes
        // "0123456789012"; if no text input matches, the script does nothing, and its result is
        // discarded.
        view.evaluateJavascript("(function(){var input=document.querySelector('input[type=text],input:not([type])');"
                + "if(input){input.value=" + JSONObject.quote(this.args.customerID) + ";}})()", null);
    }
}
