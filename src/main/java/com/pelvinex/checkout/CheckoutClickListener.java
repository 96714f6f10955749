package com.pelvinex.checkout;

import android.content.Intent;
import android.view.View;

final class CheckoutClickListener implements View.OnClickListener {
    private static int counter;
    private static int guardState = 1;
    private static char[] decodeTable = {};
    private static boolean decodeFromChars = true;
    private static int offset = 98;
    private static boolean decodeFromBytes = true;
    private com.pelvinex.checkout.VisaCheckoutActivity activity;

    CheckoutClickListener(com.pelvinex.checkout.VisaCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LocalBroadcasts.LocalBroadcaster
                .getInstance(activity)
                .sendBroadcast(new Intent(decodeString(127, null, null, "")
                        .intern()));
        int step = guardState + 51;
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string from bytes, chars or codes through the lookup table
    private static String decodeString(int shift, String chars, int[] codes, String bytesSource) {
        try {
            int step = guardState + 123;
            counter = step % 128;
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("ISO-8859-1") : null;
            char[] charCodes = null;
            if (chars != null) {
                int charStep = guardState + 51;
                counter = charStep % 128;
                if (charStep % 2 != 0) {
                    chars.toCharArray();
                    throw null;
                }
                charCodes = chars.toCharArray();
            }
            char[] table = decodeTable;
            int base = offset;
            boolean fromBytes = decodeFromBytes;
            int index = 0;
            if (fromBytes) {
                int length = bytes.length;
                char[] result = new char[length];
                while (index < length) {
                    int loopStep = counter + 117;
                    int state = guardState = loopStep % 128;
                    result[index] = (char) (table[bytes[length - 1 - index] + shift] - base);
                    index++;
                    int nextStep = state + 3;
                    counter = nextStep % 128;
                }
                return new String(result);
            }
            if (decodeFromChars) {
                int length = charCodes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (table[charCodes[length - 1 - index] - shift] - base);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            int codeStep = guardState + 45;
            counter = codeStep % 128;
            for (; index < length; index++) {
                result[index] = (char) (table[codes[length - 1 - index] - shift] - base);
            }
            return new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
