/*
 * Converts ProductCommentDetails to and from a JSON object with capitalized keys. Reading walks
 * the object once and matches each key by index against a prebuilt options table. Each value goes
 * into its own local slot, and unknown keys are skipped. After endObject the instance is built,
 * and reading fails if a non-null field was missing or was explicitly null. Writing emits all
 * eight keys in a fixed order. The sub-adapters are resolved from the given Moshi once, at
 * construction, and reused on every call.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class ProductCommentDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCommentDetails>() {
    /**
     * The position of each name here is the index selectName returns, so cases 0 to 7 in fromJson
     * must follow this order; for example "Body" is index 2 and fills result2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AuthorName", "CreateTime", "Body", "Rating",
        "RatingFivePoints", "IsRatingCalculatedFromSixPoints", "IsConfirmedByPurchase", "Votes")

    // Shared by the nullable "AuthorName" and "Body" fields
    private val authorNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "authorName")
    /**
     * The timestamp format of CreateTime is decided by whatever Instant adapter the passed Moshi
     * supplies, not by this class.
     */
    private val createTimeAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "createTime")
    /**
     * Handles both Rating and RatingFivePoints, for reading and for writing.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "rating")
    /**
     * Handles both IsRatingCalculatedFromSixPoints and IsConfirmedByPurchase.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isRatingCalculatedFromSixPoints")
    /**
     * Votes is non-nullable in this model, so a null or absent "Votes" key makes fromJson throw.
     */
    private val votesAdapter: JsonAdapter<Votes> =
        moshi.adapter(Votes::class.java, emptySet(), "votes")

    /**
     * Rejects a null root value instead of writing JSON null; a caller that needs null support
     * must wrap the adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ProductCommentDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // A null authorName or body is passed to the string adapter rather than skipped, so
            // the writer's own null setting decides whether that key appears.
            beginObject()
            name("AuthorName")
            authorNameAdapter.toJson(writer, value_.authorName)
            name("CreateTime")
            createTimeAdapter.toJson(writer, value_.createTime)
            name("Body")
            authorNameAdapter.toJson(writer, value_.body)
            name("Rating")
            intAdapter.toJson(writer, value_.rating)
            name("RatingFivePoints")
            intAdapter.toJson(writer, value_.ratingFivePoints)
            name("IsRatingCalculatedFromSixPoints")
            booleanAdapter.toJson(writer, value_.isRatingCalculatedFromSixPoints)
            name("IsConfirmedByPurchase")
            booleanAdapter.toJson(writer, value_.isConfirmedByPurchase)
            name("Votes")
            votesAdapter.toJson(writer, value_.votes)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): ProductCommentDetails {
        // There is one nullable slot per property. Null means the key has not been seen yet, and
        // the constructor call below uses that to detect missing required keys.
        var result0: String? = null
        var result1: Instant? = null
        var result2: String? = null
        var result3: Int? = null
        var result4: Int? = null
        var result5: Boolean? = null
        var result6: Boolean? = null
        var result7: Votes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier slot. A result of -1
            // means the key is not in options, and the name and its value are both skipped.
            when (reader.selectName(options)) {
                // AuthorName may be null, so the adapter's result is stored without a check.
                0 -> result0 = authorNameAdapter.fromJson(reader)
                // Required field: an explicit JSON null fails here at once, naming both the Kotlin
                // and the JSON property.
                1 -> result1 = createTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("createTime", "CreateTime", reader)
                2 -> result2 = authorNameAdapter.fromJson(reader)
                3 -> result3 = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rating", "Rating", reader)
                4 -> result4 = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ratingFivePoints", "RatingFivePoints", reader)
                5 -> result5 = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isRatingCalculatedFromSixPoints",
                    "IsRatingCalculatedFromSixPoints", reader)
                6 -> result6 = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isConfirmedByPurchase", "IsConfirmedByPurchase", reader)
                // Votes is required, so a JSON null throws before the rest of the object is read.
                7 -> result7 = votesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("votes", "Votes", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object when the
        // method returns.
        reader.endObject()
        // Any required slot still null here means its key never appeared; for example, an object
        // without "Votes" throws missingProperty for votes.
        return ProductCommentDetails(
            authorName = result0,
            createTime = result1 ?: throw Util.missingProperty("createTime", "CreateTime", reader),
            body = result2,
            rating = result3 ?: throw Util.missingProperty("rating", "Rating", reader),
            ratingFivePoints = result4 ?: throw Util.missingProperty("ratingFivePoints",
                "RatingFivePoints", reader),
            isRatingCalculatedFromSixPoints = result5 ?: throw Util.missingProperty(
                "isRatingCalculatedFromSixPoints", "IsRatingCalculatedFromSixPoints", reader),
            isConfirmedByPurchase = result6 ?: throw Util.missingProperty("isConfirmedByPurchase",
                "IsConfirmedByPurchase", reader),
            votes = result7 ?: throw Util.missingProperty("votes", "Votes", reader)
        )
    }

    /**
     * Names the adapter in debug output and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductCommentDetails)"
    }
}
