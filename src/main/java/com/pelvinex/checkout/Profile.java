package com.pelvinex.checkout;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(24)
public class Profile implements Parcelable {
    private static char[] keyChars;
    private static long keySeed;
    // Guard counters updated on every call; their parity selects code paths.
    private static int guardCounter = 1;
    public static final Parcelable.Creator<Profile> CREATOR;
    private static int guardState;

    private JSONObject json;
    private Map values;

    static {
        initKeys();
        CREATOR = new Parcelable.Creator<Profile>() {
            @Override
            public final Profile createFromParcel(Parcel parcel) {
                return new Profile(parcel);
            }

            @Override
            public final Profile[] newArray(int size) {
                return new Profile[size];
            }
        };
        int step = guardCounter + 21;
        guardState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string from keyChars, keySeed and the given xor key.
    private static String decode(int length, char xor, int offset) {
        int step = guardCounter + 41;
        guardState = step % 128;
        char[] result = new char[length];
        step = guardState + 115;
        guardCounter = step % 128;
        int i = 0;
        while (i < length) {
            step = guardState + 119;
            guardCounter = step % 128;
            if (step % 2 == 0) {
                result[i] = (char) (keyChars[offset % i] ^ ((long) i / keySeed) ^ xor);
                i += 11;
            } else {
                result[i] = (char) (keyChars[i + offset] ^ (keySeed * ((long) i)) ^ xor);
                i++;
            }
        }
        String decoded = new String(result);
        step = guardState + 17;
        guardCounter = step % 128;
        return decoded;
    }

    private String optStringOrEmpty(String key) {
        String value = json.optString(key);
        if (value == null) {
            int step = guardState + 97;
            guardCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return "";
        }
        int step = guardCounter + 31;
        guardState = step % 128;
        if (step % 2 != 0) {
            int trap = 51 / 0;
        }
        return value;
    }

    static void initKeys() {
        keySeed = -2883020400118050170L;
        keyChars = new char[]{};
    }

    public String getAccountId() {
        int step = guardCounter + 73;
        guardState = step % 128;
        String key = decode(6, '\u0000', 60).intern();
        String result = optStringOrEmpty(key);
        step = guardState + 73;
        guardCounter = step % 128;
        return result;
    }

    Map getValues() {
        int state = guardState;
        int step = state + 49;
        guardCounter = step % 128;
        Map result = values;
        step = state + 29;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    public String getCardNumber() {
        String key;
        int step = guardCounter + 111;
        guardState = step % 128;
        if (step % 2 != 0) {
            key = decode(24, '\u4036', 21693).intern();
        } else {
            key = decode(11, '\u4036', 216).intern();
        }
        return optStringOrEmpty(key);
    }

    public String getFirstName() {
        int step = guardState + 77;
        guardCounter = step % 128;
        String key = decode(16, '\u0aec', 238).intern();
        String result = optStringOrEmpty(key);
        step = guardCounter + 71;
        guardState = step % 128;
        return result;
    }

    @Override
    public int describeContents() {
        int step = guardState + 79;
        guardCounter = step % 128;
        step = guardCounter + 77;
        guardState = step % 128;
        return 0;
    }

    public String getLastName() {
        String key;
        int step = guardState + 65;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            key = decode(95, '\u0000', 31473).intern();
        } else {
            key = decode(11, '\u0000', 227).intern();
        }
        String result = optStringOrEmpty(key);
        step = guardState + 121;
        guardCounter = step % 128;
        return result;
    }

    JSONObject getJson() {
        int step = guardState + 59;
        int counter = step % 128;
        guardCounter = counter;
        if (step % 2 == 0) {
            throw null;
        }
        JSONObject result = json;
        counter += 9;
        guardState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int step = guardCounter + 125;
        guardState = step % 128;
        if (step % 2 != 0) {
            parcel.writeString(json.toString());
            int x = 64 / 0;
        } else {
            parcel.writeString(json.toString());
        }
        step = guardState + 73;
        guardCounter = step % 128;
    }

    private Profile(Builder builder) {
        this.json = new JSONObject();
        this.values = new HashMap();
        this.json = Builder.jsonOf(builder);
        this.values = Builder.valuesOf(builder);
    }

    private Profile(Parcel parcel) {
        this.json = new JSONObject();
        this.values = new HashMap();
        try {
            this.json = new JSONObject(parcel.readString());
        } catch (Exception e) {
            this.json = new JSONObject();
        }
    }

    public static final class Builder {
        private static int guardState = 0;
        private static int guardCounter = 1;
        private static final char[] keyChars = {};
        private static long keySeed = -6519664748120628409L;

        private JSONObject json = new JSONObject();
        private Map values = new HashMap();

        // Decodes an obfuscated string from keyChars, keySeed and the given xor key.
        private static String decode(int length, char xor, int offset) {
            int counter = guardCounter;
            int step = counter + 47;
            guardState = step % 128;
            char[] result;
            int i;
            if (step % 2 != 0) {
                result = new char[length];
                i = 1;
            } else {
                result = new char[length];
                i = 0;
            }
            counter += 87;
            guardState = counter % 128;
            while (i < length) {
                step = guardCounter + 65;
                guardState = step % 128;
                if (step % 2 != 0) {
                    result[i] = (char) (keyChars[offset >>> i] | ((long) i % keySeed) | xor);
                    i += 62;
                } else {
                    result[i] = (char) (keyChars[offset + i] ^ (keySeed * ((long) i)) ^ xor);
                    i++;
                }
            }
            return new String(result);
        }

        static JSONObject jsonOf(Builder builder) {
            int counter = guardCounter;
            int step = counter + 113;
            guardState = step % 128;
            JSONObject result = builder.json;
            if (step % 2 != 0) {
                throw null;
            }
            counter += 89;
            guardState = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return result;
        }

        static Map valuesOf(Builder builder) {
            int state = guardState;
            int step = state + 89;
            guardCounter = step % 128;
            Map result = builder.values;
            step = state + 105;
            guardCounter = step % 128;
            return result;
        }

        public Builder(String email, String phone) {
            String key = decode(6, '\u0000', 17).intern();
            put(key, email);
            key = decode(11, '\ud22b', 23).intern();
            put(key, phone);
        }

        public final Profile build() {
            Profile profile = new Profile(this);
            int step = guardState + 99;
            guardCounter = step % 128;
            return profile;
        }

        public final Builder put(String key, Object value) {
            int step = guardCounter + 85;
            guardState = step % 128;
            try {
                if (step % 2 != 0) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt < 35) {
                        String k = decode(17, '\u2ef0', 0).intern();
                        String x = ConfigValues2.value;
                        return this;
                    }
                }
                if (value instanceof String[]) {
                    json.put(key, new JSONArray(value));
                    return this;
                }
                json.put(key, value);
            } catch (JSONException ignored) {
            }
            step = guardState + 101;
            guardCounter = step % 128;
            return this;
        }

        public final Builder setEmail(String email) {
            String key;
            int step = guardCounter + 21;
            guardState = step % 128;
            if (step % 2 != 0) {
                key = decode(58, '\ud158', 83).intern();
            } else {
                key = decode(11, '\ud158', 79).intern();
            }
            return put(key, email);
        }

        public final Builder setPhone(String phone) {
            int step = guardState + 109;
            guardCounter = step % 128;
            String key = decode(16, '\u0000', 216).intern();
            put(key, phone);
            step = guardCounter + 67;
            guardState = step % 128;
            return this;
        }
    }
}
