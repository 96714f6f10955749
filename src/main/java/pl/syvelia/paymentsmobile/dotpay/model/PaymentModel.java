/*
 * Holds the mutable state of one payment flow: transaction data (amount, currency, description,
 * recipient), the sender's address and contact fields, the channels offered to the user with the
 * method chosen from them, wallet tokens, and the Android Context and Activity class pairs for the
 * channel and history screens. Callers read and write it through plain getters and setters. The
 * only logic is the channel lookup in the setChannel overloads, the null handling of sender
 * information and the fixed-format amount string. SenderInformation starts null, so
 * setSenderInformation must run before addSenderInformation has any effect.
 */
package pl.syvelia.paymentsmobile.dotpay.model;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.Json.CreditCardInfo;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Form;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentDetails;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentInstructionResult;
import pl.syvelia.paymentsmobile.dotpay.view.CreditCardView;

public class PaymentModel {

    /**
     * Boxed, so it is null until setIsValid is called, and unboxing it into a boolean before then
     * throws NullPointerException.
     */
    public Boolean IsValid;
    /**
     * The setChannel overloads search this list by id. setChannels stores the caller's list by
     * reference rather than copying it, so the caller and this model share one list.
     */
    public List<Channel> Channels = new ArrayList<>();
    public List<Country> countries = new ArrayList<>();
    /**
     * Starts null, unlike the other collections here; see setSenderInformation for how it gets a
     * map.
     */
    public Map<String, String> SenderInformation;
    /**
     * LinkedHashMap keeps entries in insertion order. setAdditionalInformation refills this same
     * instance rather than replacing it.
     */
    public Map<String, String> additionalInformation = new LinkedHashMap<>();
    //transaction details
    public String Description;
    public double Amount;
    public String Currency;
    /**
     * A plain stored id. Neither setChannel overload updates it, so it can differ from the id of
     * last_selected_channel.
     */
    public int selected_channel_id;
    public String RecipientName;
    public String RecipientLatName;
    public String RecipientEmail;
    public String RecipientId;
    public String Control;
    public String Urlc;
    private long dbId;
    private String phone;
    private String street;
    private String buildingNum;
    private String flatNum;
    private String city;
    private String postalCode;
    private String country;
    private String voucherNumb;
    private String voucherValue;
    private PaymentDetails paymentDetails;
    private String language;
    /**
     * Written by all three setChannel overloads and by setLast_selected_channel. The int-based
     * overloads also make it the current payment method; the Channel overload does not.
     */
    private Channel last_selected_channel;
    private boolean phone_verified;
    private String credit_card_customer_id;
    private boolean this_same_card_payment;
    private CreditCardView.OneClickState oneClickState;
    /**
     * Holding a Context in this field keeps it reachable for as long as this model is referenced.
     */
    private Context channelContext;
    /**
     * One field behind two accessor pairs: setChannelClass and setChannelActivity both write it,
     * so the last call wins and both getters return the same value.
     */
    private Class<?> channelActivity;
    private Context historyContext;
    private Class<?> historyActivity;
    private PaymentInstructionResult paymentInstructionResult;
    /**
     * Starts as an empty list. setForms stores the caller's collection by reference, and that
     * collection may be null.
     */
    private Collection<Form> forms = new ArrayList<>();
    private boolean isNextPaymentDone;

    /**
     * After setChannel(int) or setChannel(String, int) finds a match, this and
     * last_selected_channel point to the same Channel object.
     */
    private PaymentMethod mPaymentMethod;

    private PaymentCardInfo mPaymentCardInfo;

    private CreditCardInfo mCredit_cardInfo;

    /**
     * This field and the two token fields below are stored and returned unchanged, and toString
     * leaves all three out.
     */
    private String visaCheckoutCallId;

    private String gpToken;

    private String mpchwToken;

    public String getMpchwToken() {
        return mpchwToken;
    }

    public void setMpchwToken(String mpchwToken) {
        this.mpchwToken = mpchwToken;
    }

    public String getGpToken() {
        return gpToken;
    }

    public void setGpToken(String gpToken) {
        this.gpToken = gpToken;
    }

    public String getVisaCheckoutCallId() {
        return visaCheckoutCallId;
    }

    public void setVisaCheckoutCallId(String visaCheckoutCallId) {
        this.visaCheckoutCallId = visaCheckoutCallId;
    }

    public PaymentMethod getPaymentMethod() {
        return mPaymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.mPaymentMethod = paymentMethod;
    }

    public PaymentCardInfo getPaymentCardInfo() {
        return mPaymentCardInfo;
    }

    public void setPaymentCardInfo(PaymentCardInfo cardInfo) {
        this.mPaymentCardInfo = cardInfo;
    }


    public CreditCardInfo getCredit_cardInfo() {
        return mCredit_cardInfo;
    }

    public void setCredit_cardInfo(CreditCardInfo credit_cardInfo) {
        this.mCredit_cardInfo = credit_cardInfo;
    }

    public boolean isNextPaymentDone() {
        return isNextPaymentDone;
    }

    public void setIsNextPaymentDone(boolean nextPaymentDone) {
        isNextPaymentDone = nextPaymentDone;
    }

    public Collection<Form> getForms() {
        return forms;
    }

    public void setForms(Collection<Form> forms) {
        this.forms = forms;
    }

    /**
     * Drops the pair silently while SenderInformation is null. A duplicate key overwrites the
     * earlier value.
     */
    public void addSenderInformation(String s, String s1) {
        if (SenderInformation != null)
            SenderInformation.put(s, s1);
    }

    public PaymentInstructionResult getPaymentInstructionResult() {
        return paymentInstructionResult;
    }

    public void setPaymentInstructionResult(PaymentInstructionResult paymentInstructionResult) {
        this.paymentInstructionResult = paymentInstructionResult;
    }


    public Class<?> getHistoryClass() {
        return historyActivity;
    }

    public void setHistoryClass(Class<?> historyClass) {
        this.historyActivity = historyClass;
    }

    public Context getHistoryContext() {
        return historyContext;
    }

    public void setHistoryContext(Context historyContext) {
        this.historyContext = historyContext;
    }


    /**
     * Reads the same field as getChannelActivity.
     */
    public Class<?> getChannelClass() {
        return channelActivity;

    }

    public void setChannelClass(Class<?> channelClass) {
        this.channelActivity = channelClass;
    }

    public Class<?> getChannelActivity() {
        return channelActivity;
    }

    public void setChannelActivity(Class<?> channelActivity) {
        this.channelActivity = channelActivity;
    }

    public Context getChannelContext() {
        return channelContext;
    }

    public void setChannelContext(Context channelContext) {
        this.channelContext = channelContext;
    }

    public String getControl() {
        return Control;
    }

    public void setControl(String control) {
        Control = control;
    }

    public String getRecipientName() {
        return RecipientName;
    }

    public void setRecipientName(String recipientName) {
        RecipientName = recipientName;
    }

    public String getRecipientLatName() {
        return RecipientLatName;
    }

    public void setRecipientLatName(String recipientLatName) {
        RecipientLatName = recipientLatName;
    }

    public String getRecipientEmail() {
        return RecipientEmail;
    }

    public void setRecipientEmail(String recipientEmail) {
        RecipientEmail = recipientEmail;
    }

    public Boolean getIsValid() {
        return IsValid;
    }

    public void setIsValid(Boolean isValid) {
        IsValid = isValid;
    }

    public String getUrlc() {
        return Urlc;
    }

    public void setUrlc(String urlc) {
        Urlc = urlc;
    }

    public List<Channel> getChannels() {
        return Channels;
    }

    public void setChannels(List<Channel> channels) {
        Channels = channels;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    /**
     * Two decimal places with a dot: 10 gives "10.00", 10000000 gives "10000000.00".
     */
    public String getStringAmount() {
            // Locale.ROOT keeps the dot separator and ASCII digits on devices whose default locale
            // would print a comma. For example, 1234.5 becomes "1234.50", and amounts with more
            // decimals are rounded to two.
            return String.format(java.util.Locale.ROOT, "%.2f", getAmount());
    }

    public String getCurrency() {
            return Currency;
    }

    public void setCurrency(String currency) {
            Currency = currency;
    }

    public long getDbId() {
            return dbId;
    }

    public void setDbId(long dbId) {
            this.dbId = dbId;
    }

    public void setRecipientId(String recipientId) {
        RecipientId = recipientId;
    }

    public Map<String, String> getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(Map<String, String> additionalInformation) {
        // Clears and then copies, so references obtained earlier from getAdditionalInformation
        // stay valid and see the new entries. The argument must be non-null. Passing this model's
        // own map empties it before the copy, leaving it empty.
        this.additionalInformation.clear();
        this.additionalInformation.putAll(additionalInformation);

    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Map<String, String> getSenderInformation() {
        return SenderInformation;
    }

    public void setSenderInformation(Map<String, String> senderInformation) {
        // A null argument installs a fresh empty HashMap, so later addSenderInformation calls are
        // kept. A non-null map is stored by reference, not copied.
        if (senderInformation == null) {
            this.SenderInformation = new HashMap<>();
        } else {
            this.SenderInformation = senderInformation;
        }
    }

    public String getRecipientId() {
        return RecipientId;
    }

    public String getLanguage() {
        return language;
    }

    public void setChannel(String currTransLang, int id) {
        // Scans the whole list without breaking, so with duplicate ids the last match wins. If no
        // channel has the id, the selection and the payment method stay as they were.
        for (Channel channel : this.Channels) {

            if (channel.getId() == id) {
                this.last_selected_channel = channel;
                // Writes the language onto the Channel object held in Channels, so the change is
                // visible through every reference to that channel.
                this.last_selected_channel.setChannelLanguage(currTransLang);
                mPaymentMethod = last_selected_channel;
                // mPaymentMethod is the matched Channel at this point, so this tags that Channel
                // itself as a CHANNEL-type method.
                mPaymentMethod.setPaymentMethodType(PaymentMethod.PaymentMethodType.CHANNEL);
            }

        }
    }

    public int getSelected_channel_id() {
        return selected_channel_id;
    }

    public void setSelected_channel_id(int selected_channel_id) {
        this.selected_channel_id = selected_channel_id;
    }

    public void setChannel(int id) {
        // Logs at debug level on every call, whether or not a match is found.
        Log.d("PaymentModel", "setChannel: ");
        // Runs the same search as setChannel(String, int) but leaves the channel's language
        // untouched. Duplicate ids resolve to the last match.
        for (Channel channel : this.Channels) {

            if (channel.getId() == id) {
                this.last_selected_channel = channel;
                setPaymentMethod(last_selected_channel);
                mPaymentMethod.setPaymentMethodType(PaymentMethod.PaymentMethodType.CHANNEL);
            }

        }
    }

    public void setChannel(Channel channel) {
        // Ignores null, whereas setLast_selected_channel accepts it. Neither method changes
        // mPaymentMethod.
        if (channel != null) {
            this.last_selected_channel = channel;
        }
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    /**
     * Returns the same field as getLast_selected_channel.
     */
    public Channel getLastSelectedChannel() {
        return last_selected_channel;
    }

    public boolean getPhone_verified() {
        return this.phone_verified;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getBuildingNum() {
        return buildingNum;
    }

    public void setBuildingNum(String buildingNum) {
        this.buildingNum = buildingNum;
    }

    public String getFlatNum() {
        return flatNum;
    }

    public void setFlatNum(String flatNum) {
        this.flatNum = flatNum;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Channel getLast_selected_channel() {
        return last_selected_channel;
    }

    public void setLast_selected_channel(Channel last_selected_channel) {
        this.last_selected_channel = last_selected_channel;
    }

    public void setPhone_verified(boolean phone_verified) {
        this.phone_verified = phone_verified;
    }

    public String getVoucherNumb() {
        return voucherNumb;
    }

    public void setVoucherNumb(String voucherNumb) {
        this.voucherNumb = voucherNumb;
    }

    public String getVoucherValue() {
        return voucherValue;
    }

    public void setVoucherValue(String voucherValue) {
        this.voucherValue = voucherValue;
    }

    public CreditCardView.OneClickState getOneClickState() {
        return oneClickState;
    }

    public void setOneClickState(CreditCardView.OneClickState oneClickState) {
        this.oneClickState = oneClickState;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public String getCredit_card_customer_id() {
        return credit_card_customer_id;
    }

    public void setCredit_card_customer_id(String credit_card_customer_id) {
        this.credit_card_customer_id = credit_card_customer_id;
    }

    public boolean isThis_same_card_payment() {
        return this_same_card_payment;
    }

    public void setThis_same_card_payment(boolean this_same_card_payment) {
        this.this_same_card_payment = this_same_card_payment;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        // Prints nested objects and the Context references through their own toString. The two
        // tokens, the call id and phone_verified are not printed.
        return "PaymentModel{" +
                "IsValid=" + IsValid +
                ", Channels=" + Channels +
                ", countries=" + countries +
                ", SenderInformation=" + SenderInformation +
                ", additionalInformation=" + additionalInformation +
                ", forms=" + forms +
                ", paymentInstructionResult=" + paymentInstructionResult +
                ", Description='" + Description + '\'' +
                ", Amount=" + Amount +
                ", Currency='" + Currency + '\'' +
                ", selected_channel_id=" + selected_channel_id +
                ", RecipientName='" + RecipientName + '\'' +
                ", RecipientLatName='" + RecipientLatName + '\'' +
                ", RecipientEmail='" + RecipientEmail + '\'' +
                ", RecipientId='" + RecipientId + '\'' +
                ", Control='" + Control + '\'' +
                ", Urlc='" + Urlc + '\'' +
                ", dbId=" + dbId +
                ", phone='" + phone + '\'' +
                ", street='" + street + '\'' +
                ", buildingNum='" + buildingNum + '\'' +
                ", flatNum='" + flatNum + '\'' +
                ", city='" + city + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", country='" + country + '\'' +
                ", voucherNumb='" + voucherNumb + '\'' +
                ", voucherValue='" + voucherValue + '\'' +
                ", paymentDetails=" + paymentDetails +
                ", language='" + language + '\'' +
                ", last_selected_channel=" + last_selected_channel +
                ", credit_card_customer_id='" + credit_card_customer_id + '\'' +
                ", this_same_card_payment=" + this_same_card_payment +
                ", oneClickState=" + oneClickState +
                ", channelContext=" + channelContext +
                ", channelActivity=" + channelActivity +
                ", historyContext=" + historyContext +
                ", historyActivity=" + historyActivity +
                ", isNextPaymentDone=" + isNextPaymentDone +
                ", mPaymentMethod=" + mPaymentMethod +
                ", mPaymentCardInfo=" + mPaymentCardInfo +
                ", mCredit_cardInfo=" + mCredit_cardInfo +
                '}';
    }
}
