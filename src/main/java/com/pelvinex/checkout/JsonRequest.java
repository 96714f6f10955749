/*
 * Builds the JSON body for a request. The two static factories return anonymous subclasses: one
 * carries a string through getValue, and the other carries an arbitrary payload object while
 * getValue returns null. toJson then writes four entries: a fixed pair, the origin, the string
 * value and the payload. Each entry name comes from decode, which runs character pairs through
 * BlockCipher.transform with the four static key characters.
 */
package com.pelvinex.checkout;

import org.json.JSONException;
import org.json.JSONObject;

import crypto.BlockCipher;

/**
 * Wrapper class for all requests with JSON data objects
 */
abstract class JsonRequest {
    /**
     * Set only by ofObject, so it stays null for requests made by ofString.
     */
    private Object payload;
    public static JsonRequest ofString(final String value) {
        JsonRequest request = new JsonRequest() {
            public final String getValue() {
                return value;
            }
        };
        return request;
    }
    public static JsonRequest ofObject(Object value) {
        JsonRequest request = new JsonRequest() {
            public final String getValue() {
                return null;
            }
        };
        request.payload = value;
        return request;
    }

    /**
     * org.json drops an entry whose value is null, so a string request leaves out the payload
     * entry and an object request leaves out the value entry. A JSONException ends the filling
     * early, and the partly built object is still returned.
     */
    final public String toJson(final String origin) {
        final JSONObject object = new JSONObject();
        try {
            object.put(decode("").intern(), decode("").intern());
            object.put(decode("").intern(), origin);
            object.put(decode("").intern(), getValue());
            object.put(decode("").intern(), payload);
        } catch (JSONException ex) {
            return object.toString();
        }
        return object.toString();
    }

    public abstract String getValue();

    static private char keyOne = '\uDB87';
    static private char keyTwo = '\u1326';
    static private char keyThree = '\uDEF9';
    static private char keyFour = '\uB52B';

    /**
     * Input is read two chars at a time, so its length must be even. Each pair is transformed in
     * place inside temp and then copied into decoded at the same positions.
     */
    private static String decode(String value) {
        char[] original = value != null ? value.toCharArray() : null;
        char[] decoded = new char[original.length];
        char[] temp = new char[2];
        for (int i = 0; i < original.length; i += 2) {
            temp[0] = original[i];
            temp[1] = original[i + 1];
            BlockCipher.transform(temp, keyOne, keyTwo, keyThree, keyFour);
            decoded[i] = temp[0];
            decoded[i + 1] = temp[1];
        }
        // The first decoded char holds the length of the string
        return new String(decoded, 1, decoded[0]);
    }
}
