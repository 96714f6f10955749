package pl.syvelia.paymentsmobile.dotpay.managers;

import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;

/**
 * Holds the model of the payment in progress. clear() starts a fresh one.
 */
public class DataManager {

    private PaymentModel paymentModel = new PaymentModel();

    public PaymentModel getPaymentModel() {
        return paymentModel;
    }

    public void clear() {
        paymentModel = new PaymentModel();
    }
}
