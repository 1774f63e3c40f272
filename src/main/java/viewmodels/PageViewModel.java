package viewmodels;

import android.webkit.WebView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

/**
 * Keeps the bill page's WebView across configuration changes.
 */
public final class PageViewModel extends ViewModel {
    public final x_2<WebView> state = new x_2<>();
}
