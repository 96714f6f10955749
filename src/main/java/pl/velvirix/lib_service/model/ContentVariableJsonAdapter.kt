/*
 * Reads and writes ContentVariable as a JSON object keyed Name, Type, Value and Photo. fromJson
 * walks the object once, matches each key against options by position and stores it in a local,
 * then builds the object after the closing brace. toJson writes the same four keys in that order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentVariableJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentVariable>() {
    /**
     * Order matters: selectName returns the position in this list, so 0 is Name, 1 Type, 2 Value
     * and 3 Photo, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "Type", "Value",
        "Photo")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "value")

    private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
        "photo")

    override fun fromJson(reader: JsonReader): ContentVariable {
        var name: String? = null
        var type: String? = null
        var value: String? = null
        var photo: Photo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Name and Type must be non-null strings, so an explicit JSON null throws here; a
                // repeated key simply overwrites the earlier value.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
                    reader)
                // Type reuses the String adapter built for name.
                1 -> type = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type",
                    reader)
                2 -> value = valueAdapter.fromJson(reader)
                3 -> photo = photoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing Name or Type is only detected here, after the whole object has been consumed;
        // an absent Value or Photo stays null.
        return ContentVariable(
                name = name ?: throw Util.missingProperty("name", "Name", reader),
                type = type ?: throw Util.missingProperty("type", "Type", reader),
                value = value,
                photo = photo
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentVariable?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        nameAdapter.toJson(writer, value.name)
        writer.name("Type")
        nameAdapter.toJson(writer, value.type)
        writer.name("Value")
        valueAdapter.toJson(writer, value.value)
        writer.name("Photo")
        photoAdapter.toJson(writer, value.photo)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ContentVariable").append(')')
    }
}
