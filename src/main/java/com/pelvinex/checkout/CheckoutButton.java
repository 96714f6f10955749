/*
 * A WebView-backed checkout button that runs a CallbackCheckout session and keeps a CheckoutBridge
 * page for the current flow. startCheckout() creates the session and starts network monitoring. It
 * then either reports a result at once through handleResult() or runs setup on the UI thread.
 * configure() creates the page for a session that is not cancelled and loads the built URL. A
 * click passes through performClick() to the page's callback as ClickCallback, which later
 * registers the payment and completion receivers. Those receivers, their runnables and the view
 * callbacks all read the shared session and page fields, and prepare() clears page.
 */
package com.pelvinex.checkout;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;

import broadcast.LocalBroadcaster;

/**
 * Checkout button backed by a WebView that drives the checkout flow of the associated CallbackCheckout.
 */
@TargetApi(24)
public class CheckoutButton extends CheckoutContainer {
    // Key and data used by decode() for the embedded string constants
    private static long decodeKey = -6116405967290765179L;
    /**
     * Holds all constants back to back, and each decode call reads length chars starting at
     * offset. For example, offset 0 with length 27 is followed by offset 27 with length 34, so the
     * next slice begins at 61.
     */
    private static char[] encodedChars = {};
    private String tagName = CheckoutButton.class.getSimpleName();
    /**
     * The same click action is handed to the page's callback on every accepted click; its
     * perform() posts the launch runnable.
     */
    private CheckoutState.ButtonCallback.ClickAction clickListener = new CheckoutButton$ClickCallback(this);
    CallbackCheckout session;
    /**
     * Read directly by the receivers, runnables and callbacks in this package. It is null until
     * initPage runs and again after prepare().
     */
    CheckoutBridge page;
    /**
     * Created once per button and registered by registerReceivers. CompletionReceiver unregisters
     * both receivers, while PaymentResultReceiver unregisters only this one.
     */
    BroadcastReceiver paymentReceiver = new CheckoutButton$PaymentResultReceiver(this);
    BroadcastReceiver completionReceiver = new CheckoutButton$CompletionReceiver(this);

    public CheckoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Decodes an embedded string constant.
    private static String decode(int offset, char mask, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is the stored char XOR i*decodeKey XOR mask, cut to 16 bits. At i=0 the
            // key term is 0, so the first char depends only on the stored char and the mask.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Routes page events back to this button. reload resumes monitoring and reruns registration
     * and setup, status changes set clickability, purchase info goes to the session and messages
     * go to setContent. Results and clicks go to the caller's ButtonCallback.
     */
    private SessionCallback createViewCallbacks(final CheckoutState.ButtonCallback callback) {
        return new SessionCallback() {
            @Override
            public void reload(Context context) {
                NetworkStateTracker.resumeMonitoring();
                CheckoutButton.this.registerCallbacks(context);
                CheckoutButton.this.setup(context, session, callback);
            }

            @Override
            public void onPageUpdated(CheckoutBridge controller) {
                // Only a CheckoutWebView page restores its button; any other page ignores the
                // update.
                if (page != null && page.getWebView() instanceof CheckoutWebView) {
                    ((CheckoutWebView) page.getWebView()).restoreButton();
                }
            }

            @Override
            public void onStatusChanged(boolean status) {
                CheckoutButton.this.setClickable(status);
            }

            @Override
            public void onPurchaseInfoChanged(PurchaseInfo purchaseInfo) {
                CheckoutButton.this.session.setPurchaseInfo(purchaseInfo);
            }

            @Override
            public void onMessageReceived(String contentType, String data) {
                CheckoutButton.this.setContent(contentType, data);
            }

            @Override
            public void onResult(VisaPaymentSummary result) {
                callback.onResult(result);
            }

            @Override
            public void onButtonClick(CheckoutState.ButtonCallback.ClickAction action) {
                callback.onButtonClick(action);
            }
        };
    }

    private NetworkStateTracker.DeferredListener createStateCallback(final CheckoutState.ButtonCallback callback) {
        return new CheckoutButton$StateCallback(this, callback);
    }

    private boolean needsVerification(Context context, CallbackCheckout session,
                                      CheckoutState.ButtonCallback callback) {
        session.getPendingSummary();
        throw null;
    }

    private void initPage(Context context, final CallbackCheckout session,
                          final CheckoutState.ButtonCallback callback) {
        // Each call wraps a new CheckoutWebView, so the page and its web view are replaced
        // together.
        page = new WebViewController(new CheckoutWebView(context), session, createViewCallbacks(callback));
    }

    /**
     * Called from startCheckout when NetworkStateTracker.shouldNotify is true, and from
     * ErrorRunnable on a connection change. It signals a click with no action, delivers a summary
     * built from an embedded JSON constant, and then drops the page through prepare(). A null
     * callback does nothing, and any exception silently skips the remaining steps.
     */
    final void handleResult(final CheckoutState.ButtonCallback callback) {
        decode(61, '\0', 17).intern();
        String tag = SdkConstants.LOG_TAG;
        if (callback != null) {
            try {
                JSONObject response = new JSONObject(decode(78, '\0', 36).intern());
                VisaPaymentSummary summary = new VisaPaymentSummary(response);
                callback.onButtonClick(null);
                callback.onResult(summary);
                prepare();
            } catch (Exception e) {
            }
        }
    }

    @Override
    void prepare() {
        // After page is cleared, the page checks in performClick, the receivers and the runnables
        // skip their page work until a new page exists.
        if (page != null) {
            page.unregisterReceiver();
            page = null;
        }
    }

    @Override
    void getFinalButtonHTML() {
        if (page != null && page.getWebView() != null) {
            // The script result goes to HtmlValueCallback, which runs PaymentSummaryTask and loads
            // its output into the button's webView.
            page.getWebView().evaluateJavascript(decode(114, '\ua10f', 138).intern(), new CheckoutButton$HtmlValueCallback(this));
        }
    }

    @Override
    void configure(Context context, ProfileProvider provider, CheckoutState.ButtonCallback callback) {
        String clientInfo;
        // Providers other than CallbackCheckout are ignored entirely.
        if (provider instanceof CallbackCheckout) {
            CallbackCheckout session = (CallbackCheckout) provider;
            if (session.isCancelled()) {
                if (needsVerification(context, session, callback)) {
                    clientInfo = ClientInfoBuilder.buildProfileString(provider.getProfile());
                } else {
                    clientInfo = ClientInfoBuilder.buildTag(context,
                            provider.getProfile().getCardNumber(), buttonConfig);
                }
            } else {
                // Only this branch builds a new page, and the page calls below rely on one being
                // present.
                initPage(context, session, callback);
                clientInfo = ClientInfoBuilder.buildTag(context,
                        provider.getProfile().getCardNumber(), buttonConfig);
            }

            // Even with a null description, the override below removes the web view from
            // accessibility.
            this.setAccessibilityContentDescription(null);
            this.setClickable(true);

            // With no size limits, the web view acts as this view's layout-change listener.
            // Otherwise it is laid out once from the origin at maxWidth by maxHeight.
            if (this.maxHeight == 0 && this.maxWidth == 0) {
                this.addOnLayoutChangeListener((CheckoutWebView) page.getWebView());
            } else {
                page.getWebView().layout(0, 0, this.maxWidth, this.maxHeight);
            }

            page.getWebView().loadUrl(clientInfo);
        }
    }

    /**
     * Called by the launch runnable before CancelCheckoutActivity starts, so both receivers are in
     * place before their broadcasts can arrive.
     */
    protected void registerReceivers() {
        IntentFilter paymentFilter = new IntentFilter(decode(0, '\uace5', 27).intern());
        LocalBroadcaster.getInstance(this.getContext()).registerReceiver(this.paymentReceiver, paymentFilter);
        IntentFilter completionFilter = new IntentFilter(decode(27, '\0', 34).intern());
        LocalBroadcaster.getInstance(this.getContext()).registerReceiver(this.completionReceiver, completionFilter);
    }

    @Override
    public boolean performClick() {
        // super.performClick runs first, even when the click is then refused.
        super.performClick();
        // When the tracker says to notify, the click is recorded as a failure and is not
        // forwarded. Otherwise clickListener goes to whichever callback type the page carries.
        if (NetworkStateTracker.shouldNotify(this.getContext())) {
            CheckoutTracker.trackView(TrackEvent.BUTTON_CLICKED, EventCategory.CHECKOUT_BUTTON, EventOutcome.FAILURE);
            return false;
        } else {
            if (page instanceof WebViewController && ((WebViewController) page).getCallback() instanceof SessionCallback) {
                ((SessionCallback) ((WebViewController) page).getCallback()).onButtonClick(clickListener);
            }

            if (page instanceof AbstractCheckoutTask && ((AbstractCheckoutTask) page).getResultListener() instanceof ResultListener) {
                ((ResultListener) ((AbstractCheckoutTask) page).getResultListener()).handleButtonClick(clickListener);
            }

            return true;
        }
    }

    @Override
    public void setAccessibilityContentDescription(String description) {
        if (page != null) {
            if (page.getWebView() != null) {
                // NO_HIDE_DESCENDANTS removes the web view and everything inside it from
                // accessibility, so only this container's description is exposed.
                page.getWebView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }

        super.setAccessibilityContentDescription(description);
    }

    @Deprecated
    public void setAnimation(boolean enable) {
        // Every deprecated setter throws UnsupportedOperationException with the same message,
        // taken from offset 252 for 17 chars.
        throw new UnsupportedOperationException(decode(252, '\ua99e', 17).intern());
    }

    @Deprecated
    public void setButtonHeight(int value) {
        throw new UnsupportedOperationException(decode(252, '\ua99e', 17).intern());
    }

    @Deprecated
    public void setButtonWidth(int value) {
        throw new UnsupportedOperationException(decode(252, '\ua99e', 17).intern());
    }

    @Deprecated
    public void setCheckoutListener(CheckoutListener checkoutListener) {
        throw new UnsupportedOperationException(decode(252, '\ua99e', 17).intern());
    }

    @Deprecated
    public void setColorStyle(String colorStyle) {
        throw new UnsupportedOperationException(decode(252, '\ua99e', 17).intern());
    }

    /**
     * Order matters: the old web view is released and the session created before callbacks are
     * registered and monitoring starts with a StateCallback for this callback. The result is then
     * reported at once when the tracker says to notify; otherwise setup runs on the UI thread with
     * the new session.
     */
    public void startCheckout(Profile profile, PurchaseInfo purchaseInfo, CheckoutState.ButtonCallback callback) {
        releaseWebView();
        UserAgentUtil.startCheckout(this.getContext(), profile);
        CheckoutTracker.trackView(TrackEvent.BUTTON_LOADED, EventCategory.CHECKOUT_BUTTON,
                EventOutcome.SUCCESS);
        this.session = new CallbackCheckout(this.getContext(), profile, purchaseInfo, callback);
        this.registerCallbacks(this.getContext());
        NetworkStateTracker.startMonitoring(this.getContext(), createStateCallback(callback));

        if (NetworkStateTracker.shouldNotify(this.getContext())) {
            handleResult(callback);
        } else {
            final CheckoutState.ButtonCallback ref = callback;
            ((Activity) this.getContext()).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    CheckoutButton.this.setup(CheckoutButton.this.getContext(), CheckoutButton.this.session, ref);
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every touch keeps direct taps away from the child web view. The launch
        // runnable instead sends a synthetic down/up pair straight to the web view with
        // dispatchTouchEvent.
        return true;
    }

    /**
     * An empty type, used only as the parameter of the deprecated setCheckoutListener.
     */
    public interface CheckoutListener {

    }
}
