/*
 * Converts PictureFileName to and from a JSON object with four string keys. fromJson collects each
 * value into a nullable local while scanning, and builds the result only after endObject, so key
 * order in the input does not matter. All four values are required: a JSON null fails as soon as
 * it is read, and a key that never appears fails when the constructor arguments are evaluated. One
 * shared string adapter serves every field.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PictureFileNameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PictureFileName>() {
    /**
     * Positions 0 to 3 in this list are the branch numbers in fromJson's when. Reordering the list
     * without changing the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DarkMode",
            "LightMode",
            "DarkModeGrayscale",
            "LightModeGrayscale")
  
    /**
     * This single adapter reads and writes all four fields, even though the lookup passes
     * "darkMode" as its field name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "darkMode")
  
    override fun fromJson(reader: JsonReader): PictureFileName {
        var darkMode: String? = null
        var lightMode: String? = null
        var darkModeGrayscale: String? = null
        // Each local starts as null so that a key that never appeared can be detected after the
        // loop.
        var lightModeGrayscale: String? = null
    
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps the last value read. For example, two DarkMode entries "a"
                // then "b" yield "b".
                0 -> darkMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("darkMode",
                    "DarkMode", reader)
                1 -> lightMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lightMode",
                    "LightMode", reader)
                2 -> darkModeGrayscale = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("darkModeGrayscale", "DarkModeGrayscale", reader)
                3 -> lightModeGrayscale = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("lightModeGrayscale", "LightModeGrayscale", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue discards its whole value,
                    // including any nested object or array. This keeps the reader positioned on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated top to bottom. With several keys missing, the error names the
        // first one missing in the order DarkMode, LightMode, DarkModeGrayscale,
        // LightModeGrayscale.
        return PictureFileName(
                darkMode = darkMode ?: throw Util.missingProperty("darkMode", "DarkMode", reader),
                lightMode = lightMode ?: throw Util.missingProperty("lightMode", "LightMode",
                reader),
                darkModeGrayscale = darkModeGrayscale ?:
                    throw Util.missingProperty("darkModeGrayscale", "DarkModeGrayscale", reader),
                lightModeGrayscale = lightModeGrayscale ?:
                    throw Util.missingProperty("lightModeGrayscale", "LightModeGrayscale",
                    reader)
        )
    }
  
    override fun toJson(writer: JsonWriter, value: PictureFileName?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DarkMode")
        stringAdapter.toJson(writer, value.darkMode)
        writer.name("LightMode")
        stringAdapter.toJson(writer, value.lightMode)
        writer.name("DarkModeGrayscale")
        stringAdapter.toJson(writer, value.darkModeGrayscale)
        writer.name("LightModeGrayscale")
        stringAdapter.toJson(writer, value.lightModeGrayscale)
        writer.endObject()
    }
  
    /**
     * The capacity of 37 is "GeneratedJsonAdapter(" (21) plus "PictureFileName" (15) plus ")" (1).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PictureFileName").append(')') }
}
