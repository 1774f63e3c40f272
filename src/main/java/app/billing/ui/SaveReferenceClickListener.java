/*
 * Handles the search click. It validates the reference number, optionally stores the title and
 * reference as a saved row, then navigates to the bill screen with that reference. The checkbox
 * decides both whether a title is required and whether a row is inserted.
 */
package app.billing.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import digital.finger.apps.pk.billdownloaderforke.Fragments.getReferenceNumber;

import database.ReferenceDatabaseHelper;

public final class SaveReferenceClickListener implements View.OnClickListener {

    public final EditText titleField;
    public final EditText referenceField;
    public final AppCompatCheckBox checkBox;
    public final ReferenceDatabaseHelper db;
    public final getReferenceNumber fragment;

    /**
     * @param checkBox      the save toggle
     * @param titleField    the title EditText field
     * @param referenceField the reference number EditText field
     * @param db            database helper
     * @param fragment      the fragment used to navigate to the bill
     */
    public SaveReferenceClickListener(AppCompatCheckBox checkBox, EditText titleField, EditText referenceField,
                                      ReferenceDatabaseHelper db, getReferenceNumber fragment) {
        this.checkBox = checkBox;
        this.titleField = titleField;
        this.referenceField = referenceField;
        this.db = db;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CompoundButton checkBox = this.checkBox;
        EditText titleField = this.titleField;
        EditText referenceField = this.referenceField;
        ReferenceDatabaseHelper db = this.db;
        getReferenceNumber fragment = this.fragment;
        util.Utils.checkNotNullParameter(checkBox, "$checkBox");
        util.Utils.checkNotNullParameter(titleField, "$getTitle");
        util.Utils.checkNotNullParameter(referenceField, "$getReferenceNumber");
        util.Utils.checkNotNullParameter(db, "$db");
        util.Utils.checkNotNullParameter(fragment, "this$0");
        // When saving is off, any title typed before unchecking is discarded from the field.
        if (!checkBox.isChecked()) {
            titleField.setText("");
        }
        // Checks run in order, and each failure ends the click with an error on its field. For
        // example, 12 characters passes the empty check but fails the length check, so nothing is
        // saved or navigated.
        if (referenceField.getText().toString().length() == 0) {
            referenceField.setError("enter reference number");
            return;
        }
        // The count must be exactly 13; shorter and longer input get the same message.
        if (referenceField.getText().toString().length() != 13) {
            referenceField.setError("Enter 13 digit Reference Number");
            return;
        }
        ShowLescoBillAction showLescoBillAction;
        // A title is required only when saving, since it becomes the row's reference_Title.
        if (checkBox.isChecked() && titleField.getText().toString().length() == 0) {
            titleField.setError("enter any name");
            return;
        } else if (checkBox.isChecked()) {
            String title = titleField.getText().toString();
            String referenceNumber = referenceField.getText().toString();
            SQLiteDatabase writableDatabase = db.getWritableDatabase();
            util.Utils.checkNotNullExpressionValue(writableDatabase, "this.writableDatabase");
            // The writable handle goes into the helper's database field before the insert below
            // reads it through getDatabase().
            db.database = writableDatabase;
            ContentValues values = new ContentValues();
            values.put("reference_Title", title);
            // Company name and bill link are fixed values; only the title and reference come from
            // the form.
            values.put("Company_Name", "KE Bill");
            values.put("Web_Link_Of_Bill", "https://www.ke.com.pk/customer-services/billls-and-e-payments/");
            values.put("ReferenceNumber", referenceNumber);
            db.getDatabase().insert("user_Reference_Number", null, values);
            String txt = referenceField.getText().toString();
            showLescoBillAction = new ShowLescoBillAction(txt);
        } else {
            String txt2 = referenceField.getText().toString();
            showLescoBillAction = new ShowLescoBillAction(txt2);
        }
        // Both branches build the same action from the reference text; saving only adds the insert
        // before it.
        util.Utils.findNavController(fragment).navigate(showLescoBillAction);
    }


}
