/*
 * Converts AddAnswerRequest to and from a JSON object keyed Body, AuthorName and AuthorEmail,
 * passing the string values to two adapters from the given Moshi. Only Body is required on read.
 * The author fields accept JSON null or an absent key, and both give null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class AddAnswerRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddAnswerRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "Body",
        "AuthorName",
        "AuthorEmail",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "body")

    /**
     * The two optional author fields share this adapter, which lets a null through in both
     * directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "authorName")

    override fun toString(): String {
        // Capacity 38 matches the 21-character prefix, the 16-character class name and the closing
        // parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("AddAnswerRequest").append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value: AddAnswerRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("Body")
        stringAdapter.toJson(writer, value.body)
        writer.name("AuthorName")
        nullableStringAdapter.toJson(writer, value.authorName)
        writer.name("AuthorEmail")
        nullableStringAdapter.toJson(writer, value.authorEmail)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AddAnswerRequest {
        var body: String? = null
        var authorName: String? = null
        var authorEmail: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Indices 0 to 2 follow the order of options; -1 marks an unknown key, which is
            // skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "Body", reader)
                1 -> authorName = nullableStringAdapter.fromJson(reader)
                2 -> authorEmail = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Only body can be missing at this point; absent author keys leave their locals null, and
        // those nulls pass straight through.
        return AddAnswerRequest(
            body = body ?: throw Util.missingProperty("body", "Body", reader),
            authorName = authorName,
            authorEmail = authorEmail,
        )
    }
}
