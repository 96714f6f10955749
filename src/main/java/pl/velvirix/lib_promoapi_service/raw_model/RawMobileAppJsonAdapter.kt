/*
 * Reads and writes RawMobileApp as a JSON object whose five keys are all optional. fromJson starts
 * every field at null, fills in those whose keys appear and skips unknown keys. It never throws
 * for a missing or null key, so {} yields an object with all fields null. toJson always writes all
 * five names in a fixed order and passes each field's value, null or not, to its adapter.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RawMobileAppJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawMobileApp>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("header_banner", "header_title", "header_subtitle", "footer_html", "promotion_steps")

    /**
     * This single nullable String adapter serves all four string fields, although it is looked up
     * under the first field's name.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "headerBanner")

    private val promotionStepsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "promotionSteps")

    override fun fromJson(reader: JsonReader): RawMobileApp {
        var headerBanner: String? = null
        var headerTitle: String? = null
        var headerSubtitle: String? = null
        var footerHtml: String? = null
        var promotionSteps: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 4 follow the key order in options, and -1 marks an unknown key.
            when (reader.selectName(options)) {
                0 -> headerBanner = this.stringAdapter.fromJson(reader)
                1 -> headerTitle = this.stringAdapter.fromJson(reader)
                2 -> headerSubtitle = this.stringAdapter.fromJson(reader)
                3 -> footerHtml = this.stringAdapter.fromJson(reader)
                4 -> promotionSteps = this.promotionStepsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RawMobileApp(
            headerBanner = headerBanner,
            headerTitle = headerTitle,
            headerSubtitle = headerSubtitle,
            footerHtml = footerHtml,
            promotionSteps = promotionSteps
        )
    }

    override fun toJson(writer: JsonWriter, app: RawMobileApp?) {
        if (app == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // also runs after the name is written, so each value lands under its own key.
        writer.name("header_banner").also { this.stringAdapter.toJson(writer, app.headerBanner) }
        writer.name("header_title").also { this.stringAdapter.toJson(writer, app.headerTitle) }
        writer.name("header_subtitle").also { this.stringAdapter.toJson(writer, app.headerSubtitle) }
        writer.name("footer_html").also { this.stringAdapter.toJson(writer, app.footerHtml) }
        writer.name("promotion_steps").also { this.promotionStepsAdapter.toJson(writer, app.promotionSteps) }
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 34 equals the result's length: 21 characters for "GeneratedJsonAdapter(",
        // 12 for "RawMobileApp" and 1 for the closing parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("RawMobileApp")
            append(')')
        }
    }
}
