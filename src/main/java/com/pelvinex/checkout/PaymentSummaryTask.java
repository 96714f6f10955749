package com.pelvinex.checkout;

import android.os.AsyncTask;

final class PaymentSummaryTask extends AsyncTask<String, Void, String> {
    private static short[] shortTable;
    private static int guardCounter;
    private static int guardState = 1;
    private static byte[] byteTable = {};
    private static int charBase = -588977530;
    private static int indexBase = -1277773071;
    private static int lengthBase = 115;

    private ResultCallback callback;

    interface ResultCallback {
        void onResult(String summary);
    }

    PaymentSummaryTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        String str1 = null;
        if (params != null && params.length > 0) {
            int step = guardCounter + 67;
            guardState = step % 128;
            if (step % 2 == 0 ? params[1] != null : params[0] != null) {
                StringBuilder stringBuilder = new StringBuilder(params[0]);
                int nextStep = guardCounter + 107;
                guardState = nextStep % 128;
                for (int i = 0; i < stringBuilder.length() - 1; i++) {
                    if (stringBuilder.charAt(i) == '\\') {
                        int escapeStep = guardCounter + 25;
                        guardState = escapeStep % 128;
                        if (stringBuilder.charAt(i + 1) == 'u') {
                            int unicodeStep = guardCounter + 119;
                            guardState = unicodeStep % 128;
                            char character = (char) Integer.parseInt(stringBuilder.substring(i + 2, i + 6), 16);
                            stringBuilder.replace(i, i + 6, String.valueOf(character));
                        } else {
                            // Skip the escaped character
                            i = i + 1;
                        }
                    }
                }
                str1 = stringBuilder.toString();
            }
        }
        if (str1 != null) {
            String str2 = str1.substring(1, str1.length() - 1);
            result = str2
                    .replaceAll(PaymentSummaryTask.decodeString((short) 0, (byte) 90, -112, 588977622, 1277773071).intern(), "")
                    .replaceAll(PaymentSummaryTask.decodeString((short) 0, (byte) 76, -112, 588977622, 1277773073).intern(), "")
                    .replaceAll(PaymentSummaryTask.decodeString((short) 0, (byte) 59, -112, 588977622, 1277773075).intern(), "")
                    .replaceAll(PaymentSummaryTask.decodeString((short) 0, (byte) 134, -113, 588977622, 1277773077).intern(), "");
        }

        return result;
    }

    // Decodes an obfuscated string as running deltas read backwards from the tables
    private static String decodeString(short valueDelta, byte xorKey, int lengthDelta, int firstCharDelta, int indexDelta) {
        StringBuilder str = new StringBuilder();
        int base = lengthBase;
        int length = lengthDelta + base;
        int lengthFromTable = length == -1 ? 1 : 0;
        if (lengthFromTable != 0) {
            byte[] bytes = byteTable;
            if (bytes != null) {
                int step = guardCounter + 49;
                guardState = step % 128;
                length = (byte) (bytes[indexBase + indexDelta] + base);
            } else {
                length = (short) (shortTable[indexBase + indexDelta] + base);
            }
        }
        if (length > 0) {
            int i = indexDelta + length - 2 + indexBase + lengthFromTable;
            char previous = (char) (firstCharDelta + charBase);
            str.append(previous);
            int step = guardState + 121;
            guardCounter = step % 128;
            for (int j = 1; j < length; j++) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    int counterValue = guardCounter;
                    int loopStep = counterValue + 91;
                    guardState = loopStep % 128;
                    previous += (byte) (bytes[i] + valueDelta) ^ xorKey;
                    int nextStep = counterValue + 85;
                    guardState = nextStep % 128;
                    i--;
                } else {
                    previous += (short) (shortTable[i] + valueDelta) ^ xorKey;
                    i--;
                }
                str.append(previous);
            }
        }
        return str.toString();
    }

    @Override
    protected void onPostExecute(String paymentSummary) {
        int step = guardState + 115;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (paymentSummary != null) {
            callback.onResult(paymentSummary);
            int nextStep = guardState + 63;
            guardCounter = nextStep % 128;
        }
        int endStep = guardCounter + 113;
        guardState = endStep % 128;
        if (endStep % 2 == 0) {
            int unreachable = 53 / 0;
        }
    }
}
