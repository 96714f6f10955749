/*
 * Converts TradeInProduct to and from JSON objects keyed by the PascalCase names. fromJson matches
 * each key to a local variable by its index in options and skips unrecognised keys. After the
 * whole object is read, it builds the result and throws if any of the four required strings never
 * arrived. toJson writes all six keys in one fixed order. The delegate adapters are looked up from
 * the Moshi instance once, at construction, and reused for every call.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TradeInProductJsonAdapter(moshi: Moshi) : JsonAdapter<TradeInProduct>() {
    /**
     * selectName returns a position in this list, so the order here must match the when branches 0
     * to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("WidgetTitle",
            "WidgetSubtitle",
            "BannerFile",
            "BannerDescription",
            "RegulationsUrl",
            "TradeInCampaignProduct")
    /**
     * One adapter serves all four required strings; a null it returns is rejected in fromJson, not
     * here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "widgetTitle")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "regulationsUrl")
    private val tradeInCampaignProductAdapter: JsonAdapter<TradeInCampaignProduct?> = moshi.adapter<TradeInCampaignProduct?>(TradeInCampaignProduct::class.java,
            emptySet(), "tradeInCampaignProduct")

    override fun fromJson(reader: JsonReader): TradeInProduct {
        var widgetTitle: String? = null
        var widgetSubtitle: String? = null
        var bannerFile: String? = null
        var bannerDescription: String? = null
        var regulationsUrl: String? = null
        var tradeInCampaignProduct: TradeInCampaignProduct? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required key fails at once, and the error names both
                // the Kotlin property and the JSON key.
                0 -> widgetTitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgetTitle",
                        "WidgetTitle",
                        reader)
                1 -> widgetSubtitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgetSubtitle",
                        "WidgetSubtitle",
                        reader)
                2 -> bannerFile = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerFile",
                        "BannerFile",
                        reader)
                3 -> bannerDescription = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerDescription",
                        "BannerDescription",
                        reader)
                // An explicit null is accepted here and leaves the field null, the same as when
                // the key is absent.
                4 -> regulationsUrl = this.nullableStringAdapter.fromJson(reader)
                5 -> tradeInCampaignProduct = this.tradeInCampaignProductAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in declaration order, so
        // {"WidgetTitle":"a","WidgetSubtitle":"b","BannerFile":"c"} reaches the check for
        // bannerDescription and throws missingProperty for it.
        return TradeInProduct(
                widgetTitle = widgetTitle ?: throw Util.missingProperty("widgetTitle",
                        "WidgetTitle", reader),
                widgetSubtitle = widgetSubtitle ?: throw Util.missingProperty("widgetSubtitle",
                        "WidgetSubtitle", reader),
                bannerFile = bannerFile ?: throw Util.missingProperty("bannerFile", "BannerFile",
                        reader),
                bannerDescription = bannerDescription ?: throw Util.missingProperty("bannerDescription",
                        "BannerDescription", reader),
                regulationsUrl = regulationsUrl, tradeInCampaignProduct = tradeInCampaignProduct)
    }

    override fun toJson(writer: JsonWriter, value: TradeInProduct?) {
        if (value == null) {
            // A null top-level value is refused; callers must wrap this adapter with nullSafe() to
            // write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("WidgetTitle")
        this.stringAdapter.toJson(writer, value.widgetTitle)
        writer.name("WidgetSubtitle")
        this.stringAdapter.toJson(writer, value.widgetSubtitle)
        writer.name("BannerFile")
        this.stringAdapter.toJson(writer, value.bannerFile)
        writer.name("BannerDescription")
        this.stringAdapter.toJson(writer, value.bannerDescription)
        writer.name("RegulationsUrl")
        // Whether a null link still writes the key depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.regulationsUrl)
        writer.name("TradeInCampaignProduct")
        this.tradeInCampaignProductAdapter.toJson(writer, value.tradeInCampaignProduct)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 36 is the exact length: 21 characters for the prefix, 14 for the type
        // name and 1 for the parenthesis.
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("TradeInProduct").append(')').toString()
    }
}
