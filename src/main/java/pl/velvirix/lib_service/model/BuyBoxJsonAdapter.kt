/*
 * Converts BuyBox to and from a JSON object whose single required key, "BuyBoxItems", holds an
 * array of BuyBoxItem. Each element is handled by whatever adapter Moshi resolves for that class.
 * fromJson skips any other key, rejects an explicit null with unexpectedNull, and reports a
 * missing key with missingProperty once the object is closed. writeBox always emits the one key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("Unused", "SpellCheckingInspection")
class BuyBoxJsonAdapter(moshi: Moshi) : JsonAdapter<BuyBox>() {

    private val options: JsonReader.Options = JsonReader.Options.of("BuyBoxItems")

    /**
     * The MutableList parameterized type resolves to java.util.List, matching the List<BuyBoxItem>
     * property; an empty array yields an empty list, not an error.
     */
    private val buyboxItemsAdapter: JsonAdapter<List<BuyBoxItem>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, BuyBoxItem::class.java),
        emptySet(),
        "buyboxItems"
    )

    override fun toJson(writer: JsonWriter, value: BuyBox?) {
        writeBox(writer, value)
    }

    override fun fromJson(reader: JsonReader): BuyBox {
        var buyboxItems: List<BuyBoxItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, the later array replaces the earlier one entirely
                // rather than being appended.
                0 -> buyboxItems = buyboxItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "buyboxItems", "BuyBoxItems", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BuyBox(
            buyboxItems = buyboxItems ?: throw Util.missingProperty(
                "buyboxItems", "BuyBoxItems", reader
            )
        )
    }

    fun writeBox(writer: JsonWriter, box: BuyBox?) {
        // A null BuyBox throws NullPointerException instead of writing a JSON null.
        if (box == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BuyBoxItems")
        buyboxItemsAdapter.toJson(writer, box.buyboxItems)
        writer.endObject()
    }

    /**
     * Capacity 28 is the exact length of the result: 21 for the prefix, 6 for the class name and 1
     * for the closing paren.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("BuyBox").append(')')
    }
}
