package com.pelvinex.checkout;

import android.content.Context;
import crypto.BlockCipher2;

/**
 * Holds the single tracker instance and forwards tracking calls to it.
 */
final class CheckoutTracker extends AbstractTaskQueue {


   /**
    * The single tracker instance, or null before {@link #init(Context, Profile)}
    */
   private static CheckoutTracker instance = null;

   /**
    * Lets the current instance retry its pending work, then drops the instance
    */
   static void flushPending() {
      if (instance != null) {
         instance.retryPending();
      }
      instance = null;
   }

   /**
    * Creates the single {@link CheckoutTracker} instance if there is none yet
    *
    * @param context The Android context
    * @param profile The {@link Profile} being tracked
    */
   static void init(Context context, Profile profile) {
      if (instance != null) {
         return;
      }
      instance =
         new CheckoutTracker(profile, AppInfoUtils.getAppLabel(context), AppInfoUtils.getVersionName(context),
            AppInfoUtils.getMinSdkVersion(context));

      sendStartEvent();
   }

   /**
    * Passes an error message to the current instance, if any
    *
    * @param error the error message
    */
   static void recordEvent(String error) {
      if (instance != null) {
         instance.handleError(error);
      }
   }

   /**
    * Queues the start event, labelled by whether {@link AppInfoUtils#isClassAvailable()} holds
    */
   private static void sendStartEvent() {
      TrackEvent started = TrackEvent.SDK_INIT;
      String interned = AppInfoUtils.isClassAvailable() ? decodeString(new int[] {  }, 8).intern() : decodeString(new int[] {  }, 7).intern();
      started.setDetail(interned);
      instance.enqueueRequest(started, HostConfig.DEFAULT_HOST, EventCategory.GENERAL, EventOutcome.INFO);
   }

   /**
    * Private constructor used internally.
    */
   private CheckoutTracker(Profile profile, String rootId, String appName, String osName) {
      super(profile, rootId, appName, osName);
   }

   /**
    * Queues an event on the current instance, if any
    *
    * @param event  the {@link TrackEvent} being tracked
    * @param config the {@link HostConfig} of the event
    * @param level  the {@link EventCategory} of the event
    * @param result the {@link EventOutcome} of the event
    */
   static void track(TrackEvent event, HostConfig config, EventCategory level, EventOutcome result) {
      if (instance != null) {
         instance.enqueueRequest(event, config, level, result);
      }
   }

   /**
    * Like {@link #track(TrackEvent, HostConfig, EventCategory, EventOutcome)} but without a
    * {@link HostConfig}
    *
    * @param event  the {@link TrackEvent} being tracked
    * @param level  the {@link EventCategory} of the event
    * @param result the {@link EventOutcome} of the event
    */
   static void trackView(TrackEvent event, EventCategory level, EventOutcome result) {
      if (instance != null) {
         instance.enqueueIfPresent(event, level, result);
      }
   }

   /**
    * Queues a failed event together with its error on the current instance, if any
    *
    * @param event  the {@link TrackEvent} being tracked
    * @param level  the {@link EventCategory} of the event
    * @param result the {@link EventOutcome} of the event
    * @param error  the error that occurred
    */
   static void trackError(TrackEvent event, EventCategory level, EventOutcome result, Throwable error) {
      if (instance != null) {
         instance.enqueueFailure(event, level, result, error);
      }
   }

   static void initKeyTable() {
      keyTable = new int[] {};
   }
   
   /**
    * Decodes a string packed two chars per int, four chars per block, with the key table
    */
   private static String decodeString(int[] encoded, int length) {
      char[] block = new char[4];
      char[] res = new char[encoded.length << 1];
      int[] table = keyTable.clone();
      for (int offset = 0; offset < encoded.length; offset+=2) {
         int right = encoded[offset];
         block[0] = (char) (right >> 16);
         block[1] = (char) right;
         int left = encoded[offset + 1];
         block[2] = (char) (left >> 16);
         block[3] = (char) left;
         BlockCipher2.process(block, table, false);
         int beginIndex = offset << 1;
         res[beginIndex] = block[0];
         res[beginIndex + 1] = block[1];
         res[beginIndex + 2] = block[2];
         res[beginIndex + 3] = block[3];
      }
      final String s = new String(res, 0, length);
      return s;
   }

   private static int[] keyTable;

   static {
      initKeyTable();
   }
}
