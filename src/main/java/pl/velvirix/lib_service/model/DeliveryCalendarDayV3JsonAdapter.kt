/*
 * Maps DeliveryCalendarDayV3 to and from JSON with Moshi. Four delegate adapters, resolved once in
 * the constructor, handle the Boolean, the Instant list, the DeliveryType and the Double. fromJson
 * matches keys by index in the options table. It rejects a null IsAvailable or AdditionalFee at
 * once, and rejects their absence after the object ends. DeliveryDateRange and DeliveryType pass
 * through as nullable, and toJson writes the four keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class DeliveryCalendarDayV3JsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryCalendarDayV3>() {

    /**
     * The when branches 0 to 3 in fromJson rely on this order.
     */
    private val options = JsonReader.Options.of(
        "IsAvailable",
        "DeliveryDateRange",
        "DeliveryType",
        "AdditionalFee"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isAvailable")
    /**
     * The Moshi instance must supply an adapter for Instant. The lookup happens here in the
     * constructor, so a missing adapter fails when this class is built rather than on the first
     * parse.
     */
    private val deliveryDateRangeAdapter = moshi.adapter<List<Instant>>(
        Types.newParameterizedType(List::class.java, Instant::class.java),
        emptySet(),
        "deliveryDateRange"
    )
    private val deliveryTypeAdapter = moshi.adapter<DeliveryType>(DeliveryType::class.java, emptySet(), "deliveryType")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "additionalFee")

    override fun fromJson(reader: JsonReader): DeliveryCalendarDayV3 {
        reader.beginObject()
        // Boxed nullable locals record whether each key was seen. A primitive default such as
        // false or 0.0 could not tell a missing key from a real value.
        var isAvailable: Boolean? = null
        var deliveryDateRange: List<Instant>? = null
        var deliveryType: DeliveryType? = null
        var additionalFee: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"IsAvailable": null} throws here instead of defaulting to false.
                0 -> isAvailable =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable", "IsAvailable", reader)

                // A null and a missing date range both leave the field null, and the number of
                // list entries is not checked.
                1 -> deliveryDateRange = deliveryDateRangeAdapter.fromJson(reader)

                2 -> deliveryType = deliveryTypeAdapter.fromJson(reader)

                3 -> additionalFee =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalFee", "AdditionalFee", reader)

                // Unknown name, skip it together with its value
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so the name and then its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments follow the constructor order. For example,
        // {"IsAvailable":true,"AdditionalFee":0} yields an available day with a null range, a null
        // type and a fee of 0.0.
        return DeliveryCalendarDayV3(
            isAvailable ?: throw Util.missingProperty("isAvailable", "IsAvailable", reader),
            deliveryDateRange,
            deliveryType,
            additionalFee ?: throw Util.missingProperty("additionalFee", "AdditionalFee", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryCalendarDayV3?) {
        // A null top-level value is rejected. Writing JSON null requires the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsAvailable")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("DeliveryDateRange")
        deliveryDateRangeAdapter.toJson(writer, value.deliveryDateRange)
        writer.name("DeliveryType")
        deliveryTypeAdapter.toJson(writer, value.deliveryType)
        writer.name("AdditionalFee")
        doubleAdapter.toJson(writer, value.additionalFee)
        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(DeliveryCalendarDayV3)" for logs and debugging.
     */
    override fun toString(): String {
        return StringBuilder(43)
            .append("GeneratedJsonAdapter(")
            .append("DeliveryCalendarDayV3")
            .append(')')
            .toString()
    }
}
