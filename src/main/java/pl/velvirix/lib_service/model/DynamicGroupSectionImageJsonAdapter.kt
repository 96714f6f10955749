/*
 * Converts DynamicGroupSectionImage to and from a JSON object with the single key UrlTemplate.
 * Writing goes through writeImage, which emits that key even when the template is null. Reading
 * walks every key of the object, decodes only UrlTemplate with the string adapter, and skips
 * anything else.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DynamicGroupSectionImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DynamicGroupSectionImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("UrlTemplate")

    private val urlTemplateAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "urlTemplate")

    private fun writeImage(writer: JsonWriter, image: DynamicGroupSectionImage?) {
        // A null image throws, so a caller that must write null needs to wrap this adapter with
        // nullSafe().
        if (image == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UrlTemplate")
        urlTemplateAdapter.toJson(writer, image.urlTemplate)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: DynamicGroupSectionImage?) {
        writeImage(writer, value)
    }

    override fun fromJson(reader: JsonReader): DynamicGroupSectionImage {
        var urlTemplate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing or repeated key is accepted: absence leaves the template null, and a later
            // duplicate overwrites an earlier one.
            when (reader.selectName(options)) {
                0 -> urlTemplate = urlTemplateAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DynamicGroupSectionImage(
            urlTemplate = urlTemplate
        )
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DynamicGroupSectionImage").append(')')
    }
}
