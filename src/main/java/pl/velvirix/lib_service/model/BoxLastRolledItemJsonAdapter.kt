/*
 * Converts BoxLastRolledItem to and from a JSON object with capitalised keys. The constructor
 * looks up one delegate adapter per value type from the given Moshi instance. fromJson and toJson
 * then pass each field's value to the matching delegate. Reading puts each field into a nullable
 * local and skips unknown keys. The object is built only after the whole JSON object has been
 * read, so a missing required key fails at the end while an explicit null fails at once.
 * OmnibusPrice is the only field that may be absent or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.Instant

class BoxLastRolledItemJsonAdapter(moshi: Moshi) : JsonAdapter<BoxLastRolledItem>() {
    /**
     * selectName returns the position of the matched key in this list, so 0 is Item and 7 is
     * OmnibusPrice. The when branches in fromJson use the same numbering, so reordering one
     * without the other would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "Item",
        "RollDate",
        "CustomerName",
        "BoxPrice",
        "WebUrl",
        "PromotionGain",
        "AdditionalRolledCount",
        "OmnibusPrice",
    )

    /**
     * The constructor resolves the delegates once, and every later fromJson and toJson call reuses
     * them.
     */
    private val itemAdapter = moshi.adapter<BoxLastRolledItemDetails>(
        BoxLastRolledItemDetails::class.java, emptySet(), "item"
    )

    private val rollDateAdapter =
        moshi.adapter<Instant>(Instant::class.java, emptySet(), "rollDate")

    private val customerNameAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "customerName")

    private val boxPriceAdapter =
        moshi.adapter<Double>(Double::class.java, emptySet(), "boxPrice")

    private val promotionGainAdapter =
        moshi.adapter<PromotionGain>(PromotionGain::class.java, emptySet(), "promotionGain")

    private val additionalRolledCountAdapter =
        moshi.adapter<Int>(Int::class.java, emptySet(), "additionalRolledCount")

    /**
     * Uses the boxed Double class rather than the primitive class that boxPriceAdapter uses, which
     * matches the nullable Double? field.
     */
    private val omnibusPriceAdapter =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "omnibusPrice")

    /**
     * 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 39) {
        append("GeneratedJsonAdapter(").append("BoxLastRolledItem").append(')')
    }

    /**
     * If a key appears twice, the later value wins, because each branch simply reassigns its
     * local.
     */
    override fun fromJson(reader: JsonReader): BoxLastRolledItem {
        // Every local starts as null, so after the loop a null means the key never appeared.
        var item: BoxLastRolledItemDetails? = null
        var rollDate: Instant? = null
        var customerName: String? = null
        var boxPrice: Double? = null
        var webUrl: String? = null
        var promotionGain: PromotionGain? = null
        var additionalRolledCount: Int? = null
        var omnibusPrice: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For a required field, a JSON null is rejected immediately through
                    // unexpectedNull, which names both the Kotlin property and the JSON key.
                    item = itemAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "item",
                        "Item",
                        reader
                    )
                }

                1 -> {
                    rollDate = rollDateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "rollDate",
                        "RollDate",
                        reader
                    )
                }

                2 -> {
                    customerName = customerNameAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "customerName",
                        "CustomerName",
                        reader
                    )
                }

                3 -> {
                    boxPrice = boxPriceAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "boxPrice",
                        "BoxPrice",
                        reader
                    )
                }

                4 -> {
                    // WebUrl is a String like CustomerName, so the same String delegate reads it
                    // here and writes it in toJson.
                    webUrl =
                        customerNameAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "webUrl",
                            "WebUrl",
                            reader
                        )
                }

                5 -> {
                    promotionGain = promotionGainAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "promotionGain",
                        "PromotionGain",
                        reader
                    )
                }

                6 -> {
                    additionalRolledCount =
                        additionalRolledCountAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "additionalRolledCount",
                            "AdditionalRolledCount",
                            reader
                        )
                }

                // There is no null check here, so both a JSON null and an absent key give a null
                // omnibusPrice.
                7 -> omnibusPrice = omnibusPriceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in declaration order, so if both RollDate and BoxPrice are
        // absent, the exception names rollDate.
        return BoxLastRolledItem(
            item = item ?: throw missingProperty("item", "Item", reader),
            rollDate = rollDate ?: throw missingProperty("rollDate", "RollDate", reader),
            customerName = customerName
                ?: throw missingProperty("customerName", "CustomerName", reader),
            boxPrice = boxPrice ?: throw missingProperty("boxPrice", "BoxPrice", reader),
            webUrl = webUrl ?: throw missingProperty("webUrl", "WebUrl", reader),
            promotionGain = promotionGain
                ?: throw missingProperty("promotionGain", "PromotionGain", reader),
            additionalRolledCount = additionalRolledCount
                ?: throw missingProperty(
                    "additionalRolledCount",
                    "AdditionalRolledCount",
                    reader
                ),
            omnibusPrice = omnibusPrice
        )
    }


    /**
     * Writes all eight keys in a fixed order, whatever was present when the value was read. A null
     * value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BoxLastRolledItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Item")
        itemAdapter.toJson(writer, value.item)
        writer.name("RollDate")
        rollDateAdapter.toJson(writer, value.rollDate)
        writer.name("CustomerName")
        customerNameAdapter.toJson(writer, value.customerName)
        writer.name("BoxPrice")
        boxPriceAdapter.toJson(writer, value.boxPrice)
        writer.name("WebUrl")
        customerNameAdapter.toJson(writer, value.webUrl)
        writer.name("PromotionGain")
        promotionGainAdapter.toJson(writer, value.promotionGain)
        writer.name("AdditionalRolledCount")
        additionalRolledCountAdapter.toJson(writer, value.additionalRolledCount)
        writer.name("OmnibusPrice")
        omnibusPriceAdapter.toJson(writer, value.omnibusPrice)
        writer.endObject()
    }
}
