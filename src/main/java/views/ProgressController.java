/*
 * Shows and hides one ProgressBar; hide uses GONE, so the hidden bar also gives up its layout
 * space.
 */
package views;

import android.view.View;
import android.widget.ProgressBar;

public final class ProgressController {

    public final ProgressBar progressBar;

    public ProgressController(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final void show() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public final void hide() {
        this.progressBar.setVisibility(View.GONE);
    }
}
