/*
 * Answers a page request for stored data by reading an identifier from the payload and asking the
 * bridge's store to fetch it. If no store is attached, it tracks a failure and reports it through
 * the callback instead. A fetched result is tracked as a success and passed back, and the store's
 * JSON wrapper types are unwrapped to their plain object or array first.
 */
package com.pelvinex.checkout;

final class CheckoutRequestHandler implements CheckoutBridge.MessageHandler {
  final CheckoutBridge bridge;

  CheckoutRequestHandler(CheckoutBridge value) {
    this.bridge = value;
  }

  public void handle(CheckoutPayload payload, final CheckoutBridge.ResultCallback callback) {
    final String dataId = payload.getStringValue(decryptString(0, "", '\u2159', "", "").intern().intern());
    // Without a store, the request ends here with a tracked failure, and the callback never
    // receives data.
    if (this.bridge.bridge == null) {
      CheckoutTracker.track(TrackEvent.DATA_REQUEST, bridge.config, EventCategory.BRIDGE, EventOutcome.FAILURE);
      callback.onFailure(decryptString(-1814227295, "", '\u35c3', "", "").intern().intern());
      return;
    }
    this.bridge.bridge.fetch(dataId, new SecureDataStore.ResultHandler() {
      @Override
      public final void onResult(Object data) {
        CheckoutTracker.track(TrackEvent.DATA_REQUEST, CheckoutRequestHandler.this.bridge.config, EventCategory.BRIDGE, EventOutcome.SUCCESS);
        if (data instanceof SecureDataStore.SerializableJsonObject) {
          callback.onSuccess(((SecureDataStore.SerializableJsonObject) data).getObject());
        } else if (data instanceof SecureDataStore.SerializableJsonArray) {
          callback.onSuccess(((SecureDataStore.SerializableJsonArray) data).getArray());
        } else {
          // Any other value, including null, is passed back unchanged.
          callback.onSuccess(data);
        }
      }
    });
  }

  private static long decodeKey = 0;
  private static int decodeSalt = 0;
  private static char decodeChar = '\ua84e';
  private static String decryptString(int salt, String data, char charKey, String keyA, String keyB) {
    char[] strKeyB = keyB == null?null: keyB.toCharArray();
    char[] strKeyA = keyA == null?null: keyA.toCharArray();
    char[] strData = data == null?null: data.toCharArray();
    // keyA must hold at least four chars and keyB at least three, because those slots are read or
    // changed below.
    char[] maskA = (char[])strKeyA.clone();
    char[] maskB = (char[])strKeyB.clone();
    maskA[0] ^= charKey;
    maskB[2] += (char)salt;
    int size = strData.length;
    char[] result = new char[size];
    int idx = 0;
    while (idx < size) {
      crypto.ArrayCipher.mix(maskA, maskB, idx);
      result[idx] = (char)(strData[idx] ^ maskA[((idx+3)%4)] ^ decodeKey ^ decodeSalt ^ decodeChar);
      idx++;
    }
    return new String(result);
  }
}
