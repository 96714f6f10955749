/*
 * Reads and writes PeriodDescriptionV2DTO as a JSON object with the keys Length and Type, both
 * required and non-null. fromJson files each value by the index selectName gives and skips unknown
 * keys. It checks for missing keys only after endObject. toJson writes Length, then Type.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
public class PeriodDescriptionV2DTOJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<PeriodDescriptionV2DTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Length", "Type")

    private val lengthAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "length")

    /**
     * Type is read as a plain string, so any text is accepted without being mapped to
     * PeriodDescriptionType.
     */
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): PeriodDescriptionV2DTO {
        reader.beginObject()

        var length: Int? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> length = lengthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "Length",
                    reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"Length": 12} leaves type null and throws missingProperty for Type here, while
        // {"Type": null} throws unexpectedNull earlier, inside the loop.
        return PeriodDescriptionV2DTO(
            length = length ?: throw Util.missingProperty("length", "Length", reader),
            type = type ?: throw Util.missingProperty("type", "Type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PeriodDescriptionV2DTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("Length")
        lengthAdapter.toJson(writer, value.length)

        writer.name("Type")
        typeAdapter.toJson(writer, value.type)

        writer.endObject()
    }

    /**
     * 44 equals the result's length: 20 plus 2 parentheses plus 22 for PeriodDescriptionV2DTO.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter").append('(')
        append("PeriodDescriptionV2DTO")
        append(')')
    }
}
