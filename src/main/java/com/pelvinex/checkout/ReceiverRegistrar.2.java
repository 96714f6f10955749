/*
 * Arms a completion broadcast for a bridge request. handle registers a CallbackReceiver that wraps
 * the request's callback and returns without completing it, so the callback runs only when a
 * matching local broadcast arrives.
 */
package com.pelvinex.checkout;

import android.content.IntentFilter;

import com.pelvinex.checkout.LocalBroadcastHolder;

final class ReceiverRegistrar implements CheckoutBridge.MessageHandler {
    private WebSession owner;
    
    ReceiverRegistrar(WebSession owner) {
        this.owner = owner;
    }

    private static long keySeed = -6049272709419615573L;
private static char[] keyChars = {};

// Decodes an obfuscated string constant.
private static String decodeString(int length, int offset, char base) {
char[] vanish = new char[length];

 // Char i is keyChars[offset + i] XOR i times keySeed XOR base, truncated to 16 bits; for i = 0
 // the seed term is zero.
 for (int i = 0; i < length; i++)
    vanish[i] = (char) (keyChars[offset + i] ^ i * keySeed ^ base);

return new String(vanish);
}
    @Override
    public void handle(CheckoutPayload payload, CheckoutBridge.ResultCallback callback) {
        // Stored on the session so its unregisterReceiver can remove it.
        owner.receiver2 = new CallbackReceiver(callback);
        IntentFilter c_f = new IntentFilter(decodeString(13, 0, '\ueba0').intern());

        LocalBroadcastHolder.getInstance(owner.getActivity()).registerReceiver(owner.receiver2, c_f);
        
    }
}
