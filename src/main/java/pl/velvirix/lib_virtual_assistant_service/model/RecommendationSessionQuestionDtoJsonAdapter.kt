/*
 * Maps RecommendationSessionQuestionDto to and from JSON with Moshi, using one delegate adapter
 * per property obtained from the Moshi instance at construction. fromJson walks the object once
 * and sends each known name, by its index in the options table, into a nullable local. It then
 * builds the DTO, throwing if id, answerType or answerViewType is absent. toJson writes all six
 * names in a fixed order. Unlike the RecommendationSessionDtoQuestion adapter, this one reads
 * answers and the price range under the keys "answers" and "priceRange".
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class RecommendationSessionQuestionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendationSessionQuestionDto>() {
    /**
     * The index of each name here is what selectName returns and what the when in fromJson
     * switches on: 0 is id and 5 is priceRange.
     */
    private val options =
        JsonReader.Options.of("id", "text", "answerType", "answerViewType", "answers", "priceRange")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val textAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")
    private val answerTypeAdapter: JsonAdapter<RecommendationQuestionAnswerType> =
        moshi.adapter(
            RecommendationQuestionAnswerType::class.java, emptySet(),
            "answerType"
        )
    private val answerViewTypeAdapter: JsonAdapter<RecommendationQuestionAnswerViewType> =
        moshi.adapter(
            RecommendationQuestionAnswerViewType::class.java, emptySet(),
            "answerViewType"
        )
    /**
     * The element type comes from Types.newParameterizedType, so each list entry is decoded by
     * Moshi's adapter for RecommendationSessionQuestionAnswerDto.
     */
    private val answersAdapter: JsonAdapter<List<RecommendationSessionQuestionAnswerDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RecommendationSessionQuestionAnswerDto::class.java
            ), emptySet(), "answers"
        )
    private val priceRangeAdapter: JsonAdapter<RecommendationProductsPriceRangeDto?> =
        moshi.adapter(
            RecommendationProductsPriceRangeDto::class.java,
            emptySet(), "priceRange"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RecommendationSessionQuestionDto {
        // Locals stay null until their key is read; for required fields, null after the loop means
        // missing, and a repeated key overwrites the earlier value.
        var id: String? = null
        var text: String? = null
        var answerType: RecommendationQuestionAnswerType? = null
        var answerViewType: RecommendationQuestionAnswerViewType? = null
        var answers: List<RecommendationSessionQuestionAnswerDto>? = null
        var priceRange: RecommendationProductsPriceRangeDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name gives -1 and is not consumed, so skipName and skipValue both run
            // to move past the unknown entry.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )
                1 -> text = textAdapter.fromJson(reader)
                // answerType and answerViewType reject an explicit null at once with
                // unexpectedNull, unlike text, answers and priceRange, which accept null.
                2 -> answerType = answerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "answerType", "answerType",
                    reader
                )
                3 -> answerViewType = answerViewTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "answerViewType",
                        "answerViewType", reader
                    )
                4 -> answers = answersAdapter.fromJson(reader)
                5 -> priceRange = priceRangeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are checked in order, so {"id":"q1"} fails on answerType first with
        // missingProperty; a missing id would be reported before either.
        return RecommendationSessionQuestionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text,
            answerType = answerType ?: throw Util.missingProperty(
                "answerType", "answerType",
                reader
            ),
            answerViewType = answerViewType ?: throw Util.missingProperty(
                "answerViewType",
                "answerViewType", reader
            ),
            answers = answers,
            priceRange = priceRange
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RecommendationSessionQuestionDto?) {
        // Rejects null instead of writing JSON null; use nullSafe() for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("answerType")
        answerTypeAdapter.toJson(writer, value.answerType)
        writer.name("answerViewType")
        answerViewTypeAdapter.toJson(writer, value.answerViewType)
        writer.name("answers")
        answersAdapter.toJson(writer, value.answers)
        writer.name("priceRange")
        priceRangeAdapter.toJson(writer, value.priceRange)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(54)
            .append("GeneratedJsonAdapter(").append("RecommendationSessionQuestionDto")
            .append(')')
            .toString()
    }
}
