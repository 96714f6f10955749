/*
 * Converts CreateOrder to and from a JSON object with keys Consents and Comment. fromJson accepts
 * the keys in any order and skips unknown ones before building the object. toJson writes both keys
 * in a fixed order. Consents is required and must not be null, while Comment may be absent or
 * null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CreateOrderJsonAdapter(moshi: Moshi) : JsonAdapter<CreateOrder>() {
    private val options: JsonReader.Options = JsonReader.Options
        .of("Consents", "Comment")

    private val consentsAdapter: JsonAdapter<List<ConsentStatusChange>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ConsentStatusChange::class.java),
                    emptySet(), "consents")

    private val commentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "comment")

    override fun toString(): String = "GeneratedJsonAdapter(CreateOrder)"

    override fun fromJson(reader: JsonReader): CreateOrder {
            var consents: List<ConsentStatusChange>? = null
            var comment: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // An explicit null for Consents throws JsonDataException at once, naming both
                    // the property and the JSON key.
                    0 -> consents = consentsAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("consents", "Consents", reader)
                    // Comment is not checked, so a JSON null and a missing key both give a null
                    // comment.
                    1 -> comment = commentAdapter.fromJson(reader)
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // No parameter has a default, so the constructor is called directly. A missing
            // Consents throws only after the whole object has been consumed.
            return CreateOrder(
                consents = consents ?: throw Util
                    .missingProperty("consents", "Consents", reader),
                comment = comment
            )
        }

    override fun toJson(writer: JsonWriter, value_: CreateOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Consents")
        consentsAdapter.toJson(writer, value_.consents)
        writer.name("Comment")
        commentAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
