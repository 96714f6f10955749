package pl.syvelia.paymentsmobile.dotpay.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the host app pays for: merchant id, amount, description, currency, its own control value,
 * the sender data (keys as in Field: firstname, lastname, email, phone, street, ...) and extra
 * parameters passed to the payment as they are.
 */
public class PaymentInformation {

    private final String merchantId;
    private final double amount;
    private final String description;
    private final String currency;
    private String control;
    private Map<String, String> senderInformation = new LinkedHashMap<>();
    private Map<String, String> additionalInformation = new LinkedHashMap<>();

    public PaymentInformation(String merchantId, double amount, String description, String currency) {
        this.merchantId = merchantId;
        this.amount = amount;
        this.description = description;
        this.currency = currency;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getCurrency() {
        return currency;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public Map<String, String> getSenderInformation() {
        return senderInformation;
    }

    public void setSenderInformation(Map<String, String> senderInformation) {
        this.senderInformation = senderInformation;
    }

    public Map<String, String> getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(Map<String, String> additionalInformation) {
        this.additionalInformation = additionalInformation;
    }
}
