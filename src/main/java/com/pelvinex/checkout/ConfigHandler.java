/*
 * Answers the page's config request. It stores a payload value in the owner's initValue, then
 * replies with a JSON object that holds the owner's profile, with the current title added, and the
 * purchase info. The key names come from decode, which shifts each char, rotates the result left
 * and optionally reverses it.
 */
package com.pelvinex.checkout;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfigHandler implements CheckoutBridge.MessageHandler {

    /**
     * This value is subtracted from every shifted char in decode.
     */
    private static int charOffset = 48;
    private CheckoutWebClient owner;

    ConfigHandler(final CheckoutWebClient owner) {

        this.owner = owner;
    }

    // Shifts each char, then optionally rotates and reverses the result
    private static String decode(int rotation, int shift, boolean reverse, int length, String encoded) {

        final char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            // Each result char is source + shift - charOffset, kept to 16 bits. For example, 'A'
            // (65) with shift 151 gives 65 + 151 - 48 = 168. encoded must hold at least length
            // chars.
            result[i] = (char) ((char) (source[i] + shift) - charOffset);
        }

        if (rotation > 0) {

            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            // This is a left rotation: for length 11 and rotation 8, copy[0..7] moves to
            // result[3..10] and copy[8..10] moves to result[0..2]. rotation must not exceed
            // length.
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
        }

        if (reverse) {

            char[] reversed = new char[length];

            for (int i = 0; i < length; i++) {
                reversed[i] = result[length - i - 1];
            }
            result = reversed;
        }

        return new String(result);
    }

    @Override
    public final void handle(CheckoutPayload p, CheckoutBridge.ResultCallback callback) throws JSONException {

        CheckoutTracker.trackView(TrackEvent.CONFIG, EventCategory.WEB_VIEW, EventOutcome.SUCCESS);
        owner.initValue = p.getStringValue(decode(8, 151, true, 11, "").intern());
        final JSONObject config = new JSONObject();
        final JSONObject profile = owner.config.getProfile().toJson();
        profile.put(decode(4, 151, false, 11, "").intern(), CheckoutState.getTitle());
        config.put(decode(2, 155, true, 7, "").intern(), profile);
        config.put(decode(8, 152, true, 12, "").intern(), owner.config.getPurchaseInfo().toJson());
        // The reply is sent synchronously, and a JSONException from any put propagates to the
        // caller.
        callback.onSuccess(config);
    }
}
