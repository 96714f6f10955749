/*
 * Converts QuestionSummary to and from a JSON object whose keys Question, CorrectAnswers and
 * ClientAnswers differ from the Kotlin property names. One String adapter handles the question
 * text, and one list-of-Answer adapter is shared by both answer lists. fromJson matches keys by
 * index and rejects JSON nulls and missing keys. toJson forwards to writeQuestionSummary, which
 * writes the three keys in table order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QuestionSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionSummary>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Question", "CorrectAnswers",
      "ClientAnswers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "questionContent")

  /**
   * The label correctAnswers is only the name given at lookup, because this same adapter also
   * decodes and writes ClientAnswers.
   */
  private val answersAdapter: JsonAdapter<List<Answer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Answer::class.java), emptySet(),
      "correctAnswers")

  override fun toJson(writer: JsonWriter, value: QuestionSummary?) {
    writeQuestionSummary(writer, value)
  }

  override fun fromJson(reader: JsonReader): QuestionSummary {
    var questionContent: String? = null
    var correctAnswers: List<Answer>? = null
    var userAnswers: List<Answer>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> questionContent = stringAdapter.fromJson(reader) ?:throw Util.unexpectedNull("questionContent", "Question", reader)
        1 -> correctAnswers = answersAdapter.fromJson(reader) ?:throw Util.unexpectedNull("correctAnswers", "CorrectAnswers", reader)
        // ClientAnswers lands in userAnswers, so this JSON name and property name must stay paired
        // here and in writeQuestionSummary.
        2 -> userAnswers = answersAdapter.fromJson(reader) ?:throw Util.unexpectedNull("userAnswers", "ClientAnswers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuestionSummary(
        questionContent = questionContent ?: throw Util.missingProperty("questionContent", "Question",
            reader),
        correctAnswers = correctAnswers ?: throw Util.missingProperty("correctAnswers", "CorrectAnswers", reader),
        userAnswers = userAnswers ?: throw Util.missingProperty("userAnswers", "ClientAnswers", reader)
    )
  }

  fun writeQuestionSummary(writer: JsonWriter, value: QuestionSummary?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Question")
    stringAdapter.toJson(writer, value.questionContent)
    writer.name("CorrectAnswers")
    answersAdapter.toJson(writer, value.correctAnswers)
    writer.name("ClientAnswers")
    answersAdapter.toJson(writer, value.userAnswers)
    writer.endObject()
  }

  /**
   * The capacity 37 equals 21 characters for GeneratedJsonAdapter(, 15 for QuestionSummary and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("QuestionSummary").append(')') }
}
