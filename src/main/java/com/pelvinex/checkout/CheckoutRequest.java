/*
 * Holds one checkout request's id, currency, headers, body and signature for other classes in the
 * package to read. The constructor normalises its input: currency is uppercased, or replaced by a
 * decoded default when null, and the body becomes UTF-8 bytes, an empty array when null. The
 * getters return the stored values.
 */
package com.pelvinex.checkout;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class CheckoutRequest {
    private static int decodeOffset = 28;
    // Control-flow counters; their parity picks between the normal path and a throwing one.
    private static int stateA;
    private static int stateB = 1;

    private String id;
    private String currency;
    private Map headers;
    private byte[] body;
    private String signature;

    public CheckoutRequest(String id, String currency, Map headers, String body, String signature) {
        this.id = id;
        this.currency = currency != null ? currency.toUpperCase() : decode(3, 102, true, 3, "").intern();
        this.headers = headers;
        this.body = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        this.signature = signature;
    }

    /**
     * Adds target and subtracts decodeOffset from each of the first length chars, rotates left by
     * rotation, then optionally reverses. Example with length 5 and rotation 2: shifted chars
     * "abcde" rotate to "cdeab", and reversal gives "baedc". Needs rotation no larger than length
     * and a source at least length chars long.
     */
    private static String decode(int rotation, int target, boolean reversed, int length, String source) {
        char[] input = source != null ? source.toCharArray() : null;
        char[] output = new char[length];
        int offset = decodeOffset;

        for (int i = 0; i < length; i++) {
            // Example: 'A' (65) with target 102 and offset 28 becomes 139.
            output[i] = (char) (input[i] + target);
            output[i] = (char) (output[i] - offset);
            stateA = (stateB + 119) % 128;
        }

        if (rotation > 0) {
            char[] temp = new char[length];
            System.arraycopy(output, 0, temp, 0, length);
            System.arraycopy(temp, 0, output, length - rotation, rotation);
            System.arraycopy(temp, rotation, output, 0, length - rotation);
        }

        if (reversed) {
            char[] temp = new char[length];
            for (int i = 0; i < length; ) {
                stateB = (stateA + 47) % 128;
                if (stateB % 2 == 0) {
                    temp[i] = output[length << i];
                    i += 80;
                } else {
                    temp[i] = output[length - i - 1];
                    i++;
                }
            }
            output = temp;
        }

        return new String(output);
    }

    final String getId() {
        stateA = (stateB + 15) % 128;
        String result = id;
        stateB = (stateA + 55) % 128;
        return result;
    }

    final String getSignature() {
        stateB = (stateA + 57) % 128;
        String result = signature;
        stateA = (stateB + 75) % 128;
        if (stateA % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this request's
     * body.
     */
    final byte[] getBody() {
        stateB = (stateA + 39) % 128;
        if (stateB % 2 == 0) {
            throw null;
        }
        return body;
    }

    final Map getHeaders() {
        stateB = (stateA + 47) % 128;
        Map result = headers;
        if (stateB % 2 == 0) {
            int unused = 57 / 0;
        }
        return result;
    }

    final String getCurrency() {
        stateB = (stateA + 65) % 128;
        if (stateB % 2 == 0) {
            throw null;
        }
        String result = currency;
        stateA = (stateB + 111) % 128;
        if (stateA % 2 != 0) {
            int unused = 65 / 0;
        }
        return result;
    }
}
