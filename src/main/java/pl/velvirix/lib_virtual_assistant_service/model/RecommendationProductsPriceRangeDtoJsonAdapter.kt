/*
 * Reads and writes a price range as a JSON object with numeric "min" and "max" members, using one
 * Double adapter for both. fromJson walks the object once, keeps the last value seen for each
 * known name, skips other members, and builds the DTO only after the object closes, so both
 * members must be present and non-null. toJson writes both members in a fixed order and rejects a
 * null value.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SpellCheckingInspection")
class RecommendationProductsPriceRangeDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendationProductsPriceRangeDto>() {
    /**
     * Option indexes follow this order, 0 for "min" and 1 for "max", and the when branches in
     * fromJson rely on it.
     */
    private val options = JsonReader.Options.of("min", "max")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, setOf(),"min")

    override fun fromJson(reader: JsonReader): RecommendationProductsPriceRangeDto {
        var mutableMin: Double? = null
        var mutableMax: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mutableMin = doubleAdapter.fromJson(reader)
                    // A JSON null for "min" fails here at once, while an absent "min" fails only
                    // at the missingProperty check after endObject.
                    if (mutableMin == null) {
                        throw Util.unexpectedNull("min", "min", reader)
                    }
                }
                1 -> {
                    mutableMax = doubleAdapter.fromJson(reader)
                    if (mutableMax == null) {
                        throw Util.unexpectedNull("max", "max", reader)
                    }
                }
            }
        }
        reader.endObject()
        return RecommendationProductsPriceRangeDto(
            min = mutableMin ?: throw Util.missingProperty("min", "min", reader),
            max = mutableMax ?: throw Util.missingProperty("max", "max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendationProductsPriceRangeDto?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        doubleAdapter.toJson(writer, value.min)
        writer.name("max")
        doubleAdapter.toJson(writer, value.max)
        writer.endObject()
    }

    override fun toString(): String {
        // 57 is only the starting capacity: 21 characters for "GeneratedJsonAdapter(", 35 for the
        // class name and 1 for the closing parenthesis.
        return buildString(57) {
            append("GeneratedJsonAdapter(")
            append("RecommendationProductsPriceRangeDto")
            append(')')
        }
    }
}
