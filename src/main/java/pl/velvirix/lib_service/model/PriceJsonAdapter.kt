/*
 * Converts Price to and from a JSON object with GrossValue, NetValue and TaxValue, and all three
 * are required and non-null. Reading collects each matched value into a nullable local and builds
 * Price after endObject. Writing emits the three keys in that order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
    private val options: JsonReader.Options = JsonReader.Options.of("GrossValue", "NetValue", "TaxValue")

    /**
     * One Double adapter serves all three fields because they share a type.
     */
    private val grossValueAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.java, emptySet(), "grossValue")

    override fun fromJson(reader: JsonReader): Price {
        reader.beginObject()
        var grossValue: Double? = null
        var netValue: Double? = null
        var taxValue: Double? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values. A repeated key keeps
            // its last value.
            when (reader.selectName(this.options)) {
                0 -> grossValue = grossValueAdapter.fromJson(reader) ?: throw unexpectedNull("grossValue", "GrossValue", reader)
                1 -> netValue = grossValueAdapter.fromJson(reader) ?: throw unexpectedNull("netValue", "NetValue", reader)
                2 -> taxValue = grossValueAdapter.fromJson(reader) ?: throw unexpectedNull("taxValue", "TaxValue", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the three is missing once the object is read, this throws. For example,
        // {"GrossValue":12.3,"NetValue":10.0} fails on taxValue.
        return Price(
            grossValue = grossValue ?: throw missingProperty("grossValue", "GrossValue", reader),
            netValue = netValue ?: throw missingProperty("netValue", "NetValue", reader),
            taxValue = taxValue ?: throw missingProperty("taxValue", "TaxValue", reader),
        )
    }

    /**
     * A null Price is rejected rather than written as JSON null, so callers that need nulls must
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Price?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GrossValue")
        grossValueAdapter.toJson(writer, value_.grossValue)
        writer.name("NetValue")
        grossValueAdapter.toJson(writer, value_.netValue)
        writer.name("TaxValue")
        grossValueAdapter.toJson(writer, value_.taxValue)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Price)"
    }
}
