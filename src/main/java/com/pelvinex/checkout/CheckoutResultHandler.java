package com.pelvinex.checkout;

import org.json.JSONObject;

/* Name:        CheckoutResultHandler.java
 * Description: CheckoutBridge.MessageHandler that reads the token from the
 *              bridged payload, stores it on BaseWebClient and queues a
 *              PostResultTask onto the host activity's UI thread.
 * Input:       CheckoutPayload + CheckoutBridge.ResultCallback supplied by the bridge.
 * Initiator:   JS bridge.
 * Output:      Either the queued PostResultTask or callback.onFailure when the
 *              payload carries no token.
 */
final class CheckoutResultHandler implements CheckoutBridge.MessageHandler {
    final BaseWebClient webClient;

    CheckoutResultHandler(BaseWebClient webClient) {
        this.webClient = webClient;
    }

    @Override
    public final void handle(CheckoutPayload payload, CheckoutBridge.ResultCallback callback) {
        JSONObject json = (JSONObject) payload.getExtra();
        String token = payload.getStringValue(decodeInts(new int[]{}, 19).intern());
        if (token == null) {
            int counter = stateCounter2 + 125;
            callCounter2 = counter % 128;
            callback.onFailure((counter % 2 != 0 ? decodeInts(new int[]{}, 30) : decodeInts(new int[]{}, 27)).intern());
        } else {
            this.webClient.tokenReceived = true;
            this.webClient.token = token;
            this.webClient.getActivity().runOnUiThread(new PostResultTask(this, payload, json, callback));
            callCounter2 = (stateCounter2 + 55) % 128;
        }
    }

    /*
     * Block-cipher decoder for the obfuscated string literals of this class:
     * each pair of ints forms one four-char block.
     */
    private static int callCounter2;
    private static int stateCounter2;
    private static int[] keyTable;
    static {
        callCounter2 = 0;
        stateCounter2 = 1;
        keyTable = new int[]{};
    }
    private static String decodeInts(int[] data, int length) {
        char[] str = new char[4];
        char[] buf = new char[data.length << 1];
        int[] key = keyTable.clone();
        for (int i = 0; i < data.length; i += 2) {
            callCounter2 = (stateCounter2 + 75) % 128;
            int high = data[i];
            str[0] = (char) (high >> 16);
            str[1] = (char) high;
            int low = data[i + 1];
            str[2] = (char) (low >> 16);
            str[3] = (char) low;
            crypto.BlockCipher2.transform(str, key, false);
            int pos = i << 1;
            buf[pos] = str[0];
            buf[pos + 1] = str[1];
            buf[pos + 2] = str[2];
            buf[pos + 3] = str[3];
        }
        String result = new String(buf, 0, length);
        callCounter2 = (stateCounter2 + 39) % 128;
        return result;
    }
}
