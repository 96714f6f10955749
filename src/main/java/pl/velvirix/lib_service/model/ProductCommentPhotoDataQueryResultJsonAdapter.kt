/*
 * Reads and writes ProductCommentPhotoDataQueryResult, whose only key is Items. The list adapter
 * it gets from Moshi handles each element, presumably by delegating to the ProductCommentPhotoData
 * adapter registered with the same Moshi instance. Unknown keys are skipped, and Items must be
 * present and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductCommentPhotoDataQueryResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCommentPhotoDataQueryResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Items")

    /**
     * The parameterized List type lets Moshi find an adapter that reads a JSON array element by
     * element.
     */
    private val itemsAdapter: JsonAdapter<List<ProductCommentPhotoData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductCommentPhotoData::class.java
            ), emptySet(), "items"
        )

    override fun fromJson(reader: JsonReader): ProductCommentPhotoDataQueryResult {
        var items: List<ProductCommentPhotoData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null Items value fails, but an empty array is accepted and gives an empty
                // list.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "Items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no Items key fails here after the closing brace has been read.
        return ProductCommentPhotoDataQueryResult(
            items ?: throw Util.missingProperty("items", "Items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductCommentPhotoDataQueryResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 prefix characters plus 34 for the name plus 1 for the parenthesis make 56, so the
        // builder never grows.
        return StringBuilder(56).append("GeneratedJsonAdapter(").append("ProductCommentPhotoDataQueryResult")
            .append(')').toString()
    }
}
