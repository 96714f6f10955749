/*
 * Converts RecommendationSessionDtoQuestion to and from a JSON object with Moshi. The constructor
 * looks up one delegate adapter per field type from the given Moshi instance, and fromJson and
 * toJson pass every property through those delegates. Reading matches names against a fixed
 * options table and collects values in nullable locals. The object is built only after the whole
 * JSON object has been consumed, so fields may arrive in any order. id, questionDate, answerType
 * and answerViewType are required; the other fields may be absent or null.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.time.Instant

class RecommendationSessionDtoQuestionJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendationSessionDtoQuestion>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a name means renumbering those
     * branches.
     */
    private val options = JsonReader.Options.of(
        "id",
        "text",
        "questionDate",
        "answerDate",
        "answerType",
        "answerViewType",
        "availableAnswers",
        "answerIds",
        "suggestedPriceRange",
        "priceRangeAnswer"
    )

    /**
     * Typed as non-null, yet its fromJson can still yield null for a JSON null, which is why each
     * read through it is followed by an unexpectedNull check.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val textAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")
    private val questionDateAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "questionDate")
    private val answerDateAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "answerDate")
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
     * Built from the parameterized List type so that each element is decoded by the adapter Moshi
     * supplies for RecommendationSessionQuestionAnswerDto.
     */
    private val availableAnswersAdapter: JsonAdapter<List<RecommendationSessionQuestionAnswerDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RecommendationSessionQuestionAnswerDto::class.java
            ),
            emptySet(), "availableAnswers"
        )
    private val answerIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(),
        "answerIds"
    )
    // Shared by "suggestedPriceRange" and "priceRangeAnswer".
    private val priceRangeAdapter: JsonAdapter<RecommendationProductsPriceRangeDto?> =
        moshi.adapter(
            RecommendationProductsPriceRangeDto::class.java, emptySet(),
            "suggestedPriceRange"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RecommendationSessionDtoQuestion {
        // Each slot starts null, so after the loop null means the key never appeared or held null;
        // a repeated key simply overwrites the earlier value.
        var id: String? = null
        var text: String? = null
        var questionDate: Instant? = null
        var answerDate: Instant? = null
        var answerType: RecommendationQuestionAnswerType? = null
        var answerViewType: RecommendationQuestionAnswerViewType? = null
        var availableAnswers: List<RecommendationSessionQuestionAnswerDto>? = null
        var answerIds: List<String>? = null
        var priceRange: RecommendationProductsPriceRangeDto? = null
        var priceRangeAnswer: RecommendationProductsPriceRangeDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options for a known name, or -1 for any other name
            // without consuming it.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so an extra entry such
                    // as {"extra": 1} is ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit "id": null fails here with unexpectedNull, while a missing id is
                // only caught when the object is built, with missingProperty.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )
                1 -> text = textAdapter.fromJson(reader)
                2 -> questionDate = questionDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "questionDate",
                        "questionDate", reader
                    )
                3 -> answerDate = answerDateAdapter.fromJson(reader)
                4 -> answerType = answerTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "answerType", "answerType",
                        reader
                    )
                5 -> answerViewType = answerViewTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "answerViewType",
                        "answerViewType", reader
                    )
                6 -> availableAnswers = availableAnswersAdapter.fromJson(reader)
                7 -> answerIds = answerIdsAdapter.fromJson(reader)
                8 -> priceRange = priceRangeAdapter.fromJson(reader)
                // Index 9 reads with the same adapter as index 8 but stores into a separate slot,
                // so the suggested and answered ranges stay independent.
                9 -> priceRangeAnswer = priceRangeAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Required values that never appeared throw missingProperty here; for example, an object
        // with only id and questionDate fails on answerType, the first missing one in argument
        // order.
        return RecommendationSessionDtoQuestion(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text,
            questionDate = questionDate ?: throw Util.missingProperty(
                "questionDate",
                "questionDate", reader
            ),
            answerDate = answerDate,
            answerType = answerType ?: throw Util.missingProperty(
                "answerType", "answerType",
                reader
            ),
            answerViewType = answerViewType ?: throw Util.missingProperty(
                "answerViewType",
                "answerViewType", reader
            ),
            availableAnswers = availableAnswers,
            answerIds = answerIds,
            suggestedPriceRange = priceRange,
            priceRangeAnswer = priceRangeAnswer
        )
    }

    /**
     * Writes every property under its JSON name in a fixed order, handing nullable properties to
     * their adapters as null rather than skipping them here.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RecommendationSessionDtoQuestion?) {
        // A null value is rejected instead of being written as JSON null; callers that need JSON
        // null go through nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("questionDate")
        questionDateAdapter.toJson(writer, value.questionDate)
        writer.name("answerDate")
        answerDateAdapter.toJson(writer, value.answerDate)
        writer.name("answerType")
        answerTypeAdapter.toJson(writer, value.answerType)
        writer.name("answerViewType")
        answerViewTypeAdapter.toJson(writer, value.answerViewType)
        writer.name("availableAnswers")
        availableAnswersAdapter.toJson(writer, value.availableAnswers)
        writer.name("answerIds")
        answerIdsAdapter.toJson(writer, value.answerIds)
        writer.name("suggestedPriceRange")
        priceRangeAdapter.toJson(writer, value.suggestedPriceRange)
        writer.name("priceRangeAnswer")
        priceRangeAdapter.toJson(writer, value.priceRangeAnswer)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(54)
            .append("GeneratedJsonAdapter(").append("RecommendationSessionDtoQuestion")
            .append(')')
            .toString()
    }
}
