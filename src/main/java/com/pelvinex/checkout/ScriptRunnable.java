/*
 * Runs a prepared script in the owner's WebView and ignores its result; postToPage queues it on
 * the UI thread.
 */
package com.pelvinex.checkout;

final class ScriptRunnable implements Runnable {
  private CheckoutBridge owner;
  private String script;
  ScriptRunnable(CheckoutBridge bridge, String script) {
    this.owner = bridge;
    this.script = script;
  }
  public final void run() {
    owner.getWebView().evaluateJavascript(script, null);
  }
}
