/*
 * Converts BoxWebViewPromotionGain to and from a JSON object with the keys gainValue and gainType,
 * each handled by its own Moshi adapter obtained once at construction. fromJson collects the two
 * keys in any order into local variables and skips other keys. It builds the object only after the
 * closing brace. toJson writes both keys in a fixed order.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pl.velvirix.lib_service.model.PromotionGainType

/**
 * Moshi JSON adapter for [BoxWebViewPromotionGain].
 */
internal class BoxWebViewPromotionGainJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BoxWebViewPromotionGain>() {

    /**
     * The positions here must match the when branches in fromJson: 0 is gainValue and 1 is
     * gainType.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("gainValue", "gainType")

    private val gainValueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gainValue")
    private val gainTypeAdapter: JsonAdapter<PromotionGainType> = moshi.adapter(PromotionGainType::class.java, emptySet(), "gainType")

    override fun fromJson(reader: JsonReader): BoxWebViewPromotionGain {
        var gainValue: String? = null
        var gainType: PromotionGainType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null throws at once at that key, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> gainValue = gainValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gainValue", "gainValue", reader)
                1 -> gainType = gainTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gainType", "gainType", reader)
                -1 -> {
                    // When selectName returns -1 it has not consumed the name, so both the name
                    // and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty, so {"gainValue":"5"} fails on
        // gainType.
        return BoxWebViewPromotionGain(
            gainValue = gainValue
                ?: throw Util.missingProperty("gainValue", "gainValue", reader),
            gainType = gainType
                ?: throw Util.missingProperty("gainType", "gainType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BoxWebViewPromotionGain?) {
        // Null input throws rather than writing JSON null.
        val gain = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("gainValue")
        gainValueAdapter.toJson(writer, gain.gainValue)
        writer.name("gainType")
        gainTypeAdapter.toJson(writer, gain.gainType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BoxWebViewPromotionGain)"
}
