/*
 * Converts EvaluatedProductsQueryItem to and from a JSON object with capitalised keys, such as
 * "CreateTime" for createTime, by handing each property to an adapter fetched from the Moshi
 * instance given at construction. The adapters are looked up once and reused on every call, and
 * several are shared by properties of the same type. Reading gathers each key into a local
 * nullable slot and builds the item only after the whole object is consumed, so key order in the
 * input does not matter. Writing emits all fourteen keys in one fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

class EvaluatedProductsQueryItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvaluatedProductsQueryItem>() {
    /**
     * The position of each name in this list is what selectName returns and what the when branches
     * in fromJson switch on, from 0 for "Product" to 13 for "AuthorName". Inserting or reordering
     * a name here shifts every branch, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Product", "Id", "CreateTime",
            "IsVoteAllowed", "Body", "ChildComments", "Votes", "Rating", "RatingFivePoints",
            "IsRatingCalculatedFromSixPoints", "Photos", "IsConfirmedByPurchase", "Order",
            "AuthorName")

    private val productAdapter: JsonAdapter<EvaluatedProductsQueryItemProduct> =
            moshi.adapter(EvaluatedProductsQueryItemProduct::class.java, emptySet(), "product")

    /**
     * Shared by id, body and authorName, so the "id" label does not tie this adapter to that one
     * property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
            emptySet(), "createTime")

    /**
     * Requested for the primitive boolean type and reused for isVoteAllowed,
     * isRatingCalculatedFromSixPoints and isConfirmedByPurchase; intAdapter is likewise shared by
     * rating and ratingFivePoints.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isVoteAllowed")

    private val childCommentsAdapter: JsonAdapter<List<ReviewComment>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReviewComment::class.java),
            emptySet(), "childComments")

    private val votesAdapter: JsonAdapter<Votes> = moshi.adapter(Votes::class.java, emptySet(),
            "votes")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "rating")

    private val photosAdapter: JsonAdapter<List<ReviewPhoto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReviewPhoto::class.java),
            emptySet(), "photos")

    private val orderAdapter: JsonAdapter<ProductsReviewsQueryItemOrder> =
            moshi.adapter(ProductsReviewsQueryItemOrder::class.java, emptySet(), "order")

    /**
     * A null item raises NullPointerException instead of being written as JSON null, so callers
     * that need null must wrap this adapter with nullSafe(). Every key is written, including keys
     * whose property is null; the null is passed to the nested adapter.
     */
    override fun toJson(writer: JsonWriter, value_: EvaluatedProductsQueryItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Product")
        productAdapter.toJson(writer, value_.product)
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("CreateTime")
        instantAdapter.toJson(writer, value_.createTime)
        writer.name("IsVoteAllowed")
        booleanAdapter.toJson(writer, value_.isVoteAllowed)
        writer.name("Body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("ChildComments")
        childCommentsAdapter.toJson(writer, value_.childComments)
        writer.name("Votes")
        votesAdapter.toJson(writer, value_.votes)
        writer.name("Rating")
        intAdapter.toJson(writer, value_.rating)
        writer.name("RatingFivePoints")
        intAdapter.toJson(writer, value_.ratingFivePoints)
        writer.name("IsRatingCalculatedFromSixPoints")
        booleanAdapter.toJson(writer, value_.isRatingCalculatedFromSixPoints)
        writer.name("Photos")
        photosAdapter.toJson(writer, value_.photos)
        writer.name("IsConfirmedByPurchase")
        booleanAdapter.toJson(writer, value_.isConfirmedByPurchase)
        writer.name("Order")
        orderAdapter.toJson(writer, value_.order)
        writer.name("AuthorName")
        stringAdapter.toJson(writer, value_.authorName)
        writer.endObject()
    }

    /**
     * A key repeated in the input overwrites its slot, so the last value wins. Six properties are
     * required. If the adapter yields null for one of them, unexpectedNull is thrown at once. If
     * the key is absent, missingProperty is thrown after the object ends. For example,
     * {"Id":"a","Rating":5} sets idValue to "a" and ratingValue to 5, then fails with
     * missingProperty for createTime because CreateTime never appeared.
     */
    override fun fromJson(reader: JsonReader): EvaluatedProductsQueryItem {
        var productValue: EvaluatedProductsQueryItemProduct? = null
        var idValue: String? = null
        var createTimeValue: Instant? = null
        var isVoteAllowedValue: Boolean? = null
        var bodyValue: String? = null
        var childCommentsValue: List<ReviewComment>? = null
        var votesValue: Votes? = null
        var ratingValue: Int? = null
        var ratingFivePointsValue: Int? = null
        var isRatingCalculatedFromSixPointsValue: Boolean? = null
        var photosValue: List<ReviewPhoto>? = null
        var isConfirmedByPurchaseValue: Boolean? = null
        var orderValue: ProductsReviewsQueryItemOrder? = null
        var authorNameValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not listed.
            when (reader.selectName(options)) {
                0 -> productValue = productAdapter.fromJson(reader)
                1 -> idValue = stringAdapter.fromJson(reader)
                2 -> {
                    createTimeValue = instantAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("createTime", "CreateTime", reader)

                }
                3 -> {
                    isVoteAllowedValue = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isVoteAllowed", "IsVoteAllowed",
                                    reader)

                }
                4 -> bodyValue = stringAdapter.fromJson(reader)
                5 -> childCommentsValue = childCommentsAdapter.fromJson(reader)
                6 -> votesValue = votesAdapter.fromJson(reader)
                7 -> {
                    ratingValue = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rating", "Rating", reader)

                }
                8 -> {
                    ratingFivePointsValue = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ratingFivePoints",
                                    "RatingFivePoints", reader)

                }
                9 -> isRatingCalculatedFromSixPointsValue = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRatingCalculatedFromSixPoints",
                                "IsRatingCalculatedFromSixPoints", reader)

                10 -> photosValue = photosAdapter.fromJson(reader)
                11 -> {
                    isConfirmedByPurchaseValue = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isConfirmedByPurchase",
                                    "IsConfirmedByPurchase", reader)

                }
                12 -> orderValue = orderAdapter.fromJson(reader)
                13 -> authorNameValue = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is consumed first and then its value, which may be a whole nested
                    // object or array, so the reader ends up at the next key.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required values are checked, so
        // missing-property errors are raised with the reader already past the object.
        reader.endObject()
        // The arguments are positional and must follow the constructor's parameter order. Optional
        // properties pass null straight through, and each required one throws missingProperty
        // naming both the Kotlin property and the JSON key.
        return EvaluatedProductsQueryItem(
            productValue,
            idValue,
            createTimeValue ?: throw Util.missingProperty("createTime", "CreateTime",
                    reader),
            isVoteAllowedValue ?: throw Util.missingProperty("isVoteAllowed",
                    "IsVoteAllowed", reader),
            bodyValue,
            childCommentsValue,
            votesValue,
            ratingValue ?: throw Util.missingProperty("rating", "Rating", reader),
            ratingFivePointsValue ?: throw Util.missingProperty("ratingFivePoints",
                    "RatingFivePoints", reader),
            isRatingCalculatedFromSixPointsValue ?: throw
                    Util.missingProperty("isRatingCalculatedFromSixPoints",
                    "IsRatingCalculatedFromSixPoints", reader),
            photosValue,
            isConfirmedByPurchaseValue ?: throw
                    Util.missingProperty("isConfirmedByPurchase",
                    "IsConfirmedByPurchase", reader)
            ,
            orderValue,
            authorNameValue
        )
    }

    /**
     * The capacity of 48 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 26 for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("EvaluatedProductsQueryItem").append(')')
    }
}
