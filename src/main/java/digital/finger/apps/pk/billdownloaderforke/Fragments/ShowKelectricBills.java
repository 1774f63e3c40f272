/*
 * Shows a bill page in a WebView for the customer passed in the fragment arguments. onViewCreated
 * checks that the layout has its progress bar and web view, reads the required "url" and
 * "customerID" arguments into a ShowBillsArgs, and stores the WebView in a PageViewModel's state.
 * It then sets up and loads the page, handing downloads to BillDownloadListener and page events to
 * BillWebViewClient along with a ProgressController. A DownloadCompleteReceiver listens for
 * download-complete broadcasts between onResume and onDestroyView, and a ShowBillsBinder observes
 * the view model state after a configuration change.
 */
package digital.finger.apps.pk.billdownloaderforke.Fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import digital.finger.apps.pk.billdownloaderforke.R;

import receivers.DownloadCompleteReceiver;

import app.billing.ui.BillDownloadListener;
import app.billing.ui.BillWebViewClient;
import app.billing.ui.ShowBillsArgs;
import app.billing.ui.ShowBillsBinder;

import util.Extensions;

import viewmodels.PageViewModel;

import views.ProgressController;

public final class ShowKelectricBills extends Fragment {

    public static final Companion Companion = new Companion();
    public static ProgressDialog progressDialog;
    public WebView webView;
    public PageViewModel pageViewModel;
    public ProgressController progressController;
    public DownloadCompleteReceiver downloadReceiver;

    public ShowKelectricBills() {
        super(R.layout.show_k_electric_bill);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A new receiver is made each time the view is created; onViewCreated runs before
        // onResume, so the receiver exists when onResume registers it.
        this.downloadReceiver = new DownloadCompleteReceiver();
        // Both views must be present, otherwise fail with the id of the missing one
        int missingId = R.id.progress_circular;
        ProgressBar progressBar = (ProgressBar) Extensions.findChildViewById(view, R.id.progress_circular);
        if (progressBar != null) {
            if (Extensions.findChildViewById(view, R.id.showBillWebView) != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                ProgressController progressController = new ProgressController(progressBar);
                this.progressController = progressController;
                Bundle arguments = getArguments();
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
                }
                // The class loader is set before any read so the bundle can unparcel values using
                // the app's classes.
                arguments.setClassLoader(ShowBillsArgs.class.getClassLoader());
                // A missing key throws IllegalArgumentException, but a key that is present with a
                // null value passes through as null.
                if (arguments.containsKey("url")) {
                    String value1 = arguments.getString("url");
                    if (arguments.containsKey("customerID")) {
                        ShowBillsArgs billData = new ShowBillsArgs(value1, arguments.getString("customerID"));
                        this.webView = view.findViewById(R.id.showBillWebView);
                        // The view model is scoped to this fragment's ViewModelStore, so it
                        // survives a configuration change and keeps the WebView held in state.
                        PageViewModel model = new ViewModelProvider(getViewModelStore(),
                                getDefaultViewModelProviderFactory(),
                                getDefaultViewModelCreationExtras()).get(PageViewModel.class);
                        this.pageViewModel = model;
                        WebView webView = this.webView;
                        // This value is what the ShowBillsBinder observer attached in
                        // onConfigurationChanged receives.
                        model.state.setValue(webView);
                        webView.getSettings().setJavaScriptEnabled(true);
                        // Overview mode and the wide viewport scale the page to the screen width,
                        // and built-in zoom lets the user enlarge it.
                        webView.getSettings().setLoadWithOverviewMode(true);
                        webView.getSettings().setUseWideViewPort(true);
                        webView.getSettings().setBuiltInZoomControls(true);
                        webView.loadUrl("https://staging.ke.com.pk:24555/ReBrand/DuplicateBill.aspx");
                        webView.setDownloadListener(new BillDownloadListener(this));
                        // The client receives the same ProgressController and the parsed
                        // arguments.
                        webView.setWebViewClient(new BillWebViewClient(progressController, billData));
                        return;
                    }
                    throw new IllegalArgumentException("Required argument \"customerID\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
            }
            // The progress bar was found but the web view was not, so missingId is switched and
            // the exception names showBillWebView instead.
            missingId = R.id.showBillWebView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The controller is dropped here, and onViewCreated creates a new one each time it runs.
        progressController = null;
        // This unregisters the receiver registered in onResume(). The two calls must stay paired, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(downloadReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The filter matches only the DownloadManager completion broadcast.
        requireActivity().registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // pageViewModel is assigned only in onViewCreated, so this assumes it has already run.
        PageViewModel viewmodel = this.pageViewModel;
        // The activity is the lifecycle owner, so the binder stays attached until the activity is
        // destroyed, and each configuration change adds one more observer.
        viewmodel.state.observe(requireActivity(), new ShowBillsBinder(this));
    }

    public static final class Companion {
    }
}
