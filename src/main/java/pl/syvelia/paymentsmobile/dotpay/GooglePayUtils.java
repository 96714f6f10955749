package pl.syvelia.paymentsmobile.dotpay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import pl.syvelia.paymentsmobile.dotpay.model.ChannelConfigData;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;
import pl.syvelia.paymentsmobile.dotpay.utils.Optional;

/**
 * Google Pay request JSON (API version 2) for a Google Pay channel. Cards are tokenized for the
 * payment gateway named in the channel config.
 */
public final class GooglePayUtils {

    private static final String[] ALLOWED_CARD_NETWORKS = {"MASTERCARD", "VISA"};
    private static final String[] ALLOWED_AUTH_METHODS = {"PAN_ONLY", "CRYPTOGRAM_3DS"};

    private GooglePayUtils() {
    }

    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        JSONObject parameters = new JSONObject()
                .put("allowedAuthMethods", new JSONArray(ALLOWED_AUTH_METHODS))
                .put("allowedCardNetworks", new JSONArray(ALLOWED_CARD_NETWORKS));
        return new JSONObject().put("type", "CARD").put("parameters", parameters);
    }

    private static JSONObject getCardPaymentMethod(ChannelConfigData configData) throws JSONException {
        JSONObject tokenizationParameters = new JSONObject()
                .put("gateway", configData.getGp_gateway())
                .put("gatewayMerchantId", configData.getGp_merchant_id());
        JSONObject tokenizationSpecification = new JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", tokenizationParameters);
        return getBaseCardPaymentMethod().put("tokenizationSpecification", tokenizationSpecification);
    }

    /**
     * Empty when the JSON cannot be built.
     */
    public static Optional<JSONObject> getIsReadyToPayRequest(ChannelConfigData configData) {
        try {
            return Optional.of(getBaseRequest()
                    .put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod())));
        } catch (JSONException e) {
            return Optional.empty();
        }
    }

    /**
     * The final price of the payment model, with two decimals. Empty when the JSON cannot be
     * built.
     */
    public static Optional<JSONObject> getPaymentDataRequest(ChannelConfigData configData,
                                                             PaymentModel paymentModel) {
        try {
            JSONObject transactionInfo = new JSONObject()
                    .put("totalPrice", String.format(Locale.US, "%.2f", paymentModel.getAmount()))
                    .put("totalPriceStatus", "FINAL")
                    .put("currencyCode", paymentModel.getCurrency());
            JSONObject merchantInfo = new JSONObject().put("merchantName", paymentModel.getRecipientName());
            return Optional.of(getBaseRequest()
                    .put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod(configData)))
                    .put("transactionInfo", transactionInfo)
                    .put("merchantInfo", merchantInfo));
        } catch (JSONException e) {
            return Optional.empty();
        }
    }
}
