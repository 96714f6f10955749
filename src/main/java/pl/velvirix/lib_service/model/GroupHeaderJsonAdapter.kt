/*
 * Converts GroupHeader to and from a JSON object with "Id" and "Name" keys, both optional. Unlike
 * the other adapters, fromJson has no null or missing-key checks: absent keys, null values and
 * skipped unknown keys all leave the field null, so {} becomes GroupHeader(null, null).
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupHeader>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "Name"
    )

    /**
     * A single nullable String adapter serves both keys, which is why neither branch below rejects
     * a JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun toString() = "GeneratedJsonAdapter(GroupHeader)"

    override fun toJson(writer: JsonWriter, value: GroupHeader?) {
        write(writer = writer, value_ = value)
    }

    override fun fromJson(reader: JsonReader): GroupHeader {
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Repeated keys overwrite each other, so the last "Id" in the object wins.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GroupHeader(
            id = id,
            name = name
        )
    }

    /**
     * Only the GroupHeader itself must be non-null here; its null fields are still passed to the
     * adapter.
     */
    fun write(writer: JsonWriter, value_: GroupHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
