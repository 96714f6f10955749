/*
 * Reads and writes Photo as a JSON object with the optional keys Url, ThumbnailUrl and
 * UrlTemplate. fromJson records in a bit mask which keys appeared. When all three are present it
 * calls the normal constructor. Otherwise it calls Kotlin's defaults constructor through
 * reflection, so absent keys take their declared defaults. That constructor is looked up once and
 * cached in constructorRef.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE
 */
public class PhotoJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<Photo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Url", "ThumbnailUrl", "UrlTemplate")

    /**
     * One nullable String adapter serves all three fields, so a JSON null is stored as null
     * instead of failing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<Photo>? = null

    override fun fromJson(reader: JsonReader): Photo {
        var url: String? = null
        var thumbnailUrl: String? = null
        var urlTemplate: String? = null
        // All bits start set. Bits 0, 1 and 2 are cleared when Url, ThumbnailUrl and UrlTemplate
        // are read, and a bit still set tells the defaults constructor to use that parameter's
        // default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    urlTemplate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the three low bits cleared, meaning every key was seen. Example:
        // with only Url present, mask0 is 0xfffffffe, so the reflective path runs and the other
        // two fields fall back to null.
        return if (mask0 == 0xfffffff8.toInt()) {
            Photo(
                url = url,
                thumbnailUrl = thumbnailUrl,
                urlTemplate = urlTemplate
            )
        } else {
            val localConstructor: Constructor<Photo> = this.constructorRef ?:
                Photo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(url, thumbnailUrl, urlTemplate, mask0, null)
        }
    }

    /**
     * Whether a null field shows up in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Photo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("Url")
        stringAdapter.toJson(writer, value.url)

        writer.name("ThumbnailUrl")
        stringAdapter.toJson(writer, value.thumbnailUrl)

        writer.name("UrlTemplate")
        stringAdapter.toJson(writer, value.urlTemplate)

        writer.endObject()
    }

    /**
     * 27 = 20 + 2 + 5, the exact length of the built string.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter").append('(')
        append("Photo")
        append(')')
    }
}
