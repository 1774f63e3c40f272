package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import digital.finger.apps.pk.billdownloaderforke.Fragments.ShowKelectricBills;

/**
 * Dismisses the download's progress dialog when DownloadManager says that a download is complete.
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ShowKelectricBills.progressDialog != null) {
            ShowKelectricBills.progressDialog.dismiss();
        }
    }
}
