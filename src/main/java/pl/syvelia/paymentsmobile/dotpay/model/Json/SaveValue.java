/*
 * Represents a saved payment record for local storage through ORMLite, built either field by
 * field, from a PaymentResult, or through setters and setSenderInformation. Several values live
 * only in memory, without @DatabaseField: recipientName, dayAndMonth, year, stateType and
 * paymentDate. The date getters parse creationDatetime and cache parts of it as a side effect.
 * getYearMonthDay only joins those cached parts, so it depends on getYear or getPaymentDate and on
 * getDayAndMonth having run first. parseStateType recognises four status values, while
 * getStateType returns a separately set field.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import pl.syvelia.paymentsmobile.dotpay.enums.StateType;

import com.j256.ormlite.field.DatabaseField;

public class SaveValue {

    /**
     * ORMLite generates the id on insert unless the object already carries one, which
     * allowGeneratedIdInsert lets it insert as given.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private long dbId;

    @DatabaseField
    private Double amount;

    @DatabaseField
    private String control;

    @DatabaseField
    private String currency;

    @DatabaseField
    private String state;

    @DatabaseField
    private String description;

    @DatabaseField
    public String recipientId;

    public String recipientName;
    @DatabaseField
    public String recipientLatName;
    @DatabaseField
    public String recipientEmail;
    @DatabaseField
    public String recipientPhone;
    @DatabaseField
    public String street;
    @DatabaseField
    public String buildingNo;
    @DatabaseField
    public String flatNo;
    @DatabaseField
    public String postCode;
    @DatabaseField
    public String city;
    @DatabaseField
    public String country;

    @DatabaseField
    private String money;

    @DatabaseField
    private Boolean isExchanged;

    @DatabaseField
    private String status;
    @DatabaseField
    private String type;
    @DatabaseField
    private String statusI18n;
    @DatabaseField
    private String typeI18n;
    @DatabaseField
    private String number;
    @DatabaseField
    private String creationDatetime;
    @DatabaseField
    private String token;


    /**
     * ORMLite loads the referenced Channel when this row is queried, and inserts that Channel
     * first if it has no id yet when this row is created.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    private Channel channel;

    /**
     * These three fields and paymentDate are not persisted. dayAndMonth and year are filled by the
     * date getters or setYear, and stateType only by the full constructor or setStateType.
     */
    private String dayAndMonth;
    private String year;
    private StateType stateType;

    private Date paymentDate;

    /**
     * ORMLite needs a no-argument constructor to build objects from query results. Every field
     * starts null, and dbId starts at zero.
     */
    public SaveValue() {
    }

    /**
     * Parses creationDatetime with the pattern yyyy-MM-dd'T'HH:mm:ss in the default time zone and
     * caches its dd.MM form. On a ParseException the stack trace is printed and the earlier cached
     * value, possibly null, is returned.
     */
    public String getDayAndMonth() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat format1 = new SimpleDateFormat("dd.MM");

        try {
            dayAndMonth = format1.format(format.parse(creationDatetime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dayAndMonth;
    }

    /**
     * Returns a freshly parsed Date on success and also caches the four-digit year as a side
     * effect. If parsing fails, both fields keep their previous values, so a Date given to
     * setPaymentDate is returned only in that case.
     */
    public Date getPaymentDate() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat format1 = new SimpleDateFormat("yyyy");

        try {
            paymentDate = format.parse(creationDatetime);
            year = format1.format(paymentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return paymentDate;
    }

    /**
     * Performs the same parsing as getPaymentDate but returns the cached year string. Parsing
     * happens again on every call.
     */
    public String getYear() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat format1 = new SimpleDateFormat("yyyy");

        try {
            paymentDate = format.parse(creationDatetime);
            year = format1.format(paymentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return year;
    }

    /**
     * Reads only the cached fields and never parses. If the getters have not run, the text
     * contains "null". For example, a year of 2015 and a day-and-month of 07.03 give "2015 07.03".
     */
    public String getYearMonthDay() {
        return year + " " + dayAndMonth;
    }

    /**
     * Matches case-insensitively and handles only completed, new, processing and rejected, with
     * null or empty input counting as completed. Any other value throws IllegalArgumentException.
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
        } else {
            throw new IllegalArgumentException(
                    "State string has invalid value");
        }

    }

    /**
     * Loops over every entry and compares each key case-insensitively against fixed names, writing
     * the fields directly rather than through the setters. Unknown keys, including any country
     * entry, are ignored, and fields whose keys are absent keep their values. A null map or a null
     * key throws NullPointerException.
     */
    public void setSenderInformation(Map<String, String> senderInformation) {
        for (Map.Entry<String, String> stringStringEntry : senderInformation.entrySet()) {
            if (stringStringEntry.getKey().equalsIgnoreCase("firstname")) {
                recipientName = stringStringEntry.getValue();
            }
            if (stringStringEntry.getKey().equalsIgnoreCase("lastname")) {
                recipientLatName = stringStringEntry.getValue();
            }
            if (stringStringEntry.getKey().equalsIgnoreCase("email")) {
                recipientEmail = stringStringEntry.getValue();
            }
            if (stringStringEntry.getKey().equalsIgnoreCase("phone")) {
                recipientPhone = stringStringEntry.getValue();
            }
            if (stringStringEntry.getKey().equalsIgnoreCase("street")) {
                street = stringStringEntry.getValue();
            }
            // street_n1 and street_n2 fill buildingNo and flatNo respectively. When keys differ
            // only in case, the last one in the map's iteration order wins.
            if (stringStringEntry.getKey().equalsIgnoreCase("street_n1")) {
                buildingNo = stringStringEntry.getValue();
            }
            if (stringStringEntry.getKey().equalsIgnoreCase("street_n2")) {
                flatNo = stringStringEntry.getValue();
            }
            if (stringStringEntry.getKey().equalsIgnoreCase("postcode")) {
                postCode = stringStringEntry.getValue();
            }
            if (stringStringEntry.getKey().equalsIgnoreCase("city")) {
                city = stringStringEntry.getValue();
            }
        }
    }

    /**
     * Prints description under the label brandName and leaves out street and paymentDate. It
     * includes channel, so that object's own toString is called.
     */
    @Override
    public String toString() {
        return "SaveValue{" +
                "dbId=" + dbId +
                ", amount=" + amount +
                ", control='" + control + '\'' +
                ", currency='" + currency + '\'' +
                ", state='" + state + '\'' +
                ", brandName='" + description + '\'' +
                ", recipientId='" + recipientId + '\'' +
                ", recipientName='" + recipientName + '\'' +
                ", recipientLatName='" + recipientLatName + '\'' +
                ", recipientEmail='" + recipientEmail + '\'' +
                ", recipientPhone='" + recipientPhone + '\'' +
                ", buildingNo='" + buildingNo + '\'' +
                ", flatNo='" + flatNo + '\'' +
                ", postCode='" + postCode + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", money='" + money + '\'' +
                ", isExchanged=" + isExchanged +
                ", status='" + status + '\'' +
                ", type='" + type + '\'' +
                ", statusI18n='" + statusI18n + '\'' +
                ", typeI18n='" + typeI18n + '\'' +
                ", number='" + number + '\'' +
                ", creationDatetime='" + creationDatetime + '\'' +
                ", token='" + token + '\'' +
                ", channel=" + channel +
                ", dayAndMonth='" + dayAndMonth + '\'' +
                ", year='" + year + '\'' +
                ", stateType=" + stateType +
                '}';
    }

    /**
     * Has no parameters for recipientPhone, street or paymentDate, so those start null. Cached
     * values such as dayAndMonth and year are taken as given, without being checked against
     * creationDatetime.
     */
    public SaveValue(long dbId, Double amount, String control, String currency, String state, String description, String recipientId, String recipientName, String recipientLatName, String recipientEmail, String buildingNo, String flatNo, String postCode, String city, String country, String money, Boolean isExchanged, String status, String type, String statusI18n, String typeI18n, String number, String creationDatetime, String token, Channel channel, String dayAndMonth, String year, StateType stateType) {
        this.dbId = dbId;
        this.amount = amount;
        this.control = control;
        this.currency = currency;
        this.state = state;
        this.description = description;
        this.recipientId = recipientId;
        this.recipientName = recipientName;
        this.recipientLatName = recipientLatName;
        this.recipientEmail = recipientEmail;
        this.buildingNo = buildingNo;
        this.flatNo = flatNo;
        this.postCode = postCode;
        this.city = city;
        this.country = country;
        this.money = money;
        this.isExchanged = isExchanged;
        this.status = status;
        this.type = type;
        this.statusI18n = statusI18n;
        this.typeI18n = typeI18n;
        this.number = number;
        this.creationDatetime = creationDatetime;
        this.token = token;
        this.channel = channel;
        this.dayAndMonth = dayAndMonth;
        this.year = year;
        this.stateType = stateType;
    }

    /**
     * Copies only the payment fields that PaymentResult exposes. state, channel, stateType, the
     * recipient contact and address fields and the cached date parts stay null, and dbId stays
     * zero, so the database assigns it on insert.
     */
    public SaveValue(PaymentResult paymentResult) {
        this.amount = paymentResult.getAmount();
        this.control = paymentResult.getControl();
        this.currency = paymentResult.getCurrency();
        this.description = paymentResult.getDescription();
        this.recipientId = paymentResult.getRecipientId();
        this.money = paymentResult.getMoney();
        this.isExchanged = paymentResult.getIs_exchanged();
        this.status = paymentResult.getStatus();
        this.type = paymentResult.getType();
        this.statusI18n = paymentResult.getStatus_i18n();
        this.typeI18n = paymentResult.getType_i18n();
        this.number = paymentResult.getNumber();
        this.creationDatetime = paymentResult.getCreation_datetime();
        this.token = paymentResult.getToken();
    }

    /**
     * Applies the same four-value mapping as parseStateType(String) to the status field. It
     * neither reads nor updates the stateType field.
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
        } else {
            throw new IllegalArgumentException(
                    "State string has invalid value");
        }
    }

    public Double getAmount() {
        return amount;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getCity() {
        return city;
    }

    public String getControl() {
        return control;
    }

    public String getCountry() {
        return country;
    }

    public String getCreationDatetime() {
        return creationDatetime;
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

    public String getFlatNo() {
        return flatNo;
    }

    public Boolean getIsExchanged() {
        return isExchanged;
    }

    public String getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public String getRecipientLatName() {
        return recipientLatName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public String getState() {
        return state;
    }

    /**
     * Returns only what the full constructor or setStateType stored. It is not derived from
     * status.
     */
    public StateType getStateType() {
        return stateType;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusI18n() {
        return statusI18n;
    }

    public String getStreet() {
        return street;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getTypeI18n() {
        return typeI18n;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreationDatetime(String creationDatetime) {
        this.creationDatetime = creationDatetime;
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

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public void setIsExchanged(Boolean isExchanged) {
        this.isExchanged = isExchanged;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * getPaymentDate overwrites this value whenever creationDatetime parses.
     */
    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    // Does not store the value.
    public void setRecipientEmail(String recipientEmail) {
    }

    // Does not store the value.
    public void setRecipientId(String recipientId) {
    }

    // Does not store the value.
    public void setRecipientLatName(String recipientLatName) {
    }

    // Does not store the value.
    public void setRecipientName(String recipientName) {
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Not persisted, and independent of status and of parseStateType.
     */
    public void setStateType(StateType stateType) {
        this.stateType = stateType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusI18n(String statusI18n) {
        this.statusI18n = statusI18n;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeI18n(String typeI18n) {
        this.typeI18n = typeI18n;
    }

    /**
     * The value given here is what getYearMonthDay shows until getYear or getPaymentDate re-parses
     * creationDatetime and replaces it.
     */
    public void setYear(String year) {
        this.year = year;
    }
}
