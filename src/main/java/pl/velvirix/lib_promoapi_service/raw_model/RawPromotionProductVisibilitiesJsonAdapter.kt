/*
 * Converts RawPromotionProductVisibilities to and from a JSON object of seven boolean keys. One
 * boolean adapter, obtained from Moshi in the constructor, serves every field in both directions.
 * fromJson collects values in any key order and skips unknown keys. It rejects a null value
 * immediately, and rejects a missing key once the object has closed. toJson passes to
 * writeVisibilities, which always writes all seven keys in a fixed order.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RawPromotionProductVisibilitiesJsonAdapter(moshi: Moshi) : JsonAdapter<RawPromotionProductVisibilities>() {
    /**
     * The index of each key here is what selectName returns, and fromJson's when branches depend
     * on it. For example, "free_delivery" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sold_counter", "warehouse_state",
        "show_mark", "rank", "features", "free_delivery", "hide_sold_overlay")

    /**
     * A single adapter covers all seven flags. The "soldCounter" argument only labels the lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "soldCounter")

    /**
     * Moshi's write entry point, delegating to writeVisibilities.
     */
    override fun toJson(writer: JsonWriter, value: RawPromotionProductVisibilities?) {
        writeVisibilities(writer, value)
    }

    /**
     * Each local stays null until its key is read, which lets the checks after the loop detect
     * absent keys. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RawPromotionProductVisibilities {
        var soldCounterValue: Boolean? = null
        var warehouseStateValue: Boolean? = null
        var showMarkValue: Boolean? = null
        var rankValue: Boolean? = null
        var featuresValue: Boolean? = null
        var freeDeliveryValue: Boolean? = null
        var hideSoldOverlayValue: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for any flag stops parsing with a JsonDataException. There
                // is no default of false.
                0 -> {
                    soldCounterValue = this.booleanAdapter.fromJson(reader)
                    if (soldCounterValue == null) {
                        throw Util.unexpectedNull("soldCounter", "sold_counter", reader)
                    }
                }

                1 -> {
                    warehouseStateValue = this.booleanAdapter.fromJson(reader)
                    if (warehouseStateValue == null) {
                        throw Util.unexpectedNull("warehouseState", "warehouse_state", reader)
                    }
                }

                2 -> {
                    showMarkValue = this.booleanAdapter.fromJson(reader)
                    if (showMarkValue == null) {
                        throw Util.unexpectedNull("showMark", "show_mark", reader)
                    }
                }

                3 -> {
                    rankValue = this.booleanAdapter.fromJson(reader)
                    if (rankValue == null) {
                        throw Util.unexpectedNull("rank", "rank", reader)
                    }
                }

                4 -> {
                    featuresValue = this.booleanAdapter.fromJson(reader)
                    if (featuresValue == null) {
                        throw Util.unexpectedNull("features", "features", reader)
                    }
                }

                5 -> {
                    freeDeliveryValue = this.booleanAdapter.fromJson(reader)
                    if (freeDeliveryValue == null) {
                        throw Util.unexpectedNull("freeDelivery", "free_delivery", reader)
                    }
                }

                6 -> {
                    hideSoldOverlayValue = this.booleanAdapter.fromJson(reader)
                    if (hideSoldOverlayValue == null) {
                        throw Util.unexpectedNull("hideSoldOverlay", "hide_sold_overlay", reader)
                    }
                }
            }
        }
        // The closing brace is consumed before the absence checks run, so the caller's reader is
        // positioned after this object.
        reader.endObject()
        // A flag missing from the object, for example no "rank" key, fails here rather than
        // defaulting.
        if (soldCounterValue == null) {
            throw Util.missingProperty("soldCounter", "sold_counter", reader)
        }
        if (warehouseStateValue == null) {
            throw Util.missingProperty("warehouseState", "warehouse_state", reader)
        }
        if (showMarkValue == null) {
            throw Util.missingProperty("showMark", "show_mark", reader)
        }
        if (rankValue == null) {
            throw Util.missingProperty("rank", "rank", reader)
        }
        if (featuresValue == null) {
            throw Util.missingProperty("features", "features", reader)
        }
        if (freeDeliveryValue == null) {
            throw Util.missingProperty("freeDelivery", "free_delivery", reader)
        }
        if (hideSoldOverlayValue == null) {
            throw Util.missingProperty("hideSoldOverlay", "hide_sold_overlay", reader)
        }
        // The argument order must match the data class constructor, since the arguments are
        // positional.
        return RawPromotionProductVisibilities(
            soldCounterValue,
            warehouseStateValue,
            showMarkValue,
            rankValue,
            featuresValue,
            freeDeliveryValue,
            hideSoldOverlayValue
        )
    }

    /**
     * Keys are written in the same order as the options table, so fromJson can read the output
     * back without loss.
     */
    fun writeVisibilities(writer: JsonWriter, visibilities: RawPromotionProductVisibilities?) {
        // Null input is refused. Callers needing null output must wrap the adapter with
        // nullSafe().
        if (visibilities == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sold_counter")
        this.booleanAdapter.toJson(writer, visibilities.soldCounter)
        writer.name("warehouse_state")
        this.booleanAdapter.toJson(writer, visibilities.warehouseState)
        writer.name("show_mark")
        this.booleanAdapter.toJson(writer, visibilities.showMark)
        writer.name("rank")
        this.booleanAdapter.toJson(writer, visibilities.rank)
        writer.name("features")
        this.booleanAdapter.toJson(writer, visibilities.features)
        writer.name("free_delivery")
        this.booleanAdapter.toJson(writer, visibilities.freeDelivery)
        writer.name("hide_sold_overlay")
        this.booleanAdapter.toJson(writer, visibilities.hideSoldOverlay)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the exact result length: 21 characters for the prefix, 31 for the class name and 1
        // for the closing parenthesis.
        val sb = StringBuilder(53)
        sb.append("GeneratedJsonAdapter(").append("RawPromotionProductVisibilities").append(')')
        return sb.toString()
    }
}
