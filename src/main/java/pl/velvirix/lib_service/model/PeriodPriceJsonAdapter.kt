/*
 * Converts PeriodPrice to and from a JSON object with the keys Period and Price. fromJson reads
 * the keys in any order, skips unknown keys and rejects a null or missing value for either key.
 * toJson always writes Period before Price.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
public class PeriodPriceJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<PeriodPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Period", "Price")

    private val periodAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "period")

    /**
     * Price is read through Moshi's Double adapter, so an integer JSON number such as 10 is also
     * accepted and becomes 10.0.
     */
    private val priceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "price")

    override fun fromJson(reader: JsonReader): PeriodPrice {
        reader.beginObject()

        var period: Int? = null
        var price: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> period = periodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period", "Period",
                    reader)
                1 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "Price", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PeriodPrice(
            period = period ?: throw Util.missingProperty("period", "Period", reader),
            price = price ?: throw Util.missingProperty("price", "Price", reader)
        )
    }

    /**
     * Passing null throws at once; to write a nullable PeriodPrice, the adapter has to be wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PeriodPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("Period")
        periodAdapter.toJson(writer, value.period)

        writer.name("Price")
        priceAdapter.toJson(writer, value.price)

        writer.endObject()
    }

    /**
     * 33 = 20 + 2 + 11, the exact length of the built string.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(')
        append("PeriodPrice")
        append(')')
    }
}
