package pl.syvelia.paymentsmobile.dotpay.events;

/**
 * Asks the payment screen to continue the payment. SYNC_GOOGLE_PAY_TOKEN (18) is posted once the
 * Google Pay token is stored on the payment model.
 */
public class SyncEvent {

    public static final int SYNC_GOOGLE_PAY_TOKEN = 18;

    private final String message;
    private final int type;

    public SyncEvent(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
