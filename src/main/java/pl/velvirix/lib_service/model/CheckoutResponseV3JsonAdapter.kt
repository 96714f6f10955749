/*
 * Converts CheckoutResponseV3 to and from JSON objects, using one child adapter per property type,
 * all obtained from the Moshi instance at construction. fromJson collects values into local
 * nullable variables and rejects explicit nulls for the five required properties as they are read.
 * After the object closes, it rejects any required property that never appeared. toJson always
 * writes all seven keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class CheckoutResponseV3JsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutResponseV3>() {

    private val options = JsonReader.Options.of("Expires", "SelectedFeaturesCutoff", "AllowedFeatures", "Alerts", "Params", "Texts", "OrderPrice")

    /**
     * Expires and SelectedFeaturesCutoff share this adapter; Moshi has no built-in Instant
     * support, so the Moshi instance must supply one or building this adapter fails.
     */
    private val expiresAdapter = moshi.adapter<Instant?>(Instant::class.java, emptySet(), "expires")

    private val allowedFeaturesAdapter = moshi.adapter<AllowedFeaturesV3>(AllowedFeaturesV3::class.java, emptySet(), "allowedFeatures")

    private val alertsAdapter = moshi.adapter<List<AlertResponse>>(Types.newParameterizedType(List::class.java, AlertResponse::class.java), emptySet(), "alerts")

    private val paramsAdapter = moshi.adapter<CheckoutParams>(CheckoutParams::class.java, emptySet(), "params")

    private val textsAdapter = moshi.adapter<Map<String, List<String>>>(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "texts")

    /**
     * It yields a boxed Double, so a null result can be caught and reported like the other
     * required properties.
     */
    private val orderPriceAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "orderPrice")

    override fun fromJson(reader: JsonReader): CheckoutResponseV3 {
        reader.beginObject()
        var expires: Instant? = null
        var selectedFeaturesCutoff: Instant? = null
        var allowedFeatures: AllowedFeaturesV3? = null
        var alerts: List<AlertResponse>? = null
        var params: CheckoutParams? = null
        var texts: Map<String, List<String>>? = null
        var orderPrice: Double? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; unknown keys are skipped together with
            // their values.
            when (reader.selectName(options)) {
                // A null adapter result is kept for the two instants, unlike the required
                // properties below.
                0 -> expires = expiresAdapter.fromJson(reader)
                1 -> selectedFeaturesCutoff = expiresAdapter.fromJson(reader)
                // Throws at once, naming the property and its JSON key, when the adapter returns
                // null, for example on "AllowedFeatures": null.
                2 -> allowedFeatures = allowedFeaturesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("allowedFeatures", "AllowedFeatures", reader)
                3 -> alerts = alertsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("alerts", "Alerts", reader)
                4 -> params = paramsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("params", "Params", reader)
                5 -> texts = textsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("texts", "Texts", reader)
                6 -> orderPrice = orderPriceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderPrice", "OrderPrice", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run only after endObject, so a missing key is reported once the
        // whole object has been consumed. Example: an object lacking OrderPrice passes the loop
        // and then throws missingProperty for orderPrice.
        return CheckoutResponseV3(expires, selectedFeaturesCutoff,
                allowedFeatures
                        ?: throw Util.missingProperty("allowedFeatures", "AllowedFeatures", reader),
                alerts
                        ?: throw Util.missingProperty("alerts", "Alerts", reader),
                params
                        ?: throw Util.missingProperty("params", "Params", reader),
                texts
                        ?: throw Util.missingProperty("texts", "Texts", reader),
                orderPrice
                        ?: throw Util.missingProperty("orderPrice", "OrderPrice", reader))
    }

    /**
     * Throws for a null value; wrapping with nullSafe is needed to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CheckoutResponseV3?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Expires")
        expiresAdapter.toJson(writer, value.expires)
        writer.name("SelectedFeaturesCutoff")
        expiresAdapter.toJson(writer, value.selectedFeaturesCutoff)
        writer.name("AllowedFeatures")
        allowedFeaturesAdapter.toJson(writer, value.allowedFeatures)
        writer.name("Alerts")
        alertsAdapter.toJson(writer, value.alerts)
        writer.name("Params")
        paramsAdapter.toJson(writer, value.params)
        writer.name("Texts")
        textsAdapter.toJson(writer, value.texts)
        writer.name("OrderPrice")
        orderPriceAdapter.toJson(writer, value.orderPrice)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("CheckoutResponseV3").append(')')
        }.toString()
    }
}
