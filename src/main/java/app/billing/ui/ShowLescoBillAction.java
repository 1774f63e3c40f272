/*
 * Describes one navigation from the reference entry screen to the bill screen, carrying a fixed
 * bill page URL and the entered customer reference. Equality, hash and text form all depend on
 * these two strings.
 */
package app.billing.ui;

import android.os.Bundle;

import digital.finger.apps.pk.billdownloaderforke.R;

import navigation.NavigationAction;

public final class ShowLescoBillAction implements NavigationAction {

    public final String url;
    public final String customerId;

    public ShowLescoBillAction(String customerId) {
        this.url = "https://www.ke.com.pk/customer-services/billls-and-e-payments/";
        this.customerId = customerId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_getReferenceNumber3_to_showLescoBill;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, with the two strings under the keys "url" and
        // "customerID".
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        bundle.putString("customerID", this.customerId);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowLescoBillAction)) {
            return false;
        }
        ShowLescoBillAction showLescoBillAction = (ShowLescoBillAction) obj;
        // url is the same fixed string in every instance, so equality in practice turns on
        // customerId.
        if (!util.Utils.areEqual(this.url, showLescoBillAction.url)) {
            return false;
        }
        if (!util.Utils.areEqual(this.customerId, showLescoBillAction.customerId)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionGetReferenceNumber3ToShowLescoBill(url=").append(this.url).append(", customerID=").append(this.customerId).append(')').toString();
    }

    @Override
    public final int hashCode() {
        String str = this.url;
        int customerIdHash = 0;
        // The result is 31 * hash(url) + hash(customerId), with null counting as 0, which is
        // consistent with equals. For example, a null customerId gives just 31 * hash(url).
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.customerId;
        if (str2 != null) {
            customerIdHash = str2.hashCode();
        }
        return hashCode + customerIdHash;
    }
}
