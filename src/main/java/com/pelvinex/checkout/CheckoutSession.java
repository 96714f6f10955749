/*
 * Builds a device identifier string from a seconds timestamp and a secure-settings value, joined
 * with decoded text pieces, and keeps it in a static field. Class loading sets the key, clears the
 * stored id and fixes the log text. getDeviceId rebuilds and stores the id and logs,
 * getCachedDeviceId only reads it, and both return an empty string when no id exists.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.provider.Settings;

import java.util.logging.Level;
import java.util.logging.Logger;

abstract class CheckoutSession {

    /**
     * Must be set before any decode call, which is why the static block calls initKey first.
     */
    private static long xorKey;

    static String logMessage;
    /**
     * Both counters stay in 0 to 127, since every update stores a sum mod 128.
     */
    private static int stateMark;
    private static int stateIndex = 1;
    private static String deviceId;

    static {
        initKey();
        deviceId = null;
        // Built once at class load while deviceId is still null, so StringBuilder appends the text
        // "null"; later ids never reach this field, so the log call logs this same text.
        logMessage = new StringBuilder().append(decode("").intern()).append(deviceId).toString();
        int mark = stateMark + 5;
        stateIndex = mark % 128;
        if (mark % 2 == 0) {
            int ackPath = 32 / 0;
        }
    }

    static String getDeviceId(Context ctx) {
        int mark = stateIndex + 15;
        stateMark = mark % 128;
        if (mark % 2 != 0) {
            String id = deviceId = buildDeviceId(ctx);
            int startPath = 20 / 0;
            if (id == null) {
                int next = stateMark + 23;
                stateIndex = next % 128;
                // An empty result means buildDeviceId failed and deviceId now holds null.
                return "";
            }
        } else if ((deviceId = buildDeviceId(ctx)) == null) {
            int next = stateMark + 23;
            stateIndex = next % 128;
            return "";
        }
        decode("").intern();
        Logger.getLogger(CheckoutState.class.getName()).log(Level.INFO, logMessage);
        return deviceId;
    }

    private static String buildDeviceId(Context ctx) {
        String id;
        try {
            // Dividing milliseconds by 1000 gives whole seconds, e.g. 1700000000123 becomes
            // 1700000000; any exception during building yields null.
            id = (new StringBuilder()).append(decode("").intern()).append(System.currentTimeMillis() / 1000L).append(decode("").intern()).append(Settings.Secure.getString(ctx.getContentResolver(), decode("").intern())).append(decode("").intern()).toString();
        } catch (Exception e) {
            decode("").intern();
            return null;
        }
        int mark = stateMark + 41;
        stateIndex = mark % 128;
        if (mark % 2 == 0) {
            int startPath = 57 / 0;
        }
        return id;
    }

    /**
     * Reads the stored id without rebuilding, returning an empty string until a build succeeds.
     */
    static String getCachedDeviceId() {
        int index = stateIndex;
        int mark = index + 45;
        int nextMark = mark % 128;
        stateMark = nextMark;
        String id = deviceId;
        if (id == null) {
            int skip = index + 49;
            stateMark = skip % 128;
            index += 67;
            stateMark = index % 128;
            return "";
        }
        nextMark += 75;
        stateIndex = nextMark % 128;
        return id;
    }

    // XOR-decodes an obfuscated string; the first char is the per-string seed.
    private static String decode(String str) {
        Object source = str;
        if (str != null) {
            int mark = stateIndex + 87;
            stateMark = mark % 128;
            source = str.toCharArray();
        }
        char[] chars = (char[]) source;
        char first = chars[0];
        char[] output = new char[chars.length - 1];

        // The cast to char keeps only the low 16 bits of the XOR, so the output is one char
        // shorter than the input.
        for (int i = 1; i < chars.length; i++)
            output[i - 1] = (char) (chars[i] ^ (i * first) ^ xorKey);

        String result = new String(output);
        int mark = stateMark + 43;
        stateIndex = mark % 128;
        return result;
    }

    static void initKey() {
        xorKey = -7967766990328856138L;
    }
}
