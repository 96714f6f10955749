/*
 * Converts BoxRequirement to and from a JSON object with five required keys. fromJson stores each
 * value in a nullable local as its key appears, in any order, and constructs the object once the
 * reader leaves the object. toJson writes the five keys in declaration order. Fields of the same
 * type share one adapter, so only a String and a Boolean adapter are requested from Moshi.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BoxRequirementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoxRequirement>() {
    /**
     * Position in this list is the index selectName returns, and each when branch below depends on
     * it, from 0 for BoxRequirementId to 4 for IsRequested.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BoxRequirementId",
            "Description", "ActionText", "IsMatched", "IsRequested")

    /**
     * Serves all three string fields: BoxRequirementId, Description and ActionText.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "boxRequirementId")

    /**
     * Serves both IsMatched and IsRequested.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isMatched")

    override fun fromJson(reader: JsonReader): BoxRequirement {
        var boxRequirementId: String? = null
        var description: String? = null
        var actionText: String? = null
        var isMatched: Boolean? = null
        var isRequested: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    boxRequirementId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("boxRequirementId", "BoxRequirementId",
                                    reader)
                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "description", "Description", reader)
                }
                2 -> {
                    actionText = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "actionText", "ActionText", reader)
                }
                3 -> {
                    isMatched = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isMatched", "IsMatched", reader)
                }
                4 -> {
                    isRequested = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isRequested", "IsRequested", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so that the reader lands on the next key,
                    // even when the skipped value is a nested object or array.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The fields are checked in parameter order, so when several keys are absent, the first of
        // them in that order (BoxRequirementId, if it is missing) is the one reported.
        return BoxRequirement(
                boxRequirementId = boxRequirementId ?: throw missingProperty("boxRequirementId",
                        "BoxRequirementId", reader),
                description = description ?: throw missingProperty("description", "Description",
                        reader),
                actionText = actionText ?: throw missingProperty("actionText", "ActionText",
                        reader),
                isMatched = isMatched ?: throw missingProperty("isMatched", "IsMatched", reader),
                isRequested = isRequested ?: throw missingProperty("isRequested", "IsRequested",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BoxRequirement?) {
        // A null argument is refused rather than written as JSON null. Callers writing optional
        // values must use the nullSafe wrapper that the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("BoxRequirementId")
        stringAdapter.toJson(writer, value.boxRequirementId)
        writer.name("Description")
        stringAdapter.toJson(writer, value.description)
        writer.name("ActionText")
        stringAdapter.toJson(writer, value.actionText)
        writer.name("IsMatched")
        booleanAdapter.toJson(writer, value.isMatched)
        writer.name("IsRequested")
        booleanAdapter.toJson(writer, value.isRequested)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 is the exact length of the result: 21 for the prefix, 14 for the type name
        // and 1 for the closing parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("BoxRequirement").append(')')
        }
    }
}
