/*
 * Reads and writes QuestionAnswer as a JSON object with the keys Id and Answers. fromJson collects
 * each known key into a nullable local and skips unknown keys, then builds the object only if both
 * keys were seen. toJson hands off to writeQuestionAnswer, which writes Id and then Answers.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QuestionAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionAnswer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Answers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "questionId")

  /**
   * Int::class.javaObjectType requests the boxed Integer element type, since a generic list cannot
   * hold primitive ints.
   */
  private val answersAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "answers")

  override fun toJson(writer: JsonWriter, value: QuestionAnswer?) {
    writeQuestionAnswer(writer, value)
  }

  override fun fromJson(reader: JsonReader): QuestionAnswer {
    reader.beginObject()
    var questionId: Int? = null
    var answers: List<Int>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> questionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId", "Id",
            reader)
        // A JSON null for either key fails through Util.unexpectedNull, whose error names both the
        // property and the JSON key.
        1 -> answers = answersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers", "Answers",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuestionAnswer(
        questionId = questionId ?: throw Util.missingProperty("questionId", "Id", reader),
        answers = answers ?: throw Util.missingProperty("answers", "Answers", reader)
        )
  }

  fun writeQuestionAnswer(writer: JsonWriter, value: QuestionAnswer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value.questionId)
    writer.name("Answers")
    answersAdapter.toJson(writer, value.answers)
    writer.endObject()
  }

  /**
   * The capacity 36 is the exact output length: 21 characters for GeneratedJsonAdapter(, 14 for
   * QuestionAnswer and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("QuestionAnswer").append(')') }
}
