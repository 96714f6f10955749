/*
 * A WebView for the checkout button, with JavaScript, DOM storage, multiple windows and
 * third-party cookies enabled, scrolling blocked and a fixed background. Its client shows the view
 * when a page starts, hides it on load or main-frame HTTP errors, and injects a script carrying
 * the cached device ID when a page finishes. Console messages are consumed. A listener handshake
 * reports readiness: notifyReady buffers its signal until setListener runs, while markReady sets
 * the ready flag and reports a decline to the current listener.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import crypto.XorCipher;

class CheckoutWebView extends WebView implements View.OnLayoutChangeListener {
	// Table and key of the indexed decoder
	private static final long TABLE_KEY = 3198958002284318000L;
	private static final char[] TABLE = {};

	private String tag = CheckoutWebView.class.getSimpleName();

	private boolean ready = false;
	private BooleanResultNotifier listener = null;
	private boolean pendingReady = false;

	CheckoutWebView(Context context) {
		super(context);

		// JavaScript must stay enabled for the script injected in onPageFinished to run.
		getSettings().setJavaScriptEnabled(true);
		// Enable storage in the webview
		getSettings().setDomStorageEnabled(true);
		getSettings().setSupportMultipleWindows(true);
		getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// Third-party cookies are accepted for this view only.
		CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);

		setBackgroundColor(context.getResources().getColor(R.color.third));
		final CheckoutWebView webView = this;
		setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				// The script is a decoded prefix from table offsets 0 to 48, then the cached
				// device ID, then a decoded suffix from offsets 49 to 51.
				final String js = decodeIndexed(0, '\uab31', 49).intern()
					+ CheckoutSession.getCachedDeviceId()
					+ decodeIndexed(49, '\u383b', 3)
					.intern();
				webView.evaluateJavascript(js, null);
			}

			@Override
			public void onPageStarted(WebView view, String url,
			                          Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Each page start makes the view visible again, undoing a hide caused by an
				// earlier error.
				webView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
			                            String description,
			                            String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// The legacy callback hides the view on any error it reports, with no main-frame
				// check.
				webView.setVisibility(View.INVISIBLE);

			}

			@SuppressWarnings("deprecation")
			@Override
			public void onReceivedSslError(WebView view,
			                               SslErrorHandler handler,
			                               SslError error) {
				// Defers to WebViewClient's default handling, which cancels the load.
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request,
			                            WebResourceError error) {
				super.onReceivedError(view, request, error);
				// Only react to errors of the main frame
				if (request.isForMainFrame()) {
					webView.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void onReceivedHttpError(WebView view,
			                                WebResourceRequest request,
			                                WebResourceResponse errorResponse) {
				super.onReceivedHttpError(view, request, errorResponse);
				// Only main-frame HTTP errors hide the view; failing subresources leave it shown.
				if (request.isForMainFrame())
					webView.setVisibility(View.INVISIBLE);
			}

		});

		setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(ConsoleMessage cm) {
				decode("").intern();
				cm.message();
				decode("").intern();
				cm.sourceId();
				decode("").intern();
				cm.lineNumber();
				// Returning true marks each message as handled, so the WebView does not log it
				// itself.
				return true;
			}
		});
	}

	// Follow the layout of the parent
	@Override
	public void onLayoutChange(View v, int left, int top, int right,
	                           int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		layout(left, top, right, bottom);
	}

	// Scrolling is disabled
	@Override
	public void computeScroll() {
	}

	// Scrolling is disabled
	@Override
	public void scrollTo(int scrollX, int scrollY) {
	}

	// Over-scrolling is disabled
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
	                               int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
	                               int maxOverScrollY, boolean isTouchEvent) {
		return false;
	}

	/**
	 * Delivers a signal that arrived before any listener was set. pendingReady is never cleared,
	 * so every later setListener call also gets notifyAccepted.
	 */
	public void setListener(BooleanResultNotifier listener) {
		this.listener = listener;
		if (this.pendingReady)
			listener.notifyAccepted();
	}

	/**
	 * Reports acceptance at once when a listener is set, and otherwise keeps it for setListener.
	 */
	public final void notifyReady() {
		if (this.listener != null)
			listener.notifyAccepted();
		else
			this.pendingReady = true;
	}

	final boolean isReady() {
		return ready;
	}

	/**
	 * Unlike notifyReady, nothing is buffered here: with no listener, only the flag that isReady
	 * reports changes.
	 */
	final void markReady() {
		ready = true;
		if (this.listener != null) {
			listener.notifyDeclined();
		}
	}

	/**
	 * Passes the chars through XorCipher with key k. Then, from index 4 on, each char is XORed
	 * with char i % 4 and with (i - 4) * k cut to 16 bits. The first four chars serve only as key
	 * and are dropped, so a ten-char input yields six chars, and the input must hold at least
	 * four.
	 */
	private static String decode(final String in) {
		long k = 1984642039273639268L;
		final int L = 4;
		char[] chars = in != null ? in.toCharArray() : null;
		chars = XorCipher.transform(k, chars);
		for (int i = L; i < chars.length; i++) {
			chars[i] ^= chars[i % L];
			chars[i] ^= (i - L) * k;
		}
		return new String(chars, L, chars.length - L);
	}

	/**
	 * Applies the same per-char rule as the container's decoder, but takes the key before the
	 * length.
	 */
	private static String decodeIndexed(int offset, char key, int length) {
		char[] out = new char[length];
		for (int i = 0; i < length; i++) {
			out[i] = (char) (TABLE[offset + i] ^ i * TABLE_KEY ^ key);
		}
		return new String(out);
	}

}
