/*
 * Sets up a WebView-backed checkout client: it sets the user agent, installs a chrome client that
 * consumes console messages and opens popup windows, and registers the named message handlers that
 * the page's bridge calls. Purchase updates wait in pendingPurchases as pairs. drainPending sends
 * the head's PurchaseInfo to the page, and PurchaseHandler removes that entry once the page
 * answers and then drains again. reset tears everything down and nulls the queue, so any later
 * code must cope with a null queue. closeSession does its work on the UI thread and reports
 * completion through its optional callback.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.Pair;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import cipher.WordCipher;

abstract class CheckoutWebClient extends TaskQueue {

    /**
     * This packed table and the per-index mask are read by decodeString. initDecoderKeys sets both
     * from the static initializer, before TAG is set or any instance exists.
     */
    private static char[] encodedChars;
    private static long charMask;

    private static final String TAG;

    /**
     * This is the source of the context, activity, purchase info and profile. getContext and
     * getActivity return null when it is null.
     */
    final CheckoutSessionBase config;
    CheckoutListener listener;
    /**
     * The popup host is created by CreateWindowRunnable or ProcessMessageRunnable. closeSession
     * clears it only after finishing its activity.
     */
    CheckoutWebViewHost session;

    /**
     * A FIFO of Pair entries whose first element is a PurchaseInfo. The head stays queued until
     * PurchaseHandler polls it after the page replies. reset sets the queue to null.
     */
    Queue pendingPurchases;
    /**
     * ResetHandler sets this to true before it drains the queue.
     */
    boolean closing = false;

    static {
        // This must run before any decodeString call, including the calls in registerHandlers that
        // the constructor makes.
        initDecoderKeys();
        TAG = CheckoutWebClient.class.getSimpleName();
    }

    CheckoutWebClient(
            final WebView webView,
            final CheckoutSessionBase config,
            final CheckoutListener listener) {

        super(webView);

        // The same user agent is built twice here: once for the WebView settings and once for the
        // tracker. getUserAgent builds it again on demand.
        this.getWebView().getSettings().setUserAgentString(CheckoutHelper.buildUserAgent(this.getWebView(), false));
        CheckoutTracker.recordEvent(CheckoutHelper.buildUserAgent(this.getWebView(), false));
        this.config = config;
        this.listener = listener;
        // LinkedBlockingQueue is thread-safe, which covers the polling that PurchaseHandler does
        // from the UI thread.
        this.pendingPurchases = new LinkedBlockingQueue<>();

        // Only the CheckoutWebView subclass gets this chrome client. A plain WebView still gets
        // the handlers but no popup window support.
        if (this.getWebView() instanceof CheckoutWebView) {

            CheckoutWebClient.this.getWebView().setWebChromeClient(new WebChromeClient() {

                // Each decodeLabel call clones this array, so any change WordCipher makes stays in
                // the copy.
                private final int[] key = {};

                // Unpacks two chars from each int and decrypts them in blocks of four
                private String decodeLabel(int[] encoded, int length) {

                    char[] block = new char[4];
                    // Each int carries two chars, so the output holds twice as many chars as there
                    // are ints. The loop reads two ints per step, so encoded must have an even
                    // length.
                    char[] decoded = new char[encoded.length << 1];
                    int[] roundKey = key.clone();

                    for (int i = 0; i < encoded.length; i += 2) {

                        int first = encoded[i];
                        // The high 16 bits give the first char and the low 16 bits give the
                        // second. For example, 0x00410042 splits into 0x0041 and 0x0042.
                        block[0] = (char) (first >> 16);
                        block[1] = (char) first;
                        int second = encoded[i + 1];
                        block[2] = (char) (second >> 16);
                        block[3] = (char) second;
                        WordCipher.decrypt(block, roundKey, false);
                        // Two ints yield four chars, so int index i maps to char position 2*i. For
                        // example, i = 2 writes positions 4 to 7.
                        int position = i << 1;
                        decoded[position] = block[0];
                        decoded[position + 1] = block[1];
                        decoded[position + 2] = block[2];
                        decoded[position + 3] = block[3];
                    }

                    // length must not exceed twice the int count, or the String constructor
                    // throws.
                    return new String(decoded, 0, length);
                }

                // onConsoleMessage reads the message, source and line and discards them. It
                // returns true, so the WebView treats each console message as handled and does not
                // log it itself.
                @Override
                public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                    decodeLabel(new int[]{}, 8).intern();
                    consoleMessage.message();
                    decodeLabel(new int[]{}, 4).intern();
                    consoleMessage.sourceId();
                    decodeLabel(new int[]{}, 1).intern();
                    consoleMessage.lineNumber();
                    return true;
                }

                @Override
                public final boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {

                    // Popup setup is posted to the UI thread. Returning true tells the WebView
                    // that the request was taken, and resultMsg is completed there if setup
                    // succeeds.
                    getActivity().runOnUiThread(new CreateWindowRunnable(CheckoutWebClient.this, resultMsg));
                    return true;
                }
            });

        }

        // This runs last because the handlers capture this client and read config.
        this.registerHandlers();
    }

    /**
     * Sends the head of the queue to the page without removing it. If the client is destroyed, it
     * empties the queue instead. It does nothing when the queue is null or empty.
     */
    final void drainPending() {

        if (this.pendingPurchases != null && !this.pendingPurchases.isEmpty()) {

            Pair p = (Pair) this.pendingPurchases.peek();

            if (p != null) {

                if (this.isDestroyed()) {

                    this.clearPending();
                } else {

                    this.sendPurchaseInfo((PurchaseInfo) p.first);
                }
            }
        }
    }

    /**
     * Polls until the queue is empty, passing each entry's second element on before dropping it.
     * It does nothing when the queue is null.
     */
    private void clearPending() {

        if (this.pendingPurchases != null) {

            while (!this.pendingPurchases.isEmpty()) {

                Pair p = (Pair) this.pendingPurchases.poll();

                if (p != null) {
                    android.support.v4.media.a_2.a(p.second);
                }
            }
        }
    }

    static void initDecoderKeys() {

        charMask = 6815620702880858822L;
        encodedChars = new char[]{};
    }

    private void registerHandlers() {

        // Handlers are keyed by names decoded from the string table. A later put under an existing
        // name replaces the earlier handler.
        final Map handlers = this.getHandlers();

        // Each call passes a length, a key char and an offset. Each offset equals the previous
        // offset plus its length, for example 0 + 12 = 12, then 12 + 9 = 21, and so on up to 221.
        handlers.put(decodeString(12, '\0', 0).intern(), new ConfigHandler(this));
        handlers.put(decodeString(9, '\ue3ab', 12).intern(), new JsonResponseHandler(this));
        // The two factory methods are called from this superclass constructor, so subclass field
        // initializers have not run yet when they execute.
        handlers.put(decodeString(18, '\ucaa9', 21).intern(), this.createSummaryHandler());
        handlers.put(decodeString(19, '\0', 39).intern(), new WalletCheckHandler(this));
        handlers.put(decodeString(21, '\ubd44', 58).intern(), new PurchaseHandler(this));
        handlers.put(decodeString(22, '\u3e44', 79).intern(), new ResetHandler(this));
        handlers.put(decodeString(20, '\0', 101).intern(), this.createCheckoutHandler());
        handlers.put(decodeString(5, '\u0dbd', 121).intern(), new RefreshHandler(this));
        handlers.put(decodeString(6, '\uaa69', 126).intern(), new UiThreadStateHandler(this));
        handlers.put(decodeString(6, '\u9980', 132).intern(), new SummaryHandler(this));
        // One handler is added for each additional-info entry with a non-null value. Its name is a
        // decoded prefix plus the entry key, and each key must be a String or the cast throws.
        Map additionalInfo = this.config.getPurchaseInfo().getAdditionalInfo();
        Iterator iterator;
        Map.Entry additionalInfoEntry;

        if (additionalInfo != null) {

            iterator = additionalInfo.entrySet().iterator();

            while (iterator.hasNext()) {

                additionalInfoEntry = (Map.Entry) iterator.next();

                if (additionalInfoEntry.getValue() != null) {

                    String handlerName = decodeString(13, '\0', 138).intern() + (String) additionalInfoEntry.getKey();
                    android.support.v4.media.a_2.a(additionalInfoEntry.getValue());
                    handlers.put(handlerName, new PlaceholderHandler(null));
                }
            }
        }

        // Profile values follow the same scheme with their own prefix, and entries with null
        // values are skipped.
        Map profileValues = this.config.getProfile().getValues();
        Map.Entry profileValuesEntry;

        if (profileValues != null) {

            iterator = profileValues.entrySet().iterator();

            while (iterator.hasNext()) {

                profileValuesEntry = (Map.Entry) iterator.next();

                if (profileValuesEntry.getValue() != null) {

                    String handlerName = decodeString(8, '\0', 151).intern() + (String) profileValuesEntry.getKey();
                    android.support.v4.media.a_2.a(profileValuesEntry.getValue());
                    handlers.put(handlerName, new PlaceholderHandler(null));
                }
            }
        }
    }

    /**
     * Wraps the purchase JSON between two decoded script fragments and evaluates it in the page
     * with no result callback. Any exception, such as one from toJson, is swallowed, so
     * drainPending does not throw from here.
     */
    private void sendPurchaseInfo(PurchaseInfo p) {

        final WebView w = this.getWebView();

        try {

            String js = decodeString(54, '\0', 159).intern() + p.toJson() + decodeString(8, '\uf121', 213).intern();

            // When the WebView is null, the script is not run.
            if (w != null) {
                w.evaluateJavascript(js, null);
            }
        } catch (Exception ignored) {
        }
    }

    // Decodes an entry of the packed string table
    private static String decodeString(int length, char key, int offset) {

        char[] decoded = new char[length];

        for (int i = 0; i < length; i++) {
            // Char i is table[offset + i] XOR (i * mask) XOR key, computed in long arithmetic and
            // cut to its low 16 bits by the cast. offset + length must stay within the table.
            decoded[i] = (char) (encodedChars[offset + i] ^ i * charMask ^ key);
        }

        return new String(decoded);
    }

    @Override
    protected final Context getContext() {

        // Returns null when there is no config.
        return this.config != null ? this.config.getContext() : null;
    }

    final CheckoutListener getListener() {

        return this.listener;
    }

    @Override
    public final Activity getActivity() {

        // Casts the config's context to Activity, so a context that is not an Activity throws
        // ClassCastException. It returns null when the config or its context is null, and every
        // runOnUiThread call on that result then throws NullPointerException.
        final Context context = this.config != null ? this.config.getContext() : null;
        return context != null && this.config != null ? (Activity) this.config.getContext() : null;
    }

    @Override
    void reset() {

        // The listener is nulled first, so UI-thread runnables that check it afterwards find null.
        // closeSession only posts its work, so that work may run after onResetComplete. Once the
        // queue is null, drainPending and PurchaseHandler return without doing anything.
        super.reset();

        this.listener = null;
        this.closeSession(null);
        this.getHandlers().clear();
        this.clearPending();
        this.pendingPurchases.clear();
        this.pendingPurchases = null;
        this.onResetComplete();
    }

    @Override
    protected final void onPageMessage(String m) {

        // The message is also passed to an open popup host's setPageUrl.
        super.onPageMessage(m);

        if (this.session != null) {

            this.session.setPageUrl(m);
        }
    }

    final void resetSession() {

        // The popup's extra handlers are cleared at once. The popup is then closed later on the UI
        // thread, with no callback.
        if (this.session != null) {

            this.session.getExtraHandlers().clear();
        }
        this.closeSession(null);
    }

    protected abstract CheckoutBridge.MessageHandler createSummaryHandler();

    protected abstract CheckoutBridge.MessageHandler createCheckoutHandler();

    @Override
    protected final String getUserAgent() {

        return CheckoutHelper.buildUserAgent(this.getWebView(), false);
    }

    /**
     * The method is synchronized only while it posts the runnable. The popup activity is finished
     * only when popupOpen is set. Otherwise the session reference is kept and only its receiver is
     * unregistered, and the callback runs in both branches.
     */
    protected final synchronized void closeSession(final TaskCallback callback) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public final void run() {

                if (CheckoutWebClient.this.session != null) {
                    session.unregisterReceiver();
                }

                if (popupOpen && CheckoutWebClient.this.session != null) {

                    try {

                        // A failure to finish the activity is ignored, so the state below is still
                        // cleared.
                        CheckoutWebClient.this.session.getActivity().finish();
                    } catch (Exception unused) {
                    }

                    session = null;
                    popupOpen = false;

                    if (callback != null) {
                        callback.onDone();
                    }
                } else {

                    if (callback != null) {
                        callback.onDone();
                    }
                }

            }
        });
    }
}
