/*
 * Holds the address to load and the reference that BillWebViewClient types into it.
 */
package app.billing.ui;

/**
 * The bill screen's arguments.
 */
public final class ShowBillsArgs {

    public final String url;
    public final String customerID;

    public ShowBillsArgs(String url, String customerID) {
        this.url = url;
        this.customerID = customerID;
    }
}
