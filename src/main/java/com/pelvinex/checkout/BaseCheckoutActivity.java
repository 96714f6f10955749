/*
 * Abstract checkout activity that passes null to CheckoutBridge; subclasses supply getScreen and
 * setUp.
 */
package com.pelvinex.checkout;

abstract class BaseCheckoutActivity extends CheckoutBridge {
    abstract CheckoutScreen getScreen();

    protected abstract void setUp();

    protected BaseCheckoutActivity() {
        super(null);
    }
}
