package pl.syvelia.paymentsmobile.dotpay.model.Json;

/**
 * One label/value pair attached to a PaymentResult.
 */
public class AdditionalInfoParam {
    @yi.d_2(generatedId = true, allowGeneratedIdInsert = true)
    private long dbId;
    @yi.d_2
    private String label;
    @yi.d_2
    private String value;
    @yi.d_2(foreign = true)
    private PaymentResult paymentResult;

    @Override
    public String toString() {
        // Only label and value appear in the text. dbId and paymentResult are left out.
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
