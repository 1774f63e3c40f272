/*
 * Drives the app under Robolectric. startApp creates the activity and drains the main looper so
 * the start dialog exists; host and dialog reach fragments through the NavHostFragment; search
 * fills the dialog and clicks its button; openBill follows that to the bill fragment. Tests cover
 * the dialog's toggle, validation, saving, navigation arguments and dismissal, then the bill
 * WebView, its view model across rotation, and the download with its completion broadcast.
 */
package digital.finger.apps.pk.billdownloaderforke;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Environment;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import database.ReferenceDatabaseHelper;
import digital.finger.apps.pk.billdownloaderforke.Fragments.ShowKelectricBills;
import digital.finger.apps.pk.billdownloaderforke.Fragments.getReferenceNumber;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Thirteen digits, the length the dialog accepts; the validation test drops the last digit to
     * get the length error.
     */
    static final String REFERENCE = "0123456789012";

    static ActivityController<MainActivity> startApp() {
        // setup() takes the activity through create, start and resume; idling then runs the posted
        // fragment work, so the start dialog is present.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static getReferenceNumber dialog(MainActivity activity) {
        // Destinations live in the host's child FragmentManager; null means the dialog was
        // dismissed and removed.
        for (Fragment fragment : host(activity).getChildFragmentManager().getFragments()) {
            if (fragment instanceof getReferenceNumber) {
                return (getReferenceNumber) fragment;
            }
        }
        return null;
    }

    /** Types the reference, and a title with the save box checked where one is given, then clicks the button. */
    private static void search(MainActivity activity, String reference, String title) {
        // A null title unchecks the box and empties the title field; any string, even an empty
        // one, checks it.
        View view = dialog(activity).requireView();
        ((CheckBox) view.findViewById(R.id.checkbox)).setChecked(title != null);
        ((EditText) view.findViewById(R.id.getTitle)).setText(title);
        ((EditText) view.findViewById(R.id.getReferenceNumber)).setText(reference);
        // Idling lets any navigation the click posted finish before callers read the back stack or
        // the database.
        view.findViewById(R.id.btnSearch).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ShowKelectricBills openBill(MainActivity activity) {
        search(activity, REFERENCE, null);
        // After a successful search this is the bill fragment; the cast fails if navigation did
        // not happen.
        return (ShowKelectricBills) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static long savedRows(MainActivity activity, String title) {
        // A fresh helper opens the same references.db; after saving with title Home,
        // savedRows(activity, "Home") returns 1.
        return DatabaseUtils.queryNumEntries(new ReferenceDatabaseHelper(activity).getReadableDatabase(),
                "user_Reference_Number", "reference_Title = ? AND Company_Name = ? AND ReferenceNumber = ?",
                new String[] {title, "KE Bill", REFERENCE});
    }

    @Test
    public void startShowsReferenceDialogOnPostSplashTheme() {
        MainActivity activity = startApp().get();
        assertTrue(dialog(activity).getDialog().isShowing());
        // The starting theme has no action bar; the post-splash AppCompat theme has one.
        assertNotNull(activity.getSupportActionBar());
    }

    @Test
    public void saveToggleShowsTitleAndChangesButton() {
        View view = dialog(startApp().get()).requireView();
        // True then false checks both directions: VISIBLE fields with "Save and Search", then GONE
        // with "Search".
        for (boolean checked : new boolean[] {true, false}) {
            ((CheckBox) view.findViewById(R.id.checkbox)).setChecked(checked);
            int visibility = checked ? View.VISIBLE : View.GONE;
            assertEquals(visibility, view.findViewById(R.id.getTitle).getVisibility());
            assertEquals(visibility, view.findViewById(R.id.showExample).getVisibility());
            assertEquals(checked ? "Save and Search" : "Search", ((TextView) view.findViewById(R.id.btnSearch)).getText());
        }
    }

    @Test
    public void searchNavigatesToBillWithoutSaving() {
        MainActivity activity = startApp().get();
        search(activity, REFERENCE, null);
        NavController navController = host(activity).getNavController();
        assertEquals(R.id.showLescoBill, navController.getCurrentDestination().getId());
        Bundle arguments = navController.getCurrentBackStackEntry().getArguments();
        assertEquals(REFERENCE, arguments.getString("customerID"));
        assertEquals("https://www.ke.com.pk/customer-services/billls-and-e-payments/", arguments.getString("url"));
        // With no selection, queryNumEntries counts every row, so an unchecked search must leave
        // the table empty.
        assertEquals(0, DatabaseUtils.queryNumEntries(new ReferenceDatabaseHelper(activity).getReadableDatabase(),
                "user_Reference_Number"));
    }

    @Test
    public void saveAndSearchWritesRowThenNavigates() {
        MainActivity activity = startApp().get();
        search(activity, REFERENCE, "Home");
        assertEquals(R.id.showLescoBill, host(activity).getNavController().getCurrentDestination().getId());
        assertEquals(1, savedRows(activity, "Home"));
    }

    @Test
    public void invalidInputShowsErrorsAndStays() {
        MainActivity activity = startApp().get();
        View view = dialog(activity).requireView();
        EditText reference = view.findViewById(R.id.getReferenceNumber);
        // Three rejected attempts on one dialog: empty reference, twelve digits, then a valid
        // reference with an empty title and the box checked.
        search(activity, "", null);
        assertEquals("enter reference number", reference.getError().toString());
        search(activity, "012345678901", null);
        assertEquals("Enter 13 digit Reference Number", reference.getError().toString());
        search(activity, REFERENCE, "");
        assertEquals("enter any name", ((EditText) view.findViewById(R.id.getTitle)).getError().toString());
        // getReferenceNumber3 is the dialog's destination id, so still being there shows that no
        // attempt navigated.
        assertEquals(R.id.getReferenceNumber3, host(activity).getNavController().getCurrentDestination().getId());
        assertEquals(0, savedRows(activity, ""));
    }

    @Test
    public void cancelButtonAndBackKeyReleaseDismissDialog() {
        MainActivity activity = startApp().get();
        dialog(activity).requireView().findViewById(R.id.cancel_button).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(dialog(activity));

        activity = startApp().get();
        Dialog dialog = dialog(activity).getDialog();
        // Enter released and Back pressed leave the dialog open; only releasing Back dismisses it,
        // hence a fresh activity for this half.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertNull(dialog(activity));
    }

    @Test
    public void billPageLoadsShowsProgressAndEntersReference() {
        ShowKelectricBills fragment = openBill(startApp().get());
        ShadowWebView webView = shadowOf(fragment.webView);
        View progress = fragment.requireView().findViewById(R.id.progress_circular);
        // Robolectric's WebView records loadUrl without loading a page, so the test calls the
        // client's callbacks itself.
        assertEquals("https://staging.ke.com.pk:24555/ReBrand/DuplicateBill.aspx", webView.getLastLoadedUrl());
        assertTrue(fragment.webView.getSettings().getJavaScriptEnabled());
        webView.getWebViewClient().onPageStarted(fragment.webView, webView.getLastLoadedUrl(), null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        webView.getWebViewClient().onPageFinished(fragment.webView, webView.getLastLoadedUrl());
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(webView.getLastEvaluatedJavascript().contains("input.value=\"" + REFERENCE + "\""));
    }

    @Test
    public void billPageWithoutArgumentsOrViewsThrows() {
        MainActivity activity = startApp().get();
        View layout = View.inflate(activity, R.layout.show_k_electric_bill, null);
        ShowKelectricBills fragment = new ShowKelectricBills();
        // onViewCreated runs on an unattached fragment to check its guards in order: no arguments,
        // missing url, missing customerID, then a layout without the progress bar.
        assertThrows(IllegalStateException.class, () -> fragment.onViewCreated(layout, null));
        fragment.setArguments(new Bundle());
        assertTrue(assertThrows(IllegalArgumentException.class, () -> fragment.onViewCreated(layout, null)).getMessage().contains("\"url\""));
        // getArguments returns the bundle set above, so url is added to it in place.
        fragment.getArguments().putString("url", "https://example.com/");
        assertTrue(assertThrows(IllegalArgumentException.class, () -> fragment.onViewCreated(layout, null)).getMessage().contains("customerID"));
        assertTrue(assertThrows(NullPointerException.class, () -> fragment.onViewCreated(new ConstraintLayout(activity), null))
                .getMessage().endsWith("id/progress_circular"));
    }

    @Test
    public void configurationChangeHandsBackTheViewModelsWebView() {
        ActivityController<MainActivity> controller = startApp();
        ShowKelectricBills fragment = openBill(controller.get());
        WebView webView = fragment.webView;
        // Clearing the field means the assertion passes only if the WebView is handed back after
        // rotation, as ShowBillsBinder does from the view model.
        fragment.webView = null;
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        ShadowLooper.idleMainLooper();
        assertSame(webView, fragment.webView);
    }

    @Test
    public void downloadEnqueuesFileAndDialogClosesWhenComplete() {
        MainActivity activity = startApp().get();
        ShowKelectricBills fragment = openBill(activity);
        String url = "https://staging.ke.com.pk:24555/ReBrand/Bill.aspx";
        // The listener must copy this cookie into the request's cookie header.
        CookieManager.getInstance().setCookie(url, "session=42");
        shadowOf(fragment.webView).getDownloadListener()
                .onDownloadStart(url, "TestAgent", "attachment; filename=bill.pdf", "application/pdf", 100);
        ShadowDownloadManager.ShadowRequest request =
                shadowOf(shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(0));
        assertEquals(url, request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/bill.pdf"));
        assertEquals("application/pdf", request.getMimeType());
        assertTrue(request.getRequestHeaders().contains(Pair.create("cookie", "session=42")));
        assertTrue(request.getRequestHeaders().contains(Pair.create("User-Agent", "TestAgent")));
        assertTrue(ShowKelectricBills.progressDialog.isShowing());
        // Once the looper runs, the completion broadcast must dismiss the static dialog the
        // listener stored.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        ShadowLooper.idleMainLooper();
        assertFalse(ShowKelectricBills.progressDialog.isShowing());
    }
}
