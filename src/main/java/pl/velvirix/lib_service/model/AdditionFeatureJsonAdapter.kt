/*
 * Moshi adapter that reads and writes AdditionFeature objects by JSON key. fromJson matches each
 * key against a fixed options table and keeps the values in locals. It builds the data class once
 * the object closes, and fails if FeatureId is null or absent. toJson hands off to writeFeature,
 * which refuses a null feature and otherwise emits all four keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionFeatureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdditionFeature>() {
    /**
     * The order of keys here sets the indexes that selectName returns, and the when branches below
     * rely on them. Reordering one without the other mixes up the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "FeatureId",
        "Name",
        "Tooltip",
        "ValueType",
    )

    private val featureIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "featureId",
        )
    /**
     * Name, Tooltip and ValueType all share this adapter, since each is a nullable string.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), "name",
        )

    override fun toJson(writer: JsonWriter, value: AdditionFeature?) {
        writeFeature(writer, value)
    }

    override fun fromJson(reader: JsonReader): AdditionFeature {
        reader.beginObject()
        var featureId: String? = null
        var name: String? = null
        var tooltip: String? = null
        var valueType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for FeatureId throws here, while a missing key is caught
                // after the loop.
                0 -> featureId = featureIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "featureId",
                        "FeatureId",
                        reader,
                    )
                1 -> name = stringAdapter.fromJson(reader)
                2 -> tooltip = stringAdapter.fromJson(reader)
                3 -> valueType = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins, because each branch simply overwrites its
        // local.
        return AdditionFeature(
            featureId = featureId ?: throw Util.missingProperty(
                "featureId",
                "FeatureId",
                reader,
            ),
            name = name,
            tooltip = tooltip,
            valueType = valueType,
        )
    }

    fun writeFeature(writer: JsonWriter, feature: AdditionFeature?) {
        if (feature == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FeatureId")
        featureIdAdapter.toJson(writer, feature.featureId)
        writer.name("Name")
        stringAdapter.toJson(writer, feature.name)
        writer.name("Tooltip")
        stringAdapter.toJson(writer, feature.tooltip)
        writer.name("ValueType")
        stringAdapter.toJson(writer, feature.valueType)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("AdditionFeature").append(')')
        }
}
