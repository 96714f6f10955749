/*
 * Converts PriceInfo to and from a JSON object with the keys Price, OldPrice, IsPriceVisible and
 * MinPrice. fromJson reads the object key by key, stores each matched value in a nullable local,
 * and builds PriceInfo only after the object closes. toJson writes the same four keys in that
 * fixed order. Price and IsPriceVisible must be present and non-null, while OldPrice and MinPrice
 * may be null or absent and then stay null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PriceInfo>() {
    /**
     * The index of each name here is what selectName returns and what the branches in fromJson
     * match on, so reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Price", "OldPrice", "IsPriceVisible", "MinPrice")

    private val priceAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.java, emptySet(), "price")

    /**
     * The boxed Double type lets a JSON null read as null. It is also used for MinPrice, since
     * both fields are optional doubles.
     */
    private val oldPriceAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "oldPrice")

    private val isPriceVisibleAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isPriceVisible")


    override fun fromJson(reader: JsonReader): PriceInfo {
        var price: Double? = null
        var oldPrice: Double? = null
        var isPriceVisible: Boolean? = null
        var minPrice: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A key not in options gives -1 and is
            // skipped with its value, so {"Price":5.0,"Extra":1,"IsPriceVisible":true} yields
            // price 5.0 with oldPrice and minPrice null.
            when (reader.selectName(this.options)) {
                0 -> {
                    price = priceAdapter.fromJson(reader) ?: throw unexpectedNull("price", "Price", reader)
                }
                1 -> {
                    oldPrice = oldPriceAdapter.fromJson(reader)
                }
                2 -> {
                    isPriceVisible = isPriceVisibleAdapter.fromJson(reader) ?: throw unexpectedNull("isPriceVisible", "IsPriceVisible", reader)
                }
                3 -> {
                    minPrice = oldPriceAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked only after the whole object is read, so a missing key
        // fails here rather than inside the loop.
        return PriceInfo(
            price = price ?: throw missingProperty("price", "Price", reader),
            oldPrice,
            isPriceVisible = isPriceVisible
                ?: throw missingProperty("isPriceVisible", "IsPriceVisible", reader),
            minPrice
        )
    }

    /**
     * A null PriceInfo is rejected rather than written as JSON null, so callers that need nulls
     * must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PriceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("OldPrice")
        oldPriceAdapter.toJson(writer, value_.oldPrice)
        writer.name("IsPriceVisible")
        isPriceVisibleAdapter.toJson(writer, value_.isPriceVisible)
        writer.name("MinPrice")
        oldPriceAdapter.toJson(writer, value_.minPrice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PriceInfo)"
    }
}
