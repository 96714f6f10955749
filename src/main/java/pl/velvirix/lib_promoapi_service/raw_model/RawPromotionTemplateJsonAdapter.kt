/*
 * Converts RawPromotionTemplate to and from a JSON object using one Moshi adapter per field,
 * created once in the constructor. fromJson matches each key to an options index, reads the value
 * with that field's adapter and builds the object once the JSON object closes. toJson writes all
 * six keys in a fixed order.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RawPromotionTemplateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawPromotionTemplate>() {

    /**
     * fromJson's when branches match on the position of each name here, so 0 is timer and 5 is
     * product. Reordering these names without changing the branches would mix up the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timer",
        "mobile_app",
        "announcement",
        "coupon",
        "template",
        "product"
    )

    private val timerAdapter: JsonAdapter<RawTimer> = moshi.adapter(RawTimer::class.java, emptySet(), "timer")

    private val mobileAppAdapter: JsonAdapter<RawMobileApp> = moshi.adapter(RawMobileApp::class.java, emptySet(), "mobileApp")

    private val announcementAdapter: JsonAdapter<RawAnnouncement> = moshi.adapter(RawAnnouncement::class.java, emptySet(), "announcement")

    /**
     * The third argument only labels the field. The coupon and template adapters are both built
     * for String.
     */
    private val couponAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "coupon")

    private val templateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "template")

    private val productAdapter: JsonAdapter<RawPromotionProductVisibilities> = moshi.adapter(
        RawPromotionProductVisibilities::class.java,
        emptySet(),
        "product"
    )

    /**
     * The capacity of 42 is the exact length of GeneratedJsonAdapter(RawPromotionTemplate): 21
     * plus 20 plus 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RawPromotionTemplate").append(')')
    }

    override fun fromJson(reader: JsonReader): RawPromotionTemplate {
        var timer: RawTimer? = null
        var mobileApp: RawMobileApp? = null
        var announcement: RawAnnouncement? = null
        var coupon: String? = null
        var template: String? = null
        var product: RawPromotionProductVisibilities? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result for timer throws at once through Util.unexpectedNull. If the key
                // repeats, the later value overwrites the earlier one.
                0 -> timer = timerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timer",
                    "timer",
                    reader
                )
                // Nullable fields keep whatever their adapter returns, null included.
                1 -> mobileApp = mobileAppAdapter.fromJson(reader)
                2 -> announcement = announcementAdapter.fromJson(reader)
                3 -> coupon = couponAdapter.fromJson(reader)
                4 -> template = templateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "template",
                    "template",
                    reader
                )
                5 -> product = productAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key gives -1, and both the name and its value must be skipped to
                    // keep the reader in place. For example, {"extra":[1,2]} is dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here never appeared in the JSON, so missingProperty
        // throws instead of building a partial object.
        return RawPromotionTemplate(
            timer = timer ?: throw Util.missingProperty("timer", "timer", reader),
            mobileApp = mobileApp,
            announcement = announcement,
            coupon = coupon,
            template = template ?: throw Util.missingProperty("template", "template", reader),
            product = product
        )
    }

    override fun toJson(writer: JsonWriter, value: RawPromotionTemplate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timer")
        timerAdapter.toJson(writer, value.timer)
        writer.name("mobile_app")
        // Nullable fields are passed through unchanged, so how a null gets written is left to that
        // field's adapter and the writer.
        mobileAppAdapter.toJson(writer, value.mobileApp)
        writer.name("announcement")
        announcementAdapter.toJson(writer, value.announcement)
        writer.name("coupon")
        couponAdapter.toJson(writer, value.coupon)
        writer.name("template")
        templateAdapter.toJson(writer, value.template)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.endObject()
    }
}
