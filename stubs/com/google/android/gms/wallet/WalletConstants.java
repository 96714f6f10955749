/*
 * Stand-in for com.google.android.gms.wallet.WalletConstants (Google Play services Wallet, not
 * served on Maven Central). Only the members this project uses.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
