/*
 * Holds one label/value pair that ORMLite persists, with a foreign key tying it to the
 * PaymentResult it belongs to.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import com.j256.ormlite.field.DatabaseField;

public class AdditionalInfoParam {
    /**
     * allowGeneratedIdInsert keeps an id that was set before insert; if dbId is left at its
     * default 0, ORMLite generates one.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private long dbId;
    @DatabaseField
    private String label;
    @DatabaseField
    private String value;
    /**
     * Because this is a plain foreign field, ORMLite loads only the PaymentResult's id here unless
     * the caller refreshes it.
     */
    @DatabaseField(foreign = true)
    private PaymentResult paymentResult;

    @Override
    public String toString() {
        return "AdditionalInfoParam{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    public String getLabel() {
        return label;
    }

    public PaymentResult getPaymentResult() {
        return paymentResult;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPaymentResult(PaymentResult paymentResult) {
        this.paymentResult = paymentResult;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
