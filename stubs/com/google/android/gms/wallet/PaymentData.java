/*
 * Stand-in for com.google.android.gms.wallet.PaymentData (Google Play services Wallet, not served
 * on Maven Central). The payment data JSON travels in a result intent extra.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {

    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /**
     * Null when the intent carries no payment data.
     */
    public static PaymentData getFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_PAYMENT_DATA)) {
            return null;
        }
        return new PaymentData(data.getStringExtra(EXTRA_PAYMENT_DATA));
    }

    public String toJson() {
        return json;
    }
}
