/*
 * Screen listener that is also handed the checkout bridge once that bridge is ready.
 */
package com.pelvinex.checkout;

interface CheckoutListener extends CheckoutScreen {
    public void onReady(CheckoutBridge bridge);
}
