/*
 * Maps DynamicGroupSectionButton to and from a JSON object that holds only "Name". The string
 * value is handled by a Moshi String adapter created once per adapter instance.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DynamicGroupSectionButtonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DynamicGroupSectionButton>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Name")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(),
            "name"
    )

    override fun fromJson(reader: JsonReader): DynamicGroupSectionButton {
        reader.beginObject()

        // Stays null whether Name is missing or explicitly null, so both inputs give
        // DynamicGroupSectionButton(null).
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DynamicGroupSectionButton(name)
    }

    /**
     * Writes "Name" on every call, while a null button itself throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value: DynamicGroupSectionButton?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DynamicGroupSectionButton)"
    }
}
