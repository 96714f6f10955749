/*
 * Hosts a checkout page in a WebView and links it to native handlers. Each constructor opens a
 * SecureDataStore as bridge, syncs pending payments through it and fills the handler map. It then
 * builds the WebView with this object exposed to page scripts. The first constructor loads a
 * CheckoutRequest and reports the page result straight to a callback. The second builds the view
 * without loading a page and reports through the abstract onPageLoaded and onPageError.
 * unregisterReceiver tears the session down and leaves bridge null.
 */
package com.pelvinex.checkout;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import com.pelvinex.checkout.LocalBroadcastHolder;
import crypto.BlockCipher;

/**
 * Subclasses supply onPageLoaded and onPageError, which only the second constructor's clients
 * call.
 */
abstract class WebSession extends CheckoutBridge {
    static final String TAG;
    protected Context context;
    private final Map handlers2;
    private final String pageName;
    private String pageUrl;
    private Boolean debugEnabled;
    BroadcastReceiver receiver2;
    /**
     * Sets the four cipher key chars, and the static block runs this before TAG and any
     * decodeString call. The key fields have no initializers, so nothing later in textual order
     * overwrites these values; adding one would reset the key after initKeys.
     */
    static void initKeys() {
        keyOne = '\u90bd';
        keyThree = '\uf6eb';
        keyFour = '\u9d08';
        keyTwo = '\ub76d';
    }
    static {
        initKeys();
        TAG = WebSession.class.getSimpleName();
    }
    static private char keyOne;
    static private char keyTwo;
    static private char keyThree;
    static private char keyFour;
            // Decodes an obfuscated string constant.
            private static String decodeString(String str) {
                char valueMask[] = str.toCharArray();
                char newValueMask[] = new char[valueMask.length];
                char data[] = new char[2];
                // Input is decrypted two chars at a time, so its length must be even.
                for(int i = 0; i < valueMask.length; i += 2)
                {
                    data[0] = valueMask[i];
                    data[1] = valueMask[i + 1];
                    BlockCipher.decrypt(data, keyOne, keyTwo, keyThree, keyFour);
                    newValueMask[i] = data[0];
                    newValueMask[i + 1] = data[1];
                }
                // The first decrypted char is the text length, so it can be at most the input
                // length minus one: a 6-char input gives three blocks, and a first char of 4
                // returns decrypted chars 1 to 4.
                char length = newValueMask[0];
                return new String(newValueMask, 1, length);
}
    private final WebView webView;
        @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"}) WebSession(Context ctx, CheckoutRequest request, String scope, String filter, final CheckoutBridge.ResultCallback callback) {
            super(HostConfig.DEFAULT);
            handlers2 = new HashMap();
            debugEnabled = false;
            context = ctx;
        // bridge must be set before PendingPaymentSync, which receives it, and before
        // registerHandlers, which adds the creation and status handlers only when bridge is
        // non-null.
        bridge = new SecureDataStore(ctx, decodeString("").intern());
        pageName = scope;

        new PendingPaymentSync(context, bridge).syncPending();

        registerHandlers();

        MutableContextWrapper wrapper = new MutableContextWrapper(ctx);

        webView = new WebView(wrapper);
        // Exposes this object to page JavaScript under a decoded name, so page scripts can call
        // into this bridge.
        webView.addJavascriptInterface(this, decodeString("").intern());
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUserAgentString(request.getSignature());
        webView.setBackgroundColor(Color.WHITE);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Completes the callback with whether pageUrl is registered; pageUrl stays null
                // unless setPageUrl ran first.
                callback.onSuccess(CheckoutState.isRegistered(pageUrl));
            }
            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, int code, String id, String name) {}
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load on any SSL error.
                super.onReceivedSslError(view, handler, error);
            }
            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures fail the session; errors in subresources are ignored.
                if(request.isForMainFrame())
                    callback.onFailure(error.getDescription().toString());
            }
        });
            // Support multiple windows.
            settings.setSupportMultipleWindows(true);
            // Can open new windows.
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setWebChromeClient(new PopupChromeClient(ctx));
            // The currency is compared with a decoded constant to choose between posting the
            // request body and a plain load with headers; getId supplies the URL in both cases.
            if(request.getCurrency().equals(decodeString("").intern())) {
                webView.postUrl(request.getId(),
                    request.getBody());
            } else {
                webView.loadUrl(request.getId(),
                    request.getHeaders());
            }
        registerReceiver(filter);
    }

    WebSession(Context ctx, String id, String scope, String userAgent, Boolean debuggable) {
        super(HostConfig.DEFAULT);
        handlers2 = new HashMap();
        debugEnabled = false;
        context = ctx;
        pageName = scope;
final WebSession session = this;

        bridge = new SecureDataStore(ctx, decodeString("").intern());
        // A null debuggable counts as false; isReady2 returns this flag.
        debugEnabled = debuggable == null ? false : debuggable.booleanValue();

        new PendingPaymentSync(context, bridge).syncPending();

        registerHandlers();

        MutableContextWrapper wrapper = new MutableContextWrapper(ctx);

        webView = new WebView(wrapper);
        webView.setBackgroundColor(Color.WHITE);
        webView.addJavascriptInterface(this, decodeString("").intern());
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Support multiple windows.
        settings.setSupportMultipleWindows(true);
        // Can open new windows.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUserAgentString(userAgent);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageLoaded may run more than once per load, here and again when progress
                // reaches 100.
                session.onPageLoaded();
            }
            @Override
            public void onReceivedError(WebView view, int code, String id, String name) {}
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {}
        });
        webView.setWebChromeClient(new WebChromeClient() {
            private static long seed = -1828401685766284743L;
            private static char[] encodedChars = {};

            // Decodes an obfuscated string constant.
            private static String decodeString(char key, int length, int offset) {
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (encodedChars[offset + i] ^ i * seed ^ key);
                }
                return new String(chars);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                decodeString('\u6c5b', 8, 26).intern();
                message.message();
                decodeString('\u76b1', 4, 34).intern();
                message.sourceId();
                decodeString('\u81fe', 1, 38).intern();
                message.lineNumber();
                // Returning true marks console messages as handled, so WebView does not log them.
                return true;
            }
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Every progress report below 100 calls onPageError, so it also fires during a
                // normal load before completion.
                if(progress < 100) {
                    session.onPageError();
                    return;
                }
                session.onPageLoaded();
            }
            @TargetApi(17)
            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
// Only windows opened by a user gesture are handled.
if (userGesture) {
    if (hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
        CheckoutTracker.trackView(CheckoutEvent.LINK_CLICKED, EventSource.WEB_SESSION, EventResult.SUCCESS);
        String url = hitTestResult.getExtra();
        view.getContext().startActivity(
            new Intent(decodeString('\u87e1', 26, 0).intern(),
                    Uri.parse(url))
        );
    } else if (hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
        CheckoutTracker.trackView(CheckoutEvent.NEW_WINDOW, EventSource.WEB_SESSION, EventResult.SUCCESS);
        // Unlike the main view, the popup is built on ctx itself rather than on the
        // MutableContextWrapper.
        WebView webView2 = new WebView(ctx);
        WebSettings settings = webView2.getSettings();
        settings.setJavaScriptEnabled(true);
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(webView2);
        resultMsg.sendToTarget();
        return true;
    }
}

                // Link taps and requests without a user gesture return false, so no popup window
                // is created.
                return false;
            }
        });
        // The id argument serves as the receiver filter here, as filter does in the first
        // constructor.
        registerReceiver(id);
    }

    private void registerHandlers() {
        Map map = handlers2;
        // This check passes in both constructors, which assign a new SecureDataStore first. Keys
        // are decoded names, so a repeated name would make the later put replace the earlier
        // handler.
        if (bridge != null) {
            map.put(decodeString("").intern(), new CheckoutCreationHandler(this));
            map.put(decodeString("").intern(), new CheckoutStatusHandler(this));
        }
        map.put(decodeString("").intern(), new ReceiverRegistrar(this));
        map.put(decodeString("").intern(), new ImageResultHandler(this));
        map.put(decodeString("").intern(), new JsResultHandler(this));
    }

    /**
     * Must run before the first page finishes for the first constructor's callback to test this
     * URL.
     */
    final void setPageUrl(String url) {
        pageUrl = url;
    }

    final boolean isReady2() {
        // Unboxes the flag; the first constructor always leaves it false.
        return debugEnabled.booleanValue();
    }

    @Override
    protected final Context getContext2() {
        Context ctx = context;
        return ctx;
    }

    @Override
    protected final String getScope() {
        return pageName;
    }

    @Override
    protected final WebView getWebView() {
        return webView;
    }

    @Override
    protected final Map getExtraHandlers() {
        // Returns the map itself, not a copy.
        return handlers2;
    }

    @Override
    void unregisterReceiver() {
        // The local receiver is removed first, then the base teardown runs and the WebView is
        // destroyed; the store is cleared and dropped last, and the early return makes a second
        // call skip that step.
        LocalBroadcastHolder.getInstance(context).unregisterReceiver(receiver2);
        super.unregisterReceiver();
        destroyWebView();
        if(bridge == null)
            return;
        bridge.clear();
        // Handlers that check bridge, such as JsResultHandler, skip saving once it is null.
        bridge = null;
    }

    abstract void onPageLoaded();

    abstract void onPageError();
}
