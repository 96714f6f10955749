/*
 * Converts PolishPostDeliveryPointResponseV3 to and from a two-key JSON object, delegating both
 * values to adapters fetched from Moshi at construction. Both fields are optional, so an empty
 * object yields one with both fields null. toJson writes the two keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

internal class PolishPostDeliveryPointResponseV3JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PolishPostDeliveryPointResponseV3>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "DeliveryDateRange",
        "SelectedPoint",
    )

    /**
     * Built for the parameterized type List<Instant>, so it depends on Moshi supplying an adapter
     * for Instant elements.
     */
    private val listOfInstantAdapter: JsonAdapter<List<Instant>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Instant::class.java,
            ),
            emptySet(),
            "deliveryDateRange",
        )

    private val checkoutDeliveryPointResponseAdapter: JsonAdapter<CheckoutDeliveryPointResponse?> =
        moshi.adapter(
            CheckoutDeliveryPointResponse::class.java,
            emptySet(),
            "selectedPoint",
        )

    /**
     * Keys may arrive in any order, and a repeated key keeps its last value. No check follows the
     * loop because no field is required.
     */
    override fun fromJson(reader: JsonReader): PolishPostDeliveryPointResponseV3 {
        var deliveryDateRange: List<Instant>? = null
        var selectedPoint: CheckoutDeliveryPointResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deliveryDateRange = listOfInstantAdapter.fromJson(reader)
                1 -> selectedPoint = checkoutDeliveryPointResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PolishPostDeliveryPointResponseV3(
            deliveryDateRange = deliveryDateRange,
            selectedPoint = selectedPoint,
        )
    }

    /**
     * Null top-level values are rejected; null inner fields go to their delegate adapters.
     */
    override fun toJson(writer: JsonWriter, value_: PolishPostDeliveryPointResponseV3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DeliveryDateRange")
        listOfInstantAdapter.toJson(writer, value_.deliveryDateRange)
        writer.name("SelectedPoint")
        checkoutDeliveryPointResponseAdapter.toJson(writer, value_.selectedPoint)
        writer.endObject()
    }

    /**
     * 55 matches the output length: 21 for the prefix, 33 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("PolishPostDeliveryPointResponseV3").append(')')
    }
}
