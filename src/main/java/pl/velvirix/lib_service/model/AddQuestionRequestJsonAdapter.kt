/*
 * Converts AddQuestionRequest to and from a JSON object keyed Body, AuthorName and AuthorEmail,
 * using one String adapter from the given Moshi for all three. On read, each property is checked
 * twice. A JSON null throws Util.unexpectedNull at once, and a key that never appears throws
 * Util.missingProperty after the object ends.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class AddQuestionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddQuestionRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "Body",
        "AuthorName",
        "AuthorEmail",
    )

    /**
     * A single non-null adapter is enough because no property of this request is nullable.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "body")

    override fun toString(): String {
        // Capacity 40 is 21 characters of prefix, 18 of the class name and one parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("AddQuestionRequest").append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value: AddQuestionRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("Body")
        stringAdapter.toJson(writer, value.body)
        writer.name("AuthorName")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("AuthorEmail")
        stringAdapter.toJson(writer, value.authorEmail)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AddQuestionRequest {
        var body: String? = null
        var authorName: String? = null
        var authorEmail: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped, name and value, so extra fields in the input
            // are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "Body", reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "authorName",
                    "AuthorName",
                    reader
                )
                2 -> authorEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "authorEmail",
                    "AuthorEmail",
                    reader
                )
            }
        }

        reader.endObject()
        // For example, {"Body":"x","AuthorName":"y"} gets here with authorEmail still null and
        // fails on AuthorEmail.
        return AddQuestionRequest(
            body = body ?: throw Util.missingProperty("body", "Body", reader),
            authorName = authorName ?: throw Util.missingProperty("authorName", "AuthorName", reader),
            authorEmail = authorEmail ?: throw Util.missingProperty("authorEmail", "AuthorEmail", reader),
        )
    }
}
