package com.pelvinex.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

/**
 * The CheckoutBridge connects the JavaScript running in the WebView with the native Android app.
 * Messages posted by the page are dispatched to registered handlers, and replies are sent back to
 * the page by evaluating script inside the WebView.
 */
abstract class CheckoutBridge {
  protected SecureDataStore bridge = null;

  private final String sessionId;
  private BroadcastReceiver receiver;

  private Map handlers;
  HostConfig config;

  public CheckoutBridge(HostConfig config) {
    sessionId = UUID.randomUUID().toString();
    this.handlers = new HashMap();
    this.receiver = new BroadcastReceiver() {
      private static final long receiverKey = -7597455533386260540L;

      private String decryptExtraName(String raw) {
        char[] content = raw == null ? null : raw.toCharArray();
        content = crypto.Crypto.decode(receiverKey, content);
        for (int ii = 4; ii < content.length; ii++)
          content[ii] = (char)(content[ii] ^ content[(ii % 4)] ^ (ii - 4) * receiverKey);
        return new String(content, 4, content.length - 4);
      }

      @Override
      public final void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(decryptExtraName("").intern());
        postToPage(message);
      }
    };
    this.config = config;
    this.handlers.put(decryptString("").intern().intern(), new MessageHandler() {
      @Override
      public void handle(CheckoutPayload payload, ResultCallback callback) {
        CheckoutTracker.track(TrackEvent.BROADCAST, CheckoutBridge.this.config, EventCategory.BRIDGE, EventOutcome.SUCCESS);
        Intent intent = new Intent(decryptString("").intern().intern() + sessionId);
        intent.putExtra(decryptString("").intern().intern(), payload.getRawJson());
        broadcast.LocalBroadcaster.getInstance(getActivity()).sendBroadcast(intent);
      }
    });
  }

  public final String getSessionId() {
    return sessionId;
  }

  final void registerReceiver(String sessionId) {
    // Ensure the receiver is only registered once for this session
    broadcast.LocalBroadcaster.getInstance(getActivity()).unregisterReceiver(receiver);
    IntentFilter filter = new IntentFilter(decryptString("").intern().intern() + sessionId);
    broadcast.LocalBroadcaster.getInstance(getActivity()).registerReceiver(receiver, filter);
  }

  void unregisterReceiver() {
    broadcast.LocalBroadcaster.getInstance(getActivity()).unregisterReceiver(receiver);
  }

  @JavascriptInterface
  public void supportsSRC() { }

  protected abstract String getScope();

  protected abstract WebView getWebView();

  protected abstract boolean isReady();

  protected abstract Map getExtraHandlers();

  /**
   * Passes a broadcast message on to the page by evaluating the formatted script in the WebView.
   */
  private void postToPage(String message) {
    Activity activity = getActivity();
    String script = String.format(decryptString("").intern(), getScope(), message);
    activity.runOnUiThread(new ScriptRunnable(this, script));
  }

  /**
   * Sends a reply to the page by evaluating the formatted script in the WebView.
   * 
   * @param title The title of the message being answered.
   * @param value The reply to encode.
   */
  private void sendToPage(String title, JsonRequest value) {
    final Activity activity = getActivity();
    final String script = String.format(decryptString("").intern().intern(), getScope(), value.toJson(title));
    activity.runOnUiThread(new Runnable() {
      public void run() {
        getWebView().evaluateJavascript(script, null);
      }
    });
  }

  /**
   * Called by JavaScript with a raw JSON message.  Messages that cannot be parsed are ignored;
   * errors raised while handling a message are sent back to the page through sendToPage.
   * 
   * @param raw The raw JSON originating from the page.
   */
  @JavascriptInterface
  public void visaMessage(String raw) {
    CheckoutPayload info;
    try {
      info = new CheckoutPayload(raw);
    } catch (JSONException e) {
      return;
    }
    try {
      decryptString("").intern();
      decryptString("").intern();
      info.getRawJson();
      dispatch(info);
    } catch (Exception e) {
      sendToPage(info.getTitle(), JsonRequest.ofString(e.getMessage()));
    }
  }

  /**
   * Dispatches the payload to the handler registered for its message, falling back to the
   * extra handlers supplied by the subclass.
   * 
   * @param payload The message received from the page.
   * @throws UnsupportedEncodingException
   * @throws JSONException Thrown if the JSON object structure is invalid.
   */
  private synchronized void dispatch(final CheckoutPayload payload) throws UnsupportedEncodingException, JSONException {
    ResultCallback callback = new ResultCallback() {
      public void onFailure(String message) {
        sendToPage(payload.getTitle(), JsonRequest.ofString(message));
      }
      public void onSuccess(Object result) {
        sendToPage(payload.getTitle(), JsonRequest.ofObject(result));
      }
    };
    String message = payload.getMessage();
    MessageHandler handler = (MessageHandler)handlers.get(message);
    if (handler != null) {
      handler.handle(payload, callback);
    } else {
      handler = (MessageHandler)getExtraHandlers().get(message);
      if (handler != null)
        handler.handle(payload, callback);
    }
  }

  private static String decryptString(String raw) {
    char[] content = raw == null ? null : raw.toCharArray();
    content = crypto.Crypto.decode(decodeKey, content);
    for (int ii = 4; ii < content.length; ii++)
      content[ii] = (char)(content[ii] ^ content[(ii % 4)] ^ (1+ii*1-5) * decodeKey);
    return new String(content, 4, content.length - 4);
  }

  private static long decodeKey = -2853887943497035332L;

  interface ResultCallback {
    void onSuccess(Object result);
    void onFailure(String result);
  }

  public Activity getActivity() {
    return UserAgentUtil.findActivity(getWebView());
  }

  protected abstract Context getContext2();

  protected final void destroyWebView() {
    if (getWebView() == null) return;

    if (getWebView().getParent() instanceof ViewGroup) {
      ((ViewGroup) getWebView().getParent()).removeView(getWebView());
    }
    getWebView().destroy();
  }

  interface MessageHandler {
    void handle(CheckoutPayload payload, ResultCallback callback) throws UnsupportedEncodingException, JSONException;
  }
}
