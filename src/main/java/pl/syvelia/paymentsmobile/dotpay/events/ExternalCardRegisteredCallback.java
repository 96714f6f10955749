package pl.syvelia.paymentsmobile.dotpay.events;

import pl.syvelia.paymentsmobile.dotpay.model.PaymentCardInfo;

public interface ExternalCardRegisteredCallback {

    void onCardRegistered(PaymentCardInfo paymentCardInfo);
}
