package pl.syvelia.paymentsmobile.dotpay;

import android.graphics.Color;

import pl.syvelia.paymentsmobile.dotpay.communication.DotPayInvoker;

/**
 * Process-wide look and behaviour of the SDK screens, set by the host app. Color values are either
 * color resource ids or colors themselves (see ResourcesHelper.getColor); styles are style
 * resource ids.
 */
public final class Configuration {

    private static final int DEFAULT_PRESSED_COLOR = Color.LTGRAY;

    private static boolean paymentResultEnabled = true;
    private static boolean lastSelectedChannelLoaded = true;

    private static int toolBarBackgroundColor = Color.WHITE;
    private static int toolBarTitleTextColor = Color.BLACK;

    private static int channelBackgroundColor = Color.WHITE;
    private static int channelBackgroundItemColor = Color.WHITE;
    private static int channelBackgroundPressItemColor = DEFAULT_PRESSED_COLOR;
    private static int channelItemTextColor = Color.BLACK;
    private static int favoriteChannelBackgroundItemColor = Color.WHITE;
    private static int favoriteChannelBackgroundPressItemColor = DEFAULT_PRESSED_COLOR;
    private static int favoriteChannelItemTextStyle = android.R.style.TextAppearance_Medium;

    private static int paymentFormBackgroundColor = Color.WHITE;
    private static int paymentFormChannelTextColor = Color.BLACK;
    private static int paymentInfoBackgroundColor = Color.WHITE;
    private static int paymentResultBackgroundColor = Color.WHITE;

    private static int paymentCardFormBackgroundColor = Color.WHITE;
    private static int paymentCardBackgroundItemColor = Color.WHITE;
    private static int paymentCardListBackgroundColor = Color.WHITE;
    private static int paymentCardManagerBackgroundColor = Color.WHITE;
    private static int paymentCardManagerBackgroundItemColor = Color.WHITE;
    private static int paymentCardManagerBackgroundPressItemColor = DEFAULT_PRESSED_COLOR;
    private static int paymentCardManagerItemTextStyle = android.R.style.TextAppearance_Medium;
    private static int paymentCardManagerDefaultMarkColor = Color.DKGRAY;

    private static int historyBackgroundColor = Color.WHITE;
    private static int historyBackgroundItemColor = Color.WHITE;

    private Configuration() {
    }

    /**
     * Points the payment API and the payment page at other hosts. The payment API client is
     * rebuilt on its next use.
     */
    public static void setDotPayWebPaymentUrls(String testUrl, String releaseUrl) {
        Constants.DOT_PAY_WEB_PAYMENT_URL_TEST = testUrl;
        Constants.DOT_PAY_WEB_PAYMENT_URL_RELEASE = releaseUrl;
        DotPayInvoker.reset();
    }

    /**
     * With true, the channel chosen in the last payment is offered first in the channel list.
     */
    public static void loadLastSelectedChannel(boolean load) {
        lastSelectedChannelLoaded = load;
    }

    public static boolean isLastSelectedChannelLoaded() {
        return lastSelectedChannelLoaded;
    }

    /**
     * With false, the result screen is skipped and the host app gets the result at once.
     */
    public static void setPaymentResultEnabled(boolean enabled) {
        paymentResultEnabled = enabled;
    }

    public static boolean isPaymentResultEnabled() {
        return paymentResultEnabled;
    }

    public static int getToolBarBackgroundColor() {
        return toolBarBackgroundColor;
    }

    public static int getToolBarTitleTextColor() {
        return toolBarTitleTextColor;
    }

    public static int getChannelBackgroundColor() {
        return channelBackgroundColor;
    }

    public static void setChannelBackgroundColor(int color) {
        channelBackgroundColor = color;
    }

    public static int getChannelBackgroundItemColor() {
        return channelBackgroundItemColor;
    }

    public static void setChannelBackgroundItemColor(int color) {
        channelBackgroundItemColor = color;
    }

    public static int getChannelBackgroundPressItemColor() {
        return channelBackgroundPressItemColor;
    }

    public static void setChannelBackgroundPressItemColor(int color) {
        channelBackgroundPressItemColor = color;
    }

    public static int getChannelItemTextColor() {
        return channelItemTextColor;
    }

    public static void setChannelItemTextColor(int color) {
        channelItemTextColor = color;
    }

    public static int getFavoriteChannelBackgroundItemColor() {
        return favoriteChannelBackgroundItemColor;
    }

    public static void setFavoriteChannelBackgroundItemColor(int color) {
        favoriteChannelBackgroundItemColor = color;
    }

    public static int getFavoriteChannelBackgroundPressItemColor() {
        return favoriteChannelBackgroundPressItemColor;
    }

    public static void setFavoriteChannelBackgroundPressItemColor(int color) {
        favoriteChannelBackgroundPressItemColor = color;
    }

    public static int getFavoriteChannelItemTextStyle() {
        return favoriteChannelItemTextStyle;
    }

    public static void setFavoriteChannelItemTextStyle(int style) {
        favoriteChannelItemTextStyle = style;
    }

    public static int getPaymentFormBackgroundColor() {
        return paymentFormBackgroundColor;
    }

    public static void setPaymentFormBackgroundColor(int color) {
        paymentFormBackgroundColor = color;
    }

    public static int getPaymentFormChannelTextColor() {
        return paymentFormChannelTextColor;
    }

    public static void setPaymentFormChannelTextColor(int color) {
        paymentFormChannelTextColor = color;
    }

    public static int getPaymentInfoBackgroundColor() {
        return paymentInfoBackgroundColor;
    }

    public static void setPaymentInfoBackgroundColor(int color) {
        paymentInfoBackgroundColor = color;
    }

    public static int getPaymentResultBackgroundColor() {
        return paymentResultBackgroundColor;
    }

    public static void setPaymentResultBackgroundColor(int color) {
        paymentResultBackgroundColor = color;
    }

    public static void setPaymentCardFormBackgroundColor(int color) {
        paymentCardFormBackgroundColor = color;
    }

    public static void setPaymentCardBackgroundItemColor(int color) {
        paymentCardBackgroundItemColor = color;
    }

    public static void setPaymentCardListBackgroundColor(int color) {
        paymentCardListBackgroundColor = color;
    }

    public static void setPaymentCardManagerBackgroundColor(int color) {
        paymentCardManagerBackgroundColor = color;
    }

    public static int getPaymentCardManagerBackgroundItemColor() {
        return paymentCardManagerBackgroundItemColor;
    }

    public static void setPaymentCardManagerBackgroundItemColor(int color) {
        paymentCardManagerBackgroundItemColor = color;
    }

    public static int getPaymentCardManagerBackgroundPressItemColor() {
        return paymentCardManagerBackgroundPressItemColor;
    }

    public static void setPaymentCardManagerBackgroundPressItemColor(int color) {
        paymentCardManagerBackgroundPressItemColor = color;
    }

    public static int getPaymentCardManagerItemTextStyle() {
        return paymentCardManagerItemTextStyle;
    }

    public static int getPaymentCardManagerDefaultMarkColor() {
        return paymentCardManagerDefaultMarkColor;
    }

    public static void setHistoryBackgroundColor(int color) {
        historyBackgroundColor = color;
    }

    public static void setHistoryBackgroundItemColor(int color) {
        historyBackgroundItemColor = color;
    }
}
