package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * Fragment under the short names that the minifier gave its members. Each real callback calls
 * super, then the short one.
 */
public class n_2 extends Fragment {
    /** The arguments, set before O runs. */
    public Bundle h;
    /** Set by subclasses where they would call super. */
    public boolean F;

    public n_2(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        h = getArguments();
        O(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        K();
    }

    @Override
    public void onPause() {
        super.onPause();
        I();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        D();
    }

    public void O(View view) {
    }

    public void K() {
    }

    public void I() {
    }

    public void D() {
    }

    public final ViewModelStore j() {
        return getViewModelStore();
    }

    public final ViewModelProvider.Factory k() {
        return getDefaultViewModelProviderFactory();
    }

    public final FragmentActivity R() {
        return requireActivity();
    }
}
