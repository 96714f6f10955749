/*
 * Reads and writes AnswerRecommendationQuestionResponse as JSON through Moshi. Two delegate
 * adapters, resolved once in the constructor from the given Moshi, handle the nested question
 * object and the product list. Both fields are optional: fromJson leaves any absent key as null
 * and never throws for a missing field, while toJson writes both names in a fixed order.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AnswerRecommendationQuestionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AnswerRecommendationQuestionResponse>() {
    /**
     * Index 0 maps to question and index 1 to recommendedProducts in the when branches of
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "recommendedProducts")

    private val recommendationSessionQuestionDtoAdapter: JsonAdapter<RecommendationSessionQuestionDto?> =
        moshi.adapter(RecommendationSessionQuestionDto::class.java, emptySet(), "question")

    /**
     * The element type is passed as a parameterized List type so that Moshi resolves a collection
     * adapter that decodes each entry as RecommendedProductDto.
     */
    private val nullableListOfRecommendedProductDtoAdapter: JsonAdapter<List<RecommendedProductDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RecommendedProductDto::class.java),
            emptySet(),
            "recommendedProducts"
        )

    override fun fromJson(reader: JsonReader): AnswerRecommendationQuestionResponse {
        var question: RecommendationSessionQuestionDto? = null
        var recommendedProducts: List<RecommendedProductDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> question = recommendationSessionQuestionDtoAdapter.fromJson(reader)
                1 -> recommendedProducts = nullableListOfRecommendedProductDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects, so
                    // unrecognised keys never fail the parse.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For example, an input of {} yields a response with both question and recommendedProducts
        // set to null.
        return AnswerRecommendationQuestionResponse(question = question, recommendedProducts = recommendedProducts)
    }

    /**
     * Null fields are still named here, and whether they appear in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AnswerRecommendationQuestionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        recommendationSessionQuestionDtoAdapter.toJson(writer, value_.question)
        writer.name("recommendedProducts")
        nullableListOfRecommendedProductDtoAdapter.toJson(writer, value_.recommendedProducts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AnswerRecommendationQuestionResponse)"
}
