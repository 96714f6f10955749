/*
 * Describes one input on a payment form: type, key, label, required flag, length limit,
 * descriptions, regex, default and selected value are ORMLite columns, while the choices are held
 * only in memory. Each row points to its owning Form through a foreign key, and Form's eager
 * collection gathers its fields through that key. The string constants name keys of the form data,
 * and getParsedType turns the type text into the Check or Select enum.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import com.j256.ormlite.field.DatabaseField;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Field {
    public final static String CREDIT_CARD_BRAND = "credit_card_brand";
    public final static String PERSONAL_DATA = "personal_data";
    public final static String AGREEMENT = "agreement";
    public final static String VOUCHER_NUMBER = "voucher_number";
    public final static String CREDIT_CARD_NUMBER = "credit_card_number";
    public final static String CREDIT_CARD_SECURITY_CODE = "credit_card_security_code";
    public final static String CREDIT_CARD_EXPIRATION_DATE_MONTH = "credit_card_expiration_date_month";
    public final static String CREDIT_CARD_EXPIRATION_DATE_YEAR = "credit_card_expiration_date_year";
    public final static String CREDIT_CARD_ID = "credit_card_id";
    public final static String CREDIT_CARD_CUSTOMER_ID = "credit_card_customer_id";
    public final static String CREDIT_CARD_STORE_SECURITY_CODE_CHECKBOX = "credit_card_store_security_code";
    public final static String CREDIT_CARD_STORE_CHECKBOX = "credit_card_store";

    /**
     * Ignores case, so "CHECK" gives Check and "select" gives Select; any other text, such as
     * "input", throws IllegalArgumentException, and a null type throws NullPointerException.
     */
    public Type getParsedType() {
        if (type.equalsIgnoreCase("check")) {
            return Type.Check;
        } else if (type.equalsIgnoreCase("select")) {
            return Type.Select;
        } else {
            throw new IllegalArgumentException("State string has invalid value");
        }
    }

    /**
     * Only these two kinds are parsed; any other type stays available only as raw text through
     * getType.
     */
    public enum Type {
        Check,
        Select
    }

    public final static String VOUCHER_VALUE = "voucher_value";
    public final static String FIRST_NAME = "firstname";
    public final static String LAST_NAME = "lastname";
    public final static String PHONE = "phone";
    public final static String EMAIL = "email";
    public final static String STREET = "street";
    public final static String BUILDING_NO = "street_n1";
    public final static String FLAT_NO = "street_n2";
    public final static String POST_CODE = "postcode";
    public final static String CITY = "city";
    public final static String Country = "country";

    public static final String WARRANTY = "warranty";
    public static final String REGULATIONS = "bylaw";
    public static final String REGULATIONS_DESCRIPTION = "description_text";
    public static final String PERSONAL_DATA_DESCRIPTION = "";
    public static final String DEFAULT_VALUE = "1";

    /**
     * dbId is the generated row key, and id is a separate plain column assigned from outside.
     */
    @DatabaseField(generatedId = true)
    private long dbId;
    @DatabaseField
    int id;
    @DatabaseField
    /**
     * Typ pola
     */
    private String type;
    @DatabaseField
    /**
     * Key
     */
    private String name;
    @DatabaseField
    /**
     * Label
     */

    private String label;
    /**
     * required and max_len are stored as text, so a caller that needs a boolean or a number must
     * parse them first.
     */
    @DatabaseField
    /**
     * Is required
     */
    private String required;
    @DatabaseField
    /**
     * Dla pola input maksymalna dlugosc wartosci
     */
    private String max_len;
    @DatabaseField
    /**
     * Pole opisu text
     */
    private String description_text;
    @DatabaseField
    /**
     * Pole opisu html
     */
    private String description_html;
    @DatabaseField
    /**
     * Regex
     */
    private String regex;
    /**
     * SerializedName maps the JSON key "default", a reserved word in Java, onto this field.
     */
    @DatabaseField
    @SerializedName("default")
    /**
     * Wartosc domyslna
     */
    private String defaultValue;

    /**
     * Read and written through getSelected and setSelected, despite the field name select.
     */
    @DatabaseField
    /**
     * Wartosc wybrana
     */
    private String select;
    /**
     * Kolekcja choices
     */
    private Collection<Choice> choices = new ArrayList<>();

    /**
     * Foreign key to the owning Form; ORMLite fills Form.fields with the rows whose form column
     * points to that form.
     */
    @DatabaseField(foreign = true)
    private Form form;




    /**
     * Overloaded with setChoices(List); a call with a List argument resolves to that version, and
     * both just store the reference.
     */
    public void setChoices(Collection<Choice> choices) {
        this.choices = choices;
    }

    /**
     * Form has no toString override, so the form part prints the default class name and hash
     * instead of recursing into its fields.
     */
    @Override
    public String toString() {
        return "Field{" +
                "dbId=" + dbId +
                ", id=" + id +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", label='" + label + '\'' +
                ", required='" + required + '\'' +
                ", max_len='" + max_len + '\'' +
                ", description_text='" + description_text + '\'' +
                ", description_html='" + description_html + '\'' +
                ", regex='" + regex + '\'' +
                ", defaultValue='" + defaultValue + '\'' +
                ", select='" + select + '\'' +
                ", choices=" + choices +
                ", form=" + form +
                '}';
    }

    public void setChoices(List<Choice> choices) {
        this.choices = choices;
    }

    /**
     * Kolekcja choices
     */
    public Collection<Choice> getChoices() {
        // Returns the collection itself, not a copy; choices are not persisted, so a Field loaded
        // from the database starts with an empty collection.
        return choices;
    }

    /**
     * Wartosc domyslna
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Pole opisu html
     */
    public String getDescriptionHtml() {
        return description_html;
    }

    /**
     * Pole opisu text
     */
    public String getDescriptionText() {
        return description_text;
    }

    public Form getForm() {
        return form;
    }

    /**
     * Label
     */

    public String getLabel() {
        return label;
    }

    /**
     * Dla pola input maksymalna dlugosc wartosci
     */
    public String getMax_len() {
        return max_len;
    }

    /**
     * Key
     */
    public String getName() {
        return name;
    }

    /**
     * Regex
     */
    public String getRegex() {
        return regex;
    }

    /**
     * Is required
     */
    public String getRequired() {
        return required;
    }

    /**
     * Wartosc wybrana
     */
    public String getSelected() {
        return select;
    }

    /**
     * Typ pola
     */
    public String getType() {
        return type;
    }

    /**
     * Wartosc domyslna
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Pole opisu html
     */
    public void setDescriptionHtml(String descriptionHtml) {
        this.description_html = descriptionHtml;
    }

    /**
     * Pole opisu text
     */
    public void setDescriptionText(String descriptionText) {
        this.description_text = descriptionText;
    }

    /**
     * Without a form set, the stored row has no form link and never appears in any Form's fields
     * collection.
     */
    public void setForm(Form form) {
        this.form = form;
    }

    /**
     * Label
     */

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Dla pola input maksymalna dlugosc wartosci
     */
    public void setMax_len(String maxLen) {
        this.max_len = maxLen;
    }

    /**
     * Key
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Regex
     */
    public void setRegex(String regex) {
        this.regex = regex;
    }

    /**
     * Is required
     */
    public void setRequired(String required) {
        this.required = required;
    }

    /**
     * Wartosc wybrana
     */
    public void setSelected(String selected) {
        this.select = selected;
    }

    /**
     * Typ pola
     */
    public void setType(String type) {
        this.type = type;
    }

}
