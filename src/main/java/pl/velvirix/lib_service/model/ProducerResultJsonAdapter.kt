/*
 * Converts ProducerResult to and from a JSON object with the keys Id, Name and ProductCount, and
 * all three are required and non-null. fromJson stores each matched value in a nullable local,
 * skips unknown keys, and builds the result after endObject. toJson writes the keys in the same
 * order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProducerResultJsonAdapter(moshi: Moshi) : JsonAdapter<ProducerResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "ProductCount")

    /**
     * Shared by Id and ProductCount, since both are Int.
     */
    private val idAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ProducerResult {
        var id: Int? = null
        var name: String? = null
        var productCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indexes follow options: 0 is Id, 1 is Name, 2 is ProductCount, and -1 skips an
            // unknown key with its value. A repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
                }
                1 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "Name", reader)
                2 -> {
                    productCount = idAdapter.fromJson(reader) ?: throw unexpectedNull("productCount", "ProductCount", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"Id":3,"Name":"X"} throws here because productCount is missing. The check
        // runs only after the whole object is read.
        return ProducerResult(
            id = id ?: throw missingProperty("id", "Id", reader),
             name ?: throw missingProperty("name", "Name", reader),
            productCount = productCount ?: throw missingProperty("productCount", "ProductCount", reader)
        )
    }

    /**
     * A null ProducerResult is rejected rather than written as JSON null, so callers that need
     * nulls must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ProducerResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("Name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("ProductCount")
        idAdapter.toJson(writer, value_.productCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProducerResult)"
    }

    /**
     * This is declared after the methods but initialized with the other properties during
     * construction, so it is set before fromJson or toJson can run.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")
}
