/*
 * Maps Question to and from a JSON object with the keys Id, QuestionContent and Answers. Three
 * adapters taken from the Moshi instance decode the values: Int, String and a list of Answer.
 * fromJson fills nullable locals in whatever order the keys arrive, then requires all three.
 * writeQuestion, reached through toJson, emits them in the table's order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
  /**
   * selectName returns a key's position in this table, or -1 for any other name, which fromJson
   * then skips along with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "QuestionContent",
      "Answers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "content")

  private val answersAdapter: JsonAdapter<List<Answer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Answer::class.java), emptySet(),
      "answers")

  override fun toJson(writer: JsonWriter, value: Question?) {
    writeQuestion(writer, value)
  }

  override fun fromJson(reader: JsonReader): Question {
    reader.beginObject()
    var id: Int? = null
    var content: String? = null
    var answers: List<Answer>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "QuestionContent", reader)
        2 -> answers = answersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers", "Answers",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws through Util.missingProperty. For {"Id":3}, id is set but content is
    // still null, so the error names QuestionContent.
    return Question(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        content = content ?: throw Util.missingProperty("content", "QuestionContent", reader),
        answers = answers ?: throw Util.missingProperty("answers", "Answers", reader)
        )
  }

  fun writeQuestion(writer: JsonWriter, value: Question?) {
    // Null is rejected here rather than written as JSON null, and the message points to nullSafe()
    // for nullable use.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value.id)
    writer.name("QuestionContent")
    stringAdapter.toJson(writer, value.content)
    writer.name("Answers")
    answersAdapter.toJson(writer, value.answers)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Question").append(')') }
}
