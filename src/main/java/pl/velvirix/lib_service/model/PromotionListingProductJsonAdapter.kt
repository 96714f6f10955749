/*
 * Turns one JSON object with capitalised keys into a PromotionListingProduct, and writes one back
 * out. Each property has its own delegate adapter, built once from the Moshi instance and reused
 * on every call. fromJson reads keys in any order, holds each value in a nullable local, and
 * builds the product only after the object closes. Id, Name and AvailabilityStatus are required.
 * The other properties stay null when their key is absent. toJson writes all twelve keys in the
 * fixed order of options.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
class PromotionListingProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionListingProduct>() {
    /**
     * The index of each key here is the branch number that selectName returns in fromJson. For
     * example, "Price" is 2 and "IsFreeShipping" is 11. Reordering or inserting a key shifts every
     * branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id", "Name", "Price", "Producer", "Category", "WebUrl", "Comments",
        "AvailabilityStatus", "Marks", "Badges", "Installment", "IsFreeShipping"
    )

    /**
     * Built for the primitive int type, so the id can never be stored as null. A JSON null under
     * "Id" is rejected in fromJson.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val priceAdapter: JsonAdapter<PromotionListingProductPrice> = moshi.adapter(
        PromotionListingProductPrice::class.java, emptySet(), "price")

    private val producerAdapter: JsonAdapter<ProducerHeader> = moshi.adapter(ProducerHeader::class.java,
            emptySet(), "producer")

    private val categoryAdapter: JsonAdapter<PromotionListingProductCategory> = moshi.adapter(
        PromotionListingProductCategory::class.java, emptySet(), "category")

    private val webUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "webUrl")

    private val commentsAdapter: JsonAdapter<ProductListingProductComments> = moshi.adapter(
        ProductListingProductComments::class.java, emptySet(), "comments")

    private val availabilityStatusAdapter: JsonAdapter<AvailabilityStatus> = moshi.adapter(
        AvailabilityStatus::class.java, emptySet(), "availabilityStatus")

    private val marksAdapter: JsonAdapter<List<ProductMark>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductMark::class.java),
            emptySet(), "marks")

    private val badgesAdapter: JsonAdapter<List<ProductBadge>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductBadge::class.java),
            emptySet(), "badges")

    private val installmentAdapter: JsonAdapter<PromotionListingProductInstallment> =
            moshi.adapter(PromotionListingProductInstallment::class.java, emptySet(),
                "installment")

    /**
     * Built for the boxed Boolean type, so a JSON null here is stored as null rather than
     * rejected.
     */
    private val isFreeShippingAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isFreeShipping")

    /**
     * The capacity of 45 is only an initial buffer size for the fixed label.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PromotionListingProduct").append(')')
    }

    /**
     * Each matched key overwrites its local. With a duplicate key, the last value wins.
     */
    override fun fromJson(reader: JsonReader): PromotionListingProduct {
        var id: Int? = null
        var name: String? = null
        var price: PromotionListingProductPrice? = null
        var producer: ProducerHeader? = null
        var categoryDetails: PromotionListingProductCategory? = null
        var webUrl: String? = null
        var comments: ProductListingProductComments? = null
        var availabilityStatus: AvailabilityStatus? = null
        var marks: List<ProductMark>? = null
        var badges: List<ProductBadge>? = null
        var installment: PromotionListingProductInstallment? = null
        var isFreeShipping: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 for any key not listed
            // there.
            when (reader.selectName(options)) {
                0 -> {
                    // This catches an explicit JSON null under "Id". A missing "Id" key is caught
                    // later, when the product is built.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "Name", reader)
                }
                2 -> price = priceAdapter.fromJson(reader)
                3 -> producer = producerAdapter.fromJson(reader)
                4 -> categoryDetails = categoryAdapter.fromJson(reader)
                5 -> webUrl = webUrlAdapter.fromJson(reader)
                6 -> comments = commentsAdapter.fromJson(reader)
                // Like Id and Name, a JSON null under "AvailabilityStatus" is an error rather than
                // a missing value.
                7 -> availabilityStatus = availabilityStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availabilityStatus", "AvailabilityStatus", reader)
                8 -> marks = marksAdapter.fromJson(reader)
                9 -> badges = badgesAdapter.fromJson(reader)
                10 -> installment = installmentAdapter.fromJson(reader)
                11 -> isFreeShipping = isFreeShippingAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, together with their whole value, are dropped. For example,
                    // {"Id":5,"Extra":[1,2],...} reads the same as if "Extra" were not there.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before building, so a missing required key is reported only
        // after every key has been read.
        reader.endObject()
        // The local categoryDetails fills the category property. Only id, name and
        // availabilityStatus throw when their key never appeared. Every other property passes
        // through as null.
        return PromotionListingProduct(
                id = id ?: throw Util.missingProperty("id", "Id", reader),
                name = name ?: throw Util.missingProperty("name", "Name", reader),
                price = price,
                producer = producer,
                category = categoryDetails,
                webUrl = webUrl,
                comments = comments,
                availabilityStatus = availabilityStatus ?: throw Util.missingProperty("availabilityStatus", "AvailabilityStatus", reader),
                marks = marks,
                badges = badges,
                installment = installment,
                isFreeShipping = isFreeShipping
        )
    }

    /**
     * A null product is refused outright; a nullable product needs a nullSafe wrapper around this
     * adapter. Keys are written in the same order as options, each followed by its delegate
     * adapter's output.
     */
    override fun toJson(writer: JsonWriter, value_: PromotionListingProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("Name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("Price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("Producer")
        producerAdapter.toJson(writer, value_.producer)
        writer.name("Category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("WebUrl")
        webUrlAdapter.toJson(writer, value_.webUrl)
        writer.name("Comments")
        commentsAdapter.toJson(writer, value_.comments)
        writer.name("AvailabilityStatus")
        availabilityStatusAdapter.toJson(writer, value_.availabilityStatus)
        writer.name("Marks")
        marksAdapter.toJson(writer, value_.marks)
        writer.name("Badges")
        badgesAdapter.toJson(writer, value_.badges)
        writer.name("Installment")
        installmentAdapter.toJson(writer, value_.installment)
        writer.name("IsFreeShipping")
        isFreeShippingAdapter.toJson(writer, value_.isFreeShipping)
        writer.endObject()
    }
}
