/*
 * Empty package-private abstract base type that declares no members.
 */
package com.pelvinex.checkout;

abstract class CheckoutHandlerBase {
}
