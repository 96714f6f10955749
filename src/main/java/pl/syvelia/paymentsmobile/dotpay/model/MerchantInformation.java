package pl.syvelia.paymentsmobile.dotpay.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Form;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentDetails;

/**
 * Answer of the channel list request: the channels, the forms they name and the payment details
 * as the server sees them.
 */
public class MerchantInformation {

    private List<Channel> channels = new ArrayList<>();
    private List<Form> forms = new ArrayList<>();
    @SerializedName("payment_details")
    private PaymentDetails paymentDetails;

    public List<Channel> getChannels() {
        return channels;
    }

    public List<Form> getForms() {
        return forms;
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    @Override
    public String toString() {
        return "MerchantInformation{" +
                "channels=" + channels +
                ", forms=" + forms +
                ", paymentDetails=" + paymentDetails +
                '}';
    }
}
