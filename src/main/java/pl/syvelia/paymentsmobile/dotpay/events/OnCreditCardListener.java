package pl.syvelia.paymentsmobile.dotpay.events;

import pl.syvelia.paymentsmobile.dotpay.model.PaymentCardInfo;

public interface OnCreditCardListener {

    void selectPaymentMethod(PaymentCardInfo paymentCardInfo);
}
