/*
 * Completes a waiting bridge callback when a broadcast arrives: any received intent logs one
 * tracking event and then calls the stored callback's onSuccess with no value.
 */
package com.pelvinex.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CallbackReceiver extends BroadcastReceiver {
    private CheckoutBridge.ResultCallback callback;

    CallbackReceiver(CheckoutBridge.ResultCallback statusCallback) {
        callback = statusCallback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        CheckoutTracker.trackView(CheckoutEvent.BROADCAST_RECEIVED, EventSource.WEB_SESSION, EventResult.SUCCESS);
        callback.onSuccess(null);
    }
}
