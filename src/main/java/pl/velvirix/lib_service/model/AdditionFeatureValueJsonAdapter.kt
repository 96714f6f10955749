/*
 * Moshi adapter for AdditionFeatureValue that follows the same read and write pattern as the
 * feature adapter, but with only two keys. Reading fails when FeatureId is absent or null, and
 * leaves Value null when it is missing. Writing goes through writeFeatureValue, which needs a
 * non-null value and emits both keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionFeatureValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdditionFeatureValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "FeatureId",
        "Value",
    )

    /**
     * Both adapters come from Moshi's String adapter. featureId is kept non-null by the checks in
     * fromJson, not by the adapter itself.
     */
    private val featureIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "featureId",
        )
    private val valueAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), "value",
        )

    override fun toJson(writer: JsonWriter, value: AdditionFeatureValue?) {
        writeFeatureValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): AdditionFeatureValue {
        reader.beginObject()
        var featureId: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> featureId = featureIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "featureId",
                        "FeatureId",
                        reader,
                    )
                1 -> value = valueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdditionFeatureValue(
            featureId = featureId ?: throw Util.missingProperty(
                "featureId",
                "FeatureId",
                reader,
            ),
            value = value,
        )
    }

    /**
     * Value is passed to valueAdapter even when it is null. Whether that null pair reaches the
     * output depends on the writer's serializeNulls setting.
     */
    fun writeFeatureValue(writer: JsonWriter, value: AdditionFeatureValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FeatureId")
        featureIdAdapter.toJson(writer, value.featureId)
        writer.name("Value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * A capacity of 42 matches the result exactly: 21 characters of prefix, 20 for the class name
     * and one closing parenthesis.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("AdditionFeatureValue").append(')')
        }
}
