/*
 * Adds connection-status and message callbacks to the button and checkout listener callbacks.
 */
package com.pelvinex.checkout;

interface SessionCallback
   extends CheckoutButton.ButtonCallback, CheckoutListener {
 void onStatusChanged(boolean connected);

 void onMessageReceived(String type, String data);
}
