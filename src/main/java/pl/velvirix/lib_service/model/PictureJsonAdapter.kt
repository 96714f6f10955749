/*
 * Converts Picture to and from JSON, handing the nested FileName object to a PictureFileName
 * adapter fetched from the same Moshi instance. UrlTemplate is required and non-null: a JSON null
 * fails while reading and an absent key fails when building. FileName is optional. Unknown keys
 * are skipped, and writing emits UrlTemplate and then FileName.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PictureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Picture>() {
    private val options: JsonReader.Options = JsonReader.Options.of("UrlTemplate",
            "FileName")
  
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "urlTemplate")
  
    /**
     * Moshi supplies this nested adapter, so PictureFileName's own required-field checks apply
     * inside the FileName object.
     */
    private val fileNameAdapter: JsonAdapter<PictureFileName?> =
        moshi.adapter(PictureFileName::class.java, emptySet(), "fileName")
  
    override fun fromJson(reader: JsonReader): Picture {
        var urlTemplate: String? = null
        var fileName: PictureFileName? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> urlTemplate = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("urlTemplate", "UrlTemplate", reader)
                // There is no null check here. An absent FileName key leaves the value null, and
                // whatever the nested adapter returns is stored as is.
                1 -> fileName = fileNameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Picture(
                urlTemplate = urlTemplate ?: throw Util.missingProperty("urlTemplate",
                "UrlTemplate", reader),
                fileName = fileName
        )
    }
  
    override fun toJson(writer: JsonWriter, value: Picture?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UrlTemplate")
        stringAdapter.toJson(writer, value.urlTemplate)
        writer.name("FileName")
        fileNameAdapter.toJson(writer, value.fileName)
        writer.endObject()
    }
  
    /**
     * The capacity of 29 is "GeneratedJsonAdapter(" (21) plus "Picture" (7) plus ")" (1).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Picture").append(')') }
}
