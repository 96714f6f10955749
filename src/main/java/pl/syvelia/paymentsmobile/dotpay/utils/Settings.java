package pl.syvelia.paymentsmobile.dotpay.utils;

/**
 * SDK-wide values sent to the payment API.
 */
public final class Settings {

    private static final String SDK_VERSION = "1.0.0";

    private Settings() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
