/*
 * Describes one input field by its type, name, label, required flag, maximum length, regex and
 * default value, all kept as strings.
 */
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import com.google.gson.annotations.SerializedName;

public class ListItem {
    private String type;
    private String name;
    private String label;
    /**
     * Kept as text rather than a boolean, like maxLen as an int below, so callers must parse these
     * themselves.
     */
    private String required;
    private String maxLen;
    /**
     * Only stored here; nothing in this class compiles or applies the pattern.
     */
    private String regex;
    /**
     * Gson reads and writes this field under the JSON key "default", because default is a Java
     * keyword and cannot be a field name.
     */
    @SerializedName("default")
    private String defaultValue;

    /**
     * Prints every field except defaultValue.
     */
    @Override
    public String toString() {
        return "ListItem{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", label='" + label + '\'' +
                ", required='" + required + '\'' +
                ", maxLen='" + maxLen + '\'' +
                ", regex='" + regex + '\'' +
                '}';
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getLabel() {
        return label;
    }

    public String getMaxLen() {
        return maxLen;
    }

    public String getName() {
        return name;
    }

    public String getRegex() {
        return regex;
    }

    public String getRequired() {
        return required;
    }

    public String getType() {
        return type;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMaxLen(String maxLen) {
        this.maxLen = maxLen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setType(String type) {
        this.type = type;
    }
}
