/*
 * Converts BoxWebViewPromotionInfo to and from a JSON object with six keys. It uses one shared
 * adapter for the three prices, one for both promotion gains and one for the rarity. fromJson
 * reads keys in any order into nullable locals and skips unknown keys. After the closing brace it
 * requires the prices and the rarity, while the two gains stay null when absent or null. toJson
 * writes all six keys in a fixed order, including the gains when they are null.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [BoxWebViewPromotionInfo].
 */
internal class BoxWebViewPromotionInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BoxWebViewPromotionInfo>() {

    /**
     * Positions 0 to 5 here are the values selectName returns, and they must stay in step with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "regularPrice",
            "boxPrice",
            "omnibusPrice",
            "promotionGain",
            "boxRarity",
            "regularPromotionGain",
        )

    /**
     * One Double adapter serves regularPrice, boxPrice and omnibusPrice.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "regularPrice")
    /**
     * This adapter is typed as nullable because promotionGain and regularPromotionGain may each be
     * absent or null.
     */
    private val promotionGainAdapter: JsonAdapter<BoxWebViewPromotionGain?> = moshi.adapter(BoxWebViewPromotionGain::class.java, emptySet(), "promotionGain")
    private val boxRarityAdapter: JsonAdapter<BoxWebViewBoxRarity> = moshi.adapter(BoxWebViewBoxRarity::class.java, emptySet(), "boxRarity")

    override fun fromJson(reader: JsonReader): BoxWebViewPromotionInfo {
        var regularPrice: Double? = null
        var boxPrice: Double? = null
        var omnibusPrice: Double? = null
        var promotionGain: BoxWebViewPromotionGain? = null
        var boxRarity: BoxWebViewBoxRarity? = null
        var regularPromotionGain: BoxWebViewPromotionGain? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any price or for the rarity throws at that key, and a repeated
                // key keeps the last value.
                0 -> regularPrice = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("regularPrice", "regularPrice", reader)
                1 -> boxPrice = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("boxPrice", "boxPrice", reader)
                2 -> omnibusPrice = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("omnibusPrice", "omnibusPrice", reader)
                // There is no null check here, so a null or absent gain stays null.
                3 -> promotionGain = promotionGainAdapter.fromJson(reader)
                4 -> boxRarity = boxRarityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("boxRarity", "boxRarity", reader)
                5 -> regularPromotionGain = promotionGainAdapter.fromJson(reader)
                -1 -> {
                    // For an unmatched name, selectName leaves the name unread, so the name is
                    // skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared throw missingProperty here. For example, an object
        // lacking omnibusPrice fails even if the other five keys are present.
        return BoxWebViewPromotionInfo(
            regularPrice = regularPrice
                ?: throw Util.missingProperty("regularPrice", "regularPrice", reader),
            boxPrice = boxPrice
                ?: throw Util.missingProperty("boxPrice", "boxPrice", reader),
            omnibusPrice = omnibusPrice
                ?: throw Util.missingProperty("omnibusPrice", "omnibusPrice", reader),
            promotionGain = promotionGain,
            boxRarity = boxRarity
                ?: throw Util.missingProperty("boxRarity", "boxRarity", reader),
            regularPromotionGain = regularPromotionGain,
        )
    }

    override fun toJson(writer: JsonWriter, value: BoxWebViewPromotionInfo?) {
        // Null input throws instead of writing JSON null.
        val info = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("regularPrice")
        doubleAdapter.toJson(writer, info.regularPrice)
        writer.name("boxPrice")
        doubleAdapter.toJson(writer, info.boxPrice)
        writer.name("omnibusPrice")
        doubleAdapter.toJson(writer, info.omnibusPrice)
        writer.name("promotionGain")
        // A null gain is handed to promotionGainAdapter unchanged.
        promotionGainAdapter.toJson(writer, info.promotionGain)
        writer.name("boxRarity")
        boxRarityAdapter.toJson(writer, info.boxRarity)
        writer.name("regularPromotionGain")
        promotionGainAdapter.toJson(writer, info.regularPromotionGain)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BoxWebViewPromotionInfo)"
}
