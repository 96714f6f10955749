/*
 * Reads and writes ContentZoneBanner as a JSON object with the single key BannerParameters, whose
 * value is a string-to-string map. Any other key is skipped, and a missing key or a JSON null
 * leaves the map null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentZoneBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentZoneBanner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("BannerParameters")

    /**
     * The map adapter is built from a parameterized type so that Moshi keeps the String key and
     * value types, which a raw Map class would lose.
     */
    private val bannerParametersAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "bannerParameters")

    override fun fromJson(reader: JsonReader): ContentZoneBanner {
        var bannerParameters: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bannerParameters = bannerParametersAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentZoneBanner(
                bannerParameters = bannerParameters
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentZoneBanner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BannerParameters")
        // A null map is passed to the map adapter rather than skipped here, so the output depends
        // on how the writer handles nulls.
        bannerParametersAdapter.toJson(writer, value.bannerParameters)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ContentZoneBanner").append(')')
    }
}
