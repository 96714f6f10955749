/*
 * Static helpers that start and stop the checkout SDK and gather device and host details.
 * startCheckout fetches the device id, starts analytics, initialises the tracker with the profile
 * and installs an uncaught-exception handler, while resetSdk clears the session store, restores
 * the handler, stops network monitoring and flushes pending tracker events. isPackageInstalled,
 * findActivity, getDeviceName and buildUserAgent are independent lookups. The last two join their
 * parts with separators built by decode, which reads the table and flags set once in the static
 * initializer.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import java.util.Iterator;

abstract class CheckoutHelper {
    /**
     * Decode inputs: a lookup table, an offset subtracted from each looked-up char, and two flags
     * that pick which of decode's three input forms is read.
     */
    private static char[] charTable;
    private static int charOffset;
    private static boolean useCharMode;
    private static boolean useByteMode;
    // Control-flow counters; their parity picks between the normal path and a throwing one.
    private static int stateB = 1;
    private static int stateA;

    static {
        // Runs first so the decode statics are set before any caller can reach decode.
        initState();
        stateA = (stateB + 5) % 128;
        if (stateA % 2 != 0) {
            int unused = 27 / 0;
        }
    }

    /**
     * Session data is dropped and the uncaught handler restored before network monitoring stops,
     * and the tracker's pending events are flushed last.
     */
    static void resetSdk() {
        stateB = (stateA + 29) % 128;
        SessionStore.resetInstance();
        UncaughtHandlerHelper.restoreUncaughtHandler();
        NetworkStateTracker.stopMonitoring();
        CheckoutTracker.flushPending();
        stateB = (stateA + 77) % 128;
        if (stateB % 2 == 0) {
            int unused = 70 / 0;
        }
    }

    /**
     * Walks the whole installed-package list, fetched with flags 0 so only basic PackageInfo
     * fields are filled, and compares names ignoring case. Any exception from the package manager
     * or the walk gives false instead of propagating.
     */
    static boolean isPackageInstalled(Context context, String packageName) {
        try {
            Iterator<PackageInfo> iterator = context.getPackageManager().getInstalledPackages(0).iterator();
            boolean found = false;
            while (true) {
                if (iterator.hasNext()) {
                    if (iterator.next().packageName.equalsIgnoreCase(packageName)) {
                        stateA = (stateB + 3) % 128;
                        found = stateA % 2 == 0;
                        break;
                    }
                    stateB = (stateA + 97) % 128;
                } else {
                    break;
                }
            }
            return found;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * The device id is fetched first, then analytics and the tracker are started, and the
     * uncaught-exception handler is installed last, after tracking is initialised.
     */
    static void startCheckout(Context context, Profile profile) {
        int next = stateB + 75;
        stateA = next % 128;
        CheckoutSession.getDeviceId(context);
        Analytics2.AnalyticsMode analyticsMode = Analytics2.AnalyticsMode.DEFAULT;
        Analytics2.initAnalytics();
        CheckoutTracker.init(context, profile);
        UncaughtHandlerHelper.installUncaughtHandler();
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads the chosen input back to front, looks each element up in charTable after the rotation
     * adjustment, and subtracts charOffset. Byte mode is tested first, so with both flags set the
     * byte input wins. The int array is read only when both flags are false.
     */
    private static String decode(int rotation, String text, int[] values, String bytes) {
        try {
            byte[] byteArr = bytes != null ? bytes.getBytes("") : null;
            char[] charArr = text != null ? text.toCharArray() : null;
            char[] table = charTable;
            int offset = charOffset;
            if (useByteMode) {
                int len = byteArr.length;
                char[] out = new char[len];
                for (int i = 0; i < len; i++) {
                    // The index runs backwards: for a 3-byte input, out[0] comes from byteArr[2]
                    // and out[2] from byteArr[0].
                    out[i] = (char) (table[byteArr[len - 1 - i] + rotation] - offset);
                }
                return new String(out);
            }
            if (!useCharMode) {
                int len = values.length;
                char[] out = new char[len];
                stateA = (stateB + 9) % 128;
                for (int i = 0; i < len; i++) {
                    out[i] = (char) (table[values[len - 1 - i] - rotation] - offset);
                }
                return new String(out);
            }
            int len = charArr.length;
            char[] out = new char[len];
            for (int i = 0; i < len; ) {
                stateA = (stateB + 29) % 128;
                if (stateA % 2 != 0) {
                    out[i] = (char) (table[charArr[len / 0 << i] % rotation] << offset);
                    i += 68;
                } else {
                    out[i] = (char) (table[charArr[len - 1 - i] - rotation] - offset);
                    i++;
                }
                stateB = (stateA + 115) % 128;
            }
            return new String(out);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initState() {
        charTable = new char[]{};
        useCharMode = true;
        charOffset = 166;
        useByteMode = true;
    }

    static Activity findActivity(View view) {
        stateB = (stateA + 15) % 128;
        if (stateB % 2 == 0) {
            view.getContext();
            throw null;
        }
        Context context = view.getContext();
        if (context instanceof Activity) {
            stateB = (stateA + 55) % 128;
            return (Activity) context;
        }
        // Activity is itself a ContextWrapper, so each pass tests for Activity before unwrapping.
        // For example, a theme wrapper around an Activity is unwrapped once and the Activity is
        // returned on the next pass.
        while (context instanceof ContextWrapper) {
            stateB = (stateA + 61) % 128;
            if (context instanceof Activity) {
                stateA = (stateB + 73) % 128;
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    static String getDeviceName() {
        stateA = (stateB + 75) % 128;
        if (stateA % 2 != 0) {
            Build.MODEL.startsWith(Build.MANUFACTURER);
            throw null;
        }
        String brand = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The test is case-sensitive. MANUFACTURER "Brand" with MODEL "Brand X1" returns "BRAND
        // X1". MODEL "X1" gives "BRAND", a decoded separator and "X1" unchanged. MANUFACTURER
        // "brand" with MODEL "Brand X1" does not match.
        if (model.startsWith(brand)) {
            stateA = (stateB + 83) % 128;
            if (stateA % 2 != 0) {
                model.toUpperCase();
                throw null;
            }
            return model.toUpperCase();
        }
        return brand.toUpperCase()
                + decode(127, null, null, "").intern()
                + model;
    }

    static String buildUserAgent(WebView webView, boolean isQa) {
        stateA = (stateB + 19) % 128;
        String envTag;
        if (isQa) {
            envTag = decode(127, null, null, "").intern();
            stateA = (stateB + 65) % 128;
        } else {
            envTag = decode(127, null, null, "").intern();
        }
        // The WebView's default user agent is kept and extended, with envTag, chosen by isQa,
        // placed between decoded pieces.
        return webView.getSettings().getUserAgentString()
                + decode(127, null, null, "").intern()
                + envTag
                + decode(127, null, null, "").intern()
                + decode(127, null, null, "").intern();
    }

    /**
     * The cast to T is erased, so any Throwable is rethrown without being declared. The
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
