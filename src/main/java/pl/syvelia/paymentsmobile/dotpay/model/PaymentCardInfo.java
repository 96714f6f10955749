package pl.syvelia.paymentsmobile.dotpay.model;

import android.graphics.drawable.Drawable;

/**
 * A saved payment card as shown in card lists. The method id and the payment card id are the same
 * value.
 */
public class PaymentCardInfo {

    public enum PaymentCardType {
        EXTERNAL,
        MASTERPASS
    }

    private String maskedNumber;
    private String paymentCardId;
    private String date;
    private boolean cvvRequired;
    private String name;
    private String logo;
    private Drawable brandIcon;
    private boolean lastUsed;
    private PaymentCardType paymentCardType;

    public PaymentCardInfo(String maskedNumber, String paymentCardId, String date, boolean cvvRequired) {
        this.maskedNumber = maskedNumber;
        this.paymentCardId = paymentCardId;
        this.date = date;
        this.cvvRequired = cvvRequired;
    }

    /**
     * A Masterpass wallet card: its brand comes as an icon, not as a logo address.
     */
    public PaymentCardInfo(String maskedNumber, String paymentCardId, String date, boolean cvvRequired,
                           Drawable brandIcon, boolean lastUsed) {
        this(maskedNumber, paymentCardId, date, cvvRequired);
        this.brandIcon = brandIcon;
        this.lastUsed = lastUsed;
        this.paymentCardType = PaymentCardType.MASTERPASS;
    }

    public String getMethodId() {
        return paymentCardId;
    }

    public String getPaymentCardId() {
        return paymentCardId;
    }

    public String getMaskedNumber() {
        return maskedNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isCvvRequired() {
        return cvvRequired;
    }

    public void setCvvRequired(boolean cvvRequired) {
        this.cvvRequired = cvvRequired;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Drawable getBrandIcon() {
        return brandIcon;
    }

    public boolean isLastUsed() {
        return lastUsed;
    }

    public PaymentCardType getPaymentCardType() {
        return paymentCardType;
    }

    public void setPaymentCardType(PaymentCardType paymentCardType) {
        this.paymentCardType = paymentCardType;
    }

    @Override
    public String toString() {
        return "PaymentCardInfo{" +
                "maskedNumber='" + maskedNumber + '\'' +
                ", paymentCardId='" + paymentCardId + '\'' +
                ", date='" + date + '\'' +
                ", cvvRequired=" + cvvRequired +
                ", name='" + name + '\'' +
                ", paymentCardType=" + paymentCardType +
                '}';
    }
}
