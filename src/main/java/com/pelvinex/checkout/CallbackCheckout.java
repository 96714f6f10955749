/*
 * Checkout session that stores the result callback given at construction alongside the base
 * session's context, profile and purchase info. It always reports itself as not cancelled and has
 * no pending summary host, returning null for it.
 */
package com.pelvinex.checkout;

import android.content.Context;

class CallbackCheckout extends CheckoutSessionBase {
    private CheckoutState.ResultCallback resultCallback;

    CallbackCheckout(Context context, Profile currentProfile, PurchaseInfo purchaseInfo, CheckoutState.ResultCallback callback) {
        super(context, currentProfile, purchaseInfo);
        this.resultCallback = callback;
    }

    final CheckoutState.ResultCallback getResultCallback() {
        return this.resultCallback;
    }

    final boolean isCancelled() {
        return false;
    }

    @Override
    public final void setPurchaseInfo(PurchaseInfo purchaseInfo) {
        super.setPurchaseInfo(purchaseInfo);
    }

    final CheckoutBaseHost getPendingSummary() {
        return null;
    }
}
