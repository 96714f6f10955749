package pl.syvelia.paymentsmobile.dotpay;

/**
 * Payment API addresses. The base URLs are read once from the system properties named below and
 * fall back to the payment operator's hosts; Configuration.setDotPayWebPaymentUrls replaces them
 * at run time (e.g. to point the SDK at a local server).
 */
public final class Constants {

    public static final String DOT_PAY_WEB_PAYMENT_URL_TEST_PROPERTY = "dotpay.web.payment.url.test";
    public static final String DOT_PAY_WEB_PAYMENT_URL_RELEASE_PROPERTY = "dotpay.web.payment.url.release";

    /**
     * Base URLs of the payment API and of the payment page. Both must end with "/".
     */
    public static String DOT_PAY_WEB_PAYMENT_URL_TEST =
            System.getProperty(DOT_PAY_WEB_PAYMENT_URL_TEST_PROPERTY, "https://ssl.dotpay.pl/test_payment/");
    public static String DOT_PAY_WEB_PAYMENT_URL_RELEASE =
            System.getProperty(DOT_PAY_WEB_PAYMENT_URL_RELEASE_PROPERTY, "https://ssl.dotpay.pl/t2/");

    /**
     * The payment page sends the user here when the payment is over. The web view catches it and
     * never loads it.
     */
    public static final String PAYMENT_RETURN_URL = "dpsdk://payment/return";

    private Constants() {
    }
}
