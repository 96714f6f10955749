/*
 * Converts BoxWebViewRolledItem values to and from JSON objects with Moshi. fromJson walks the
 * object key by key and matches each key against a fixed name table. It sends each value to a
 * type-specific delegate adapter taken from the Moshi instance at construction, and collects the
 * results in local nullable variables. Only after the object is fully read does it build the item.
 * toJson writes all fourteen keys in a fixed order through the same delegates; promotionGain,
 * promotionInfo, photoUrl and categoryName may be null or absent, while every other field is
 * required.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import pl.velvirix.lib_service.model.SaleStatus

class BoxWebViewRolledItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<BoxWebViewRolledItem>() {

    /**
     * The position of each name here is the branch number selectName returns in fromJson, so
     * reordering or inserting a name means renumbering the when branches; for example "saleStatus"
     * sits at index 9 and reaches branch 9.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "boxItemRolledResourceId", "boxRarity", "promotionGain", "promotionInfo",
            "photoUrl", "name", "catalogPrice", "boxPrice", "expireDate",
            "saleStatus", "rating", "ratingCount", "categoryName", "productId"
        )

    /**
     * Shared by every required String field (boxItemRolledResourceId, name, expireDate,
     * productId); the last argument only labels the delegate and does not tie it to one field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "boxItemRolledResourceId"
        )

    private val boxRarityAdapter: JsonAdapter<BoxWebViewBoxRarity> =
        moshi.adapter(
            BoxWebViewBoxRarity::class.java, emptySet(),
            "boxRarity"
        )

    /**
     * Declared nullable because fromJson stores its result with no null check, so a JSON null
     * simply leaves promotionGain null.
     */
    private val promotionGainAdapter: JsonAdapter<BoxWebViewPromotionGain?> =
        moshi.adapter(
            BoxWebViewPromotionGain::class.java, emptySet(),
            "promotionGain"
        )

    private val promotionInfoAdapter: JsonAdapter<BoxWebViewPromotionInfo?> =
        moshi.adapter(
            BoxWebViewPromotionInfo::class.java, emptySet(),
            "promotionInfo"
        )

    /**
     * Shared by the two optional String fields, photoUrl and categoryName, whose null results are
     * kept as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "photoUrl"
        )


    /**
     * Shared by catalogPrice, boxPrice and rating; rejecting null is done in fromJson, not by this
     * delegate.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java, emptySet(),
            "catalogPrice"
        )

    private val saleStatusAdapter: JsonAdapter<SaleStatus> =
        moshi.adapter(
            SaleStatus::class.java, emptySet(),
            "saleStatus"
        )
    /**
     * Used only for ratingCount.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java, emptySet(),
            "ratingCount"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "BoxWebViewRolledItem" + ")"
    }

    /**
     * Each field is held in a local that starts null; if a key appears twice, the later value
     * overwrites the earlier. A required local that is still null after the loop means its key
     * never appeared.
     */
    override fun fromJson(reader: JsonReader): BoxWebViewRolledItem {
        var boxItemRolledResourceId: String? = null
        var boxRarity: BoxWebViewBoxRarity? = null
        var promotionGain: BoxWebViewPromotionGain? = null
        var promotionInfo: BoxWebViewPromotionInfo? = null
        var photoUrl: String? = null
        var name: String? = null
        var catalogPrice: Double? = null
        var boxPrice: Double? = null
        var expireDate: String? = null
        var saleStatus: SaleStatus? = null
        var rating: Double? = null
        var ratingCount: Int? = null
        var categoryName: String? = null
        var productId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra keys in the
                    // input do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here at once with
                // unexpectedNull, before the rest of the object is read.
                0 -> boxItemRolledResourceId =
                    stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "boxItemRolledResourceId",
                            "boxItemRolledResourceId", reader
                        )
                1 -> boxRarity = boxRarityAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "boxRarity", "boxRarity",
                        reader
                    )
                // Optional fields get no null check: a JSON null or a missing key both leave the
                // value null.
                2 ->  promotionGain = promotionGainAdapter.fromJson(reader)
                3 -> promotionInfo = promotionInfoAdapter.fromJson(reader)
                4 -> photoUrl = nullableStringAdapter.fromJson(reader)
                5 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)
                // catalogPrice, boxPrice and rating all go through doubleAdapter, so a JSON
                // integer such as 12 is stored as 12.0.
                6 -> catalogPrice = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "catalogPrice", "catalogPrice",
                        reader
                    )
                7 -> boxPrice = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "boxPrice", "boxPrice",
                        reader
                    )
                8 ->  expireDate = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "expireDate", "expireDate",
                        reader
                    )
                9 -> saleStatus = saleStatusAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "saleStatus", "saleStatus",
                        reader
                    )
                10 -> rating = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("rating", "rating", reader)
                // Read as an Int, so a fractional value such as 4.5 fails instead of being
                // truncated.
                11 -> ratingCount = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "ratingCount", "ratingCount",
                        reader
                    )
                // Optional like photoUrl; null or absent both give null.
                12 ->  categoryName = nullableStringAdapter.fromJson(reader)
                13 ->  productId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "productId", "productId",
                        reader
                    )
            }
        }
        // The object must be closed before construction so the reader is left just past this
        // object for whoever reads next.
        reader.endObject()


        // Absent required keys are only detected here, after the whole object is consumed; the
        // first missing one in argument order is the one reported through missingProperty.
        return BoxWebViewRolledItem(
            boxItemRolledResourceId = boxItemRolledResourceId
                ?: throw missingProperty(
                    "boxItemRolledResourceId", "boxItemRolledResourceId",
                    reader
                ),
            boxRarity = boxRarity ?: throw missingProperty(
                "boxRarity", "boxRarity",
                reader
            ),
            promotionGain = promotionGain,
            promotionInfo = promotionInfo,
            photoUrl = photoUrl,
            name = name ?: throw missingProperty("name", "name", reader),
            catalogPrice = catalogPrice ?: throw missingProperty(
                "catalogPrice", "catalogPrice",
                reader
            ),
            boxPrice = boxPrice ?: throw missingProperty(
                "boxPrice", "boxPrice",
                reader
            ),
            expireDate = expireDate ?: throw missingProperty(
                "expireDate", "expireDate",
                reader
            ),
            saleStatus = saleStatus ?: throw missingProperty(
                "saleStatus", "saleStatus",
                reader
            ),
            rating = rating ?: throw missingProperty(
                "rating", "rating",
                reader
            ),
            ratingCount = ratingCount ?: throw missingProperty(
                "ratingCount", "ratingCount",
                reader
            ),
            categoryName = categoryName,
            productId = productId ?: throw missingProperty(
                "productId", "productId",
                reader
            )
        )
    }

    /**
     * A null item is rejected with an exception rather than written as JSON null; nullable fields
     * inside the item are passed to their delegates unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: BoxWebViewRolledItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as the options table, each name immediately followed
        // by its value from the matching delegate.
        writer.beginObject()
        writer.name("boxItemRolledResourceId")
        stringAdapter.toJson(writer, value_.boxItemRolledResourceId)
        writer.name("boxRarity")
        boxRarityAdapter.toJson(writer, value_.boxRarity)
        writer.name("promotionGain")
        promotionGainAdapter.toJson(writer, value_.promotionGain)
        writer.name("promotionInfo")
        promotionInfoAdapter.toJson(writer, value_.promotionInfo)
        writer.name("photoUrl")
        nullableStringAdapter.toJson(writer, value_.photoUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("catalogPrice")
        doubleAdapter.toJson(writer, value_.catalogPrice)
        writer.name("boxPrice")
        doubleAdapter.toJson(writer, value_.boxPrice)
        writer.name("expireDate")
        stringAdapter.toJson(writer, value_.expireDate)
        writer.name("saleStatus")
        saleStatusAdapter.toJson(writer, value_.saleStatus)
        writer.name("rating")
        doubleAdapter.toJson(writer, value_.rating)
        writer.name("ratingCount")
        intAdapter.toJson(writer, value_.ratingCount)
        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        // Closes the object opened above; every beginObject must be matched for the writer to
        // produce valid JSON.
        writer.endObject()
    }
}
