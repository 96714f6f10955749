/*
 * Applies a JSON configuration sent from the page. handle schedules the work on the session
 * activity's UI thread, where the JSON text is saved through the session's bridge store when one
 * exists and then passed to RemoteConfig, with the outcome tracked and reported to the callback.
 */
package com.pelvinex.checkout;

import java.util.EnumSet;

import org.json.JSONObject;

import crypto.XorCipher;

final class JsResultHandler implements CheckoutBridge.MessageHandler {
    final WebSession owner;

    JsResultHandler(WebSession owner) {
        this.owner = owner;
    }

    @Override
    public final void handle(CheckoutPayload payload, final CheckoutBridge.ResultCallback callback) {
        JSONObject data = (JSONObject)payload.getExtra();
        WebSession session = owner;
        final JSONObject config = data;
        final JsResultHandler handler = this;
        // handle returns before the config is applied; the callback is completed later from this
        // UI-thread task.
        session.getActivity().runOnUiThread(new Runnable() {

            // Decodes an obfuscated string constant.
            private static String decodeString(String str) {
                char valueMask[] = str != null ? str.toCharArray() : null;
                char xorValueMask[] = XorCipher.decode(-1042647291604107242L, valueMask);
                // The first four chars act as a repeating key and are dropped from the result;
                // each later char is also XORed with seed times its position after the key.
                for(int i = 4; i < xorValueMask.length; i++) {
                    char first = xorValueMask[i];
                    char second = xorValueMask[i % 4];
                    int pos = i - 4;
                    long value = -1042647291604107242L * pos;
                    long decoded = first ^ second ^ value;
                    xorValueMask[i] = (char) decoded;
                }
                return new String(xorValueMask, 4, xorValueMask.length - 4);
                
            }

            @Override 
            public final void run() {
                Exception ex;
                EnumSet<StorageOption> flags = EnumSet.noneOf(StorageOption.class);
                try {
                    // bridge is null after WebSession.unregisterReceiver; the save is then
                    // skipped, but the config is still loaded.
                    if (handler.owner.bridge != null) {
                        handler.owner.bridge.save(decodeString("").intern(), config.toString(), flags, "");
                    }
                    RemoteConfig.loadConfig(config.toString());
                    CheckoutTracker.trackView(CheckoutEvent.JS_RESULT, EventSource.WEB_SESSION, EventResult.SUCCESS);
                    callback.onSuccess(null);
                } catch(Exception e) {
                    ex = e;
                    CheckoutTracker.trackView(CheckoutEvent.JS_RESULT, EventSource.WEB_SESSION, EventResult.FAILURE);
                    callback.onFailure(ex.getMessage());
                }
            }
        });
    }
}
