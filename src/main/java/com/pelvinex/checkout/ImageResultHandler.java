/*
 * Turns a Base64 image sent from the page into a cached bitmap. handle decodes one payload field
 * and stores the bitmap in ImageCache under the owner session's context, or deletes the cached one
 * when the bytes are not a decodable image, then reports success in both cases.
 */
package com.pelvinex.checkout;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

final class ImageResultHandler implements CheckoutBridge.MessageHandler {
    private WebSession owner;

    ImageResultHandler(WebSession owner) {
        this.owner = owner;
    }

    private static int decodeShift = Integer.parseInt("113");

// Decodes an obfuscated string constant.
private static String decodeString(int shift, int len, boolean flag, String str, int mask) {
char chars[] = str.toCharArray();
char newChars[] = new char[len];

for (int i = 0; i < len; ++i) {
    newChars[i] = chars[i];
    // Each char moves by mask minus decodeShift, wrapping within 16 bits.
    newChars[i] = (char) (newChars[i] + mask);
    newChars[i] = (char) (newChars[i] - decodeShift);
}

// Rotates left by shift: with len 4 and shift 1, abcd becomes bcda; flag then reverses the whole
// array.
if (shift > 0) {
    char tempChars[] = new char[len];
    System.arraycopy(newChars, 0, tempChars, 0, len);
    System.arraycopy(tempChars, 0, newChars, len - shift, shift);
    System.arraycopy(tempChars, shift, newChars, 0, len - shift);
}

if (flag) {
    char tempChars[] = new char[len];
    for (int i = 0; i < len; i++) {
        tempChars[i] = newChars[len - i - 1];
    }
    newChars = tempChars;
}
return new String(newChars);
}

    @Override
    public void handle(CheckoutPayload payload, CheckoutBridge.ResultCallback callback) {
        CheckoutTracker.trackView(CheckoutEvent.IMAGE_LOADED, EventSource.WEB_SESSION, EventResult.SUCCESS);
        // Base64.decode throws IllegalArgumentException on malformed input, which is not caught
        // here, so the callback is then never called.
        byte[] decodedString = Base64.decode(payload.getStringValue(decodeString(3, 4, false, "", 215).intern()), Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        if (decodedByte == null) {
            ImageCache.deleteBitmap(owner.getContext2());
        } else {
            ImageCache.saveBitmap(owner.getContext2(), decodedByte);
        }
    
        callback.onSuccess(null);
    }
}
