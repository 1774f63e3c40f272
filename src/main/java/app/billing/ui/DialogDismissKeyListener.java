/*
 * Closes the wrapped dialog when the back key is released and consumes that event; every other key
 * event is left unhandled.
 */
package app.billing.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogDismissKeyListener implements DialogInterface.OnKeyListener {

    public final Dialog dialog;

    public DialogDismissKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Dialog dialog = this.dialog;
        util.Utils.checkNotNullParameter(dialog, "$dialog");
        // Dismiss on release of the back key (KEYCODE_BACK, ACTION_UP)
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            // False means the event is not consumed, so the dialog's default key handling still
            // runs for it.
            return false;
        }
        dialog.dismiss();
        return true;
    }
}
