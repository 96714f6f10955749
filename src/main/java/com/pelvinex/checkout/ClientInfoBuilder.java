package com.pelvinex.checkout;

import android.content.Context;

/**
 * This class builds strings describing the checkout client and profile.
 */
abstract class ClientInfoBuilder {
    private static long decodeKey = 0L;
    private static int counter = 0;
    private static char[] decodeTable = null;
    private static int counterSeed = 1;

    // Decodes an obfuscated string literal from the decode table.
   private static String decodeText(int length, char mask, int offset) {
        counterSeed = (counter + 71) % 128;
        char[] out = new char[length];

        for (int i = 0; i < length; ++i) {
            counter = (counterSeed + 13) % 128;
            out[i] = (char) (decodeTable[i + offset] ^ (char) (int) (i * decodeKey) ^ mask);
        }

        String res = new String(out);
        counter = (counterSeed + 115) % 128;
        return res;
    }

    /**
     * Builds the client information string.
     *
     * @param context context used to check for installed packages
     * @param type leading part of the string
     * @param snapshotId optional id appended to the string
     * @return client information string
     */
    static String buildTag(Context context, String type, String snapshotId) {
        StringBuilder str = new StringBuilder();

        String result;
        result = str.append(type).append(decodeText(30, '\ua47c', 0).intern()).toString();
        if (snapshotId != null) {

            counterSeed = (counter + 107) % 128;
            if (counterSeed % 2 == 0 ? snapshotId.toString().equalsIgnoreCase(decodeText(54, '\u0000', 98).intern()) : snapshotId.toString().equalsIgnoreCase(decodeText(14, '\u0000', 30).intern())) {
                result = str.append(decodeText(1, '\u2dc0', 44).intern()).append(snapshotId).toString();
            } else {
                str.setLength(0);
                result = str.append(result).append(decodeText(7, '\ue56f', 45).intern()).append(snapshotId.toLowerCase()).toString();
            }
        } else {
            str.setLength(0);
            result = str.append(result).append(decodeText(7, '\ue56f', 45).intern()).append(decodeText(8, '\ub78d', 52).intern().toLowerCase()).toString();
           counterSeed = (counter + 99) % 128;
        }

        boolean visacheckout = CheckoutHelper.isPackageInstalled(context, decodeText(36, '\uf663', 60).intern());
        boolean wallet = CheckoutHelper.isPackageInstalled(context, decodeText(24, '\u6c3b', 96).intern());
        String flags = str.append(decodeText(22, '\ua015', 120).intern()).append(String.valueOf(visacheckout)).append(decodeText(23, '\u2c07', 142).intern()).append(String.valueOf(wallet)).toString();
        return flags;
    }

    static {
        initDecodeData();

        counterSeed = (counter + 119) % 128;
        if (counterSeed % 2 == 0) {
            throw null;
        }
    }

    static void initDecodeData() {

        decodeKey = -8387044594133990131L;
        decodeTable = new char[] {};
    }

    static String buildProfileString(Profile profile) {
        StringBuilder str = new StringBuilder();
        String profileString;

        try {
            profileString = str.append(profile.getCardNumber()).append(decodeText(32, '\u0000', 165).intern()).toString();
        } catch (Exception e) {
            profileString = "";
            return profileString;
        }
        counter = (counterSeed + 71) % 128;
        profileString = str.append(decodeText(8, '\ub46f', 197).intern()).toString();
        try {
            profileString = str.append(profile.getAccountId()).toString();
        } catch (Exception e) {
            profileString = str.append(decodeText(45, '\u0000', 205).intern()).toString();
            return profileString;
        }
        profileString = str.append(decodeText(13, '\ua35c', 250).intern()).toString();
        try {
            profileString = str.append(profile.getLastName()).toString();
        } catch (Exception e) {
            profileString = str.append(decodeText(32, '\u0000', 263).intern()).toString();
            return profileString;
        }
        counter = (counterSeed + 43) % 128;
        profileString = str.append(decodeText(14, '\u0000', 295).intern()).toString();
        profileString = str.append(decodeText(18, '\u0000', 309).intern()).toString();
        try {
            profileString = str.append(profile.getFirstName()).toString();
        } catch (Exception e) {
            profileString = str.toString();
            return profileString;
        }
        profileString = str.toString();

        return profileString;
    }
}
