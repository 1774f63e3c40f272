/*
 * Switches a search form between plain search and save-and-search when a checkbox toggles.
 * Checking shows the title input and the example text and relabels the button for save-and-search.
 * Unchecking hides both views and restores the plain search label.
 */
package app.billing.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import digital.finger.apps.pk.billdownloaderforke.R;

public final class ReferenceToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final EditText titleInput;
    public final TextView exampleView;
    public final Button searchButton;

    public ReferenceToggleListener(EditText titleInput, TextView exampleView, Button searchButton) {
        this.titleInput = titleInput;
        this.exampleView = exampleView;
        this.searchButton = searchButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isSaving) {
        View titleInput = this.titleInput;
        View exampleView = this.exampleView;
        TextView searchButton = this.searchButton;
        util.Utils.checkNotNullParameter(titleInput, "$getTitle");
        util.Utils.checkNotNullParameter(exampleView, "$showExample");
        util.Utils.checkNotNullParameter(searchButton, "$btnSearch");
        if (isSaving) {
            // GONE also removes the views from layout,
            // unlike INVISIBLE.
            titleInput.setVisibility(View.VISIBLE);
            exampleView.setVisibility(View.VISIBLE);
            // A string resource id is resolved from the app resources, so the button label follows
            // the device locale.
            searchButton.setText(R.string.saveAndSearch);
        } else {
            // The form collapses around the hidden title and example while saving is off.
            titleInput.setVisibility(View.GONE);
            exampleView.setVisibility(View.GONE);
            searchButton.setText(R.string.search);
        }
    }
}
