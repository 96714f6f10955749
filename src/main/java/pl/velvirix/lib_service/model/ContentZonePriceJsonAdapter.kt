/*
 * Reads and writes ContentZonePrice as a JSON object whose keys Price, Discount and MinPrice line
 * up by index with the options table used in fromJson. Price goes through a non-null Double
 * adapter and must be present and non-null, or reading throws. Discount and MinPrice share a
 * nullable boxed Double adapter and stay null when absent. Unknown keys are skipped, and toJson
 * writes all three keys in that fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentZonePriceJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentZonePrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Price", "Discount", "MinPrice")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.java, emptySet(), "price")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "discount")

    override fun fromJson(reader: JsonReader): ContentZonePrice {
        var price: Double? = null
        var discount: Double? = null
        var minPrice: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "Price",
                        reader)
                }
                1 -> {
                    discount = nullableDoubleAdapter.fromJson(reader)
                }
                2 -> {
                    minPrice = nullableDoubleAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ContentZonePrice(
            price = price ?: throw Util.missingProperty("price", "Price", reader),
            discount = discount,
            minPrice = minPrice
        )
    }

    /**
     * A null price object throws instead of being written as JSON null, so callers that need null
     * output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, price: ContentZonePrice?) {
        if (price == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Price")
        doubleAdapter.toJson(writer, price.price)
        writer.name("Discount")
        nullableDoubleAdapter.toJson(writer, price.discount)
        writer.name("MinPrice")
        nullableDoubleAdapter.toJson(writer, price.minPrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ContentZonePrice").append(')')
    }
}
