package viewmodels;

import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Keeps the bill page's WebView across configuration changes.
 */
public final class PageViewModel extends ViewModel {
    public final MutableLiveData<WebView> state = new MutableLiveData<>();
}
