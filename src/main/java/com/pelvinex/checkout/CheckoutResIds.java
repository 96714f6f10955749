/*
 * Three fixed integer resource identifiers, assigned once in the static initializer and exposed as
 * public constants.
 */
package com.pelvinex.checkout;

/**
 * Raw resource identifiers.
 */
public abstract class CheckoutResIds {

    public static final int primaryResId;
    public static final int secondaryResId;
    public static final int tertiaryResId;

    static {
        primaryResId = 2131231230;
        secondaryResId = 2131231231;
        tertiaryResId = 2131231237;
    }
}
