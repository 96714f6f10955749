/*
 * Reads and writes ShipmentMethodSettings as a JSON object with the keys Method and
 * PaymentMethods. fromJson matches each key against the options table, decodes the value with the
 * matching delegate and skips unknown keys. After the object closes, it requires both properties
 * and throws if either was null or absent. toJson writes the two keys in the same order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShipmentMethodSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShipmentMethodSettings>() {
    /**
     * Index 0 is Method and index 1 is PaymentMethods; the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Method", "PaymentMethods")

    private val methodAdapter: JsonAdapter<ShipmentMethodType> =
            moshi.adapter(ShipmentMethodType::class.java, emptySet(), "method")

    /**
     * The delegate is requested for a parameterized Map type so that it knows both the key type
     * and the value type; JSON object keys arrive as names, and the map delegate turns them into
     * PaymentMethodType keys.
     */
    private val paymentMethodsSettingsAdapter: JsonAdapter<Map<PaymentMethodType, DeliveryDisplaySettings>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, PaymentMethodType::class.java,
                    DeliveryDisplaySettings::class.java), emptySet(), "paymentMethodsSettings")

    override fun fromJson(reader: JsonReader): ShipmentMethodSettings {
        var method: ShipmentMethodType? = null
        var paymentMethodsSettings: Map<PaymentMethodType, DeliveryDisplaySettings>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> method = methodAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("method", "Method", reader)
                // An empty object {} is accepted as an empty map; only null fails here, and
                // absence fails later.
                1 -> paymentMethodsSettings = paymentMethodsSettingsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("paymentMethodsSettings", "PaymentMethods", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"Method": ...} with no PaymentMethods key gets through the loop but throws
        // here from missingProperty.
        return ShipmentMethodSettings(
                method = method ?: throw Util.missingProperty("method", "Method", reader),
                paymentMethodsSettings = paymentMethodsSettings ?: throw
                Util.missingProperty("paymentMethodsSettings", "PaymentMethods", reader)
        )
    }

    /**
     * A null value throws; otherwise both keys are always written.
     */
    override fun toJson(writer: JsonWriter, value_: ShipmentMethodSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Method")
        methodAdapter.toJson(writer, value_.method)
        writer.name("PaymentMethods")
        paymentMethodsSettingsAdapter.toJson(writer, value_.paymentMethodsSettings)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ShipmentMethodSettings").append(')')
    }
}
