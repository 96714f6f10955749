/*
 * Converts a FacebookAnalyticsManagerImpl.PurchaseProduct to and from a JSON object with the keys
 * id, item_price and quantity. fromJson reads the keys in any order into nullable locals. It
 * builds the product only after the object is closed, and it fails if a value is null or missing.
 * toJson writes the three keys in a fixed order. The three value adapters are fetched once from
 * the Moshi instance when the adapter is constructed.
 */
package pl.velvirix.lib_analytics

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import pl.velvirix.lib_analytics.FacebookAnalyticsManagerImpl.PurchaseProduct

internal class FacebookAnalyticsManagerImpl_PurchaseProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseProduct>() {

    /**
     * The index order here must match the when branches below: 0 is id, 1 is item_price and 2 is
     * quantity.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "item_price", "quantity")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java,
            emptySet(), "price")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java,
            emptySet(), "quantity")

    override fun fromJson(reader: JsonReader): PurchaseProduct {
        reader.beginObject()
        var id: String? = null
        var price: Double? = null
        var quantity: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the input are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, and the error names both the property and
                // its JSON key. If a key appears twice, the later value overwrites the earlier
                // one.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> price = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "item_price", reader)
                2 -> quantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
            }
        }
        reader.endObject()
        // Keys that never appeared are only detected here, after the whole object has been read.
        return PurchaseProduct(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            price = price ?: throw Util.missingProperty("price", "item_price", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseProduct?) {
        // Null is rejected, so the adapter has to be wrapped with nullSafe() before it can write
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("item_price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }

    /**
     * 66 is the exact length of the label: 21 characters for the prefix, 44 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(")
        append("FacebookAnalyticsManagerImpl.PurchaseProduct")
        append(')')
    }
}
