/*
 * Stores a snapshot for ORMLite: the recipient, phone, address and language fields, plus a linked
 * PaymentResult and the last chosen Channel. Each @DatabaseField maps to a column named after its
 * field, so renaming a field changes the table schema. The two foreign fields keep only the
 * referenced rows' ids in this table, and ORMLite's foreign options create and load the full
 * objects.
 */
package pl.syvelia.paymentsmobile.dotpay.model;

import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentResult;

import com.j256.ormlite.field.DatabaseField;

public class SavingValues {


    /**
     * generatedId lets the database assign the id on create when it is 0. allowGeneratedIdInsert
     * keeps an id that was set beforehand instead of replacing it.
     */
    @DatabaseField(allowGeneratedIdInsert = true, generatedId = true)
    private long dbId;



    /**
     * The columns are public fields and also have accessors, so direct writes and setters change
     * the same value.
     */
    @DatabaseField
    public  String recipientId;
    @DatabaseField
    public  String recipientName ;
    @DatabaseField
    public  String recipientLatName;
    @DatabaseField

    public  String recipientEmail;
    @DatabaseField
    public  String recipientPhone;
    @DatabaseField
    public  String street;
    @DatabaseField
    public  String buildingNo;
    @DatabaseField
    public  String flatNo;
    @DatabaseField
    public  String postCode;
    @DatabaseField
    public  String city;
    @DatabaseField
    public  String country;
    @DatabaseField
    public  String language;

    /**
     * On create, foreignAutoCreate inserts the PaymentResult first if its id is still unset.
     * foreignAutoRefresh loads the full PaymentResult row whenever this row is read.
     */
    @DatabaseField(foreign = true,foreignAutoCreate = true,foreignAutoRefresh = true)
    private PaymentResult paymentResult;


    /**
     * Applies the same foreign options as paymentResult to the referenced Channel row.
     */
    @DatabaseField(foreign = true,foreignAutoCreate = true,foreignAutoRefresh = true)
    private Channel lastSelectedChannel;


    /**
     * Prints nested objects through their own toString, so foreign rows that were auto-refreshed
     * appear in full.
     */
    @Override
    public String toString() {
        return "SavingValues{" +
                "dbId=" + dbId +
                ", recipientId='" + recipientId + '\'' +
                ", recipientName='" + recipientName + '\'' +
                ", recipientLatName='" + recipientLatName + '\'' +
                ", recipientEmail='" + recipientEmail + '\'' +
                ", recipientPhone='" + recipientPhone + '\'' +
                ", street='" + street + '\'' +
                ", buildingNo='" + buildingNo + '\'' +
                ", flatNo='" + flatNo + '\'' +
                ", postCode='" + postCode + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", language='" + language + '\'' +
                ", paymentResult=" + paymentResult +
                ", lastSelectedChannel=" + lastSelectedChannel +
                '}';
    }

    public long getDbId() {
        return dbId;
    }




    /**
     * ORMLite updates locate the row by this id, so changing it on a stored object makes later
     * updates target a different row.
     */
    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }
    public String getRecipientLatName() {
        return recipientLatName;
    }

    public void setRecipientLatName(String recipientLatName) {
        this.recipientLatName = recipientLatName;
    }
    public String getRecipientEmail() {
        return recipientEmail;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }
    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }
    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
    public String getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }
    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public PaymentResult getPaymentResult() {
        return paymentResult;
    }

    public void setPaymentResult(PaymentResult paymentResult) {
        this.paymentResult = paymentResult;
    }

    public Channel getLastSelectedChannel() {
        return lastSelectedChannel;
    }

    public void setLastSelectedChannel(Channel lastSelectedChannel) {
        this.lastSelectedChannel = lastSelectedChannel;
    }
}
