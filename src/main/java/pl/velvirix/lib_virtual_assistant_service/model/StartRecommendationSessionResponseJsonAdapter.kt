/*
 * Converts StartRecommendationSessionResponse to and from a JSON object with two required fields,
 * id and question. Reading matches keys against a prebuilt Options table and hands each value to a
 * Moshi adapter obtained once in the constructor. It skips unknown keys and builds the response
 * only after the object closes. Writing emits both fields in a fixed order through the same
 * adapters.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter to StartRecommendationSessionResponse
 */
class StartRecommendationSessionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartRecommendationSessionResponse>() {
    /**
     * The order here is the index contract for fromJson: selectName returns 0 for id and 1 for
     * question, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "question")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    private val recommendationSessionQuestionResponseAdapter: JsonAdapter<RecommendationSessionQuestionDto> =
        moshi.adapter(
            RecommendationSessionQuestionDto::class.java, emptySet(), "question"
        )

    override fun fromJson(reader: JsonReader): StartRecommendationSessionResponse {
        var id: String? = null
        var question: RecommendationSessionQuestionDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id fails at once instead of being treated as an
                    // absent key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader
                    )
                }

                1 -> {
                    question = recommendationSessionQuestionResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("question", "question", reader)

                }

                -1 -> {
                    // Unknown keys and their values are consumed and discarded, so extra fields in
                    // the payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises missingProperty. If a key
        // repeats, its later value overwrites the earlier one.
        return StartRecommendationSessionResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            question ?: throw Util.missingProperty("question", "question", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StartRecommendationSessionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("question")
        recommendationSessionQuestionResponseAdapter.toJson(writer, value.question)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StartRecommendationSessionResponse)"
    }
}
