/*
 * Describes one payment channel: ORMLite persists the annotated columns, while the warranty
 * details, form names, validation fields, config, language and method type live only in memory.
 * Chained case-insensitive comparisons map the text in group or state onto PaymentType, and
 * Boolean.parseBoolean turns the string flags is_disable and is_not_online into booleans. As a
 * PaymentMethod it answers the id, type name, URL and registration date from id, name, logo and
 * date. A Parcel constructor rebuilds a subset of the fields in a fixed read order.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import com.j256.ormlite.field.DatabaseField;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import pl.syvelia.paymentsmobile.dotpay.enums.PaymentType;
import pl.syvelia.paymentsmobile.dotpay.model.ChannelConfig;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentMethod;
import pl.syvelia.paymentsmobile.dotpay.model.Sender;

public class Channel implements PaymentMethod {
    public static final String CREDIT_CARDS_FORM_NAMES = "credit_card";
    /**
     * allowGeneratedIdInsert keeps a dbId set through setDbId before insert; if it is left at 0,
     * ORMLite generates it.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private long dbId;
    @DatabaseField
    /**
     * Id metody płatności
     */
    public int id;
    @DatabaseField
    /**
     * Nazwa metody płatności
     */
    public String name;
    @DatabaseField
    /**
     * Adres logo metody platnosci
     */
    public String logo;
    @DatabaseField
    /**
     * Skrócona nazwa z_group.
     */
    public String group_name;
    @DatabaseField
    /**
     * Skrócona nazwa.
     */
    public String short_name;
    /**
     * Kept as text; isDisable treats only "true" in any letter case as true, so null, "1" or "yes"
     * all count as false.
     */
    @DatabaseField
    public String is_disable;
    @DatabaseField
    public String disable_message;
    @DatabaseField
    /**
     * Status aktualnej dostępności.
     */
    public String is_not_online;
    @DatabaseField
    public String not_online_message;
    /**
     * warranty_available is a stored Boolean object and may be null; the three warranty strings
     * below carry no DatabaseField and are not stored with the row.
     */
    @DatabaseField
    public Boolean warranty_available;
    private String warranty_amount;
    private String warranty_currency;
    private String warranty_money;
    /**
     * Not persisted; it starts as an empty list rather than null, and the Parcel constructor
     * leaves it that way.
     */
    public List<String> form_names = new ArrayList<>();
    @DatabaseField
    public String state;
    @DatabaseField
    /**
     * Tekst przekazywany jeśli metoda płatności jest nieaktywna.
     */
    public String disabled_message;
    @DatabaseField
    /**
     * true lub false.
     */
    public boolean is_offline;
    /**
     * getPaymentType reads this, and any value outside the seven listed groups makes that method
     * throw.
     */
    @DatabaseField
    /**
     * "transfers", "fast_transfers", "mobile_transfers", "credit_cards", "purses", "installment",
     * "cash".
     */
    public String group;
    @DatabaseField
    String date;
    @DatabaseField
    boolean lastSelected = false;

    /**
     * setPaymentType writes here, but getPaymentType ignores this field and derives its answer
     * from group.
     */
    public PaymentType paymentType;
    public List<Sender> validation_fields = new ArrayList<>();
    /**
     * Package-private with no setter, so only code in this package can assign it; not persisted.
     */
    ChannelConfig config;
    private String channelLanguage;
    /**
     * Not persisted; reached only through the PaymentMethod getter and setter.
     */
    private PaymentMethod.PaymentMethodType paymentMethodType;

    public Channel() {
        //default constructor
    }

    /**
     * Gives the same text as get_channel_string_id: the numeric id as a decimal string, e.g. 73
     * gives "73".
     */
    @Override
    public String getMethodId() {
        return Integer.toString(id);
    }

    /**
     * Maps state to PaymentType ignoring case, e.g. "FAST_TRANSFERS" gives FastTransfers and
     * "purses" gives PursesAndVouchers; an unlisted value throws IllegalArgumentException, and a
     * null state throws NullPointerException at the first comparison.
     */
    public PaymentType getPaymentState() {
        if (state.equalsIgnoreCase("credit_cards")) {
            return PaymentType.CreditCards;
        } else if (state.equalsIgnoreCase("fast_transfers")) {
            return PaymentType.FastTransfers;
        } else if (state.equalsIgnoreCase("transfers")) {
            return PaymentType.Transfers;
        } else if (state.equalsIgnoreCase("mobile_transfers")) {
            return PaymentType.MobileTransfers;
        } else if (state.equalsIgnoreCase("purses")) {
            return PaymentType.PursesAndVouchers;
        } else if (state.equalsIgnoreCase("installment")) {
            return PaymentType.Installment;
        } else if (state.equalsIgnoreCase("cash")) {
            return PaymentType.Cash;
        } else {
            throw new IllegalArgumentException("State string has invalid value");
        }
    }

    /**
     * Same mapping as getPaymentState but read from group, with the same IllegalArgumentException
     * message for an unlisted value and a NullPointerException for null.
     */
    public PaymentType getPaymentType() {
        if (group.equalsIgnoreCase("credit_cards")) {
            return PaymentType.CreditCards;
        } else if (group.equalsIgnoreCase("fast_transfers")) {
            return PaymentType.FastTransfers;
        } else if (group.equalsIgnoreCase("transfers")) {
            return PaymentType.Transfers;
        } else if (group.equalsIgnoreCase("mobile_transfers")) {
            return PaymentType.MobileTransfers;
        } else if (group.equalsIgnoreCase("purses")) {
            return PaymentType.PursesAndVouchers;
        } else if (group.equalsIgnoreCase("installment")) {
            return PaymentType.Installment;
        } else if (group.equalsIgnoreCase("cash")) {
            return PaymentType.Cash;
        } else {
            throw new IllegalArgumentException("State string has invalid value");
        }
    }

    public String get_channel_string_id() {
        return Integer.toString(id);
    }

    public boolean isDisable() {
        return Boolean.parseBoolean(is_disable);
    }

    /**
     * Reads is_not_online the same way isDisable reads is_disable: only "true", ignoring case,
     * yields true.
     */
    public boolean is_not_online() {
        return Boolean.parseBoolean(is_not_online);
    }

    /**
     * Prints every field, persisted or not; config appears through its own toString.
     */
    @Override
    public String toString() {
        return "Channel{" +
                "dbId=" + dbId +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", group_name='" + group_name + '\'' +
                ", short_name='" + short_name + '\'' +
                ", is_disable='" + is_disable + '\'' +
                ", disable_message='" + disable_message + '\'' +
                ", is_not_online='" + is_not_online + '\'' +
                ", not_online_message='" + not_online_message + '\'' +
                ", warranty_available=" + warranty_available +
                ", warranty_amount='" + warranty_amount + '\'' +
                ", warranty_currency='" + warranty_currency + '\'' +
                ", warranty_money='" + warranty_money + '\'' +
                ", form_names=" + form_names +
                ", state='" + state + '\'' +
                ", disabled_message='" + disabled_message + '\'' +
                ", is_offline=" + is_offline +
                ", group='" + group + '\'' +
                ", date='" + date + '\'' +
                ", lastSelected=" + lastSelected +
                ", paymentType=" + paymentType +
                ", validation_fields=" + validation_fields +
                ", channelLanguage='" + channelLanguage + '\'' +
                ", paymentMethodType=" + paymentMethodType +
                ", config=" + config +
                '}';
    }

    /**
     * Reads id, name, logo, state, disabled_message, an is_offline byte, group and then a list
     * flag, in that fixed order, so the parcel must be written in the same order; dbId,
     * group_name, the string flags, date, the warranty fields and config are not read and keep
     * their defaults.
     */
    protected Channel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        logo = in.readString();
        state = in.readString();
        disabled_message = in.readString();
        // Any non-zero byte means true; only 0 means false.
        is_offline = in.readByte() != 0;
        group = in.readString();
        // A flag of 0x01 means a list follows and is read into a fresh ArrayList; any other flag
        // sets validation_fields to null instead of the empty list from its initializer.
        if (in.readByte() == 0x01) {
            validation_fields = new ArrayList<Sender>();
            in.readList(validation_fields, Sender.class.getClassLoader());
        } else {
            validation_fields = null;
        }
    }

    public String getChannelLanguage() {
        return channelLanguage;
    }

    public ChannelConfig getConfig() {
        return config;
    }

    public long getDbId() {

        return dbId;
    }

    public String getDisable_message() {
        return disable_message;
    }

    public String getDisabled_message() {
        return disabled_message;
    }

    /**
     * Returns the list itself, so changes made through it alter this channel's list.
     */
    public List<String> getForm_names() {
        return form_names;
    }

    public String getGroup() {
        return group;
    }

    public String getGroup_name() {
        return group_name;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getIs_disable() {
        return is_disable;
    }

    public String getIs_not_online() {
        return is_not_online;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * The PaymentMethod type name is the channel's display name, the same value as getName.
     */
    @Override
    public String getMethodTypeName() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getNot_online_message() {
        return not_online_message;
    }

    @Override
    public PaymentMethod.PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    /**
     * Answers with the persisted date column.
     */
    @Override
    public String getRegistrationDate() {
        return date;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getState() {
        return state;
    }

    /**
     * The PaymentMethod URL is the logo address.
     */
    @Override
    public String getUrl() {
        return logo;
    }

    /**
     * May be null when the channel was rebuilt from a Parcel whose list flag was not 0x01.
     */
    public List<Sender> getValidation_fields() {
        return validation_fields;
    }

    public String getWarranty_amount() {
        return warranty_amount;
    }

    public Boolean getWarranty_available() {
        return warranty_available;
    }

    public String getWarranty_currency() {
        return warranty_currency;
    }

    public String getWarranty_money() {
        return warranty_money;
    }

    public boolean isIs_offline() {
        return is_offline;
    }

    public boolean isLastSelected() {
        return lastSelected;
    }

    public void setChannelLanguage(String channelLanguage) {
        this.channelLanguage = channelLanguage;
    }

    public void setDbId(long dbId) {

        this.dbId = dbId;
    }

    public void setDisable_message(String disable_message) {
        this.disable_message = disable_message;
    }

    public void setDisabled_message(String disabled_message) {
        this.disabled_message = disabled_message;
    }

    public void setForm_names(List<String> form_names) {
        this.form_names = form_names;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_disable(String is_disable) {
        this.is_disable = is_disable;
    }

    public void setIs_not_online(String is_not_online) {
        this.is_not_online = is_not_online;
    }

    public void setIs_offline(boolean is_offline) {
        this.is_offline = is_offline;
    }

    public void setLastSelected(boolean lastSelected) {
        this.lastSelected = lastSelected;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public void setMethodId(String id) {

    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNot_online_message(String not_online_message) {
        this.not_online_message = not_online_message;
    }

    @Override
    public void setPaymentMethodType(PaymentMethod.PaymentMethodType paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public void setRegistrationDate(String date) {
        this.date = date;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setValidation_fields(List<Sender> validation_fields) {
        this.validation_fields = validation_fields;
    }

    public void setWarranty_amount(String warranty_amount) {
        this.warranty_amount = warranty_amount;
    }

    public void setWarranty_available(Boolean warranty_available) {
        this.warranty_available = warranty_available;
    }

    public void setWarranty_currency(String warranty_currency) {
        this.warranty_currency = warranty_currency;
    }

    public void setWarranty_money(String warranty_money) {
        this.warranty_money = warranty_money;
    }

}
