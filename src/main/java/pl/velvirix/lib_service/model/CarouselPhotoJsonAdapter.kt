/*
 * Converts a CarouselPhoto to and from a JSON object with one key, "UrlTemplate", handing the
 * string value to a Moshi String adapter. Reading gathers the value into a local and builds the
 * photo only after the closing brace, so any key order works and unknown keys are skipped.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarouselPhotoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarouselPhoto>() {
    /**
     * Index 0 of this table is the only known name; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("UrlTemplate")

    private val urlTemplateAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "urlTemplate"
        )

    override fun toJson(
        writer: JsonWriter,
        value_: CarouselPhoto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UrlTemplate")
        urlTemplateAdapter.toJson(writer, value_.urlTemplate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CarouselPhoto {
        var urlTemplate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    urlTemplate = urlTemplateAdapter.fromJson(reader)
                  }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarouselPhoto(
            urlTemplate = urlTemplate
        )
    }

    /**
     * Capacity 35 is "GeneratedJsonAdapter(" (21) plus "CarouselPhoto" (13) plus ")" (1).
     */
    override fun toString(): String = StringBuilder(35).apply {
        append("GeneratedJsonAdapter(").append("CarouselPhoto").append(')')
    }.toString()
}
