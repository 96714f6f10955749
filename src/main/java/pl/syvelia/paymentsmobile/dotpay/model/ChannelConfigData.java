package pl.syvelia.paymentsmobile.dotpay.model;

/**
 * Channel config values. The mp_ fields belong to a Masterpass channel, the gp_ fields to a
 * Google Pay channel (payment gateway and the merchant id at that gateway).
 */
public class ChannelConfigData {

    private String mp_base_api_url;
    private String mp_merchant_id;
    private String gp_gateway;
    private String gp_merchant_id;

    public String getMp_base_api_url() {
        return mp_base_api_url;
    }

    public String getMp_merchant_id() {
        return mp_merchant_id;
    }

    public String getGp_gateway() {
        return gp_gateway;
    }

    public String getGp_merchant_id() {
        return gp_merchant_id;
    }

    @Override
    public String toString() {
        return "ChannelConfigData{" +
                "mp_base_api_url='" + mp_base_api_url + '\'' +
                ", mp_merchant_id='" + mp_merchant_id + '\'' +
                ", gp_gateway='" + gp_gateway + '\'' +
                ", gp_merchant_id='" + gp_merchant_id + '\'' +
                '}';
    }
}
