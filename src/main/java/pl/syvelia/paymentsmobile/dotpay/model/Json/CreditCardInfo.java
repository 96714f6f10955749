/*
 * Holds a stored payment card: masked number, card id, unregister URL, date, channel id and
 * removal and CVV-required flags, persisted by ORMLite, with Gson JSON names on three fields. The
 * brand is a foreign Brand row that is created and reloaded with the card, while the CVV stays in
 * memory and is masked in toString. equals and hashCode use the same fields and leave out
 * isCvvRequired.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import com.j256.ormlite.field.DatabaseField;

import com.google.gson.annotations.SerializedName;

public class CreditCardInfo {
    /**
     * The annotation below uses this constant as its column name, so queries can refer to the
     * brand column through it.
     */
    public static final String FIELD_NAME_BRAND = "brand";
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private long id;
    @SerializedName("masked_number")
    @DatabaseField
    private String maskedNumber ;
    @SerializedName("credit_card_id")
    @DatabaseField
    private String creditCardId ;
    @SerializedName("unregister_url")
    @DatabaseField
    private String unregisterUrl;
    /**
     * Has no DatabaseField, so ORMLite never writes the CVV to the card's row.
     */
    private String cvv;
    @DatabaseField
    private String date;
    @DatabaseField
    private int channelId;
    /**
     * foreignAutoCreate inserts a brand whose id is still 0 when the card is created, and
     * foreignAutoRefresh loads the brand's columns whenever the card is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = FIELD_NAME_BRAND, foreignAutoCreate = true)
    private Brand brand;
    @DatabaseField
    private boolean isRemoved = false;
    @DatabaseField
    private boolean isCvvRequired = true;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreditCardInfo that = (CreditCardInfo) o;

        // isCvvRequired is not compared, so cards that differ only in that flag are equal.
        if (id != that.id) return false;
        if (channelId != that.channelId) return false;
        if (isRemoved != that.isRemoved) return false;
        if (maskedNumber != null ? !maskedNumber.equals(that.maskedNumber) : that.maskedNumber != null)
            return false;
        if (creditCardId != null ? !creditCardId.equals(that.creditCardId) : that.creditCardId != null)
            return false;
        if (unregisterUrl != null ? !unregisterUrl.equals(that.unregisterUrl) : that.unregisterUrl != null)
            return false;
        if (cvv != null ? !cvv.equals(that.cvv) : that.cvv != null) return false;
        if (date != null ? !date.equals(that.date) : that.date != null) return false;
        // Brand has no equals override, so this is an identity test: two cards loaded separately
        // with identical brand data are not equal.
        return brand != null ? brand.equals(that.brand) : that.brand == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by xoring its high and low halves, e.g. id 5 gives 5 and
        // id 2^32 gives 1; each later field multiplies by 31 and adds its hash, with null counting
        // as 0.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (maskedNumber != null ? maskedNumber.hashCode() : 0);
        result = 31 * result + (creditCardId != null ? creditCardId.hashCode() : 0);
        result = 31 * result + (unregisterUrl != null ? unregisterUrl.hashCode() : 0);
        result = 31 * result + (cvv != null ? cvv.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + channelId;
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (isRemoved ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows '***' in place of a CVV that is set, and null when none is.
        return "CreditCardInfo{" +
                "id=" + id +
                ", maskedNumber='" + maskedNumber + '\'' +
                ", creditCardId='" + creditCardId + '\'' +
                ", unregisterUrl='" + unregisterUrl + '\'' +
                ", cvv=" + (cvv != null ? "'***'" : null) +
                ", date='" + date + '\'' +
                ", channelId=" + channelId +
                ", brand=" + brand +
                ", isRemoved=" + isRemoved +
                '}';
    }

    public CreditCardInfo() {
    }

    /**
     * Leaves cvv, brand, channelId, unregisterUrl and isRemoved at their defaults.
     */
    public CreditCardInfo(String maskedNumber, String creditCardId, String date, boolean isCvvRequired) {
        this.maskedNumber = maskedNumber;
        this.creditCardId = creditCardId;
        this.date = date;
        this.isCvvRequired = isCvvRequired;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getCreditCardId() {
        return creditCardId;
    }

    public String getCvv() {
        return cvv;
    }

    public String getDate() {
        return date;
    }

    public String getMaskedNumber() {
        return maskedNumber;
    }

    public String getUnregisterUrl() {
        return unregisterUrl;
    }

    public Brand getBrand() {
        // A missing brand yields a new empty Brand that is not stored back, so callers never
        // receive null but changes to that object are lost.
        return brand==null?new Brand():brand;
    }



    public boolean isCvvRequired() {
        return isCvvRequired;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCreditCardId(String creditCardId) {
        this.creditCardId = creditCardId;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setCvvRequired(boolean cvvRequired) {
        isCvvRequired = cvvRequired;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMaskedNumber(String maskedNumber) {
        this.maskedNumber = maskedNumber;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    public void setUnregisterUrl(String unregisterUrl) {
        this.unregisterUrl = unregisterUrl;
    }
}
