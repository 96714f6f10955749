/*
 * Converts DepartmentDto to and from a JSON object with the keys Id and LastUsedDate. fromJson
 * picks fields by their index in options, skips any other key, and throws when either field is
 * null or missing. No defaults are involved, so it calls the constructor directly. Instant
 * conversion is delegated to whatever adapter the supplied Moshi resolves, so that instance
 * decides the date format.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class DepartmentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepartmentDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Id",
            "LastUsedDate",
        )

    private val idAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * This adapter is looked up when the DepartmentDto adapter is built, so the Moshi instance
     * must already be able to supply one for Instant.
     */
    private val lastUsedDateAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "lastUsedDate")

    override fun toJson(
        writer: JsonWriter,
        value: DepartmentDto?,
    ) {
        writer.writeDto(value)
    }

    override fun fromJson(reader: JsonReader): DepartmentDto {
        reader.beginObject()

        var idValue: Int? = null
        var lastUsedDateValue: Instant? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idValue = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    lastUsedDateValue =
                        lastUsedDateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lastUsedDate", "LastUsedDate", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Both values have been checked for null, so an absent key raises missingProperty, which
        // reports both the Kotlin name and the JSON name.
        return DepartmentDto(
            idValue ?: throw Util.missingProperty("id", "Id", reader),
            lastUsedDateValue ?: throw Util.missingProperty("lastUsedDate", "LastUsedDate", reader),
        )
    }

    private fun JsonWriter.writeDto(result: DepartmentDto?) {
        if (result == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()
        name("Id")
        idAdapter.toJson(this, result.id)
        name("LastUsedDate")
        lastUsedDateAdapter.toJson(this, result.lastUsedDate)
        endObject()
    }

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("DepartmentDto").append(')')
        }
}
