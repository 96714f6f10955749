/*
 * Handles a checkout message whose extra is a JSON object. It stores a session token from the
 * message on the controller, reads a lookup value from the extra and captures the controller's
 * current state, then asks the controller to close its session. When the close calls back, the
 * extra is parsed into a request and a new web view host is built from that request, the lookup,
 * the captured state and the caller's callback. The controller's page URL is then loaded, and the
 * outcome is tracked either way.
 */
package com.pelvinex.checkout;

import crypto.ArrayCipher;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonResponseHandler implements CheckoutBridge.MessageHandler {
    private static int stateCounter = 0;
    private static int stateSeed = 1;
    private static char seedChar = 0;
    private static long keyMask = -5736829610811067911L;
    private static int seedA = 0;
    /**
     * Web client whose session fields this handler overwrites and whose page it loads.
     */
    final CheckoutWebClient controller;

    // Decodes an obfuscated string literal.
   private static String  decryptLiteral(int length, String source, String keyBase, char maskChar, String cipherText) {
        char[] cipherData = cipherText != null ? cipherText.toCharArray() : null;
        char[] keyBaseChars = keyBase != null ? keyBase.toCharArray() : null;
        char[] sourceChars = source != null ? source.toCharArray() : null;
        if (source != null) {
            stateCounter = (stateSeed + 109) % 128;
        }
        char[] keyA = sourceChars.clone();
        char[] keyB = keyBaseChars.clone();
        keyA[0] ^= maskChar;
        keyB[2] += (char) length;
        char available = 0;
        char[] cipherBuffer = new char[cipherData.length];

        for (int i = available; i < cipherData.length; ++i) {
            ArrayCipher.advance(keyA, keyB, i);
           cipherBuffer[i] = (char)(cipherData[i] ^ keyA[(i + 3) % 4] ^ (int) keyMask ^ seedA ^ seedChar);
        }
        String result = new String(cipherBuffer);
        stateSeed = (stateCounter + 17) % 128;
        if (stateSeed % 2 == 0) {
            throw null;
        }
       return result;
    }

    JsonResponseHandler(CheckoutWebClient controller) {
        this.controller = controller;
    }

    @Override
    public final void handle(final CheckoutPayload msg, final CheckoutBridge.ResultCallback callback) throws JSONException {
        // If the extra is not a JSONObject, this cast throws before any controller field is
        // changed.
        final JSONObject extraJson = (JSONObject) msg.getExtra();
        controller.sessionToken = msg.getStringValue(decryptLiteral(-618601841, "", "", '\0', "").intern());
        // getString throws JSONException when the key is absent, which leaves handle before
        // closeSession is called. By then the session token has already been updated.
        final String lookup = extraJson.getString(decryptLiteral(-618601841, "", "", '\0', "").intern());
        // The state is read before closing, so the new host receives the state as it was when the
        // message arrived.
        final String currentState = controller.getState();
        controller.sessionClosed = false;
        controller.closeSession(new TaskQueue.TaskCallback() {
            @Override
            public final void execute() {
                    // This code runs inside the close callback, so exceptions cannot reach
                    // handle's caller. They are tracked as a failure and passed to
                    // callback.onFailure with their message.
                    try {
                        CheckoutRequest request = controller.parseRequest(extraJson);
                        controller.setSession(new CheckoutWebViewHost(controller.getContext(), request, lookup, currentState, callback));
                        // The session is given the controller's page URL, and the page is loaded
                        // from the session's copy of that URL.
                        controller.getSession().setUrl(controller.pageUrl);
                        controller.loadPage(controller.getSession().getUrl());
                        CheckoutTracker.trackView(TrackEvent.CHECKOUT_REQUEST, EventCategory.CHECKOUT, EventOutcome.SUCCESS);
                    } catch (Exception e) {
                        CheckoutTracker.trackView(TrackEvent.CHECKOUT_REQUEST, EventCategory.CHECKOUT, EventOutcome.FAILURE);
                        callback.onFailure(e.getMessage());
                    }
            }
        });
        stateSeed = (stateCounter + 31) % 128;
    }

}
