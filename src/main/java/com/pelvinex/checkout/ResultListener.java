/*
 * Combines ResultCallback and CheckoutScreen and adds onResult2 for a button click action.
 */
package com.pelvinex.checkout;

interface ResultListener extends CheckoutState.ResultCallback, CheckoutScreen {
    void onResult2(CheckoutState.ButtonCallback.ClickAction clickAction);
}
