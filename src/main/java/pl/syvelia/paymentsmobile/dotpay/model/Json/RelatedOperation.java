/*
 * Holds one operation linked to a payment, serving both as a JSON model and as an ORMLite row
 * whose foreign column refers to its PaymentResult. Besides plain accessors, it derives display
 * parts of creation_datetime. getDayAndMonth and getYear parse that timestamp and cache the
 * results in persisted columns, so those columns hold values only if the getters ran before the
 * row was saved. parseStateType maps the status text, or any given string, to a StateType and
 * treats missing text as completed.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl.syvelia.paymentsmobile.dotpay.enums.StateType;
import pl.syvelia.paymentsmobile.dotpay.utils.L;

import com.j256.ormlite.field.DatabaseField;

public class RelatedOperation {

    /**
     * allowGeneratedIdInsert lets ORMLite insert a row with an id already set on the object;
     * otherwise the database generates the id.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private long dbId;

    @DatabaseField
    private String amount;

    @DatabaseField
    private String currency;

    @DatabaseField
    private String money;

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
    private String description;

    @DatabaseField
    private String creation_datetime;

    /**
     * As a foreign field, ORMLite stores only the id of the referenced PaymentResult in this row.
     */
    @DatabaseField(foreign = true)
    private PaymentResult paymentResult;

    /**
     * Persisted, but filled only as a side effect of getDayAndMonth and getYear. A row saved
     * before those getters run keeps null here.
     */
    @DatabaseField
    private String dayAndMonth;
    @DatabaseField
    private String year;
    /**
     * Not persisted. Set by getYear as the parsed form of creation_datetime and not read anywhere
     * else in this class.
     */
    private Date paymentDate;

    /**
     * Re-parses creation_datetime on every call with a new SimpleDateFormat in the default time
     * zone, then re-formats it as two-digit day, dot, two-digit month. On a ParseException the
     * error is logged and the previously cached value is returned, which is null if none was ever
     * set.
     */
    public String getDayAndMonth() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat format1 = new SimpleDateFormat("dd.MM");

        try {
            // DateFormat.parse(String) reads from the start of the text and does not need to
            // consume all of it, so a value with extra trailing characters after the seconds still
            // parses.
            dayAndMonth = format1.format(format.parse(creation_datetime));
        } catch (ParseException e) {
            L.e("PaymentResult.getDayAndMonth() " + e.toString());
            e.printStackTrace();
        }

        return dayAndMonth;
    }

    /**
     * Works like getDayAndMonth but keeps the four-digit year. It also stores the parsed Date in
     * paymentDate, and both fields are left unchanged when parsing fails.
     */
    public String getYear() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat format1 = new SimpleDateFormat("yyyy");


        try {
            paymentDate = format.parse(creation_datetime);
            year = format1.format(paymentDate);
        } catch (ParseException e) {
            L.e("PaymentResult.getYear() " + e.toString());
            e.printStackTrace();
        }

        return year;
    }

    /**
     * Compares case-insensitively against the whole string, so the checks can come in any order
     * and "processing" never matches the longer processing_realization values. Null or empty input
     * gives COMPLETED, and any other unknown text throws IllegalArgumentException.
     */
    public StateType parseStateType(String stateTypeString) {
        if (stateTypeString == null || stateTypeString.isEmpty()) {
            return StateType.COMPLETED;
        }
        if (stateTypeString.equalsIgnoreCase("completed")) {
            return StateType.COMPLETED;
        } else if (stateTypeString.equalsIgnoreCase("new")) {
            return StateType.NEW;
        } else if (stateTypeString.equalsIgnoreCase("processing")) {
            return StateType.PROCESSING;
        } else if (stateTypeString.equalsIgnoreCase("rejected")) {
            return StateType.REJECTED;
        } else if (stateTypeString.equalsIgnoreCase("processing_realization_waiting")) {
            return StateType.PROCESSING_REALISATION_WAITING;
        } else if (stateTypeString.equalsIgnoreCase("processing_realization")) {
            return StateType.PROCESSING_REALISATION;
        } else {
            throw new IllegalArgumentException(
                    "State string has invalid value");
        }

    }

    /**
     * The description value is printed under the label brandName. The cached dayAndMonth and year,
     * paymentDate and paymentResult are left out.
     */
    @Override
    public String toString() {
        return "RelatedOperation{" +
                "dbId=" + dbId +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", money='" + money + '\'' +
                ", is_exchanged=" + is_exchanged +
                ", status='" + status + '\'' +
                ", type='" + type + '\'' +
                ", status_i18n='" + status_i18n + '\'' +
                ", type_i18n='" + type_i18n + '\'' +
                ", number='" + number + '\'' +
                ", brandName='" + description + '\'' +
                ", creation_datetime='" + creation_datetime + '\'' +
                '}';
    }

    /**
     * Applies the same six-value mapping as parseStateType(String) to the status field and does
     * not store the result.
     */
    public StateType parseStateType() {
        if (status == null || status.isEmpty()) {
            return StateType.COMPLETED;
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
        } else {
            throw new IllegalArgumentException("State string has invalid value");
        }
    }

    public String getAmount() {
        return amount;
    }

    public String getCreation_datetime() {
        return creation_datetime;
    }

    public String getCurrency() {
        return currency;
    }

    public long getDbId() {
        return dbId;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getIs_exchanged() {
        return is_exchanged;
    }

    public String getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public PaymentResult getPaymentResult() {
        return paymentResult;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_i18n() {
        return status_i18n;
    }

    public String getType() {
        return type;
    }

    public String getType_i18n() {
        return type_i18n;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreation_datetime(String creation_datetime) {
        this.creation_datetime = creation_datetime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_exchanged(Boolean is_exchanged) {
        this.is_exchanged = is_exchanged;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPaymentResult(PaymentResult paymentResult) {
        this.paymentResult = paymentResult;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_i18n(String status_i18n) {
        this.status_i18n = status_i18n;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_i18n(String type_i18n) {
        this.type_i18n = type_i18n;
    }
}
