/*
 * Converts a recommendation session to and from JSON, handing each member to an adapter taken from
 * the Moshi instance at construction: one String adapter shared by the three ids, an Instant
 * adapter for the creation date, and list adapters for questions and recommended products.
 * fromJson accepts members in any order, skips unknown names, and checks required members only
 * after the object ends. Only "recommendedProducts" may be null or absent. toJson writes all six
 * names in declaration order and passes a null product list to its adapter as is.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

@Suppress("SpellCheckingInspection")
class RecommendationSessionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationSessionDto>() {
    /**
     * Indexes 0 to 5 follow this order and match the when branches in fromJson; inserting a name
     * here shifts every later index.
     */
    private val options = JsonReader.Options.of("id", "productCategoryId", "productCategoryExternalId", "createdDate", "questions", "recommendedProducts")
    /**
     * This single String adapter also reads and writes productCategoryId and
     * productCategoryExternalId.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "id")
    private val instantAdapter = moshi.adapter<Instant>(Instant::class.java, setOf(), "createdDate")
    /**
     * Types.newParameterizedType builds the List<RecommendationSessionDtoQuestion> type, so Moshi
     * returns a list adapter that applies the element adapter to each item.
     */
    private val questionsAdapter = moshi.adapter<List<RecommendationSessionDtoQuestion>>(
        Types.newParameterizedType(
            List::class.java,
            RecommendationSessionDtoQuestion::class.java
        ), setOf(), "questions")
    private val nullableListOfRecommendedProductsAdapter = moshi.adapter<List<RecommendedProductDto>?>(
        Types.newParameterizedType(
            List::class.java,
            RecommendedProductDto::class.java
        ), setOf(), "recommendedProducts")

    override fun fromJson(reader: JsonReader): RecommendationSessionDto {
        var mutableId: String? = null
        var mutableProductCategoryId: String? = null
        var mutableProductCategoryExternalId: String? = null
        var mutableCreatedDate: Instant? = null
        var mutableQuestions: List<RecommendationSessionDtoQuestion>? = null
        var mutableRecommendedProducts: List<RecommendedProductDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown member is consumed together with its value, so the loop resumes
                    // at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mutableId = stringAdapter.fromJson(reader)
                    // A JSON null for a required member throws right away; a member that never
                    // appears is caught later by missingProperty.
                    if (mutableId == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    mutableProductCategoryId = stringAdapter.fromJson(reader)
                    if (mutableProductCategoryId == null) {
                        throw Util.unexpectedNull("productCategoryId", "productCategoryId", reader)
                    }
                }
                2 -> {
                    mutableProductCategoryExternalId = stringAdapter.fromJson(reader)
                    if (mutableProductCategoryExternalId == null) {
                        throw Util.unexpectedNull(
                            "productCategoryExternalId",
                            "productCategoryExternalId",
                            reader
                        )
                    }
                }
                3 -> {
                    mutableCreatedDate = instantAdapter.fromJson(reader)
                    if (mutableCreatedDate == null) {
                        throw Util.unexpectedNull("createdDate", "createdDate", reader)
                    }
                }
                4 -> {
                    mutableQuestions = questionsAdapter.fromJson(reader)
                    if (mutableQuestions == null) {
                        throw Util.unexpectedNull("questions", "questions", reader)
                    }
                }
                // No null check here: an explicit null and an absent member both leave
                // recommendedProducts null.
                5 -> mutableRecommendedProducts = nullableListOfRecommendedProductsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are checked in constructor order, so for input {"id":"a"} the first
        // failure reported is the missing productCategoryId.
        return RecommendationSessionDto(
            id = mutableId ?: throw Util.missingProperty("id", "id", reader),
            productCategoryId = mutableProductCategoryId ?: throw Util.missingProperty(
                "productCategoryId",
                "productCategoryId",
                reader
            ),
            productCategoryExternalId = mutableProductCategoryExternalId ?: throw Util.missingProperty(
                "productCategoryExternalId",
                "productCategoryExternalId",
                reader
            ),
            createdDate = mutableCreatedDate ?: throw Util.missingProperty("createdDate", "createdDate", reader),
            questions = mutableQuestions ?: throw Util.missingProperty("questions", "questions", reader),
            recommendedProducts = mutableRecommendedProducts
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendationSessionDto?): Unit {
        if (value == null) {
            // Nullable values need the nullSafe() wrapper named in the message, which deals with
            // null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("productCategoryId")
        stringAdapter.toJson(writer, value.productCategoryId)
        writer.name("productCategoryExternalId")
        stringAdapter.toJson(writer, value.productCategoryExternalId)
        writer.name("createdDate")
        instantAdapter.toJson(writer, value.createdDate)
        writer.name("questions")
        questionsAdapter.toJson(writer, value.questions)
        writer.name("recommendedProducts")
        nullableListOfRecommendedProductsAdapter.toJson(writer, value.recommendedProducts)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is only the starting capacity, matching the length of
        // "GeneratedJsonAdapter(RecommendationSessionDto)".
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("RecommendationSessionDto")
            append(')')
        }
    }
}
