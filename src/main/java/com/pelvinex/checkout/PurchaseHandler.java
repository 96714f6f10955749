/*
 * Handles the page's reply to a purchase update. It reads a boolean from the payload, acknowledges
 * at once with TRUE, and posts the rest to the UI thread. There it polls the queued pair that
 * drainPending sent, and on success stores the pair's PurchaseInfo in the config and tells the
 * listener. In both cases the pair's second element is passed on and the next queued purchase is
 * sent, so purchases reach the page one after another.
 */
package com.pelvinex.checkout;

import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import cipher.BlockCipher;
import cipher.StreamCipher;

final class PurchaseHandler implements CheckoutBridge.MessageHandler {

    private static int intKey;

    private static char charKey;

    /**
     * This key is XORed into every decoded char, together with intKey and charKey.
     */
    private static long longKey = 3738422563295888787L;

    final CheckoutWebClient owner;

    PurchaseHandler(final CheckoutWebClient owner) {

        this.owner = owner;
    }

    // XORs each char with a rolling cipher state and the fixed keys
    private static String decode(int seed, String state, String key, char mask, String data) {

        final char[] encoded = data != null ? data.toCharArray() : (char[]) null;
        final char[] keyChars = key != null ? key.toCharArray() : (char[]) null;
        final char[] stateChars = state != null ? state.toCharArray() : (char[]) null;
        // A null state, key or data throws NullPointerException.
        char[] round = stateChars.clone();
        char[] roundKey = keyChars.clone();
        round[0] = (char) (mask ^ round[0]);
        roundKey[2] += (char) seed;
        int length = encoded.length;
        char[] decoded = new char[length];

        for (int i = 0; i < length; i++) {

            StreamCipher.advance(round, roundKey, i);
            // StreamCipher.advance first steps the state for index i. Char i is then mixed with
            // round[(i + 3) % 4], so i = 0 uses round[3] and i = 1 uses round[0]. The cast cuts
            // the long XOR back to 16 bits.
            decoded[i] = (char) (encoded[i] ^ round[(i + 3) % 4] ^ longKey ^ intKey ^ charKey);
        }

        return new String(decoded);
    }

    @Override
    public final void handle(final CheckoutPayload p, final CheckoutBridge.ResultCallback callback) throws JSONException {

        decode(1819088252, "", "", '\ube77', "").intern();

        // The payload extra must be a JSONObject that holds this boolean. Otherwise the cast or
        // getBoolean throws before anything is posted or acknowledged.
        final boolean success = ((JSONObject)p.getExtra()).getBoolean(decode(1819088252, "", "", '\ube77', "").intern());
        owner.getActivity().runOnUiThread(new Runnable() {

            private final char charA = '\ua3c8';
            private final char charB = '\ubb38';
            private final char charC = '\u2cb9';
            private final char charD = '\u8e14';

            // The first decoded char holds the length of the text that follows it
            private String decodeLabel(final String label) {

                final char[] encoded = label != null ? label.toCharArray() : (char[]) null;
                char[] decoded = new char[encoded.length];
                char[] block = new char[2];

                // Chars are decrypted in pairs, so label must have an even length.
                for (int i = 0; i < encoded.length; i += 2) {

                    block[0] = encoded[i];
                    block[1] = encoded[i + 1];
                    BlockCipher.decrypt(block, charA, charB, charC, charD);
                    decoded[i] = block[0];
                    decoded[i + 1] = block[1];
                }

                // decoded[0] holds the text length. For example, a first char of 5 keeps decoded
                // chars 1 to 5.
                final char[] trimmed = new char[decoded[0]];
                System.arraycopy(decoded, 1, trimmed, 0, decoded[0]);

                return new String(trimmed);
            }

            @Override
            public final void run() {

                TrackEvent event = TrackEvent.PURCHASE_UPDATE;
                // The label depends on success. It is set on the shared TrackEvent.PURCHASE_UPDATE
                // object, so it stays there for later uses.
                event.setLabel(decodeLabel(success ? "" : "").intern());

                try {

                    // In this code only reset nulls the queue, so a null queue means teardown has
                    // already run.
                    if (owner.pendingPurchases == null) {

                        return;
                    }

                    if (owner.pendingPurchases.isEmpty()) {

                        return;
                    }

                    final Pair pair = (Pair) owner.pendingPurchases.poll();

                    if (pair != null) {

                        CheckoutTracker.trackView(event, EventCategory.WEB_VIEW, EventOutcome.SUCCESS);

                        if (success) {

                            // Only a successful reply replaces the config's purchase info with the
                            // queued one.
                            owner.config.setPurchaseInfo((PurchaseInfo) pair.first);

                            if (owner.listener != null) {

                                owner.listener.onPurchaseInfoUpdated((PurchaseInfo) pair.first);
                            }
                        }

                        android.support.v4.media.a_2.a(pair.second);
                    }

                    // Sends the next queued purchase, if there is one. Any exception in this block
                    // is ignored.
                    owner.drainPending();
                } catch (Exception ignored) {
                }
            }
        });
        // The acknowledgement goes out before the UI-thread work runs, whatever that work's
        // outcome.
        callback.onSuccess(Boolean.TRUE);
    }
}
