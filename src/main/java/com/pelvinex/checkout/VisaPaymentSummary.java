/*
 * Wraps a JSON response as a Parcelable. The JSON constructor keeps a nested object as the payload
 * and reduces a status field to one of four accepted values, or to a fallback value for anything
 * else. Callers read payload entries through optValue and getStringValue, and the status through
 * getStatus. Parceling writes the status and then the payload's JSON text, and the Parcel
 * constructor reads them back in that order, rebuilding the payload from text. The static
 * stateIndex and nextStateIndex counters change across calls, and the JSON key names come from
 * decodeString.
 */
package com.pelvinex.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Visa payment summary contains information specific to the Visa payment and its complete data as a Json.
 */
public final class VisaPaymentSummary implements Parcelable {
    private JSONObject source;
    /**
     * Starts as an empty object, so if the nested lookup below throws, the payload is empty rather
     * than null.
     */
    private JSONObject payload = new JSONObject();
    private String status;

    protected VisaPaymentSummary(final JSONObject vAddress) {
        this.source = vAddress;
        try {
            // getJSONObject throws JSONException when the key is missing or not an object, which
            // skips the status lookup and sets the fallback status.
            payload = vAddress.getJSONObject(decodeString(6, '\ua8f4', 0).intern());
            status = String.valueOf(vAddress.get(decodeString(4, '\0', 6).intern()));

            // This local shadows the field; it is matched case-insensitively against four values,
            // and any other value replaces the field with the fallback below.
            String status = vAddress.get(decodeString(4, '\0', 6).intern()).toString();
            if (!status.equalsIgnoreCase(decodeString(15, '\0', 10).intern())
                    && !status.equalsIgnoreCase(decodeString(13, '\u57fa', 25).intern())
                    && !status.equalsIgnoreCase(decodeString(14, '\u47bd', 38).intern())
                    && !status.equalsIgnoreCase(decodeString(13, '\0', 52).intern())) {
                this.status = decodeString(15, '\u4233', 65).intern();
            }
        } catch (JSONException e) {
            // A missing key in either lookup ends here, leaving the fallback status and whatever
            // payload was assigned before the throw.
            this.status = decodeString(15, '\u4233', 65).intern();
        }
    }

    private static int stateIndex = 1;
    private static int nextStateIndex = 0;
    private static long decodeKey;
    private static char[] decodeTable;

    static {
        initTables();
        nextStateIndex = (stateIndex + 95) % 128;
    }

    static void initTables() {
        decodeKey = -2491635150335587043L;
        decodeTable = new char[]{};
    }

    /**
     * Each output character is the table entry at firstChar + index, XORed with index times
     * decodeKey and with mask, then narrowed to 16 bits. nextStateIndex is not changed inside the
     * loop, so every pass takes the same branch; while it is still 96 from the static block, next
     * is 137, which is odd.
     */
    private static String decodeString(int length, char mask, int firstChar) {
        char[] charArray = new char[length];
        for (int index = 0; index < length; ) {
            int counter = nextStateIndex;
            int next = counter + 41;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                charArray[index] = (char) (decodeTable[(firstChar / index)] / (index ^ decodeKey) % mask);
                index += 117;
            } else {
                charArray[index] = (char) (decodeTable[(firstChar + index)] ^ (index * decodeKey) ^ mask);
                index += 1;
            }
            counter += 93;
            stateIndex = counter % 128;
        }
        return new String(charArray);
    }


    /**
     * Opt value object.
     *
     * @param key the key
     * @return the object
     */
    public final Object optValue(String key) {
        // Both constructors leave payload non-null, so the opt branch is the normal path; opt
        // returns null for an absent key.
        if (payload == null) {
            nextStateIndex = (stateIndex + 109) % 128;
            stateIndex = (nextStateIndex + 31) % 128;
            if (stateIndex % 2 == 0) {
                throw null;
            }
            return null;
        } else {
            return payload.opt(key);
        }
    }

    /**
     * Gets string value.
     *
     * @return the string value
     */
    public final String getStringValue() {
        int next = nextStateIndex + 5;
        stateIndex = next % 128;
        // String.valueOf turns a missing entry into the text "null", so callers never receive a
        // null reference; the key used depends on the parity of nextStateIndex + 5.
        return String.valueOf(optValue(next % 2 == 0 ? decodeString(22, '\u2114', 14667).intern() : decodeString(6, '\u2114', 209).intern()));
    }

    /**
     * Gets status.
     *
     * @return the status
     */
    public final String getStatus() {
        stateIndex = (nextStateIndex + 43) % 128;
        nextStateIndex = (stateIndex + 109) % 128;
        // Returns the normalized value from the JSON constructor, or whatever string was read from
        // the Parcel, which is not re-checked.
        return status;
    }

    /**
     * Describe contents int.
     *
     * @return the int
     */
    @Override
    public final int describeContents() {
        nextStateIndex = (stateIndex + 27) % 128;
        nextStateIndex = (stateIndex + 121) % 128;
        if (nextStateIndex % 2 != 0) {
            int i = 41 / 0;
        }
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * To string string.
     *
     * @return the string
     */
    @Override
    public final String toString() {
        int counter = nextStateIndex;
        stateIndex = (counter + 15) % 128;
        if (payload == null) {
            counter += 103;
            stateIndex = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            String text = super.toString();
            stateIndex = (nextStateIndex + 121) % 128;
            if (stateIndex % 2 == 0) {
                int i = 52 / 0;
            }
            return text;
        } else {
            // Gives the payload's compact JSON text, not the whole source object.
            return payload.toString();
        }
    }

    /**
     * Android looks up this field by name to rebuild instances; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<VisaPaymentSummary> CREATOR = new Creator<VisaPaymentSummary>() {
        /**
         * Create from parcel visa payment summary.
         *
         * @param parcel the parcel
         * @return the visa payment summary
         */
        @Override
        public final VisaPaymentSummary createFromParcel(final Parcel parcel) {
            return new VisaPaymentSummary(parcel);
        }

        /**
         * New array visa payment summary [ ].
         *
         * @param size the size
         * @return the visa payment summary [ ]
         */
        @Override
        public final VisaPaymentSummary[] newArray(final int size) {
            return new VisaPaymentSummary[size];
        }
    };

    /**
     * Writes the visa payment summary to the parcel
     * @param parcel the parcel
     * @param flags the flags
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        stateIndex = (nextStateIndex + 87) % 128;
        // The write order here must match the reads in the Parcel constructor: status first, then
        // payload text.
        parcel.writeString(status);
        if (payload != null) {
            parcel.writeString(payload.toString());
        } else {
            // A null payload is written as the text of an empty object, so the reader always
            // receives parseable JSON.
            parcel.writeString(new JSONObject().toString());
            nextStateIndex = (stateIndex + 71) % 128;
            if (nextStateIndex % 2 != 0) {
                int i = 35 / 0;
            }
        }
    }

    protected VisaPaymentSummary(final Parcel parcel) {
        // A null status written with writeString comes back as null here.
        status = parcel.readString();
        try {
            // Malformed text falls back to an empty object, so payload is never null after this
            // constructor.
            payload = new JSONObject(parcel.readString());
        } catch (JSONException e) {
            payload = new JSONObject();
        }
    }
}
