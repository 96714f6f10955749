/*
 * Converts a BoxWidgetResponseDTO to and from a JSON object with a single required "Items" array.
 * Each element is handled by the BoxWidgetPromotion adapter taken from Moshi.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BoxWidgetResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoxWidgetResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Items")

    /**
     * The parameterized type is a List of BoxWidgetPromotion, so one failing element aborts
     * decoding of the whole response.
     */
    private val itemsAdapter: JsonAdapter<List<BoxWidgetPromotion>> =
            moshi.adapter<List<BoxWidgetPromotion>>(Types.newParameterizedType(MutableList::class.java, BoxWidgetPromotion::class.java), emptySet(), "items")

    /**
     * The capacity 42 equals 21 + 20 ("BoxWidgetResponseDTO") + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BoxWidgetResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): BoxWidgetResponseDTO {
        var items: List<BoxWidgetPromotion>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "Items": null throws here, but an empty array is accepted and yields an empty
                // list.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "Items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "Items", even an empty {}, fails here with missingProperty.
        return BoxWidgetResponseDTO(items ?: throw Util.missingProperty("items", "Items", reader))
    }

    override fun toJson(writer: JsonWriter, value: BoxWidgetResponseDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
