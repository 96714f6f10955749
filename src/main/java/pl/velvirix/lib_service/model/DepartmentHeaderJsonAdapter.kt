/*
 * Converts DepartmentHeader to and from a JSON object with the string keys Id and Name. fromJson
 * selects each field by its index in options, skips other keys, and throws if either value is null
 * or absent. toJson writes Id and then Name, and it refuses a null header unless the adapter is
 * wrapped with nullSafe.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DepartmentHeaderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepartmentHeader>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Id",
            "Name",
        )

    /**
     * One String adapter handles both Id and Name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toJson(
        writer: JsonWriter,
        value: DepartmentHeader?,
    ) {
        writer.writeHeader(value)
    }

    override fun fromJson(reader: JsonReader): DepartmentHeader {
        reader.beginObject()

        var idValue: String? = null
        var nameValue: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Duplicate keys are not rejected; a later Id simply overwrites the earlier
                    // value.
                    idValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    nameValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return DepartmentHeader(
            idValue ?: throw Util.missingProperty("id", "Id", reader),
            nameValue ?: throw Util.missingProperty("name", "Name", reader),
        )
    }

    private fun JsonWriter.writeHeader(result: DepartmentHeader?) {
        if (result == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()
        name("Id")
        stringAdapter.toJson(this, result.id)
        name("Name")
        stringAdapter.toJson(this, result.name)
        endObject()
    }

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("DepartmentHeader").append(')')
        }
}
