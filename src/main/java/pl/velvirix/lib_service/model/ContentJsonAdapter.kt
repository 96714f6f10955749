/*
 * Converts Content to and from JSON with Moshi. fromJson matches each key against the options
 * list. It reads Body and Name through a non-null String adapter and Id through a nullable one,
 * then builds Content once the object closes. toJson writes Body, Id and Name in that order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Body", "Id", "Name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "body")
    /**
     * This is the same String adapter lookup as above, but typed as nullable, so a JSON null for
     * Id is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    override fun toString(): String = "GeneratedJsonAdapter(Content)"
    override fun fromJson(reader: JsonReader): Content {
        var body: String? = null
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    body = this.stringAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull("body", "Body", reader)
                    }
                }
                1 -> {
                    // There is no null check here: a null Id and a missing Id both end as null in
                    // the result.
                    id = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "Name", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Body and Name must appear with non-null values; a missing one throws here, naming both
        // the property and its JSON key.
        return Content(body ?: throw Util.missingProperty("body",
                "Body", reader), id, name ?: throw Util.missingProperty("name", "Name", reader))
    }
    override fun toJson(writer: JsonWriter, value_: Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("Body")
            this.stringAdapter.toJson(writer, value_.body)
            writer.name("Id")
            // The Id key is handed to the writer even when id is null.
            this.nullableStringAdapter.toJson(writer, value_.id)
            writer.name("Name")
            this.stringAdapter.toJson(writer, value_.name)
            writer.endObject()
        }
    }
}
