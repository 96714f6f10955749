/*
 * Converts BasketDeliverySettings to and from a JSON object holding one key, "ShipmentMethods",
 * whose value is a JSON object. The constructor obtains a Moshi map adapter keyed by
 * ShipmentMethodType, and both directions delegate the map to it. Reading skips unknown keys and
 * throws if the map is null or absent. Writing throws on a null root.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class BasketDeliverySettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<BasketDeliverySettings?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ShipmentMethods")
    /**
     * A Moshi map adapter reads JSON object names as keys and passes them through the
     * ShipmentMethodType adapter, so each name must be a value that type accepts.
     */
    private val shipmentMethodsAdapter: JsonAdapter<Map<ShipmentMethodType, ShipmentMethodSettings>> =
        moshi.adapter<Map<ShipmentMethodType, ShipmentMethodSettings>>(
            Types.newParameterizedType(
                Map::class.java, ShipmentMethodType::class.java,
                ShipmentMethodSettings::class.java
            ), emptySet<Annotation>(), "shipmentMethodsSettings"
        )

    override fun toString(): String {
        // 44 equals 21 for "GeneratedJsonAdapter(", 22 for "BasketDeliverySettings" and 1 for ")".
        val sb = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(").append("BasketDeliverySettings").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): BasketDeliverySettings {
        var shipmentMethodsSettings: Map<ShipmentMethodType, ShipmentMethodSettings>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for ShipmentMethods throws here, whereas an empty object {}
                // yields an empty map.
                0 -> shipmentMethodsSettings = shipmentMethodsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shipmentMethodsSettings",
                        "ShipmentMethods", reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The map is passed by position because the constructor has a single parameter.
        return BasketDeliverySettings(
            shipmentMethodsSettings
                ?: throw Util.missingProperty(
                    "shipmentMethodsSettings",
                    "ShipmentMethods", reader
                )
        )
    }

    /**
     * A null value throws; wrap with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BasketDeliverySettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ShipmentMethods")
        shipmentMethodsAdapter.toJson(writer, value_.shipmentMethodsSettings)
        writer.endObject()
    }
}
