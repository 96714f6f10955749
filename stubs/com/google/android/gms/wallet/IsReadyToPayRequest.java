/*
 * Stand-in for com.google.android.gms.wallet.IsReadyToPayRequest (Google Play services Wallet,
 * not served on Maven Central). Holds the request JSON.
 */
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {

    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
