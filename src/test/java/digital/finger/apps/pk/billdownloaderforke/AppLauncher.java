/*
 * Prints, rather than asserts, the first screen: it reuses MainActivityTest's startApp and dialog
 * helpers, then writes the activity title, the dialog's class and whether it shows, and each
 * visible TextView under the dialog's root.
 */
package digital.finger.apps.pk.billdownloaderforke;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import digital.finger.apps.pk.billdownloaderforke.Fragments.getReferenceNumber;

/**
 * Starts the app under Robolectric and prints what its first screen shows. It runs only by name:
 * mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        MainActivity activity = MainActivityTest.startApp().get();
        getReferenceNumber dialog = MainActivityTest.dialog(activity);
        System.out.println(activity.getTitle() + ": " + dialog.getClass().getSimpleName()
                + (dialog.getDialog().isShowing() ? " (showing)" : ""));
        ViewGroup group = (ViewGroup) dialog.requireView();
        // Only direct children of the root are read; EditText is a TextView, so input fields print
        // with their hints.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView && group.getChildAt(i).getVisibility() == View.VISIBLE) {
                TextView text = (TextView) group.getChildAt(i);
                // getResourceEntryName throws if the view has no id.
                System.out.println("  " + text.getResources().getResourceEntryName(text.getId()) + ": \""
                        + text.getText() + "\"" + (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
            }
        }
    }
}
