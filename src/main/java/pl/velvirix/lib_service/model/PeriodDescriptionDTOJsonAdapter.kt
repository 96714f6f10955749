/*
 * Converts PeriodDescriptionDTO to and from a JSON object with the keys Length, Name and Type. The
 * constructor asks Moshi for one adapter per property. fromJson gathers values into nullable
 * locals and builds the object only after the closing brace. toJson writes the three keys in a
 * fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
public class PeriodDescriptionDTOJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<PeriodDescriptionDTO>() {
    /**
     * The order here sets the index selectName returns: 0 for Length, 1 for Name and 2 for Type.
     * The when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Length", "Name", "Type")

    private val lengthAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "length")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Type goes through Moshi's built-in enum adapter, so the JSON string must match one of the
     * enum's JSON names; fromValue is not used on this path.
     */
    private val typeAdapter: JsonAdapter<PeriodDescriptionType> =
        moshi.adapter(PeriodDescriptionType::class.java, emptySet(),
        "type")

    override fun fromJson(reader: JsonReader): PeriodDescriptionDTO {
        reader.beginObject()

        var length: Int? = null
        var name: String? = null
        var type: PeriodDescriptionType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails right here, while a key that appears twice
                // simply overwrites the earlier value.
                0 -> length = lengthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "Length",
                    reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
                2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws missingProperty here, so
        // all three keys are required.
        return PeriodDescriptionDTO(
            length = length ?: throw Util.missingProperty("length", "Length", reader),
            name = name ?: throw Util.missingProperty("name", "Name", reader),
            type = type ?: throw Util.missingProperty("type", "Type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PeriodDescriptionDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("Length")
        lengthAdapter.toJson(writer, value.length)

        writer.name("Name")
        nameAdapter.toJson(writer, value.name)

        writer.name("Type")
        typeAdapter.toJson(writer, value.type)

        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 20 for GeneratedJsonAdapter, 2 for the parentheses and
     * 20 for PeriodDescriptionDTO.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter").append('(')
        append("PeriodDescriptionDTO")
        append(')')
    }
}
