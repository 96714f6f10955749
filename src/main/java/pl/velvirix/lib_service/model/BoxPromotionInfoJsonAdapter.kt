/*
 * Converts BoxPromotionInfo to and from a JSON object with six capitalised keys. Only three
 * delegates are resolved from Moshi: one Double adapter shared by the three prices, one
 * PromotionGain adapter shared by both gains, and one for BoxRarity. fromJson requires the three
 * prices and BoxRarity, failing when any of them is absent or null, while both gain keys may be
 * absent or null. Unknown keys are skipped. toJson writes all six keys in a fixed order through
 * the model's getters.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class BoxPromotionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BoxPromotionInfo>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson use the same
     * positions: 0 to 2 are the prices, 3 and 5 the gains, and 4 the rarity.
     */
    private val options = JsonReader.Options.of(
        "RegularPrice",
        "BoxPrice",
        "OmnibusPrice",
        "PromotionGain",
        "BoxRarity",
        "RegularPromotionGain"
    )

    /**
     * Also serves BoxPrice and OmnibusPrice, because all three prices are non-null Double values.
     */
    private val regularPriceAdapter = moshi.adapter<Double>(
        Double::class.java, emptySet(), "regularPrice"
    )

    private val promotionGainAdapter = moshi.adapter<PromotionGain>(
        PromotionGain::class.java, emptySet(), "promotionGain"
    )

    private val boxRarityAdapter = moshi.adapter<BoxRarity>(
        BoxRarity::class.java, emptySet(), "boxRarity"
    )

    /**
     * 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 38) {
        append("GeneratedJsonAdapter(").append("BoxPromotionInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): BoxPromotionInfo {

        // Each local stays null until its key is read. For the four required fields, null after
        // the loop means the key was absent.
        var regularPrice: Double? = null
        var boxPrice: Double? = null
        var omnibusPrice: Double? = null
        var promotionGain: PromotionGain? = null
        var boxRarity: BoxRarity? = null
        var regularPromotionGain: PromotionGain? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    regularPrice = regularPriceAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "regularPrice",
                        "RegularPrice",
                        reader
                    )
                }

                1 -> {
                    boxPrice = regularPriceAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "boxPrice",
                        "BoxPrice",
                        reader
                    )
                }

                2 -> {
                    omnibusPrice = regularPriceAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "omnibusPrice",
                        "OmnibusPrice",
                        reader
                    )
                }

                3 -> {
                    // There is no null check, so whatever the delegate returns is kept. An absent
                    // key also leaves null, so promotionGain may end up null.
                    promotionGain = promotionGainAdapter.fromJson(reader)
                }

                4 -> {
                    boxRarity = boxRarityAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "boxRarity",
                        "BoxRarity",
                        reader
                    )
                }

                5 -> {
                    // RegularPromotionGain is read by the same PromotionGain delegate and, like
                    // PromotionGain, is not required.
                    regularPromotionGain = promotionGainAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in order, so if both BoxPrice and BoxRarity are absent, the
        // exception names boxPrice.
        return BoxPromotionInfo(
            regularPrice = regularPrice ?: throw missingProperty(
                "regularPrice",
                "RegularPrice",
                reader
            ),
            boxPrice = boxPrice ?: throw missingProperty(
                "boxPrice",
                "BoxPrice",
                reader
            ),
            omnibusPrice = omnibusPrice ?: throw missingProperty(
                "omnibusPrice",
                "OmnibusPrice",
                reader
            ),
            promotionGain = promotionGain,
            boxRarity = boxRarity ?: throw missingProperty(
                "boxRarity",
                "BoxRarity",
                reader
            ),
            regularPromotionGain = regularPromotionGain
        )
    }

    /**
     * A null info throws a NullPointerException. Callers that want JSON null must wrap this
     * adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, info: BoxPromotionInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RegularPrice")
        regularPriceAdapter.toJson(writer, info.regularPriceValue)
        writer.name("BoxPrice")
        regularPriceAdapter.toJson(writer, info.boxPriceValue)
        writer.name("OmnibusPrice")
        regularPriceAdapter.toJson(writer, info.omnibusPriceValue)
        writer.name("PromotionGain")
        promotionGainAdapter.toJson(writer, info.promotionGainValue)
        writer.name("BoxRarity")
        boxRarityAdapter.toJson(writer, info.rarity)
        writer.name("RegularPromotionGain")
        promotionGainAdapter.toJson(writer, info.regularPromotionGainValue)
        writer.endObject()
    }

}
