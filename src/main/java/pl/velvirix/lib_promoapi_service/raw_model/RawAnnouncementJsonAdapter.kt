/*
 * Converts RawAnnouncement to and from a JSON object keyed real_template and background_image.
 * Both fields share one nullable String adapter, and toJson writes the two keys in that fixed
 * order.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RawAnnouncementJsonAdapter(moshi: Moshi) : JsonAdapter<RawAnnouncement>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("real_template", "background_image")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "realTemplate")

    override fun toString(): String =
        StringBuilder(37).append("GeneratedJsonAdapter(").append("RawAnnouncement")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): RawAnnouncement {
        var realTemplate: String? = null
        var backgroundImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 or 1 by position in options. An unknown key returns -1 and is
            // skipped along with its value, and a repeated key overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> realTemplate = stringAdapter.fromJson(reader)
                1 -> backgroundImage = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key or a JSON null leaves its field null, so {} gives RawAnnouncement(null,
        // null).
        return RawAnnouncement(realTemplate, backgroundImage)
    }

    override fun toJson(writer: JsonWriter, value_: RawAnnouncement?) {
        // Null input throws; wrap this adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("real_template")
        stringAdapter.toJson(writer, value_.realTemplate)
        writer.name("background_image")
        stringAdapter.toJson(writer, value_.backgroundImage)
        writer.endObject()
    }
}
