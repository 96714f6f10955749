/*
 * Converts NewsHeader to and from JSON with Moshi. fromJson reads keys in any order through the
 * options table, rejects null for required fields, and records in a bitmask which optional keys
 * appeared. It then either calls the plain constructor or a reflective default-argument
 * constructor, which is cached in a volatile field shared across calls. toJson writes all six keys
 * in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Instant

class NewsHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsHeader>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "Title",
        "MainPhoto",
        "Header",
        "CommentsCount",
        "PublicationTime"
    )
    /**
     * This adapter is shared by Id and Title and may return null, so both branches check for null
     * themselves.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(), "mainPhoto")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "header")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "commentsCount")
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "publicationTime")

    /**
     * Volatile so a constructor found by one thread is seen by others; if two threads race, the
     * lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<NewsHeader>? = null

    override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(").append("NewsHeader").append(')').toString()

    override fun fromJson(reader: JsonReader): NewsHeader {
        var id: String? = null
        var title: String? = null
        var mainPhoto: Photo? = null
        var header: String? = null
        var commentsCount: Int? = null
        var publicationTime: Instant? = null
        // Set bits tell the synthetic constructor which parameters take their defaults
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "Id", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "Title", reader)
                }

                2 -> {
                    mainPhoto = photoAdapter.fromJson(reader)
                    // Bit 2 matches mainPhoto's parameter position; clearing it makes the
                    // constructor use the value read, even null, instead of the default.
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    // Bit 3 matches header's parameter position, cleared the same way as for
                    // mainPhoto.
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    commentsCount = intAdapter.fromJson(reader)
                    if (commentsCount == null) throw Util.unexpectedNull("commentsCount", "CommentsCount", reader)
                }

                5 -> {
                    publicationTime = instantAdapter.fromJson(reader)
                    if (publicationTime == null) throw Util.unexpectedNull("publicationTime", "PublicationTime", reader)
                }

                -1 -> {
                    // Keys not in options are dropped with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both MainPhoto and Header were
        // present. For example, if only MainPhoto appears, mask is 0xfffffffb and the else branch
        // lets header take its default.
        return if (mask == 0xfffffff3.toInt()) {
            NewsHeader(
                id = id ?: throw Util.missingProperty("id", "Id", reader),
                title = title ?: throw Util.missingProperty("title", "Title", reader),
                mainPhoto = mainPhoto,
                header = header,
                commentsCount = commentsCount ?: throw Util.missingProperty("commentsCount", "CommentsCount", reader),
                publicationTime = publicationTime ?: throw Util.missingProperty("publicationTime", "PublicationTime", reader)
            )
        } else {
            // The synthetic constructor takes the six fields, then the int mask and a marker
            // parameter.
            val localConstructor = this.constructorRef ?: NewsHeader::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Photo::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Instant::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // A required field still unset here throws missingProperty, naming both the Kotlin and
            // JSON names; null fills the marker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "Id", reader),
                title ?: throw Util.missingProperty("title", "Title", reader),
                mainPhoto,
                header,
                commentsCount ?: throw Util.missingProperty("commentsCount", "CommentsCount", reader),
                publicationTime ?: throw Util.missingProperty("publicationTime", "PublicationTime", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NewsHeader?) {
        // A null value is rejected outright; nullable output needs this adapter wrapped with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value.id)
        writer.name("Title")
        stringAdapter.toJson(writer, value.title)
        writer.name("MainPhoto")
        photoAdapter.toJson(writer, value.mainPhoto)
        writer.name("Header")
        nullableStringAdapter.toJson(writer, value.header)
        writer.name("CommentsCount")
        intAdapter.toJson(writer, value.commentsCount)
        writer.name("PublicationTime")
        instantAdapter.toJson(writer, value.publicationTime)
        writer.endObject()
    }
}
