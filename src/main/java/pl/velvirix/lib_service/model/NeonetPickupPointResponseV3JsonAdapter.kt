/*
 * Reads and writes NeonetPickupPointResponseV3 through Moshi and hands each of its two fields to
 * an adapter looked up once in the constructor. fromJson loops over the object's keys, decodes the
 * known ones and skips the rest, and toJson writes both fields in declaration order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class NeonetPickupPointResponseV3JsonAdapter(moshi: Moshi) :
    JsonAdapter<NeonetPickupPointResponseV3>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "DeliveryDateRange", "SelectedPoint"
    )

    /**
     * Builds the List<Instant> type at runtime so Moshi can supply a list adapter whose elements
     * use whatever Instant adapter the given Moshi provides; if there is none, the lookup fails
     * here, when the adapter is constructed.
     */
    private val deliveryDateRangeAdapter: JsonAdapter<List<Instant>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Instant::class.java),
        emptySet(),
        "deliveryDateRange"
    )
    private val selectedPointAdapter: JsonAdapter<CheckoutDeliveryPointResponse?> =
        moshi.adapter(CheckoutDeliveryPointResponse::class.java, emptySet(), "selectedPoint")

    override fun fromJson(reader: JsonReader): NeonetPickupPointResponseV3 {
        reader.beginObject()
        var deliveryDateRange: List<Instant>? = null
        var selectedPoint: CheckoutDeliveryPointResponse? = null

        // Absent keys leave their field null, and an empty JSON array stays an empty list rather
        // than becoming null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deliveryDateRange = deliveryDateRangeAdapter.fromJson(reader)
                1 -> selectedPoint = selectedPointAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value have to be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return NeonetPickupPointResponseV3(
            deliveryDateRange,
            selectedPoint
        )
    }

    override fun toJson(writer: JsonWriter, value: NeonetPickupPointResponseV3?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DeliveryDateRange")
        deliveryDateRangeAdapter.toJson(writer, value.deliveryDateRange)
        writer.name("SelectedPoint")
        selectedPointAdapter.toJson(writer, value.selectedPoint)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NeonetPickupPointResponseV3)"
    }
}
