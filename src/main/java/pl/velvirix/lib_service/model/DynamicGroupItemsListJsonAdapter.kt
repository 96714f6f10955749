/*
 * Converts DynamicGroupItemsList to and from a JSON object with a single key, "Items". The array
 * itself is handed to a list adapter that is obtained from the shared Moshi instance when the
 * adapter is constructed.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DynamicGroupItemsListJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicGroupItemsList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Items")

    /**
     * Built once per adapter for List<RawDynamicGroupItem>, so each element is parsed by whatever
     * adapter Moshi resolves for that element type.
     */
    private val itemsAdapter: JsonAdapter<List<RawDynamicGroupItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RawDynamicGroupItem::class.java),
            emptySet(), "items"
        )

    override fun fromJson(reader: JsonReader): DynamicGroupItemsList {
        reader.beginObject()
        var items: List<RawDynamicGroupItem>? = null
        while (reader.hasNext()) {
            // Keys other than "Items" give -1 and are skipped together with their value. If
            // "Items" appears twice, the last value wins, and if it is absent, items stays null.
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DynamicGroupItemsList(items)
    }

    override fun toJson(writer: JsonWriter, value: DynamicGroupItemsList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DynamicGroupItemsList)"
    }

}
