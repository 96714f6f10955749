/*
 * Converts FeatureValueData to and from a JSON object with an integer Id and a string Name, using
 * adapters fetched from Moshi once per instance. Both properties are required, so fromJson needs
 * no default mask and calls the constructor directly.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class FeatureValueDataJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureValueData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name")
    /**
     * The primitive int class selects Moshi's built-in int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): FeatureValueData {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
            }
        }
        reader.endObject()
        // Duplicate names are not rejected, and the last value read wins.
        return FeatureValueData(
            id ?: throw Util.missingProperty("id", "Id", reader),
            name ?: throw Util.missingProperty("name", "Name", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FeatureValueData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * The capacity of 38 equals the length of the built string.
     */
    override fun toString(): String = StringBuilder(38)
            .append("GeneratedJsonAdapter(").append("FeatureValueData").append(')').toString()
}
