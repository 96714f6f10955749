/*
 * Keeps a checkout web view attached to whichever activity CheckoutState reports, moving it there
 * each time a matching local broadcast arrives. Both constructors register the receiver, and
 * unregisterReceiver removes it, clears the stored activity and hands the last context to the
 * pending environment. On each broadcast the receiver rebinds the web view's context wrapper,
 * attaches the view, records a tracking event and replays any pending environment work against the
 * new activity.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.MutableContextWrapper;
import com.pelvinex.checkout.LocalBroadcasts;

/**
 * Checkout web view that moves itself to the current activity when a local broadcast arrives.
 */
final class CheckoutWebViewHost extends CheckoutWebView2 {

   private static int charBias = 195;

   /**
    * Set only by the constructor that takes an environment; unregisterReceiver clears it after one
    * final update.
    */
   private TaskQueue.Environment2 pendingCallback = null;

   CheckoutWebViewHost(Context context, String pageName, String htmlContent, String baseDestinationURL,
      TaskQueue.Environment2 environment, Boolean slateEnabled) {
      super(context, pageName, htmlContent, baseDestinationURL, slateEnabled);
      // Stored before the receiver is registered, so the receiver finds it once broadcasts arrive.
      pendingCallback = environment;
      registerHandlers();
   }

   CheckoutWebViewHost(Context context, CheckoutRequest request2, String pageName, String htmlContent, CheckoutBridge.ResultCallback request3) {
      super(context, request2, pageName, htmlContent, request3);
      registerHandlers();
   }

   @Override
   final void onPageLoaded() {
      Activity currentActivity = CheckoutState.getActivity();
      // Progress is changed only for a CheckoutWebViewActivity and only when isReady2 holds; other
      // activities are left alone.
      if (currentActivity instanceof CheckoutWebViewActivity && isReady2()) {
         ((CheckoutWebViewActivity) currentActivity).hideProgress();
      }
   }

   @Override
   final void onPageError() {
      Activity currentActivity = CheckoutState.getActivity();
      if (currentActivity instanceof CheckoutWebViewActivity && isReady2()) {
         ((CheckoutWebViewActivity) currentActivity).showProgress();
      }
   }

   private void registerHandlers() {
      IntentFilter filter = new IntentFilter(decodeString(10, 299, true, 25,
         "")
         .intern());
      LocalBroadcasts.getInstance(getContext2()).registerReceiver(receiver3, filter);
   }

   /**
    * Decodes a string by shifting each char, rotating left by {@code shift} and optionally reversing
    */
   private static String decodeString(int shift, int offset, boolean reverse, int length, String source) {
      char[] chars = source != null ? source.toCharArray() : null;
      char[] result = new char[length];
      for (int index = 0; index < length; index++) {
         // Each char becomes the source char plus offset minus charBias, cast to char so it wraps
         // modulo 65536; the source needs at least length chars.
         result[index] = (char) ((char) (chars[index] + offset) - charBias);
      }
      // Rotates left by shift, so "abcde" with shift 2 becomes "cdeab"; shift must not exceed
      // length.
      if (shift > 0) {
         char[] copy = new char[length];
         System.arraycopy(result, 0, copy, 0, length);
         int rest = length - shift;
         System.arraycopy(copy, 0, result, rest, shift);
         System.arraycopy(copy, shift, result, 0, rest);
      }
      // Reversal runs after the rotation, turning "cdeab" into "baedc".
      if (reverse) {
         char[] reversed = new char[length];
         for (int index = 0; index < length; index++) {
            reversed[index] = result[length - index - 1];
         }
         result = reversed;
      }
      return new String(result);
   }

   /* Not supported by this host */
   protected boolean isReady() {
      throw new AbstractMethodError();
   }

   @Override
   final void unregisterReceiver(){
      // The receiver is removed first, so no broadcast can reattach the view while it is being
      // torn down.
      LocalBroadcasts.getInstance(this.context).unregisterReceiver(receiver3);
      CheckoutState.setActivity(null);
      
      if(this.pendingCallback != null){
         // Passes the host's current context, which is the last resumed activity or the
         // constructor's context, then drops the environment so a later call skips this.
         this.pendingCallback.updateContext(this.context);
         this.pendingCallback = null;
      }
      super.unregisterReceiver();
   }
   
   
   private final BroadcastReceiver receiver3 = new BroadcastReceiver() {

      @Override
      public final void onReceive(Context context, Intent intent) {
         final CheckoutWebViewHost host = CheckoutWebViewHost.this;
         // Point the web view's context at the current activity
         MutableContextWrapper contextWrapper = (MutableContextWrapper) host.getWebView().getContext();
         Activity resumedActivity = CheckoutState.getActivity();
         contextWrapper.setBaseContext(resumedActivity);

         // Attach the web view to the current activity
         if (resumedActivity instanceof CheckoutWebViewActivity) {
            final CheckoutWebViewActivity activity = ((CheckoutWebViewActivity) resumedActivity);
            activity.attachView(host.getWebView());
         } else if (resumedActivity!=null) {
            resumedActivity.setContentView(host.getWebView());
         }
         CheckoutTracker.trackView(TrackEvent.WEB_VIEW_ATTACHED, EventCategory.GENERAL, EventOutcome.INFO);

         // host.pendingCallback is only set by the constructor that takes an environment
         if (host.pendingCallback != null && resumedActivity!=null) {
            // Context is updated before pending work runs, and resume comes last.
            host.pendingCallback.updateContext(resumedActivity);
            host.pendingCallback.runPending(resumedActivity);
            host.pendingCallback.resume(resumedActivity);
         }
         
         if(resumedActivity != null) {
            // Remembered so unregisterReceiver later hands this activity to the environment.
            host.context = resumedActivity;
            SecureDataStore.setActivity(resumedActivity);
         }
      }
   };
   
}
