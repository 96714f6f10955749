/*
 * Converts ProductsToEvaluateQueryResult to and from JSON, delegating the item list to a list
 * adapter and all three counters to one shared Int adapter. fromJson gathers values into nullable
 * locals, then, after the object closes, checks that every counter was present before building the
 * result. writeResult emits all four keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductsToEvaluateQueryResultJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsToEvaluateQueryResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Items",
            "TotalCount",
            "TotalPages",
            "Page")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter that decodes
     * each array element as a ProductsToEvaluateQueryItem.
     */
    private val itemsAdapter: JsonAdapter<List<ProductsToEvaluateQueryItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductsToEvaluateQueryItem::class.java),
                    emptySet(), "items")

    /**
     * Shared by TotalCount, TotalPages and Page; its result is nullable at the Kotlin level, hence
     * the null checks after each read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalCount")

    override fun toJson(writer: JsonWriter, value: ProductsToEvaluateQueryResult?) {
        writeResult(writer, value)
    }

    override fun fromJson(reader: JsonReader): ProductsToEvaluateQueryResult {
        reader.beginObject()
        var items: List<ProductsToEvaluateQueryItem>? = null
        // Counters are held as Int? so that null can mark a key not yet seen.
        var totalCount: Int? = null
        var totalPages: Int? = null
        var page: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                1 -> {
                    totalCount = intAdapter.fromJson(reader)
                    // An explicit JSON null for a counter fails right away, for example
                    // "TotalCount": null throws here, while an absent key is reported only after
                    // the loop.
                    if (totalCount == null) {
                        throw Util.unexpectedNull("totalCount", "TotalCount", reader)
                    }
                }
                2 -> {
                    totalPages = intAdapter.fromJson(reader)
                    if (totalPages == null) {
                        throw Util.unexpectedNull("totalPages", "TotalPages", reader)
                    }
                }
                3 -> {
                    page = intAdapter.fromJson(reader)
                    if (page == null) {
                        throw Util.unexpectedNull("page", "Page", reader)
                    }
                }


                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order and stop at the first gap, so if both TotalCount and
        // Page are missing only totalCount is reported.
        if (totalCount == null) {
            throw Util.missingProperty("totalCount", "TotalCount", reader)
        } else if (totalPages == null) {
            throw Util.missingProperty("totalPages", "TotalPages", reader)
        } else if (page == null) {
            throw Util.missingProperty("page", "Page", reader)
        }


        // Past the checks all three counters are smart-cast to Int; items stays null when Items is
        // absent or null.
        return ProductsToEvaluateQueryResult(items, totalCount, totalPages, page)
    }

    /**
     * A null result throws instead of writing JSON null; Items is written even when null, handed
     * to the list adapter as is.
     */
    fun writeResult(writer: JsonWriter, result: ProductsToEvaluateQueryResult?) {
        if (result == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Items")
        itemsAdapter.toJson(writer, result.items)

        writer.name("TotalCount")
        intAdapter.toJson(writer, result.totalCount)

        writer.name("TotalPages")
        intAdapter.toJson(writer, result.totalPages)

        writer.name("Page")
        intAdapter.toJson(writer, result.page)


        writer.endObject()
    }


    override fun toString(): String {
        val count = "ProductsToEvaluateQueryResult".length
        val capacity = 21 + count + 1
        // Capacity 21 + 29 + 1 = 51 matches the length of the produced string.
        return StringBuilder(capacity).append("GeneratedJsonAdapter(").append("ProductsToEvaluateQueryResult").append(')').toString()
    }
}
