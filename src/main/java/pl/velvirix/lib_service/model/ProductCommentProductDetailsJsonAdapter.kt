/*
 * Reads and writes ProductCommentProductDetails under the keys Id, IsUnavailable and Modifiers,
 * and all three are required. fromJson collects the values into nullable locals, skips unknown
 * keys and checks for absent fields only after the object closes. toJson writes the keys back in
 * declaration order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductCommentProductDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCommentProductDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "IsUnavailable", "Modifiers")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Boolean::class.java here is the primitive boolean type, which Moshi's built-in adapter reads
     * from JSON true and false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isUnavailable")

    private val modifiersAdapter: JsonAdapter<List<ProductCommentProductModifier>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductCommentProductModifier::class.java
            ), emptySet(), "modifiers"
        )

    override fun fromJson(reader: JsonReader): ProductCommentProductDetails {
        var id: String? = null
        // A nullable local lets an absent flag be told apart from an explicit false.
        var isUnavailable: Boolean? = null
        var modifiers: List<ProductCommentProductModifier>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                // JSON null for the flag is rejected instead of being read as false.
                1 -> isUnavailable =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUnavailable", "IsUnavailable", reader)
                // An empty Modifiers array is valid, and only null or an absent key fails.
                2 -> modifiers =
                    modifiersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifiers", "Modifiers", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only Id and Modifiers gets past the loop but throws here
        // for IsUnavailable.
        return ProductCommentProductDetails(
            id ?: throw Util.missingProperty("id", "Id", reader),
            isUnavailable ?: throw Util.missingProperty("isUnavailable", "IsUnavailable", reader),
            modifiers ?: throw Util.missingProperty("modifiers", "Modifiers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductCommentProductDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value.id)
        writer.name("IsUnavailable")
        booleanAdapter.toJson(writer, value.isUnavailable)
        writer.name("Modifiers")
        modifiersAdapter.toJson(writer, value.modifiers)
        writer.endObject()
    }

    override fun toString(): String {
        // The prefix of 21 characters, the 28-character name and the closing parenthesis add up to
        // the capacity of 50.
        return StringBuilder(50).append("GeneratedJsonAdapter(").append("ProductCommentProductDetails")
            .append(')').toString()
    }
}
