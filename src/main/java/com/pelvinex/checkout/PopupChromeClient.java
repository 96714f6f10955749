/*
 * Chrome client for popup web views. It silences console output and decides what a window request
 * becomes. A tapped link opens through an intent carrying the link's URL. A request with no known
 * target gets a new JavaScript-enabled WebView, handed back through the message. Any other
 * request, and any request not started by a user gesture, is refused.
 */
package com.pelvinex.checkout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

    final class PopupChromeClient extends WebChromeClient
    {
        private Context context;

        PopupChromeClient(Context context)
        {
            this.context = context;
        }

        private static int decodeShift = Integer.parseInt("115");

// Decodes an obfuscated string constant.
private static String decodeString(String str, boolean flag, int len, int offset, int mask) {
char chars[] = str.toCharArray();
char newChars[] = new char[len];

for (int i = 0; i < len; ++i) {
    newChars[i] = chars[i];
    // Each char moves by mask minus decodeShift, wrapping within 16 bits.
    newChars[i] = (char) (newChars[i] + mask);
    newChars[i] = (char) (newChars[i] - decodeShift);
}

// Rotates left by offset: with len 4 and offset 1, abcd becomes bcda; flag then reverses the whole
// array.
if (offset > 0) {
    char tempChars[] = new char[len];
    System.arraycopy(newChars, 0, tempChars, 0, len);
    System.arraycopy(tempChars, 0, newChars, len - offset, offset);
    System.arraycopy(tempChars, offset, newChars, 0, len - offset);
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
        public boolean onConsoleMessage(ConsoleMessage message)
        {
            decodeString("", true, 8, 6, 214).intern();
            message.message();
            decodeString("", true, 4, 2, 184).intern();
            message.sourceId();
            decodeString("", true, 1, 1, 173).intern();
            message.lineNumber();
            // Returning true marks each message as handled, so WebView does not log it itself.
            return true;
        }

        @TargetApi(17)
        @Override
        public boolean onCreateWindow (WebView view,
        boolean isDialog,
        boolean isUserGesture,
        Message resultMsg)

        {
            // The hit test describes the element last touched, which separates a link tap from a
            // window opened by script.
            WebView.HitTestResult hitTestResult = view.getHitTestResult();

            // Only windows opened by a user gesture are handled.
            if (isUserGesture) {
                if (hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    CheckoutTracker.trackView(CheckoutEvent.LINK_CLICKED, EventSource.WEB_SESSION, EventResult.SUCCESS);
                    // For an anchor, getExtra holds the link URL.
                    String url = hitTestResult.getExtra();
                    view.getContext().startActivity(
                        new Intent(decodeString("", true, 26, 10, 210).intern(),
                            Uri.parse(url))
                    );
                }
                else if (hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                    CheckoutTracker.trackView(CheckoutEvent.NEW_WINDOW, EventSource.WEB_SESSION, EventResult.SUCCESS);
                    WebView webView2 = new WebView(context);
                    WebSettings settings = webView2.getSettings();
                    settings.setJavaScriptEnabled(true);
                    // The new view must be set on the transport from resultMsg.obj before
                    // sendToTarget delivers it as the new window; returning true confirms the
                    // window exists.
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(webView2);
                    resultMsg.sendToTarget();
                    return true;
                }
            }

            // False tells WebView that no window was created, including after a link was sent to
            // another activity.
            return false;
        }
    }
