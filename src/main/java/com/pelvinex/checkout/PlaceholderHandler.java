/*
 * A bridge handler registered for each additional-info and profile entry that has a non-null
 * value; its constructor ignores its callback argument.
 */
package com.pelvinex.checkout;

final class PlaceholderHandler implements CheckoutBridge.MessageHandler {

    PlaceholderHandler(final EmptyCallback callback) {
    }

    @Override
    public final void handle(final CheckoutPayload p, final CheckoutBridge.ResultCallback callback) {

        p.getExtra();
        new CallbackHolder(callback);
        throw null;
    }
}
