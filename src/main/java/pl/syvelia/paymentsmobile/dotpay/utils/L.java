package pl.syvelia.paymentsmobile.dotpay.utils;

import android.util.Log;

/**
 * Log shortcut with the SDK tag.
 */
public final class L {

    private static final String TAG = "DotpaySdk";

    private L() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
