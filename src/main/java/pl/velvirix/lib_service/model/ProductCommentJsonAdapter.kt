/*
 * Converts ProductComment to and from a JSON object with seventeen keys. fromJson accepts keys in
 * any order and routes each one by its selectName index into a typed local, skipping unknown keys.
 * It then builds the ProductComment, failing when a required key is absent or explicitly null. The
 * ten required keys are ProductId, Id, AuthorName, Body, CreateTime, IsConfirmedByPurchase and
 * four author/permission flags. The other seven (product, child comments, votes, both ratings, the
 * six-point flag and photos) may be missing or null. toJson writes all seventeen keys in options
 * order, and nested values go through adapters that the given Moshi supplies.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class ProductCommentJsonAdapter(moshi: Moshi) : JsonAdapter<ProductComment>() {
    /**
     * The index of each name is the case number in fromJson, from ProductId at 0 to
     * IsConfirmedByPurchase at 16; inserting a key here shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ProductId", "Product", "Id", "AuthorName",
        "IsRegisteredAuthor", "IsAdminAuthor", "CreateTime", "IsEditable", "IsVoteAllowed", "Body",
        "ChildComments", "Votes", "Rating", "RatingFivePoints", "IsRatingCalculatedFromSixPoints",
        "Photos", "IsConfirmedByPurchase")

    // Shared by all string fields
    private val productIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productId")
    /**
     * Product details are optional, so a JSON null or a missing "Product" key both leave product
     * as null.
     */
    private val productAdapter: JsonAdapter<ProductCommentProductDetails?> =
        moshi.adapter(ProductCommentProductDetails::class.java, emptySet(), "product")
    /**
     * Primitive boolean adapter reused for all five required flags: IsRegisteredAuthor,
     * IsAdminAuthor, IsEditable, IsVoteAllowed and IsConfirmedByPurchase.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isRegisteredAuthor")
    private val createTimeAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "createTime")
    /**
     * The element type is Comment, so nested child comments are decoded by Moshi's adapter for
     * Comment, not by this class.
     */
    private val childCommentsAdapter: JsonAdapter<List<Comment>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java), emptySet(),
            "childComments")
    /**
     * Votes is nullable in this model, unlike in ProductCommentDetails, so a missing or null
     * "Votes" key is accepted.
     */
    private val votesAdapter: JsonAdapter<Votes?> =
        moshi.adapter(Votes::class.java, emptySet(), "votes")
    /**
     * Built from the boxed Int class and typed Int?, so Rating and RatingFivePoints may be null
     * here. This differs from ProductCommentDetails, where both are required.
     */
    private val ratingAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rating")
    /**
     * The boxed Boolean is used only for the optional six-point flag; the other flags stay
     * required and use the primitive adapter.
     */
    private val isRatingCalculatedFromSixPointsAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isRatingCalculatedFromSixPoints")
    /**
     * The list type is built with Types so Moshi resolves a collection adapter whose elements are
     * read as CommentPhoto.
     */
    private val photosAdapter: JsonAdapter<List<CommentPhoto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommentPhoto::class.java),
            emptySet(), "photos")

    /**
     * Rejects a null root value; writing a nullable ProductComment needs the adapter to be wrapped
     * first.
     */
    override fun toJson(writer: JsonWriter, value_: ProductComment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Optional fields that hold null are passed to their adapters as null rather than
            // skipped, so the writer's null handling decides whether those keys appear.
            beginObject()
            name("ProductId")
            productIdAdapter.toJson(writer, value_.productId)
            name("Product")
            productAdapter.toJson(writer, value_.product)
            name("Id")
            productIdAdapter.toJson(writer, value_.id)
            name("AuthorName")
            productIdAdapter.toJson(writer, value_.authorName)
            name("IsRegisteredAuthor")
            booleanAdapter.toJson(writer, value_.isRegisteredAuthor)
            name("IsAdminAuthor")
            booleanAdapter.toJson(writer, value_.isAdminAuthor)
            name("CreateTime")
            createTimeAdapter.toJson(writer, value_.createTime)
            name("IsEditable")
            booleanAdapter.toJson(writer, value_.isEditable)
            name("IsVoteAllowed")
            booleanAdapter.toJson(writer, value_.isVoteAllowed)
            name("Body")
            productIdAdapter.toJson(writer, value_.body)
            name("ChildComments")
            childCommentsAdapter.toJson(writer, value_.childComments)
            name("Votes")
            votesAdapter.toJson(writer, value_.votes)
            name("Rating")
            ratingAdapter.toJson(writer, value_.rating)
            name("RatingFivePoints")
            ratingAdapter.toJson(writer, value_.ratingFivePoints)
            name("IsRatingCalculatedFromSixPoints")
            isRatingCalculatedFromSixPointsAdapter.toJson(writer, value_.isRatingCalculatedFromSixPoints)
            name("Photos")
            photosAdapter.toJson(writer, value_.photos)
            name("IsConfirmedByPurchase")
            booleanAdapter.toJson(writer, value_.isConfirmedByPurchase)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): ProductComment {
        // There is one slot per key, and null marks a key not yet read; the constructor call uses
        // this to tell a missing required key apart.
        var result0: String? = null
        var result1: ProductCommentProductDetails? = null
        var result2: String? = null
        var result3: String? = null
        var result4: Boolean? = null
        var result5: Boolean? = null
        var result6: Instant? = null
        var result7: Boolean? = null
        var result8: Boolean? = null
        var result9: String? = null
        var result10: List<Comment>? = null
        var result11: Votes? = null
        var result12: Int? = null
        var result13: Int? = null
        var result14: Boolean? = null
        var result15: List<CommentPhoto>? = null
        var result16: Boolean? = null
        // Expects a JSON object here; any other token at this position makes the reader throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // The index selects the slot, and a repeated key overwrites the earlier value. A
            // result of -1 means an unknown key, and both its name and value are skipped.
            when (reader.selectName(options)) {
                // ProductId is required: an explicit null throws unexpectedNull, naming both
                // productId and ProductId.
                0 -> result0 = productIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productId", "ProductId", reader)
                // Stored even when null, because product is optional.
                1 -> result1 = productAdapter.fromJson(reader)
                2 -> result2 = productIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "Id", reader)
                // AuthorName is required here, unlike in ProductCommentDetails, where a null
                // author name is accepted.
                3 -> result3 = productIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("authorName", "AuthorName", reader)
                4 -> result4 = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isRegisteredAuthor", "IsRegisteredAuthor", reader)
                5 -> result5 = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isAdminAuthor", "IsAdminAuthor", reader)
                6 -> result6 = createTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("createTime", "CreateTime", reader)
                7 -> result7 = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isEditable", "IsEditable", reader)
                8 -> result8 = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isVoteAllowed", "IsVoteAllowed", reader)
                // Body is required here, whereas ProductCommentDetails allows a null body.
                9 -> result9 = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                    "Body", reader)
                // The optional cases 10 to 15 store whatever their adapter returns, null included,
                // with no check.
                10 -> result10 = childCommentsAdapter.fromJson(reader)
                11 -> result11 = votesAdapter.fromJson(reader)
                12 -> result12 = ratingAdapter.fromJson(reader)
                13 -> result13 = ratingAdapter.fromJson(reader)
                14 -> result14 = isRatingCalculatedFromSixPointsAdapter.fromJson(reader)
                15 -> result15 = photosAdapter.fromJson(reader)
                // IsConfirmedByPurchase is the only required key after Body; a null value throws
                // here.
                16 -> result16 = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isConfirmedByPurchase", "IsConfirmedByPurchase",
                    reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        reader.endObject()
        // Required slots still null mean the key never appeared. For example, an object lacking
        // only "IsEditable" throws missingProperty for isEditable even though every other key is
        // valid.
        return ProductComment(
            productId = result0 ?: throw Util.missingProperty("productId", "ProductId", reader),
            product = result1,
            id = result2 ?: throw Util.missingProperty("id", "Id", reader),
            authorName = result3 ?: throw Util.missingProperty("authorName", "AuthorName", reader),
            isRegisteredAuthor = result4 ?: throw Util.missingProperty("isRegisteredAuthor",
                "IsRegisteredAuthor", reader),
            isAdminAuthor = result5 ?: throw Util.missingProperty("isAdminAuthor", "IsAdminAuthor",
                reader),
            createTime = result6 ?: throw Util.missingProperty("createTime", "CreateTime", reader),
            isEditable = result7 ?: throw Util.missingProperty("isEditable", "IsEditable", reader),
            isVoteAllowed = result8 ?: throw Util.missingProperty("isVoteAllowed", "IsVoteAllowed",
                reader),
            body = result9 ?: throw Util.missingProperty("body", "Body", reader),
            childComments = result10,
            votes = result11,
            rating = result12,
            ratingFivePoints = result13,
            isRatingCalculatedFromSixPoints = result14,
            photos = result15,
            isConfirmedByPurchase = result16 ?: throw
                Util.missingProperty("isConfirmedByPurchase", "IsConfirmedByPurchase", reader))
    }

    /**
     * Names the adapter in debug output and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductComment)"
    }
}
