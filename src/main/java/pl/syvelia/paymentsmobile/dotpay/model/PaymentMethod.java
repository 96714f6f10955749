package pl.syvelia.paymentsmobile.dotpay.model;

/**
 * Something the user can pay with. Channel is one.
 */
public interface PaymentMethod {

    enum PaymentMethodType {
        CHANNEL
    }

    int getId();

    String getMethodId();

    void setMethodId(String id);

    String getMethodTypeName();

    PaymentMethodType getPaymentMethodType();

    void setPaymentMethodType(PaymentMethodType paymentMethodType);

    String getRegistrationDate();

    void setRegistrationDate(String date);

    String getUrl();
}
