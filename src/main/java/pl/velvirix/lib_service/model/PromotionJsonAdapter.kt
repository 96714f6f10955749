/*
 * Converts Promotion to and from a JSON object keyed Id and Product. The nested Product is written
 * and read by whatever adapter the Moshi instance supplies for that type, so its shape is decided
 * there. fromJson reads keys in any order and ignores names outside the options. Null values and
 * absent keys both throw, the first while reading and the second after endObject.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromotionJsonAdapter(moshi: Moshi) : JsonAdapter<Promotion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Product")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val productAdapter: JsonAdapter<Product> = moshi.adapter(
        Product::class.java, emptySet(), "product"
    )

    /**
     * Writing null throws instead of emitting a JSON null. Callers that need nullable Promotion
     * values wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Promotion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("Product")
        productAdapter.toJson(writer, value_.product)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Promotion {
        reader.beginObject()
        var id: String? = null
        var product: Product? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)

                1 ->
                    product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "Product", reader)

                -1 -> {
                    // Both calls are needed: skipping only the name would leave the reader on the
                    // unknown key's value, and the next hasNext/selectName would misread it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Promotion(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            product = product ?: throw Util.missingProperty("product", "Product", reader)
        )
    }

    /**
     * 31 is 21 for the prefix plus 9 for Promotion plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Promotion").append(')')
    }
}
