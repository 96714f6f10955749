/*
 * Reads and writes a PromotionListingProductPrice as a JSON object keyed "Price", "MinPrice",
 * "Discount" and "IsPriceVisible". fromJson collects values into nullable locals, skips unknown
 * keys, and builds the price only after the object ends. Price and IsPriceVisible are required: a
 * JSON null throws unexpectedNull, and an absent key throws missingProperty. toJson writes the
 * four keys in the order of options.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class PromotionListingProductPriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionListingProductPrice>() {
    /**
     * The position of each key is the branch number in fromJson: Price 0, MinPrice 1, Discount 2,
     * IsPriceVisible 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Price", "MinPrice", "Discount",
        "IsPriceVisible")

    private val priceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
            emptySet(), "price")

    /**
     * One boxed-Double adapter serves both minPrice and discount, so either can read a JSON null
     * as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "minPrice")

    private val isPriceVisibleAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isPriceVisible")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PromotionListingProductPrice").append(')')
    }

    override fun fromJson(reader: JsonReader): PromotionListingProductPrice {
        var price: Double? = null
        var minPrice: Double? = null
        var discount: Double? = null
        var isPriceVisible: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The primitive double adapter gives a non-null Double, and an explicit JSON null
                // under "Price" throws here.
                0 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "Price",
                        reader)
                1 -> minPrice = nullableDoubleAdapter.fromJson(reader)
                2 -> discount = nullableDoubleAdapter.fromJson(reader)
                3 -> isPriceVisible = isPriceVisibleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPriceVisible", "IsPriceVisible", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When "MinPrice" or "Discount" never appeared, they stay null. A missing "Price" or
        // "IsPriceVisible" throws after the whole object has been consumed.
        return PromotionListingProductPrice(
                price = price ?: throw Util.missingProperty("price", "Price", reader),
                minPrice = minPrice,
                discount = discount,
                isPriceVisible = isPriceVisible ?: throw Util.missingProperty("isPriceVisible", "IsPriceVisible", reader)
        )
    }

    /**
     * A null value is rejected; a nullSafe wrapper is needed to write nullable prices.
     */
    override fun toJson(writer: JsonWriter, value_: PromotionListingProductPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("MinPrice")
        nullableDoubleAdapter.toJson(writer, value_.minPrice)
        writer.name("Discount")
        nullableDoubleAdapter.toJson(writer, value_.discount)
        writer.name("IsPriceVisible")
        isPriceVisibleAdapter.toJson(writer, value_.isPriceVisible)
        writer.endObject()
    }
}
