/*
 * Converts PhotoPosition to and from a JSON object keyed Url, ThumbnailUrl and Position. Reading
 * scans the object key by key, matching each name against a prebuilt option table and passing the
 * value to a string or int adapter fetched once from Moshi. Both URLs may be null or absent, but
 * Position must be present and non-null. Writing names all three keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhotoPositionJsonAdapter (
    moshi: Moshi
) : JsonAdapter<PhotoPosition>() {
    /**
     * The order here sets the indices 0, 1 and 2 that selectName returns, and fromJson's branches
     * are keyed on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Url",
            "ThumbnailUrl",
            "Position")
  
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "url")
  
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "position")
  
    override fun fromJson(reader: JsonReader): PhotoPosition {
        var url: String? = null
        var thumbnailUrl: String? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                1 -> thumbnailUrl = stringAdapter.fromJson(reader)
                // A JSON null fails right here, while an absent key fails only after the loop. A
                // repeated key overwrites the earlier value.
                2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                    "Position", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhotoPosition(
                url = url,
                thumbnailUrl = thumbnailUrl,
                position = position ?: throw Util.missingProperty("position", "Position", reader)
        )
    }
  
    override fun toJson(writer: JsonWriter, value: PhotoPosition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Url")
        stringAdapter.toJson(writer, value.url)
        writer.name("ThumbnailUrl")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("Position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }
  
    /**
     * The capacity of 35 is "GeneratedJsonAdapter(" (21) plus "PhotoPosition" (13) plus ")" (1).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PhotoPosition").append(')') }
}
