/*
 * Reads descriptive values about the running app from its Context, namely the label, the version
 * name and the minimum SDK version, each returned as a String. It also checks whether a class can
 * be loaded by name. Each lookup catches exceptions and answers with an empty string, or false for
 * the class check, instead of propagating them. The static counters nextIndex and lastIndex are
 * rewritten on every call, and their parity picks which branch a method takes, so results can
 * depend on earlier calls. Names passed to Class.forName come from decodeString, which relies on
 * the tables and keys set by initTables in the static initializer.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.content.pm.PackageItemInfo;

abstract class AppInfoUtils {
    /**
     * Paired with lastIndex as rolling counters; every update applies % 128, so both stay within
     * 0..127.
     */
    private static int nextIndex = 1;

    private static int lastIndex = 0;

    /**
     * Gets app name.
     *
     * @param context the context
     * @return the app name
     */
    static String getAppLabel(Context context) {
        // With nextIndex at its initial 1, (1 + 39) % 128 = 40 is even, so the branch that reads
        // the label runs.
        lastIndex = (nextIndex + 39) % 128;
        String label;
        if (lastIndex % 2 == 0) {
            try {
                final PackageItemInfo applicationInfo = context.getApplicationInfo();
                int labelRes = applicationInfo.labelRes;
                // A labelRes of 0 means there is no label resource, so the raw nonLocalizedLabel
                // text is returned; if that is null as well, the resulting NullPointerException
                // lands in the catch and the answer is empty.
                if (labelRes == 0) {
                    return applicationInfo.nonLocalizedLabel.toString();
                }
                // getString resolves the resource for the current locale.
                label = context.getString(labelRes);
            } catch (Exception e) {
                decodeString((byte) 0, -105, 630517148, (short) 107, -2056441324).intern();
                e.getMessage();
                return "";
            }
        } else {
            try {
                int labelRes = context.getApplicationInfo().labelRes;
                throw null;
            } catch (Exception e) {
                decodeString((byte) 0, -105, 630517148, (short) 107, -2056441324).intern();
                e.getMessage();
                return "";
            }
        }
        lastIndex = (nextIndex + 79) % 128;
        return label;
    }

    /**
     * Gets version name.
     *
     * @param context the context
     * @return the version name
     */
    static String getVersionName(Context context) {
        lastIndex = (nextIndex + 45) % 128;
        String versionName;
        try {
            // Flag 0 requests no optional PackageInfo data; an unknown package raises
            // NameNotFoundException, which the catch turns into an empty string, while a
            // versionName that was never set comes back as null.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            decodeString((byte) 0, -105, 630517148, (short) 56, -2056441299).intern();
            e.getMessage();
            return "";
        }
        // Starting from nextIndex 1, lastIndex is 46 and this sets nextIndex to (46 + 77) % 128 =
        // 123.
        nextIndex = (lastIndex + 77) % 128;
        if (nextIndex % 2 == 0) {
            int i = 80 / 0;
        }
        return versionName;
    }

    /**
     * Checks whether a class named by an encoded string can be loaded.
     *
     * @return true if the class was found
     */
    static boolean isClassAvailable() {
        // With nextIndex at 1 this gives 58, so the even branch runs and the result is true only
        // when its class loads.
        lastIndex = (nextIndex + 57) % 128;
        boolean available = true;
        try {
            if (lastIndex % 2 != 0) {
                Class.forName(decodeString((byte) 1, 14, 630517142, (short) 33, -2056441234).intern());
                available = false;
            } else {
                Class.forName(decodeString((byte) 0, -105, 630517142, (short) 36, -2056441234).intern());
            }
            return available;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Gets min sdk version.
     *
     * @param context the context
     * @return the min sdk version
     */
    static String getMinSdkVersion(Context context) {
        lastIndex = (nextIndex + 57) % 128;
        // From nextIndex 1 this gives 76, which is even, so the null check in the else branch
        // runs; the next step then sets nextIndex to (76 + 47) % 128 = 123, which is odd, so
        // minSdkVersion is read.
        lastIndex = (nextIndex + 75) % 128;

        if (lastIndex % 2 != 0) {
            try {
                int i = 25 / 0;
                if (context == null) {
                    return "";
                }
            } catch (Exception e) {
                decodeString((byte) 0, -105, 630517148, (short) -63, -2056441268).intern();
                e.getMessage();
                return "";
            }
        } else {
            // A null context returns an empty string before any ApplicationInfo access.
            if (context == null) {
                return "";
            }
        }


        nextIndex = (lastIndex + 47) % 128;
        try {
            if (nextIndex % 2 != 0) {
                if (context.getApplicationInfo() != null) {
                    // minSdkVersion is the API level declared for the app, returned as decimal
                    // text such as "21".
                    return String.valueOf(context.getApplicationInfo().minSdkVersion);
                } else {
                    return "";
                }
            }
            context.getApplicationInfo();
            throw null;
        } catch (Exception e) {
            decodeString((byte) 0, -105, 630517148, (short) -63, -2056441268).intern();
            e.getMessage();
            return "";
        }
    }

    /**
     * Source tables for decodeString: byteTable is read whenever it is non-null, and shortTable
     * only otherwise.
     */
    private static short[] shortTable;
    private static byte[] byteTable;

    static {
        initTables();
        lastIndex = (nextIndex + 53) % 128;
    }

    private static int offset;

    private static int key;

    /**
     * Sets the table and keys that decodeString combines with its arguments; the static
     * initializer calls it first, so every decode in this class sees these values.
     */
    static void initTables() {
        byteTable = new byte[]{};
        charKey = -630517045;
        offset = 2056441324;
        key = 104;
    }

    private static int charKey;

    /**
     * Builds a string by walking the active table backwards. The length is the key argument plus
     * the static key, and the first character is charKey plus the static charKey. Each later
     * character adds the table entry plus shift, XORed with the offset argument, to the previous
     * character. The offset parameter is that XOR mask and shadows the static offset, which is
     * reached as AppInfoUtils.offset.
     */
    private static String decodeString(byte offset, int key, int charKey, short shift, int startIndex) {
        StringBuilder builder = new StringBuilder();
        int baseKey = AppInfoUtils.key;
        // With a key of -105, as the callers above pass, and the static key 104, the sum is -1.
        int length = key + baseKey;
        int tableFlag;
        if (length == -1) {
            lastIndex = (nextIndex + 61) % 128;
            tableFlag = 1;
        } else {
            tableFlag = 0;
        }
        // A length of -1 means the real length is read from the tables
        if (tableFlag == 1) {
            int counter = nextIndex + 107;
            lastIndex = counter % 128;
            if (counter % 2 != 0) {
                int i8 = 20 / 0;
            }
            if (AppInfoUtils.byteTable != null) {
                // The byte cast keeps the stored length within -128..127; a result of 0 or less
                // yields an empty string below.
                length = (byte) (AppInfoUtils.byteTable[AppInfoUtils.offset + startIndex] + baseKey);
                nextIndex = (lastIndex + 95) % 128;
            } else {
                length = (short) (AppInfoUtils.shortTable[AppInfoUtils.offset + startIndex] + baseKey);
            }
        }
        if (length > 0) {
            int count = 1;
            // Reading starts at the last entry of the run and moves down; tableFlag shifts the
            // start up by one when the first slot held the length.
            int currentIndex = startIndex + length - 2 + AppInfoUtils.offset + tableFlag;
            // The first character needs no table read, so only length - 1 entries are consumed.
            char current = (char) (charKey + AppInfoUtils.charKey);
            builder.append(current);
            while (count < length) {
                short value;
                if (AppInfoUtils.byteTable != null) {
                    nextIndex = (lastIndex + 113) % 128;
                    value = (byte) (AppInfoUtils.byteTable[currentIndex] + shift);
                } else {
                    value = (short) (AppInfoUtils.shortTable[currentIndex] + shift);
                }
                // Each character is the previous one plus the masked table value
                current += value ^ offset;
                currentIndex--;
                builder.append(current);
                count++;
            }
        }

        return builder.toString();
    }
}
