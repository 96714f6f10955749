/*
 * Converts AnswerRecommendationQuestionRequest to and from JSON with Moshi. The constructor
 * resolves one delegate adapter per field type from the supplied Moshi instance, and every
 * fromJson and toJson call reuses them. Reading stores each recognised field in a local variable
 * and builds the data class only once the object is closed, so the order of keys in the JSON does
 * not matter. Only the two ids are enforced. Writing emits all five names in a fixed order.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AnswerRecommendationQuestionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerRecommendationQuestionRequest>() {
    /**
     * The position of each name is the branch number used in fromJson's when, so reordering these
     * names without renumbering the branches would route values into the wrong locals.
     */
    private val options = JsonReader.Options.of("recommendationSessionId", "questionId", "answerIds",
        "priceRange", "adviserOutput")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "recommendationSessionId")

    /**
     * The Kotlin nullability in the declared type is not part of the Java type passed to Moshi, so
     * null list elements are not rejected here.
     */
    private val nullableListOfStringNullableAdapter = moshi.adapter<List<String?>?>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "answerIds")

    private val recommendationProductsPriceRangeDtoNullableAdapter: JsonAdapter<RecommendationProductsPriceRangeDto?> =
        moshi.adapter(RecommendationProductsPriceRangeDto::class.java, emptySet(), "priceRange")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "adviserOutput")

    /**
     * If a key appears twice, its last value wins, because each branch simply overwrites its
     * local.
     */
    override fun fromJson(reader: JsonReader): AnswerRecommendationQuestionRequest {
        var recommendationSessionId: String? = null
        var questionId: String? = null
        var answerIds: List<String?>? = null
        var priceRange: RecommendationProductsPriceRangeDto? = null
        var adviserOutput: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either id fails at once through unexpectedNull, while
                // an absent key is only detected after endObject.
                0 -> recommendationSessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recommendationSessionId", "recommendationSessionId", reader)
                1 -> questionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
                    "questionId", reader)
                2 -> answerIds = nullableListOfStringNullableAdapter.fromJson(reader)
                3 -> priceRange = recommendationProductsPriceRangeDtoNullableAdapter.fromJson(reader)
                4 -> adviserOutput = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so unknown structured
                    // fields are dropped without failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"questionId":"q1","extra":[1]} skips extra and then throws missingProperty
        // for recommendationSessionId here.
        return AnswerRecommendationQuestionRequest(
            recommendationSessionId = recommendationSessionId ?: throw Util.missingProperty(
            "recommendationSessionId", "recommendationSessionId", reader),
            questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
            answerIds = answerIds, priceRange = priceRange, adviserOutput =
                adviserOutput)
    }

    /**
     * Every name is written even when its value is null, and the writer's serializeNulls setting
     * decides whether such null pairs appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: AnswerRecommendationQuestionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommendationSessionId")
        stringAdapter.toJson(writer, value_.recommendationSessionId)
        writer.name("questionId")
        stringAdapter.toJson(writer, value_.questionId)
        writer.name("answerIds")
        nullableListOfStringNullableAdapter.toJson(writer, value_.answerIds)
        writer.name("priceRange")
        recommendationProductsPriceRangeDtoNullableAdapter.toJson(writer, value_.priceRange)
        writer.name("adviserOutput")
        nullableBooleanAdapter.toJson(writer, value_.adviserOutput)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AnswerRecommendationQuestionRequest)"
}
