/*
 * Converts a BoxActiveRolledItem to and from a JSON object with PascalCase keys. fromJson reads
 * the keys in any order, matches each against the options table and hands its value to a per-type
 * adapter taken from the Moshi instance at construction, collecting results in local variables.
 * Once the object closes, all eight properties must have been present and non-null, or a
 * JsonDataException is thrown. toJson writes all eight keys in one fixed order, and the adapter
 * fields never change after construction.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
class BoxActiveRolledItemJsonAdapter(moshi: Moshi) : JsonAdapter<BoxActiveRolledItem>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 7 in fromJson
     * must follow the same order. For example, "BoxPrice" is index 3 and fills boxPrice. Matching
     * is exact, so a key spelled "boxPrice" returns -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BoxItemRolledResourceId", "Item",
            "BoxRarity", "BoxPrice", "WebUrl", "ExpireDate", "PromotionGain", "SaleStatus")
    /**
     * The same String adapter also reads and writes WebUrl, so it is not tied to the key named
     * here.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "boxItemRolledResourceId")
    private val boxItemAdapter: JsonAdapter<BoxItem> = moshi.adapter(BoxItem::class.java,
            emptySet(), "item")
    private val boxRarityAdapter: JsonAdapter<BoxRarity> = moshi.adapter(BoxRarity::class.java,
            emptySet(), "boxRarity")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "boxPrice")
    /**
     * Moshi's built-in adapters do not cover java.time types, so the Moshi passed in must supply
     * one for Instant or construction fails.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
            emptySet(), "expireDate")
    private val promotionGainAdapter: JsonAdapter<PromotionGain> =
            moshi.adapter(PromotionGain::class.java, emptySet(), "promotionGain")
    private val saleStatusAdapter: JsonAdapter<SaleStatus> =
            moshi.adapter(SaleStatus::class.java, emptySet(), "saleStatus")

    override fun fromJson(reader: JsonReader): BoxActiveRolledItem {
        // A null local means the key has not been read yet; an explicit JSON null is rejected in
        // the branches below, so null here can only mean absent.
        var boxItemRolledResourceId: String? = null
        var item: BoxItem? = null
        var boxRarity: BoxRarity? = null
        var boxPrice: Double? = null
        var webUrl: String? = null
        var expireDate: Instant? = null
        var promotionGain: PromotionGain? = null
        var saleStatus: SaleStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> boxItemRolledResourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxItemRolledResourceId", "BoxItemRolledResourceId", reader)
                1 -> item = boxItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "Item", reader)
                2 -> boxRarity = boxRarityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxRarity", "BoxRarity", reader)
                3 -> boxPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxPrice", "BoxPrice", reader)
                4 -> webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "WebUrl",
                        reader)
                5 -> expireDate = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireDate", "ExpireDate", reader)
                6 -> promotionGain = promotionGainAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("promotionGain", "PromotionGain", reader)
                7 -> saleStatus = saleStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saleStatus", "SaleStatus", reader)
                -1 -> {
                    // After a -1 match the name has not been consumed, so both calls are needed.
                    // Without skipValue, the unknown value, including any nested object, would be
                    // read as the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in constructor-argument order, so only the first absent property is
        // reported. If both Item and WebUrl are missing, the error names item.
        return BoxActiveRolledItem(boxItemRolledResourceId
                ?: throw Util.missingProperty("boxItemRolledResourceId", "BoxItemRolledResourceId",
                        reader), item
                ?: throw Util.missingProperty("item", "Item", reader), boxRarity
                ?: throw Util.missingProperty("boxRarity", "BoxRarity", reader), boxPrice
                ?: throw Util.missingProperty("boxPrice", "BoxPrice", reader), webUrl
                ?: throw Util.missingProperty("webUrl", "WebUrl", reader), expireDate
                ?: throw Util.missingProperty("expireDate", "ExpireDate", reader), promotionGain
                ?: throw Util.missingProperty("promotionGain", "PromotionGain", reader), saleStatus
                ?: throw Util.missingProperty("saleStatus", "SaleStatus", reader))
    }

    /**
     * A null value throws here; an adapter wrapped with nullSafe() writes JSON null instead and
     * never reaches this method.
     */
    override fun toJson(writer: JsonWriter, value_: BoxActiveRolledItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every call writes all eight keys in this order, whatever order they had when read.
        writer.beginObject()
        writer.name("BoxItemRolledResourceId")
        stringAdapter.toJson(writer, value_.boxItemRolledResourceId)
        writer.name("Item")
        boxItemAdapter.toJson(writer, value_.item)
        writer.name("BoxRarity")
        boxRarityAdapter.toJson(writer, value_.boxRarity)
        writer.name("BoxPrice")
        doubleAdapter.toJson(writer, value_.boxPrice)
        writer.name("WebUrl")
        stringAdapter.toJson(writer, value_.webUrl)
        writer.name("ExpireDate")
        instantAdapter.toJson(writer, value_.expireDate)
        writer.name("PromotionGain")
        promotionGainAdapter.toJson(writer, value_.promotionGain)
        writer.name("SaleStatus")
        saleStatusAdapter.toJson(writer, value_.saleStatus)
        writer.endObject()
    }

    /**
     * This label appears when the adapter is printed, for example in Moshi error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BoxActiveRolledItem)"
}
