/*
 * Hosts a single CheckoutWebView that fills this ViewGroup, and passes button HTML and an
 * accessibility description through a SecureDataStore bridge under two keys decoded once in the
 * static initializer. setContent makes sure a web view exists, writes the HTML and description to
 * the bridge, and then calls the subclass hook getFinalButtonHTML. registerCallbacks creates the
 * bridge and subscribes to both keys; each result is applied on the UI thread, either by
 * rebuilding the web view with the HTML or by setting the description. notifyBridge and sendBridge
 * store nothing until registerCallbacks has created the bridge, because a put on the null field
 * throws and is caught. Detaching from the window tears down the web view, the bridge and the SDK
 * state.
 */
package com.pelvinex.checkout;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelvinex.checkout.ButtonCallbacks.ButtonCallback;

import crypto.BlockCipher;

import java.util.EnumSet;

@TargetApi(Build.VERSION_CODES.N)
abstract class CheckoutContainer extends ViewGroup {
  // Keys of the block decoder
  private static char key1;
  private static char key2;
  private static char key3;
  private static char key4;
  // Bridge key of the button HTML
  private static String htmlKey;
  // Bridge key of the content description
  private static String descriptionKey;

  // Table and key of the indexed decoder
  private static final long TABLE_KEY = 9217359816077036722L;
  /**
   * decodeIndexed reads TABLE[offset + i], so every offset plus length passed to it must stay
   * within this array.
   */
  private static final char[] TABLE = {};

  private String tag = CheckoutContainer.class.getSimpleName();
  /*
   * SDK consumer can include the html directly as an attribute of the Checkout
   * button.
   */
  String html;

  /**
   * The only web view child. setContent or loadHtmlOnUi create it, and releaseWebView nulls it.
   */
  CheckoutWebView webView;
  /**
   * Created lazily by registerCallbacks, then cleared and nulled in onDetachedFromWindow.
   */
  private SecureDataStore bridge;

  /*
   * Largest size received in onLayout.
   */
  int maxWidth = 0, maxHeight = 0;

  static {
    // The keys have to be set before the first decode call, because the two bridge keys below are
    // decoded with them.
    initKeys();
    htmlKey = decode("").intern();
    descriptionKey = decode("").intern();
  }

  /**
   * Reads the optional checkoutButtonHtml attribute. When the attribute is absent, html keeps its
   * previous value, which is null on a fresh instance.
   */
  public CheckoutContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
        R.styleable.checkoutButton, 0, 0);
    try {
      String html = attributes.getString(R.styleable.checkoutButton_checkoutButtonHtml);
      if (html != null)
        this.html = html;
    } finally {
      // Recycling in finally returns the TypedArray even when reading the attribute throws.
      attributes.recycle();
    }
    initView(context);
  }

  /**
   * Calls the subclass reset first, then removes and destroys the web view. Nulling the field
   * makes the next setContent or loadHtmlOnUi build a new one.
   */
  void releaseWebView() {
    reset();
    if (webView != null) {
      removeView(webView);
      webView.destroy();
      webView = null;
    }
  }

  static void initKeys() {
    key1 = '\ud483';
    key3 = '\ua320';
    key4 = '\u03c9';
    key2 = '\ub9a5';
  }

  /**
   * Decrypts the input two chars at a time, then reads the first decrypted char as a length and
   * returns the chars after it. For example, a six-char input whose first decrypted char is 3
   * yields decrypted chars 1 to 3. The input length must be even, since each step reads chars[i +
   * 1]. The length char must not exceed out.length - 1.
   */
  private static String decode(String in) {
    char[] chars = in != null ? in.toCharArray() : null;
    char[] out = new char[chars.length];
    // One two-char buffer is reused for every block and decrypted in place, so each pair is copied
    // out before the next pair is loaded.
    char[] block = new char[2];
    for (int i = 0; i < chars.length; i += 2) {
      block[0] = chars[i];
      block[1] = chars[i + 1];
      // Decrypt the block in place
      BlockCipher.decryptBlock(block, key1, key2, key3, key4);
      out[i] = block[0];
      out[i + 1] = block[1];
    }
    // The first decoded char holds the length
    int length = out[0];
    return new String(out, 1, length);
  }

  /**
   * Char i is TABLE[offset + i] XOR (i * TABLE_KEY) XOR key, cast to char, so only the low 16 bits
   * of the long product count. For i = 0 the product is zero, so the first char is just
   * TABLE[offset] ^ key.
   */
  private static String decodeIndexed(int offset, int length, char key) {
    char[] out = new char[length];
    for (int i = 0; i < length; i++) {
      out[i] = (char) (TABLE[offset + i] ^ i * TABLE_KEY ^ key);
    }
    return new String(out);
  }

  /**
   * Stores the description under descriptionKey with no options. Any exception, including one from
   * a null bridge, is swallowed.
   */
  final void notifyBridge(final String contentDescriptionText) {
    EnumSet<BridgeOption> bridgeOptions = EnumSet.noneOf(BridgeOption.class);
    try {
      bridge.put(descriptionKey, contentDescriptionText, bridgeOptions, "");
    } catch (Exception e) {
      decode("").intern();
      e.getMessage();
    }
  }

  /**
   * Stores the HTML under htmlKey with no options. Exceptions are swallowed the same way as in
   * notifyBridge.
   */
  final void sendBridge(final String html) {
    EnumSet<BridgeOption> options = EnumSet.noneOf(BridgeOption.class);
    try {
      bridge.put(htmlKey, html, options, "");
    } catch (Exception e) {
      decode("").intern();
      e.getMessage();
    }
  }

  /**
   * Installs the uncaught-exception handler and uses the same background color as the web view.
   */
  void initView(Context context) {
    UncaughtHandlerHelper.installUncaughtHandler();
    setBackgroundColor(getResources().getColor(R.color.third));
  }

  /**
   * The cast requires an Activity context. runOnUiThread applies the description on that
   * Activity's UI thread.
   */
  final void postContentDescription(String contentDescriptionText, Context context) {
    ((Activity) context).runOnUiThread(() -> setAccessibilityContentDescription(contentDescriptionText));
  }

  /**
   * On the UI thread, destroys any current web view and builds a fresh one before loading, so the
   * old child is replaced rather than stacked.
   */
  final void loadHtmlOnUi(final String html, Context context) {
    ((Activity) context).runOnUiThread(() -> {
      if (webView != null) {
        removeView(webView);
        webView.destroy();
      }
      webView = new CheckoutWebView(context);
      // Uses an empty base URL. The next two arguments are decoded from table offsets 0 to 8 and 9
      // to 13.
      webView.loadDataWithBaseURL("", html,
          decodeIndexed(0, 9, '\ue2ef').intern(),
          decodeIndexed(9, 5, '\0').intern(), "");
      decodeIndexed(14, 13, '\0').intern();
      decodeIndexed(27, 33, '\ue03b').intern();
      addView(webView);
    });
  }

  /**
   * Creates the bridge once, then subscribes to both keys, routing the results to loadHtmlOnUi and
   * postContentDescription with the given context, which therefore must be an Activity. Each step
   * catches its own failure, so a failed HTML fetch does not stop the description fetch.
   */
  final void registerCallbacks(Context context) {

    try {
      if (bridge == null) {
        String cns = decode("").intern();
        bridge = new SecureDataStore(getContext(), cns);
      }
    } catch (Exception e) {
    }

    try {

      bridge.fetch(htmlKey, new SecureDataStore.ResultHandler() {
        @Override
        public void onResult(Object result) {
          loadHtmlOnUi(result.toString(), context);
        }
      });
    } catch (Exception e) {
    }

    try {

      bridge.fetch(descriptionKey, new SecureDataStore.ResultHandler() {
        @Override
        public void onResult(Object result) {
          postContentDescription(result.toString(), context);
        }
      });
    } catch (Exception e) {
    }
  }

  /**
   * Null arguments skip their step. A non-null description is both stored in the bridge and
   * applied directly.
   */
  final void setContent(String html, String contentDescriptionText) {
    if (webView == null) {
      webView = new CheckoutWebView(getContext());
      addView(webView);
    }
    if (html != null)
      sendBridge(html);
    if (contentDescriptionText != null) {
      notifyBridge(contentDescriptionText);
      setAccessibilityContentDescription(contentDescriptionText);
    }
    getFinalButtonHTML();
  }

  abstract void getFinalButtonHTML();

  /**
   * Records the setup event, clears subclass state through reset, and only then hands over to
   * configure.
   */
  void setup(Context context, ProfileProvider profier,
      final ButtonCallback callback) {
    Analytics2.Event setupEvent = Analytics2.Event.SETUP;
    Analytics2.recordSetup();
    reset();
    configure(context, profier, callback);
  }

  abstract void configure(Context context,
      ProfileProvider profileProvider, ButtonCallback callback);

  abstract void reset();

  /**
   * Order of teardown: the web view first (releaseWebView also calls reset), then the bridge, then
   * the SDK-wide reset. A later registerCallbacks creates a new bridge.
   */
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    releaseWebView();
    if (bridge != null) {
      bridge.clear();
      bridge = null;
    }
    CheckoutHelper.resetSdk(); // Called when the button is removed from the
    // Window
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Places every child at the origin with this view's full size, and records the largest size
    // seen. For example, layouts of 300x100 and then 200x120 leave maxWidth 300 and maxHeight 120.
    final int width = r - l;
    final int height = b - t;

    int count = getChildCount();
    // Layout the children.
    for (int i = 0; i < count; ++i) {
      View child = getChildAt(i);
      if (child != null) {
        child.layout(0, 0, width, height);
      }

    }
    maxWidth = Math.max(width, maxWidth);
    maxHeight = Math.max(height, maxHeight);
  }

  /**
   * Clears each child's description and hides the web view and all children from accessibility, so
   * that only this container is announced. A null text leaves the current description unchanged.
   */
  public void setAccessibilityContentDescription(String text) {
    final CheckoutWebView webViewRef = webView;
    int count = getChildCount();
    // Hide the children from accessibility services; this view carries the
    // description
    if (webViewRef != null)
      webViewRef.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

    for (int i = 0; i < count; ++i) {
      View child = getChildAt(i);
      if (child != null) {
        child.setContentDescription(null);
        child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
      }
    }

    if (text != null)
      setContentDescription(text);
  }
}
