/*
 * A Parcelable holder for six string fields: name, message, regex, description, Value and
 * ValidationMessage. writeToParcel and the Parcel constructor handle these fields in one fixed
 * order, and CREATOR rebuilds instances from a Parcel. The class has no no-argument constructor;
 * instances come from CREATOR or from subclasses.
 */
package pl.syvelia.paymentsmobile.dotpay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Sender implements Parcelable{

    public  String name;
    public  String message;
    public  String regex;
    public  String description;
    public  String Value;
    public String ValidationMessage;

    /**
     * Reads must follow the write order in writeToParcel exactly; otherwise values land in the
     * wrong fields.
     */
    protected Sender(Parcel in) {
        name = in.readString();
        message = in.readString();
        regex = in.readString();
        description = in.readString();
        Value = in.readString();
        ValidationMessage = in.readString();

    }

    /**
     * Prints description under the label brandName.
     */
    @Override
    public String toString() {
        return "Sender{" +
                "name='" + name + '\'' +
                ", message='" + message + '\'' +
                ", regex='" + regex + '\'' +
                ", brandName='" + description + '\'' +
                ", Value='" + Value + '\'' +
                ", ValidationMessage='" + ValidationMessage + '\'' +
                '}';
    }

    /**
     * Android uses this to unparcel Senders. newArray supplies typed arrays when a Parcel holds
     * several Senders.
     */
    public static final Creator<Sender> CREATOR = new Creator<Sender>() {
        @Override
        public Sender createFromParcel(Parcel in) {
            return new Sender(in);
        }

        @Override
        public Sender[] newArray(int size) {
            return new Sender[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor. writeString and readString carry null values
        // through unchanged.
        dest.writeString(name);
        dest.writeString(message);
        dest.writeString(regex);
        dest.writeString(description);
        dest.writeString(Value);
        dest.writeString(ValidationMessage);

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getRegex() {
        return regex;
    }

    public String getValidationMessage() {
        return ValidationMessage;
    }

    public String getValue() {
        return Value;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setValidationMessage(String validationMessage) {
        ValidationMessage = validationMessage;
    }

    public void setValue(String value) {
        Value = value;
    }
}
