/*
 * A full-width dialog that collects a reference number and an optional title and cannot be
 * dismissed by cancelling. onViewCreated wires three listeners. The checkbox listener gets the
 * title field, the example text and the search button. The search listener gets the checkbox, both
 * fields, a ReferenceDatabaseHelper and the fragment. The cancel button gets an
 * ActionClickListener. onCreateDialog attaches a key listener to the dialog, and onStart sizes its
 * window.
 */
package digital.finger.apps.pk.billdownloaderforke.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import database.ReferenceDatabaseHelper;

import digital.finger.apps.pk.billdownloaderforke.R;

import app.billing.ui.ActionClickListener;
import app.billing.ui.DialogDismissKeyListener;
import app.billing.ui.ReferenceToggleListener;
import app.billing.ui.SaveReferenceClickListener;

public final class getReferenceNumber extends DialogFragment {
    public static final int defaultStyle;

    static {
        defaultStyle = 0;
    }

    public getReferenceNumber() {
        super(R.layout.fragment_get_reference_number);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // This relies on onCreateDialog having built the dialog before onStart, which
        // DialogFragment does when the fragment is shown as a dialog.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // The dialog fills the width, and its
        // height fits its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog mDialog = getDialog();
        if (mDialog != null) {
            // The dialog is not cancelable, so the back key and outside touches do not dismiss it.
            // Key handling is left to the listener set in onCreateDialog.
            mDialog.setCancelable(false);
        }
        // A new helper is created each time the view is built, using the fragment's current
        // context.
        ReferenceDatabaseHelper dbHelper = new ReferenceDatabaseHelper(getContext());
        AppCompatCheckBox checkBox = view.findViewById(R.id.checkbox);
        EditText titleEditText = view.findViewById(R.id.getTitle);
        EditText getReferenceField = view.findViewById(R.id.getReferenceNumber);
        Button search = view.findViewById(R.id.btnSearch);
        Button cancel = view.findViewById(R.id.cancel_button);
        View showKEReferenceExample = view.findViewById(R.id.showExample);
        // The example view is cast to TextView, so the showExample element in the layout must be a
        // TextView or this throws ClassCastException.
        checkBox.setOnCheckedChangeListener(new ReferenceToggleListener(titleEditText,(TextView)showKEReferenceExample,search));
        search.setOnClickListener(new SaveReferenceClickListener(checkBox, titleEditText, getReferenceField, dbHelper,this));
        cancel.setOnClickListener(new ActionClickListener(this,2));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass builds the dialog, and the only change is a key listener that is given
        // the dialog itself.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogDismissKeyListener(dialog));
        return dialog;
    }
}
