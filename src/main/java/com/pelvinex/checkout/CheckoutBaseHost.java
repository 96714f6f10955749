package com.pelvinex.checkout;

/**
 * Base type combining {@link CheckoutHandlerBase} with {@link ProfileProvider}.
 */
abstract class CheckoutBaseHost extends CheckoutHandlerBase implements ProfileProvider {
}
