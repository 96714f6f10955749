package pl.syvelia.paymentsmobile.dotpay.events;

/**
 * Receives the end of a payment started through PaymentManager.
 */
public interface PaymentManagerCallback {

    void onPaymentSuccess(PaymentEndedEventArgs args);

    void onPaymentFailure(PaymentEndedEventArgs args);
}
