/*
 * Reads and writes RawAvailability, a JSON object whose one known key, data, holds an array. The
 * list adapter decodes that array item by item, using the adapter Moshi supplies for
 * RawAvailabilityItem, so each element follows that type's rules.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RawAvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<RawAvailability>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    /**
     * A parameterized List type keeps the element type when Moshi looks up the adapter, which a
     * raw List class would lose.
     */
    private val listAdapter: JsonAdapter<List<RawAvailabilityItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RawAvailabilityItem::class.java
        ), emptySet(), "data"
    )

    override fun toString(): String =
        StringBuilder(37).append("GeneratedJsonAdapter(").append("RawAvailability").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): RawAvailability {
        var data_: List<RawAvailabilityItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = listAdapter.fromJson(reader)
                    // data: null fails immediately; an empty array is accepted and yields an empty
                    // list.
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    // Any other top-level key is skipped together with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response with no data key fails here rather than producing an empty list.
        return RawAvailability(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RawAvailability?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
