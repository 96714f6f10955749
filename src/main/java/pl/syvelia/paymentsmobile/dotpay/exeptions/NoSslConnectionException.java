package pl.syvelia.paymentsmobile.dotpay.exeptions;

/**
 * Thrown by the invokers when a request fails on the SSL layer. The message is the localized text
 * shown to the user.
 */
public class NoSslConnectionException extends Exception {

    public NoSslConnectionException(String message) {
        super(message);
    }
}
