package pl.syvelia.paymentsmobile.dotpay.model;

/**
 * Extra setup a channel carries, e.g. type "google_pay" or "mpchw" (Masterpass) with its data.
 */
public class ChannelConfig {

    private String type;
    private ChannelConfigData data;

    public String getType() {
        return type;
    }

    public ChannelConfigData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ChannelConfig{" +
                "type='" + type + '\'' +
                ", data=" + data +
                '}';
    }
}
