package pl.syvelia.paymentsmobile.dotpay.utils;

public final class StringHelper {

    private StringHelper() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
