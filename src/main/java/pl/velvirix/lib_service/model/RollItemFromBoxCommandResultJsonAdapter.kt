/*
 * Converts RollItemFromBoxCommandResult to and from a JSON object whose keys are the capitalized
 * property names. fromJson reads the object once and sends each key, through the options table, to
 * a delegate adapter taken from the Moshi instance. It builds the result only after the closing
 * brace, so the required properties are checked once every key has been seen. toJson writes the
 * same six keys back in a fixed order. Every property except webUrl must be present and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RollItemFromBoxCommandResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RollItemFromBoxCommandResult>() {
    /**
     * selectName returns the position of a name in this table, so this order must match the branch
     * numbers in fromJson; inserting or reordering a name without renumbering the branches sends
     * values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BoxItemRolledResourceId",
            "Item", "BoxRarity", "BoxPrice", "WebUrl", "PromotionGain")

    /**
     * Each delegate is created once, when this adapter is constructed, and is reused by every
     * fromJson and toJson call.
     */
    private val boxItemRolledResourceIdAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "boxItemRolledResourceId")

    private val itemAdapter: JsonAdapter<BoxItem> = moshi.adapter(BoxItem::class.java, emptySet(),
            "item")

    private val boxRarityAdapter: JsonAdapter<BoxRarity> =
            moshi.adapter(BoxRarity::class.java, emptySet(), "boxRarity")

    private val boxPriceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "boxPrice")

    /**
     * This is typed String? because WebUrl is the one optional property, and fromJson stores its
     * result without a null check.
     */
    private val webUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "webUrl")

    private val promotionGainAdapter: JsonAdapter<PromotionGain> =
            moshi.adapter(PromotionGain::class.java, emptySet(), "promotionGain")

    override fun fromJson(reader: JsonReader): RollItemFromBoxCommandResult {
        // The locals start as null so that a key that never appeared can be detected after the
        // loop; if a key repeats, the later value overwrites the earlier one, so the last
        // occurrence wins.
        var boxItemRolledResourceId: String? = null
        var item: BoxItem? = null
        var boxRarity: BoxRarity? = null
        var boxPrice: Double? = null
        var webUrl: String? = null
        var promotionGain: PromotionGain? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, in {"Item":{...},"Extra":1}, "Item" selects branch 1 while "Extra"
            // yields -1, and its name and value are skipped. Unknown keys therefore never fail
            // parsing. Matching is exact, so a lowercase "item" is also skipped and is later
            // reported as missing.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null on a required key throws right away through
                    // unexpectedNull, which names both the Kotlin property and the JSON key; a key
                    // that is absent is caught only afterwards, by missingProperty.
                    boxItemRolledResourceId = boxItemRolledResourceIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("boxItemRolledResourceId",
                            "BoxItemRolledResourceId", reader)
                }
                1 -> item = itemAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("item", "Item", reader)
                2 -> boxRarity = boxRarityAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("boxRarity", "BoxRarity", reader)
                3 -> boxPrice = boxPriceAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("boxPrice", "BoxPrice", reader)
                // There is no null check here: a JSON null and an absent WebUrl key both leave
                // webUrl as null.
                4 -> webUrl = webUrlAdapter.fromJson(reader)
                5 -> promotionGain = promotionGainAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("promotionGain", "PromotionGain", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null at this point means its key never appeared, so
        // missingProperty throws instead of a partly filled object being built.
        return RollItemFromBoxCommandResult(
                boxItemRolledResourceId = boxItemRolledResourceId ?: throw
                Util.missingProperty("boxItemRolledResourceId", "BoxItemRolledResourceId", reader),
                item = item ?: throw Util.missingProperty("item", "Item", reader),
                boxRarity = boxRarity ?: throw Util.missingProperty("boxRarity", "BoxRarity",
                        reader),
                boxPrice = boxPrice ?: throw Util.missingProperty("boxPrice", "BoxPrice", reader),
                webUrl = webUrl,
                promotionGain = promotionGain ?: throw Util.missingProperty("promotionGain",
                        "PromotionGain", reader)
        )
    }

    /**
     * A null value is rejected with NullPointerException; otherwise all six keys are written, in
     * the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: RollItemFromBoxCommandResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BoxItemRolledResourceId")
        boxItemRolledResourceIdAdapter.toJson(writer, value.boxItemRolledResourceId)
        writer.name("Item")
        itemAdapter.toJson(writer, value.item)
        writer.name("BoxRarity")
        boxRarityAdapter.toJson(writer, value.boxRarity)
        writer.name("BoxPrice")
        boxPriceAdapter.toJson(writer, value.boxPrice)
        writer.name("WebUrl")
        // webUrl can be null and is passed to the delegate unchanged; whether a null entry then
        // appears in the output depends on the writer's null settings.
        webUrlAdapter.toJson(writer, value.webUrl)
        writer.name("PromotionGain")
        promotionGainAdapter.toJson(writer, value.promotionGain)
        writer.endObject()
    }

    /**
     * Identifies the adapter by its target type for logs and debugging; 50 is only the builder's
     * initial capacity.
     */
    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("RollItemFromBoxCommandResult").append(')')
        }
    }
}
