package app.billing.ui;

import android.view.View;

import digital.finger.apps.pk.billdownloaderforke.Fragments.getReferenceNumber;

/**
 * Runs one of the dialog's actions on a click; 2 is cancel, which dismisses the dialog.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final getReferenceNumber fragment;
    public final int action;

    public ActionClickListener(getReferenceNumber fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 2) {
            this.fragment.dismiss();
        }
    }
}
