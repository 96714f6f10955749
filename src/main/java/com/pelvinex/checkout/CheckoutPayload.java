/*
 * Parses a JSON string into a title, a message and an optional extra value read under decoded key
 * names, keeping both the parsed object and the raw string. Parceling writes only the raw string,
 * and CREATOR parses it again through the same constructor. A JSONException there reaches callers
 * unchecked through rethrow. The getters return stored fields or look up the caller's key in the
 * parsed object.
 */
package com.pelvinex.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Immutable wrapper around a Visa Checkout JSON response payload.
 */
final class CheckoutPayload implements Parcelable {
    private static int lastRotationState;
    private static int rotationState = 1;
    /**
     * createFromParcel cannot declare JSONException, so the checked exception is rethrown without
     * wrapping.
     */
    public static final Parcelable.Creator<CheckoutPayload> CREATOR = new Parcelable.Creator<CheckoutPayload>() {
        @Override
        public final CheckoutPayload createFromParcel(Parcel parcel) {
            try {
                return new CheckoutPayload(parcel);
            } catch (JSONException exception) {
                throw rethrow(exception);
            }
        }

        @Override
        public final CheckoutPayload[] newArray(int i) {
            return new CheckoutPayload[i];
        }
    };
    /**
     * Subtracted from every shifted char in decode; initOffset sets it to the same value as this
     * initializer.
     */
    private static int charOffset = 152;
    /**
     * Stays null when the JSON has no entry under the extra key; it can hold any JSON value type.
     */
    private Object extra;
    private JSONObject json;
    private String message;
    private String rawJson;
    private String title;

    static {
        initOffset();
        int i = rotationState + 65;
        lastRotationState = i % 128;
        int i2 = i % 2;
    }

    /**
     * Reads back the single string that writeToParcel wrote.
     */
    protected CheckoutPayload(Parcel parcel) throws JSONException {
        this(parcel.readString());
    }

    /**
     * getString throws JSONException when the title or message key is missing, so a payload
     * without either cannot be constructed.
     */
    public CheckoutPayload(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        this.title = jSONObject.getString(decode(2, 254, true, 2, "").intern());
        this.message = jSONObject.getString(decode(1, 256, false, 4, "").intern());
        if (jSONObject.has(decode(4, 254, true, 4, "").intern())) {
            this.extra = jSONObject.get(decode(4, 254, true, 4, "").intern());
        }
        this.json = jSONObject;
        this.rawJson = str;
    }

    static void initOffset() {
        charOffset = 152;
    }

    /**
     * Decodes an obfuscated key: shifts each char, optionally rotates the result and optionally reverses it.
     */
    private static String decode(int rotation, int offset, boolean reverse, int length, String encoded) {
        // The input must have at least length chars, and rotation must not exceed length.
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        char[] cArr = new char[length];
        int i4 = 0;
        while (i4 < length) {
            int i13 = lastRotationState + 121;
            rotationState = i13 % 128;
            if (i13 % 2 == 0) {
                cArr[i4] = (char) ((char) (charArray[i4] * offset) - charOffset);
                i4 += 54;
                continue;
            }
            // Each char is shifted by offset minus charOffset. With offset 254 and charOffset 152,
            // every char goes up by 102.
            cArr[i4] = (char) ((char) (charArray[i4] + offset) - charOffset);
            i4++;
        }
        if (rotation > 0) {
            int i5 = rotationState + 57;
            lastRotationState = i5 % 128;
            int i6 = i5 % 2;
            // Rotates left by rotation places: the first rotation chars move to the end. For
            // example, "abcd" with rotation 1 becomes "bcda".
            char[] cArr2 = new char[length];
            System.arraycopy(cArr, 0, cArr2, 0, length);
            System.arraycopy(cArr2, 0, cArr, length - rotation, rotation);
            System.arraycopy(cArr2, rotation, cArr, 0, length - rotation);
            int i7 = lastRotationState + 67;
            rotationState = i7 % 128;
        }
        if (reverse) {
            int i8 = rotationState + 11;
            lastRotationState = i8 % 128;
            // Reverses the buffer into a new array. Continuing the example, "bcda" becomes "adcb".
            char[] cArr3 = new char[length];
            int i9 = 0;
            while (i9 < length) {
                int state = rotationState;
                int i10 = state + 21;
                lastRotationState = i10 % 128;
                if (i10 % 2 != 0) {
                    cArr3[i9] = cArr[(length >> i9) % 0];
                    i9 += 4;
                } else {
                    cArr3[i9] = cArr[(length - i9) - 1];
                    i9++;
                }
                state += 91;
                lastRotationState = state % 128;
            }
            cArr = cArr3;
        }
        return new String(cArr);
    }

    protected final String getMessage() {
        int i = rotationState + 35;
        int i2 = lastRotationState = i % 128;
        int i3 = i % 2;
        String str = this.message;
        int i4 = i2 + 83;
        rotationState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return str;
    }

    protected final String getTitle() {
        int i = rotationState + 125;
        int i2 = lastRotationState = i % 128;
        int i3 = i % 2;
        String str = this.title;
        int i4 = i2 + 25;
        rotationState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Throws JSONException when the key is missing or its value is not an object.
     */
    protected final JSONObject getNestedObject(String str) throws JSONException {
        int i = lastRotationState + 109;
        rotationState = i % 128;
        int i2 = i % 2;
        JSONObject jSONObject = this.json.getJSONObject(str);
        int i3 = rotationState + 125;
        lastRotationState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 81 / 0;
        }
        return jSONObject;
    }

    /**
     * This is the exact string given to the constructor, which is also what gets parceled.
     */
    protected final String getRawJson() {
        int i = rotationState + 111;
        int i2 = lastRotationState = i % 128;
        int i3 = i % 2;
        String str = this.rawJson;
        int i4 = i2 + 63;
        rotationState = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    @Override
    public final int describeContents() {
        int i = lastRotationState + 63;
        rotationState = i % 128;
        int i2 = i % 2;
        return 0;
    }

    protected final Object getExtra() {
        int state = rotationState;
        int i = state + 7;
        lastRotationState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        Object obj = this.extra;
        state += 123;
        lastRotationState = state % 128;
        int i2 = state % 2;
        return obj;
    }

    /**
     * Returns null instead of throwing when the key is missing or its value is not an object.
     */
    protected final JSONObject getOptionalObject(String str) {
        JSONObject optJSONObject;
        int i = lastRotationState + 109;
        rotationState = i % 128;
        if (i % 2 == 0) {
            optJSONObject = this.json.optJSONObject(str);
            int i2 = 95 / 0;
        } else {
            optJSONObject = this.json.optJSONObject(str);
        }
        int i3 = lastRotationState + 21;
        rotationState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return optJSONObject;
    }

    /**
     * A JSONException for a missing key reaches the caller unchecked through rethrow, so callers
     * need no throws clause.
     */
    protected final String getStringValue(String str) {
        try {
            int i = rotationState + 115;
            lastRotationState = i % 128;
            String string;
            if (i % 2 != 0) {
                string = this.json.getString(str);
                int i2 = 13 / 0;
            } else {
                string = this.json.getString(str);
            }
            int i3 = lastRotationState + 119;
            rotationState = i3 % 128;
            int i4 = i3 % 2;
            return string;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = lastRotationState + 105;
        rotationState = i2 % 128;
        int i3 = i2 % 2;
        // Only the raw JSON is written and the flags argument is ignored; the other fields are
        // rebuilt by parsing when the payload is read back.
        parcel.writeString(this.rawJson);
        int i4 = lastRotationState + 73;
        rotationState = i4 % 128;
        int i5 = i4 % 2;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast performs no check and the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
