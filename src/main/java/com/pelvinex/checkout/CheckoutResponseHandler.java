package com.pelvinex.checkout;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CheckoutResponseHandler implements CheckoutBridge.MessageHandler {
  private CheckoutBridge owner;

  CheckoutResponseHandler(CheckoutBridge value) {
    owner = value;
  }

  public void handle(CheckoutPayload payload, CheckoutBridge.ResultCallback callback) throws UnsupportedEncodingException, JSONException {
    JSONObject response = payload.getNestedObject(decryptString(true, "\u0001\u0001\u0001\u0001", new int[]{}).intern().intern());
    JSONObject options = payload.getOptionalObject(decryptString(true, "", new int[]{}).intern().intern());
    String id = response.getString(decryptString(false, "", new int[]{}).intern().intern());
    Object rawData = response.opt(decryptString(true, null, new int[]{}).intern().intern());
    Serializable dataObj = null;
    if (rawData instanceof JSONObject) {
      // Wrap JSON values so they can be handed to the store as Serializable
      dataObj = new SecureDataStore.SerializableJsonObject((JSONObject)rawData);
    } else if (rawData instanceof JSONArray) {
      dataObj = new SecureDataStore.SerializableJsonArray((JSONArray)rawData);
    } else if (rawData != null && rawData != JSONObject.NULL) {
      dataObj = (Serializable)rawData;
    }
    String expiration = response.optString(decryptString(false, "", new int[]{}).intern().intern());
    EnumSet storage = EnumSet.noneOf(BridgeOption.class);
    if ((options == null)) {
      if (owner.bridge != null) {
        owner.bridge.put(id, dataObj, storage, expiration);
        CheckoutTracker.track(TrackEvent.DATA_STORE, owner.config, EventCategory.BRIDGE, EventOutcome.SUCCESS);
        callback.onSuccess(null);
      } else {
        CheckoutTracker.track(TrackEvent.DATA_STORE, owner.config, EventCategory.BRIDGE, EventOutcome.FAILURE);
        callback.onFailure(decryptString(false, "", new int[]{}).intern().intern());
      }
    }
    else {
      if (options.has(decryptString(false, "", new int[]{}).intern().intern()))
        storage.add(BridgeOption.PRIMARY);
      if (options.has(decryptString(true, "", new int[]{}).intern().intern()))
        storage.add(BridgeOption.SECONDARY);
      if (owner.bridge != null) {
        owner.bridge.put(id, dataObj, storage, expiration);
        CheckoutTracker.track(TrackEvent.DATA_STORE, owner.config, EventCategory.BRIDGE, EventOutcome.SUCCESS);
        callback.onSuccess(null);
      } else {
        CheckoutTracker.track(TrackEvent.DATA_STORE, owner.config, EventCategory.BRIDGE, EventOutcome.FAILURE);
        callback.onFailure(decryptString(false, "", new int[]{}).intern().intern());
      }
    }
  }

  private static char[] decodeTable = {};

  private static String decryptString(boolean isBefore, String raw, int[] permutation) throws UnsupportedEncodingException {
    byte[] srcStr = raw == null ? null : raw.getBytes("");
    char[] mainStr = decodeTable;
    int size = permutation[1];
    int offset = permutation[0];
    int encodeLimit = permutation[2];
    int swapIndex = permutation[3];
    char[] subBuffer = new char[size];
    System.arraycopy(mainStr, offset, subBuffer, 0, size);
    char[] result = subBuffer;
    if (srcStr != null) {
      result = new char[size];
      char prevVal = 0;
      for (int i = 0; i < size; i++) {
        result[i] = srcStr[i] == 1 ? (char) ((subBuffer[i] << 1) + 1 - prevVal) :
                                     (char) ((subBuffer[i] << 1) - prevVal);
        prevVal = result[i];
      }
      subBuffer = result;
    }
    if (swapIndex > 0) {
      char[] copy = new char[size];
      System.arraycopy(subBuffer, 0, copy, 0, size);
      System.arraycopy(copy, 0, subBuffer, size - swapIndex, swapIndex);
      System.arraycopy(copy, swapIndex, subBuffer, 0, size - swapIndex);
    }
    if (isBefore) {
      result = new char[size];
      for (int i = 0; i < size; i++) {
        result[i] = subBuffer[size - i - 1];
      }
      subBuffer = result;
    }
    if (encodeLimit > 0) {
      for (int i = 0; i < subBuffer.length; i++)
        subBuffer[i] = (char) (subBuffer[i] - permutation[2]);
    }
    return new String(subBuffer);
  }
}
