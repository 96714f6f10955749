/*
 * Reads and writes CarouselProductQueryItem as a JSON object with eleven capitalised keys, each
 * value passed to a Moshi adapter built once in the constructor. fromJson fills nullable locals as
 * keys arrive in any order, skips unknown keys, and builds the item after the object closes. Of
 * all the fields, only AvailabilityStatus, CommentsRating and CommentsCount are required. Each of
 * them fails on an explicit JSON null, and fails again at build time if it never appeared. toJson
 * always writes all eleven keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CarouselProductQueryItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarouselProductQueryItem>() {
    /**
     * The position of each name here is the index that fromJson matches on, so reordering this
     * list requires renumbering every branch of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AvailabilityStatus", "Marks", "Id", "Name", "PriceInfo", "Producer", "MainPhoto", "Group", "CommentsRating", "CommentsCount", "PromotionInfo")

    private val availabilityStatusAdapter: JsonAdapter<AvailabilityStatus> =
        moshi.adapter(
            AvailabilityStatus::class.java,
            emptySet(),
            "availabilityStatus"
        )

    private val marksAdapter: JsonAdapter<List<ProductMarkExtended>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,ProductMarkExtended::class.java),
            emptySet(),
            "marks"
        )

    /**
     * One String adapter serves both "Id" and "Name"; the "id" label passed here is used for both.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    private val priceInfoAdapter: JsonAdapter<PriceInfo?> =
        moshi.adapter(
            PriceInfo::class.java,
            emptySet(),
            "priceInfo"
        )

    private val producerAdapter: JsonAdapter<ProducerHeader?> =
        moshi.adapter(
            ProducerHeader::class.java,
            emptySet(),
            "producer"
        )

    private val mainPhotoAdapter: JsonAdapter<CarouselPhoto?> =
        moshi.adapter(
            CarouselPhoto::class.java,
            emptySet(),
            "mainPhoto"
        )

    private val groupAdapter: JsonAdapter<CarouselGroup?> =
        moshi.adapter(
            CarouselGroup::class.java,
            emptySet(),
            "group"
        )

    /**
     * javaPrimitiveType is non-null for Double and Int, so the !! here and below cannot fail; the
     * adapters read plain numbers.
     */
    private val commentsRatingAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            emptySet(),
            "commentsRating"
        )

    private val commentsCountAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "commentsCount"
        )

    private val productPromotionInfoAdapter: JsonAdapter<ProductPromotionInfo?> =
        moshi.adapter(
            ProductPromotionInfo::class.java,
            emptySet(),
            "productPromotionInfo"
        )

    /**
     * Keys go out in the same order as the options table, whether or not a value is null.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: CarouselProductQueryItem?
    ) {
        // A null item cannot be written as an object; callers that need JSON null must use
        // nullSafe() on this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AvailabilityStatus")
        availabilityStatusAdapter.toJson(writer, value_.availabilityStatus)
        writer.name("Marks")
        marksAdapter.toJson(writer, value_.marks)
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("PriceInfo")
        priceInfoAdapter.toJson(writer, value_.priceInfo)
        writer.name("Producer")
        producerAdapter.toJson(writer, value_.producer)
        writer.name("MainPhoto")
        mainPhotoAdapter.toJson(writer, value_.mainPhoto)
        writer.name("Group")
        groupAdapter.toJson(writer, value_.group)
        writer.name("CommentsRating")
        commentsRatingAdapter.toJson(writer, value_.commentsRating)
        writer.name("CommentsCount")
        commentsCountAdapter.toJson(writer, value_.commentsCount)
        writer.name("PromotionInfo")
        productPromotionInfoAdapter.toJson(writer, value_.productPromotionInfo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CarouselProductQueryItem {
        // Every local starts as null even for required fields, so null after the loop means the
        // key never appeared.
        var availabilityStatus: AvailabilityStatus? = null
        var marks: List<ProductMarkExtended>? = null
        var id: String? = null
        var name: String? = null
        var priceInfo: PriceInfo? = null
        var producer: ProducerHeader? = null
        var mainPhoto: CarouselPhoto? = null
        var group: CarouselGroup? = null
        var commentsRating: Double? = null
        var commentsCount: Int? = null
        var productPromotionInfo: ProductPromotionInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key reassigns its local, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    availabilityStatus = availabilityStatusAdapter.fromJson(reader)
                    // A JSON null for a required field is rejected at once, naming both the Kotlin
                    // property and the JSON key.
                    if (availabilityStatus == null) {
                        throw Util.unexpectedNull("availabilityStatus", "AvailabilityStatus", reader)
                    }
                  }
                1 -> {
                    marks = marksAdapter.fromJson(reader)
                  }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                  }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                  }
                4 -> {
                    priceInfo = priceInfoAdapter.fromJson(reader)
                  }
                5 -> {
                    producer = producerAdapter.fromJson(reader)
                  }
                6 -> {
                    mainPhoto = mainPhotoAdapter.fromJson(reader)
                  }
                7 -> {
                    group = groupAdapter.fromJson(reader)
                  }
                8 -> {
                    commentsRating = commentsRatingAdapter.fromJson(reader)
                    if (commentsRating == null) {
                        throw Util.unexpectedNull("commentsRating", "CommentsRating", reader)
                    }
                  }
                9 -> {
                    commentsCount = commentsCountAdapter.fromJson(reader)
                    if (commentsCount == null) {
                        throw Util.unexpectedNull("commentsCount", "CommentsCount", reader)
                    }
                  }
                10 -> {
                    productPromotionInfo = productPromotionInfoAdapter.fromJson(reader)
                  }
                -1 -> {
                    // An unknown key and its whole value are consumed so the next hasNext sees the
                    // following key. For example, in {"Foo":1,"CommentsCount":3}, "Foo" is
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Continuing that example: CommentsCount was set, but AvailabilityStatus never appeared,
        // so missingProperty is thrown for it before the constructor runs.
        return CarouselProductQueryItem(
            availabilityStatus = availabilityStatus ?: throw Util.missingProperty("availabilityStatus", "AvailabilityStatus", reader),
            marks = marks,
            id = id,
            name = name,
            priceInfo = priceInfo,
            producer = producer,
            mainPhoto = mainPhoto,
            group = group,
            commentsRating = commentsRating ?: throw Util.missingProperty("commentsRating", "CommentsRating", reader),
            commentsCount = commentsCount ?: throw Util.missingProperty("commentsCount", "CommentsCount", reader),
            productPromotionInfo = productPromotionInfo
        )
    }

    /**
     * Capacity 46 is "GeneratedJsonAdapter(" (21) plus "CarouselProductQueryItem" (24) plus ")"
     * (1).
     */
    override fun toString(): String = StringBuilder(46).apply {
        append("GeneratedJsonAdapter(").append("CarouselProductQueryItem").append(')')
    }.toString()
}
