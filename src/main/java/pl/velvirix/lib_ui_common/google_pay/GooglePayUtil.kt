/*
 * Builds the JSON bodies sent to the Google Pay client and pulls the payment token out of its
 * response. Both public builders start from the version fields of buildBaseRequest. The
 * ready-to-pay check adds only the card method. The payment request adds the card method with its
 * tokenization spec, plus transaction and merchant info. Per-request values come from the first
 * CARD entry of GooglePayConfiguration, and missing values become empty strings or empty arrays.
 */
package pl.velvirix.lib_ui_common.google_pay

import android.util.Base64
import com.google.android.gms.wallet.PaymentData
import org.json.JSONArray
import org.json.JSONObject
import pl.velvirix.lib_service.model.GooglePayConfiguration
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_ui_common.google_pay.GooglePayConstants.CARD_PAYMENT_METHOD
import pl.velvirix.lib_ui_common.google_pay.GooglePayConstants.COUNTRY_CODE
import java.math.BigDecimal
import java.math.RoundingMode

object GooglePayUtil {
    /**
     * Built from a double, but 1000000.0 is exact, so the division in formatMicros always
     * terminates and cannot throw. For example, 1234567 micros gives 1.234567, which HALF_EVEN
     * rounds to 1.23, and 2500000 gives 2.50.
     */
    private val MICROS_PER_UNIT = BigDecimal(1_000_000.0)

    private fun buildCardPaymentMethod(googlePayConfiguration: GooglePayConfiguration): JSONObject {
        // Takes the first allowedPaymentMethods entry whose type is CARD. If the list is null or
        // has no such entry, both arrays below stay empty and nothing fails.
        val cardPaymentMethod =
            googlePayConfiguration.allowedPaymentMethods?.firstOrNull {
                it.type == CARD_PAYMENT_METHOD
            }?.parameters

        val allowedAuthMethods =
            JSONArray()
                .apply {
                    cardPaymentMethod?.allowedAuthMethods
                        ?.forEach { authMethod: String ->
                            put(authMethod)
                        }
                }
        val allowedCardNetworks =
            JSONArray()
                .apply {
                    cardPaymentMethod?.allowedCardNetworks?.forEach { cardNetwork: String ->
                        put(cardNetwork)
                    }
                }
        // The result always holds type CARD and both arrays, for example
        // {"type":"CARD","parameters":{"allowedAuthMethods":["PAN_ONLY"],"allowedCardNetworks":["VISA"]}}.
        val parameters =
            JSONObject()
                .put("allowedAuthMethods", allowedAuthMethods)
                .put("allowedCardNetworks", allowedCardNetworks)
        return JSONObject().put("type", CARD_PAYMENT_METHOD).put("parameters", parameters)
    }

    /**
     * Gets the base [PaymentDataRequest] object which tells Google Pay what properties are required
     * to make a transaction.
     */
    private fun buildBaseRequest(googlePayConfiguration: GooglePayConfiguration): JSONObject =
        JSONObject()
            .put("apiVersion", googlePayConfiguration.apiVersion)
            .put("apiVersionMinor", googlePayConfiguration.apiVersionMinor)

    /** Card payment method extended with its tokenization specification. */
    private fun buildTokenizedCardMethod(googlePayConfiguration: GooglePayConfiguration): JSONObject =
        buildCardPaymentMethod(googlePayConfiguration)
            .put("tokenizationSpecification", buildTokenizationSpecification(googlePayConfiguration))

    /** Gets an object that describes how the payment is processed and expects a payment method id. */
    private fun buildTokenizationSpecification(googlePayConfiguration: GooglePayConfiguration): JSONObject {
        // Repeats the same CARD lookup as buildCardPaymentMethod, so both pick the same entry.
        // Without that entry, gateway and gatewayMerchantId are sent as empty strings.
        val tokenizationSpecification =
            googlePayConfiguration.allowedPaymentMethods?.firstOrNull {
                it.type == CARD_PAYMENT_METHOD
            }?.tokenizationSpecification

        val parameters =
            JSONObject()
                .put("gateway", tokenizationSpecification?.parameters?.gateway ?: "")
                .put(
                    "gatewayMerchantId",
                    tokenizationSpecification?.parameters?.gatewayMerchantId ?: "",
                )
        // The PAYMENT_GATEWAY type set here is the type that extractPaymentToken compares against
        // in the returned tokenizationData.
        return JSONObject().put("type", "PAYMENT_GATEWAY").put("parameters", parameters)
    }

    private fun buildMerchantInfo(googlePayConfiguration: GooglePayConfiguration): JSONObject {
        // A null merchantName is sent as an empty string instead of being left out.
        return JSONObject().put("merchantName", googlePayConfiguration.merchantInfo.merchantName ?: "")
    }

    /** Information about the total price to be charged. */
    private fun buildTransactionInfo(
        price: String,
        googlePayConfiguration: GooglePayConfiguration,
    ): JSONObject =
        JSONObject()
            .put("totalPrice", price)
            .put("totalPriceStatus", "FINAL")
            .put("countryCode", COUNTRY_CODE)
            .put(
                "currencyCode",
                googlePayConfiguration.transactionInfo.currencyCode ?: "",
            )

    @Throws(GooglePayPaymentException::class)
    fun extractPaymentToken(paymentData: PaymentData?): String {
        // Only a null PaymentData is reported as GooglePayPaymentException. A missing
        // paymentMethodData, tokenizationData, type or token below throws org.json.JSONException
        // instead.
        val paymentInformation = paymentData?.toJson() ?: throw GooglePayPaymentException("No paymentData available")
        val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
        val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
        // A PAYMENT_GATEWAY result whose token is the literal examplePaymentMethodToken is
        // rejected rather than returned.
        if (tokenizationData.getString("type") == "PAYMENT_GATEWAY" &&
            tokenizationData.getString("token") == "examplePaymentMethodToken"
        ) {
            throw GooglePayPaymentException("Gateway name set to \"example\"")
        }
        // Reads the token again by a fresh lookup, giving the same value that was compared above.
        val paymentMethodToken =
            paymentMethodData
                .getJSONObject("tokenizationData")
                .getString("token")
        // Encodes the token's UTF-8 bytes without line breaks, so a long token stays on one line.
        // For example, the token abc becomes YWJj.
        return Base64.encodeToString(
            paymentMethodToken.toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP,
        )
    }

    /**
     * Nested in GooglePayUtil, so callers refer to it as GooglePayUtil.GooglePayPaymentException.
     */
    class GooglePayPaymentException(message: String) : Exception(message)

    /**
     * Builds the request that checks whether Google Pay is available for the card payment method.
     */
    fun buildIsReadyToPayRequest(googlePayConfiguration: GooglePayConfiguration): JSONObject =
        buildBaseRequest(googlePayConfiguration)
            .put("allowedPaymentMethods", JSONArray().put(buildCardPaymentMethod(googlePayConfiguration)))

    /**
     * priceString goes into totalPrice exactly as given, with status FINAL and no reformatting.
     * formatMicros yields that form, for example 2.50.
     */
    fun buildPaymentDataRequest(
        priceString: String,
        googlePayConfiguration: GooglePayConfiguration,
    ): JSONObject =
        buildBaseRequest(googlePayConfiguration)
            .put("allowedPaymentMethods", JSONArray().put(buildTokenizedCardMethod(googlePayConfiguration)))
            .put("transactionInfo", buildTransactionInfo(priceString, googlePayConfiguration))
            .put("merchantInfo", buildMerchantInfo(googlePayConfiguration))

    /**
     * Only PaymentMethodType.GooglePay gives true; installment and all other types give false.
     */
    fun isGooglePay(paymentMethod: PaymentMethodType): Boolean = paymentMethod == PaymentMethodType.GooglePay

    /**
     * Converts micros to a string format accepted by [PaymentDataRequest.fromJson].
     *
     * @param micros value of the price.
     */
    fun formatMicros(micros: Long): String =
        BigDecimal(micros)
            .divide(MICROS_PER_UNIT)
            .setScale(2, RoundingMode.HALF_EVEN)
            .toString()
}
