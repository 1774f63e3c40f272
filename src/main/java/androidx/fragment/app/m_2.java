package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * DialogFragment under the short names that the minifier gave its members.
 */
public class m_2 extends DialogFragment {
    /** The dialog, set when it is created. */
    public Dialog j0;

    public m_2(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        j0 = b0(savedInstanceState);
        return j0;
    }

    @Override
    public final void onStart() {
        M();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        O(view);
    }

    public Dialog b0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public void M() {
        super.onStart();
    }

    public void O(View view) {
    }

    public final Context e() {
        return getContext();
    }
}
