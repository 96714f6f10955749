package com.pelvinex.checkout;

import org.json.JSONObject;

/* Name:        SessionSaveHandler.java
 * Description: CheckoutBridge.MessageHandler that posts a SessionSaveTask
 *              onto the host activity's UI thread.
 * Input:       CheckoutPayload + CheckoutBridge.ResultCallback supplied by the bridge.
 * Initiator:   JS bridge.
 * Output:      The SessionSaveTask answers the callback.
 */
final class SessionSaveHandler implements CheckoutBridge.MessageHandler {
    private BaseWebClient owner;

    SessionSaveHandler(BaseWebClient webClient) {
        this.owner = webClient;
    }

    @Override
    public final void handle(CheckoutPayload payload, CheckoutBridge.ResultCallback callback) {
        JSONObject json = (JSONObject) payload.getExtra();
        owner.getActivity().runOnUiThread(new SessionSaveTask(json, callback));
    }
}
