/*
 * Converts QuestionsStatistics to and from a JSON object with four PascalCase integer keys.
 * fromJson walks the object's pairs and matches each key by its position in options. It keeps each
 * value in a nullable local and builds the model only after endObject, so a local that is still
 * null means its key was absent. toJson writes the same four keys in a fixed order, and both
 * directions use the one shared intAdapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class QuestionsStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionsStatistics>() {
  /**
   * The positions here are the indices that selectName returns, so the branches 0 to 3 in fromJson
   * depend on this key order; for example, the key "QuestionsWithAnswers" yields 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TotalQuestions",
      "QuestionsWithAnswers", "QuestionsWithoutAnswers", "TotalQuestionsForCurrentVariant")

  /**
   * One Int adapter is shared by all four fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalQuestions")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("QuestionsStatistics").append(')')
  }

  override fun fromJson(reader: JsonReader): QuestionsStatistics {
    // The locals start as null so that, after the loop, null means the key never appeared; a
    // repeated key simply overwrites the earlier value.
    var totalQuestions: Int? = null
    var questionsWithAnswers: Int? = null
    var questionsWithoutAnswers: Int? = null
    var totalQuestionsForCurrentVariant: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalQuestions = intAdapter.fromJson(reader)
          // A key that is present but holds a JSON null fails here with unexpectedNull, naming
          // both the Kotlin property and the JSON key, instead of being reported later as missing.
          if (totalQuestions == null) {
            throw Util.unexpectedNull("totalQuestions", "TotalQuestions", reader)
          }
        }
        1 -> {
          questionsWithAnswers = intAdapter.fromJson(reader)
          if (questionsWithAnswers == null) {
            throw Util.unexpectedNull("questionsWithAnswers", "QuestionsWithAnswers", reader)
          }
        }
        2 -> {
          questionsWithoutAnswers = intAdapter.fromJson(reader)
          if (questionsWithoutAnswers == null) {
            throw Util.unexpectedNull("questionsWithoutAnswers", "QuestionsWithoutAnswers", reader)
          }
        }
        3 -> {
          totalQuestionsForCurrentVariant = intAdapter.fromJson(reader)
          if (totalQuestionsForCurrentVariant == null) {
            throw Util.unexpectedNull("totalQuestionsForCurrentVariant",
                "TotalQuestionsForCurrentVariant", reader)
          }
        }
        -1 -> {
          // Keys that selectName does not recognise (it returns -1) are dropped together with
          // their values, so extra fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws missingProperty, checked in argument order; for example, an object
    // with only TotalQuestions fails on questionsWithAnswers.
    return QuestionsStatistics(
        totalQuestions ?: throw Util.missingProperty("totalQuestions", "TotalQuestions", reader),
        questionsWithAnswers ?: throw Util.missingProperty("questionsWithAnswers",
            "QuestionsWithAnswers", reader),
        questionsWithoutAnswers ?: throw Util.missingProperty("questionsWithoutAnswers",
            "QuestionsWithoutAnswers", reader),
        totalQuestionsForCurrentVariant ?: throw Util.missingProperty("totalQuestionsForCurrentVariant",
            "TotalQuestionsForCurrentVariant", reader)
    )
  }

  override fun toJson(writer: JsonWriter, statistics: QuestionsStatistics?): Unit {
    // A null QuestionsStatistics cannot be written as an object; callers that need null must use
    // the nullSafe wrapper named in the message.
    if (statistics == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TotalQuestions")
    intAdapter.toJson(writer, statistics.totalQuestions)
    writer.name("QuestionsWithAnswers")
    intAdapter.toJson(writer, statistics.questionsWithAnswers)
    writer.name("QuestionsWithoutAnswers")
    intAdapter.toJson(writer, statistics.questionsWithoutAnswers)
    writer.name("TotalQuestionsForCurrentVariant")
    intAdapter.toJson(writer, statistics.totalQuestionsForCurrentVariant)
    writer.endObject()
  }
}
