/*
 * Converts News objects to and from JSON with Moshi, handing each property to a per-type adapter
 * fetched once from the Moshi instance when the adapter is built. fromJson reads the keys into
 * local variables and tracks, in a bit mask, which of the five trailing nullable properties
 * appeared. It then checks the five required properties and builds News either with the primary
 * constructor or with Kotlin's synthetic default-argument constructor, which it finds by
 * reflection and caches in a volatile field. toJson writes all ten keys in a fixed order. That
 * cached constructor is the only state kept between calls.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.Instant

class NewsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<News>() {
    /**
     * selectName returns the position of a key in this list, so the order must match the when
     * branches in fromJson (0 to 9), and positions 5 to 9 must match the mask bits cleared there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Title", "PublicationTime",
        "CommentsCount", "Comments", "ModificationDateTime", "Body", "MainPhoto", "Header", "WebUrl")
    
    /**
     * Id and Title share this adapter. Nulls are rejected by the caller's elvis throw, not by the
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")
    
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
        emptySet(), "publicationTime")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "commentsCount")
    
    private val listOfCommentAdapter: JsonAdapter<List<Comment>> = moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java),
        emptySet(), "comments")
    
    /**
     * This asks Moshi for the same Instant type as instantAdapter. The two differ only in whether
     * fromJson accepts a null result.
     */
    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
        emptySet(), "modificationDateTime")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "body")
    
    private val nullableMainPhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java,
        emptySet(), "mainPhoto")
    
    @Volatile
    private var constructorRef: Constructor<News>? = null
    
    /**
     * The capacity is the exact length: 21 chars for "GeneratedJsonAdapter(", plus 4 for "News"
     * and 1 for ")", gives 26.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("News").append(')')
    }
    
    override fun fromJson(reader: JsonReader): News {
        var id: String? = null
        var title: String? = null
        var publicationTime: Instant? = null
        var commentsCount: Int? = null
        var comments: List<Comment>? = null
        var modificationDateTime: Instant? = null
        var body: String? = null
        var mainPhoto: Photo? = null
        var header: String? = null
        var webUrl: String? = null
        // All 32 bits start set. A set bit means that parameter was not supplied. Only bits 5 to 9
        // (0x20 to 0x200) are ever cleared, one for each nullable property that appears.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull. A missing key is
                    // caught only after the object ends.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Title", reader)
                }
                2 -> {
                    publicationTime = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicationTime", "PublicationTime", reader)
                }
                3 -> {
                    commentsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsCount", "CommentsCount", reader)
                }
                4 -> {
                    comments = listOfCommentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments", "Comments", reader)
                }
                5 -> {
                    modificationDateTime = nullableInstantAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed on as null instead of being replaced by the parameter's default.
                    mask = mask and 0x0000_0020.inv()
                }
                6 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0040.inv()
                }
                7 -> {
                    mainPhoto = nullableMainPhotoAdapter.fromJson(reader)
                    mask = mask and 0x0000_0080.inv()
                }
                
                8 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0100.inv()
                }
                
                9 -> {
                    webUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0200.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was present, so the primary constructor can be used.
        if (mask == -993) {
            // Required properties are checked after endObject in the order id, title,
            // publicationTime, commentsCount, comments. Only the first missing one is reported.
            if(id == null) {
                throw Util.missingProperty("id", "Id", reader)
            }
    
            if(title == null) {
                throw Util.missingProperty("title", "Title", reader)
            }
    
            if(publicationTime == null) {
                throw Util.missingProperty("publicationTime", "PublicationTime", reader)
            }
    
            // Primitive `commentsCount` parameter is not optional.
            if(commentsCount == null) {
                throw Util.missingProperty("commentsCount", "CommentsCount", reader)
            }
    
            if(comments == null) {
                throw Util.missingProperty("comments", "Comments", reader)
            }
            return News(
                id, 
                title, 
                publicationTime, 
                commentsCount,
                comments,
                modificationDateTime,
                body,
                mainPhoto,
                header,
                webUrl
            )
        } else {
            // The signature is the ten declared parameter types followed by the Int mask and the
            // DefaultConstructorMarker. It must match News's parameter list exactly, with
            // commentsCount as primitive int, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<News> = this.constructorRef ?:
                News::class.java.getDeclaredConstructor(String::class.java, String::class.java, Instant::class.java, Int::class.javaPrimitiveType, List::class.java, Instant::class.java, String::class.java, Photo::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // These are the same required checks as in the primary branch. The constructor lookup
            // above happens first, so a lookup failure surfaces before a missing-property error.
            if(id == null) {
                throw Util.missingProperty("id", "Id", reader)
            }
    
            if(title == null) {
                throw Util.missingProperty("title", "Title", reader)
            }
    
            if(publicationTime == null) {
                throw Util.missingProperty("publicationTime", "PublicationTime", reader)
            }
    
            // Primitive `commentsCount` parameter is not optional.
            if(commentsCount == null) {
                throw Util.missingProperty("commentsCount", "CommentsCount", reader)
            }
    
            if(comments == null) {
                throw Util.missingProperty("comments", "Comments", reader)
            }
            // Set bits in mask tell the synthetic constructor which parameters take their
            // defaults. For example, if only Body is absent, mask is -993 + 0x40 = -929. The
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                title,
                publicationTime,
                commentsCount,
                comments,
                modificationDateTime,
                body,
                mainPhoto,
                header,
                webUrl,
                mask,
                /* DefaultConstructorMarker */null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: News?) = writeNews(writer, value_)
    
    fun writeNews(writer: JsonWriter, news: News?) {
        // A null News is rejected. Callers that need to write null must wrap this adapter with
        // nullSafe().
        if (news == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, including the nullable ones,
        // whose null values are passed to their adapters.
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, news.id)
        writer.name("Title")
        stringAdapter.toJson(writer, news.title)
        writer.name("PublicationTime")
        instantAdapter.toJson(writer, news.publicationTime)
        writer.name("CommentsCount")
        intAdapter.toJson(writer, news.commentsCount)
        writer.name("Comments")
        listOfCommentAdapter.toJson(writer, news.comments)
        writer.name("ModificationDateTime")
        nullableInstantAdapter.toJson(writer, news.modificationDateTime)
        writer.name("Body")
        nullableStringAdapter.toJson(writer, news.body)
        writer.name("MainPhoto")
        nullableMainPhotoAdapter.toJson(writer, news.mainPhoto)
        writer.name("Header")
        nullableStringAdapter.toJson(writer, news.header)
        writer.name("WebUrl")
        nullableStringAdapter.toJson(writer, news.webUrl)
        writer.endObject()
    }
}
