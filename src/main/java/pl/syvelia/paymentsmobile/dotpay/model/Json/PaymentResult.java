package pl.syvelia.paymentsmobile.dotpay.model.Json;

import com.j256.ormlite.field.DatabaseField;

import pl.syvelia.paymentsmobile.dotpay.enums.StateType;

/**
 * ORMLite-persisted outcome of one payment operation as read from the payment_operation request.
 * recipientId, token and paymentLanguage are not in that answer: the SDK fills them from the
 * request it made, so the same operation can be read again later.
 */
public class PaymentResult {

    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private long dbId;
    @DatabaseField
    private Double amount;
    @DatabaseField
    private String currency;
    @DatabaseField
    private String money;
    @DatabaseField
    private String control;
    @DatabaseField
    private String description;
    @DatabaseField
    private Boolean is_exchanged;
    @DatabaseField
    private String status;
    @DatabaseField
    private String type;
    @DatabaseField
    private String status_i18n;
    @DatabaseField
    private String type_i18n;
    @DatabaseField
    private String number;
    @DatabaseField
    private String creation_datetime;
    @DatabaseField
    private String recipientId;
    @DatabaseField
    private String token;
    @DatabaseField
    private String paymentLanguage;

    /**
     * Maps status case-insensitively. Null, empty or an unlisted status gives null, so a caller
     * cannot take an unknown state for a completed one.
     */
    public StateType getStateType() {
        if (status == null) {
            return null;
        }
        if (status.equalsIgnoreCase("completed")) {
            return StateType.COMPLETED;
        } else if (status.equalsIgnoreCase("new")) {
            return StateType.NEW;
        } else if (status.equalsIgnoreCase("processing")) {
            return StateType.PROCESSING;
        } else if (status.equalsIgnoreCase("rejected")) {
            return StateType.REJECTED;
        } else if (status.equalsIgnoreCase("processing_realization_waiting")) {
            return StateType.PROCESSING_REALISATION_WAITING;
        } else if (status.equalsIgnoreCase("processing_realization")) {
            return StateType.PROCESSING_REALISATION;
        }
        return null;
    }

    public Double getAmount() {
        return amount;
    }

    public String getControl() {
        return control;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getMoney() {
        return money;
    }

    public Boolean getIs_exchanged() {
        return is_exchanged;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getStatus_i18n() {
        return status_i18n;
    }

    public String getType_i18n() {
        return type_i18n;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCreation_datetime() {
        return creation_datetime;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPaymentLanguage() {
        return paymentLanguage;
    }

    public void setPaymentLanguage(String paymentLanguage) {
        this.paymentLanguage = paymentLanguage;
    }

    @Override
    public String toString() {
        return "PaymentResult{" +
                "dbId=" + dbId +
                ", amount=" + amount +
                ", currency='" + currency + '\'' +
                ", money='" + money + '\'' +
                ", control='" + control + '\'' +
                ", description='" + description + '\'' +
                ", is_exchanged=" + is_exchanged +
                ", status='" + status + '\'' +
                ", type='" + type + '\'' +
                ", status_i18n='" + status_i18n + '\'' +
                ", type_i18n='" + type_i18n + '\'' +
                ", number='" + number + '\'' +
                ", creation_datetime='" + creation_datetime + '\'' +
                ", recipientId='" + recipientId + '\'' +
                ", paymentLanguage='" + paymentLanguage + '\'' +
                '}';
    }
}
