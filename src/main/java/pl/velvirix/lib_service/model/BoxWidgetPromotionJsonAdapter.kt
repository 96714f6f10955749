/*
 * Converts between BoxWidgetPromotion and JSON objects by hand. It delegates the nested "Item"
 * object, rarity, gain, comment statistics and promotion info to adapters obtained from the same
 * Moshi instance. fromJson reads keys in any order into local nullables, skips unknown keys and
 * builds the result after endObject. Id and PromotionInfo may be null; all other fields are
 * required. toJson writes the eight keys back in the order of the options list.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BoxWidgetPromotionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoxWidgetPromotion>() {
    /**
     * Each name's index in this list is the branch number used in fromJson, for example "Item" is
     * 1 and "PromotionInfo" is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Item", "BoxRarity", "BoxPrice", "WebUrl", "PromotionGain", "ProductCommentsStatistics", "PromotionInfo")

    /**
     * Unlike the details adapter, this String adapter is nullable, so "Id": null or a missing Id
     * both leave id as null without error.
     */
    private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "id")

    /**
     * The JSON key is "Item", while the property and the error messages use the name
     * promotionDetails.
     */
    private val promotionDetailsAdapter: JsonAdapter<BoxWidgetPromotionDetails> =
            moshi.adapter<BoxWidgetPromotionDetails>(BoxWidgetPromotionDetails::class.java, emptySet(), "promotionDetails")

    private val boxRarityAdapter: JsonAdapter<BoxRarity> =
            moshi.adapter<BoxRarity>(BoxRarity::class.java, emptySet(), "boxRarity")

    private val boxPriceAdapter: JsonAdapter<Double> =
            moshi.adapter<Double>(Double::class.java, emptySet(), "boxPrice")

    private val webUrlAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "webUrl")

    private val promotionGainAdapter: JsonAdapter<PromotionGain> =
            moshi.adapter<PromotionGain>(PromotionGain::class.java, emptySet(), "promotionGain")

    private val productCommentsStatisticsAdapter: JsonAdapter<ProductCommentsStatistics> =
            moshi.adapter<ProductCommentsStatistics>(ProductCommentsStatistics::class.java, emptySet(), "productCommentsStatistics")

    private val promotionInfoAdapter: JsonAdapter<BoxPromotionInfo?> = moshi.adapter<BoxPromotionInfo?>(BoxPromotionInfo::class.java,
            emptySet(), "promotionInfo")

    /**
     * The capacity 40 equals 21 characters for "GeneratedJsonAdapter(", 18 for
     * "BoxWidgetPromotion" and 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BoxWidgetPromotion").append(')')
    }

    /**
     * For input {"Item": {...}, "BoxPrice": null}, branch 3 throws unexpectedNull for boxPrice
     * before any check for the missing BoxRarity is reached.
     */
    override fun fromJson(reader: JsonReader): BoxWidgetPromotion {
        var id: String? = null
        var promotionDetails: BoxWidgetPromotionDetails? = null
        var boxRarity: BoxRarity? = null
        var boxPrice: Double? = null
        var webUrl: String? = null
        var promotionGain: PromotionGain? = null
        var productCommentsStatistics: ProductCommentsStatistics? = null
        var promotionInfo: BoxPromotionInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> {
                    promotionDetails = promotionDetailsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("promotionDetails", "Item", reader)
                }
                2 -> {
                    boxRarity = boxRarityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("boxRarity", "BoxRarity", reader)
                }
                3 -> {
                    boxPrice = boxPriceAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("boxPrice", "BoxPrice", reader)
                }
                4 -> {
                    webUrl = webUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl",
                            "WebUrl", reader)
                }
                5 -> {
                    promotionGain = promotionGainAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("promotionGain", "PromotionGain", reader)
                }
                6 -> {
                    productCommentsStatistics = productCommentsStatisticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCommentsStatistics", "ProductCommentsStatistics", reader)
                }
                // A null or absent PromotionInfo is allowed and passed on as null.
                7 -> promotionInfo = promotionInfoAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported in constructor order: Item, BoxRarity, BoxPrice,
        // WebUrl, PromotionGain, ProductCommentsStatistics. Only the first missing one is named.
        return BoxWidgetPromotion(id, promotionDetails ?: throw Util.missingProperty("promotionDetails",
                "Item", reader), boxRarity ?:
        throw Util.missingProperty("boxRarity", "BoxRarity", reader), boxPrice ?: throw
                Util.missingProperty("boxPrice", "BoxPrice", reader), webUrl ?: throw
                Util.missingProperty("webUrl", "WebUrl", reader), promotionGain ?: throw
                Util.missingProperty("promotionGain", "PromotionGain", reader), productCommentsStatistics ?: throw Util.missingProperty("productCommentsStatistics", "ProductCommentsStatistics", reader), promotionInfo)
    }

    /**
     * The nested details object is written through promotionDetailsAdapter, so its key layout
     * follows that adapter.
     */
    override fun toJson(writer: JsonWriter, value: BoxWidgetPromotion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value.id)
        writer.name("Item")
        promotionDetailsAdapter.toJson(writer, value.promotionDetails)
        writer.name("BoxRarity")
        boxRarityAdapter.toJson(writer, value.boxRarity)
        writer.name("BoxPrice")
        boxPriceAdapter.toJson(writer, value.boxPrice)
        writer.name("WebUrl")
        webUrlAdapter.toJson(writer, value.webUrl)
        writer.name("PromotionGain")
        promotionGainAdapter.toJson(writer, value.promotionGain)
        writer.name("ProductCommentsStatistics")
        productCommentsStatisticsAdapter.toJson(writer, value.productCommentsStatistics)
        writer.name("PromotionInfo")
        promotionInfoAdapter.toJson(writer, value.promotionInfo)
        writer.endObject()
    }
}
