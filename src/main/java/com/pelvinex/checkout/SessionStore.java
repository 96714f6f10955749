/*
 * Keeps one parsed JSON configuration and answers path lookups against it. loadConfig parses the
 * raw JSON into the shared instance, then looks up a fixed series of decoded keys and copies each
 * non-empty result into SdkConstants or CheckoutSession, decrypting two of them with CryptoHelper
 * first. getValue runs any lookup against the current instance. resetInstance drops the instance,
 * so later lookups return null until loadConfig runs again. Lookups split the key on a separator,
 * descend through nested JSONObjects and return only string leaves.
 */
package com.pelvinex.checkout;

import android.text.TextUtils;

import org.json.JSONObject;

final class SessionStore {
    /**
     * Same kind of decode inputs as CheckoutHelper's, with their own values set by initTables.
     */
    private static char[] charTable;
    private static int charOffset;
    private static boolean useCharMode;
    private static boolean useByteMode;
    // Control-flow counters; their parity picks between the normal path and a throwing one.
    private static int stateB = 1;
    private static int stateA;

    /**
     * Null until loadConfig succeeds, and null again after resetInstance.
     */
    private static SessionStore instance;
    private final JSONObject config;

    static {
        initTables();
        instance = null;
        stateA = (stateB + 29) % 128;
        if (stateA % 2 != 0) {
            int unused = 48 / 0;
        }
    }

    /**
     * Invalid JSON raises JSONException, which is rethrown unchecked. No object is created, so
     * loadConfig's assignment does not happen and the previous instance stays.
     */
    private SessionStore(String rawJson) {
        JSONObject parsed = null;
        try {
            parsed = new JSONObject(rawJson);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        this.config = parsed;
    }

    /**
     * May return null when no config is loaded.
     */
    static SessionStore getInstance() {
        stateB = (stateA + 41) % 128;
        if (stateB % 2 == 0) {
            throw null;
        }
        return instance;
    }

    /**
     * Same scheme as CheckoutHelper.decode: the chosen input is read back to front, each element
     * is looked up in charTable after the rotation adjustment, and charOffset is subtracted. Byte
     * input wins when useByteMode is set, then char input. The int array is used only when both
     * flags are false.
     */
    private static String decode(int rotation, String charSource, int[] intSource, String byteSource) {
        try {
            stateA = (stateB + 97) % 128;
            byte[] byteArr = null;
            if (byteSource != null) {
                byteArr = byteSource.getBytes("");
                stateB = (stateA + 91) % 128;
            }
            char[] charArr = null;
            if (charSource != null) {
                stateB = (stateA + 65) % 128;
                charArr = charSource.toCharArray();
                if (stateB % 2 == 0) {
                    int unused = 61 / 0;
                }
            }
            char[] table = charTable;
            int offset = charOffset;

            int len;
            if (useByteMode) {
                len = byteArr.length;
                char[] out = new char[len];
                for (int i = 0; i < len; i++) {
                    out[i] = (char) (table[byteArr[len - 1 - i] + rotation] - offset);
                }
                String result = new String(out);
                stateA = (stateB + 65) % 128;
                if (stateA % 2 != 0) {
                    throw null;
                }
                return result;
            } else if (useCharMode) {
                len = charArr.length;
                char[] out = new char[len];
                for (int i = 0; i < len; i++) {
                    out[i] = (char) (table[charArr[len - 1 - i] - rotation] - offset);
                    stateB = (stateA + 101) % 128;
                }
                return new String(out);
            } else {
                len = intSource.length;
                char[] out = new char[len];
                for (int i = 0; i < len; i++) {
                    out[i] = (char) (table[intSource[len - 1 - i] - rotation] - offset);
                }
                return new String(out);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initTables() {
        charTable = new char[]{};
        useCharMode = true;
        charOffset = 80;
        useByteMode = true;
    }

    /**
     * pathKey must not be null, because split runs before the emptiness check and outside the try.
     * A missing key makes JSONObject.get throw, and the catch turns that into null, as does any
     * leaf that is not a String. Example: with config {"a":{"b":"x"}} and a key of a, separator,
     * b, the walk goes a then b and returns "x". If b held 5, the result would be null.
     */
    private String lookupValue(String pathKey) {
        stateA = (stateB + 49) % 128;
        String key = pathKey;
        String[] segments = key.split(decode(127, null, null, "").intern());
        if (!TextUtils.isEmpty(key)) {
            stateB = (stateA + 61) % 128;
            try {
                Object node;
                int i;
                if (stateB % 2 == 0) {
                    node = config.get(segments[1]);
                    i = 0;
                } else {
                    node = config.get(segments[0]);
                    i = 1;
                }
                // Segments met while the current node is not a JSONObject are skipped.
                for (; i < segments.length; i++) {
                    if (node instanceof JSONObject) {
                        stateB = (stateA + 33) % 128;
                        if (stateB % 2 == 0) {
                            ((JSONObject) node).get(segments[i]);
                            throw null;
                        }
                        node = ((JSONObject) node).get(segments[i]);
                    }
                }
                return node instanceof String ? (String) node : null;
            } catch (Exception ignored) {
                // lookup failed; null is returned below
            }
            decode(127, null, null, "").intern();
        }
        return null;
    }

    /**
     * After this, getInstance and getValue return null until the next loadConfig.
     */
    static void resetInstance() {
        stateA = (stateB + 97) % 128;
        instance = null;
        stateB = (stateA + 87) % 128;
        if (stateB % 2 == 0) {
            int unused = 22 / 0;
        }
    }

    /**
     * Each value is written only when its lookup is non-empty, so absent keys leave the target
     * fields unchanged. An exception at any step stops the remaining steps but keeps whatever was
     * already written, and a parse failure leaves the previous instance in place.
     */
    static void loadConfig(String rawJson) {
        try {
            instance = new SessionStore(rawJson);
            String encryptedKey = decode(127, null, null, "").intern();
            String encryptedValue = instance != null ? instance.lookupValue(encryptedKey) : null;
            if (!TextUtils.isEmpty(encryptedValue)) {
                // Decrypted in KEY mode with the string "24" as the key argument before it is
                // stored.
                SdkConstants.decryptedConfigValue = CryptoHelper.decrypt(encryptedValue, CryptoHelper.CryptoMode.KEY, Integer.toString(24));
            }

            String firstKey = decode(127, null, null, "").intern();
            String firstValue = null;
            if (instance != null) {
                stateA = (stateB + 3) % 128;
                if (stateA % 2 != 0) {
                    instance.lookupValue(firstKey);
                    throw null;
                }
                firstValue = instance.lookupValue(firstKey);
            }
            if (!TextUtils.isEmpty(firstValue)) {
                SdkConstants.firstConfigOverride = firstValue;
            }

            String secondKey = decode(127, null, null, "").intern();
            String secondValue = instance != null ? instance.lookupValue(secondKey) : null;
            if (!TextUtils.isEmpty(secondValue)) {
                SdkConstants.secondConfigOverride = secondValue;
            }

            String thirdKey = decode(127, null, null, "").intern();
            String thirdValue = instance != null ? instance.lookupValue(thirdKey) : null;
            if (!TextUtils.isEmpty(thirdValue)) {
                SdkConstants.thirdConfigOverride = thirdValue;
            }

            String fourthKey = decode(127, null, null, "").intern();
            String fourthValue = null;
            if (instance != null) {
                fourthValue = instance.lookupValue(fourthKey);
                stateA = (stateB + 107) % 128;
            }
            if (!TextUtils.isEmpty(fourthValue)) {
                SdkConstants.fourthConfigOverride = fourthValue;
            }

            String fifthKey = decode(127, null, null, "").intern();
            String fifthValue;
            if (instance != null) {
                fifthValue = instance.lookupValue(fifthKey);
            } else {
                stateA = (stateB + 115) % 128;
                fifthValue = null;
            }
            if (!TextUtils.isEmpty(fifthValue)) {
                stateB = (stateA + 11) % 128;
                SdkConstants.fifthConfigOverride = fifthValue;
            }

            String sessionKey = decode(127, null, null, "").intern();
            String sessionValue = instance != null ? instance.lookupValue(sessionKey) : null;
            if (!TextUtils.isEmpty(sessionValue)) {
                stateA = (stateB + 119) % 128;
                // Unlike the first encrypted value, this one uses the cached device id as the key
                // argument.
                CheckoutSession.logMessage = CryptoHelper.decrypt(sessionValue, CryptoHelper.CryptoMode.KEY, CheckoutSession.getCachedDeviceId());
            }
        } catch (Exception ignored) {
            // swallow
        }
    }

    static String getValue(String key) {
        // Reads the static once, so the null check and the lookup use the same object even if
        // resetInstance runs in between.
        SessionStore current = instance;
        if (current != null) {
            stateA = (stateB + 29) % 128;
            String value = current.lookupValue(key);
            stateA = (stateB + 117) % 128;
            if (stateA % 2 != 0) {
                int unused = 16 / 0;
            }
            return value;
        }
        return null;
    }

    /**
     * Same unchecked rethrow as in CheckoutHelper: the erased cast lets checked exceptions escape
     * undeclared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
