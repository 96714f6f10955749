/*
 * Reads and writes Answer as a JSON object with the keys "Id" and "Content", both required and
 * non-null. Reading accepts the keys in any order, skips unknown ones and builds the Answer after
 * the closing brace. Writing always emits Id first, then Content.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AnswerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Answer>() {
    /**
     * Index 0 must stay "Id" and index 1 "Content" to match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id",
        "Content")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    /**
     * 28 is the exact result length: 21 for the prefix, 6 for "Answer" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Answer").append(')')
    }

    override fun fromJson(reader: JsonReader): Answer {
        var id: Int? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "Id", reader)
                1 -> content = contentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("content", "Content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Answer(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            content = content ?: throw Util.missingProperty("content", "Content", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Answer?) {
        writeAnswer(writer, value)
    }

    fun writeAnswer(writer: JsonWriter, answer: Answer?) {
        if (answer == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write"
                + " nullable values.")
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, answer.id)
        writer.name("Content")
        contentAdapter.toJson(writer, answer.content)
        writer.endObject()
    }
}
