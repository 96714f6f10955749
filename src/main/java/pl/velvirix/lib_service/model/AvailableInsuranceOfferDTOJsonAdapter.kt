/*
 * Converts AvailableInsuranceOfferDTO to and from a JSON object with keys "Id" and "IsAvailable",
 * using Moshi's Int and Boolean adapters for the values. fromJson collects both values while
 * skipping unknown keys, then builds the object only if both were seen. toJson writes both keys in
 * a fixed order and throws on a null root.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class AvailableInsuranceOfferDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableInsuranceOfferDTO?>() {
    /**
     * Index 0 feeds id and index 1 feeds isAvailable in fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "IsAvailable")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet<Annotation>(), "id"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet<Annotation>(),
        "isAvailable"
    )

    override fun toString(): String {
        // 48 equals 21 for "GeneratedJsonAdapter(", 26 for "AvailableInsuranceOfferDTO" and 1 for
        // ")".
        val sb = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(").append("AvailableInsuranceOfferDTO").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): AvailableInsuranceOfferDTO {
        // Boxed nullable types mark "not seen", since a plain Int or Boolean has no unset state.
        var id: Int? = null
        var isAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for Id throws here instead of defaulting to 0.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "Id", reader
                )
                1 -> isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isAvailable", "IsAvailable", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input {"Id":5}, the loop sets only id, so this throws missingProperty for
        // isAvailable.
        return AvailableInsuranceOfferDTO(id = id ?: throw Util.missingProperty(
            "id", "Id", reader
        ), isAvailable = isAvailable ?: throw Util.missingProperty(
            "isAvailable", "IsAvailable", reader
        )
        )
    }

    /**
     * A null value throws; wrap with nullSafe() to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AvailableInsuranceOfferDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("IsAvailable")
        booleanAdapter.toJson(writer, value_.isAvailable)
        writer.endObject()
    }
}
