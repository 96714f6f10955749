/*
 * Converts ProducerHeader to and from a JSON object with the keys Id and Name. Id must be present
 * and non-null, while Name may be null or absent and then stays null. Reading fills locals key by
 * key and constructs the header after endObject. Writing emits Id, then Name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProducerHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<ProducerHeader>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * A separate nullable adapter lets a JSON null name be accepted instead of rejected.
     */
    private val nameAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ProducerHeader {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            // Unmatched keys give -1 and are skipped along with their values. A repeated key keeps
            // its last value.
            when (reader.selectName(this.options)) {
                0 -> id =
                    idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
                1 -> name = nameAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"Name":"A"} throws because id is missing, while {"Id":"7"} yields a header
        // whose name is null.
        return ProducerHeader(id ?: throw missingProperty("id", "Id", reader), name)
    }

    /**
     * A null header is rejected rather than written as JSON null, so callers that need nulls must
     * use nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ProducerHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("Name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProducerHeader)"
    }
}
