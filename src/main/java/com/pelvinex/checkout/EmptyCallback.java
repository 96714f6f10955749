/*
 * Marker interface with no methods.
 */
package com.pelvinex.checkout;

public interface EmptyCallback {
}
