/*
 * Reads and writes ChargerInfo through Moshi, sharing one boxed Double adapter for Min and Max and
 * one Boolean adapter for both flags. fromJson collects values in nullable locals and builds the
 * object only after the JSON object closes. As a result, Min and Max may be null or absent, while
 * Included and PowerDelivery must be present and non-null. toJson delegates to writeChargerInfo,
 * which writes the four keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChargerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChargerInfo>() {
    /**
     * Indices 0 to 3 in this list select the matching when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Min",
        "Max",
        "Included",
        "PowerDelivery"
    )
    /**
     * javaObjectType requests the boxed Double, matching the nullable min and max fields.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "min"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "included"
    )

    override fun toJson(writer: JsonWriter, value: ChargerInfo?) = writeChargerInfo(writer, value)

    override fun fromJson(reader: JsonReader): ChargerInfo {
        var min: Double? = null
        var max: Double? = null
        var included: Boolean? = null
        var powerDelivery: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the flags, Min and Max have no null check, so either one stays null when
                // its value is null or its key is absent.
                0 -> min = doubleAdapter.fromJson(reader)
                1 -> max = doubleAdapter.fromJson(reader)
                2 -> {
                    included = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("included", "Included", reader)
                }
                3 -> {
                    powerDelivery = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("powerDelivery", "PowerDelivery", reader)
                }
                -1 -> {
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For input like {"Min":5.0,"Included":true}, max stays null and the constructor throws
        // missingProperty for powerDelivery.
        return ChargerInfo(
            min,
            max,
            included ?: throw missingProperty("included", "Included", reader),
            powerDelivery ?: throw missingProperty("powerDelivery", "PowerDelivery", reader)
        )
    }

    fun writeChargerInfo(writer: JsonWriter, value: ChargerInfo?) {
        // Null input is rejected; use nullSafe() on this adapter for nullable values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("Min")
        doubleAdapter.toJson(writer, value.min)

        writer.name("Max")
        doubleAdapter.toJson(writer, value.max)

        writer.name("Included")
        booleanAdapter.toJson(writer, value.included)

        writer.name("PowerDelivery")
        booleanAdapter.toJson(writer, value.powerDelivery)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of GeneratedJsonAdapter(ChargerInfo): 21 + 11 + 1.
        return StringBuilder(33)
            .append("GeneratedJsonAdapter(")
            .append("ChargerInfo")
            .append(')')
            .toString()
    }
}
