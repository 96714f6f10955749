/*
 * Takes the HTML produced by a PaymentSummaryTask and loads it into the button's webView. The base
 * URL and history URL are empty, and two embedded constants are passed as the MIME type and
 * encoding. Nothing happens when the result or the webView is null.
 */
package com.pelvinex.checkout;

import cipher.KeyStream;

final class CheckoutButton$HtmlValueCallback$HtmlLoadCallback implements PaymentSummaryTask.ResultCallback {
    // Values mixed into the key stream by decode()
    private static long streamKey = 66112424408499732L;
    private static int streamOffset;
    private static char streamMask;
    private CheckoutButton$HtmlValueCallback callback;

    CheckoutButton$HtmlValueCallback$HtmlLoadCallback(CheckoutButton$HtmlValueCallback htmlValueCallback) {
        callback = htmlValueCallback;
    }

    // Decodes an embedded string constant.
    private static String decode(int seed, String keyText, String stateText, char mask, String data) {
        char[] input = data != null ? data.toCharArray() : null;
        char[] state = stateText != null ? stateText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] key = keyChars.clone();
        char[] counter = state.clone();
        // The mask changes only key[0], and seed is added to counter[2]. KeyStream.advance then
        // steps both arrays for each index, and char i is XORed with key[(i+3)%4], so i=0 uses
        // key[3] and i=1 uses key[0]. The static terms are XORed in too, and the cast keeps the
        // low 16 bits.
        key[0] = (char) (mask ^ key[0]);
        counter[2] += (char) seed;
        int length = input.length;
        char[] output = new char[length];
        for (int i = 0; i < length; i++) {
            KeyStream.advance(key, counter, i);
            output[i] = (char) (int) (input[i] ^ key[(i + 3) % 4] ^ streamKey ^ streamOffset ^ streamMask);
        }
        return new String(output);
    }

    @Override
    public final void onResult(String result) {
        if (result != null && callback.button.webView != null) {
            callback.button.webView.loadDataWithBaseURL("", result,
                    decode(268204708, "", "", '\0', "").intern(),
                    decode(1553052886, "", "", '\uc1c1', "").intern(), "");
        }
    }
}
