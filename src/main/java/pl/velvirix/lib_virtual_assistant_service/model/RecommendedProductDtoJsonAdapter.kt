/*
 * Converts RecommendedProductDto to and from JSON objects through Moshi's streaming reader and
 * writer. The constructor looks up one delegate adapter per property once, and fromJson and toJson
 * reuse them on every call. fromJson matches each key against the options table by index and keeps
 * values in local nullable variables. Only after the closing brace does it check that id,
 * recommendationValue and recommendationType were present, and then it builds the DTO. toJson
 * writes the six properties in a fixed order and leaves null handling for the optional ones to the
 * delegates and the writer.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class RecommendedProductDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendedProductDto>() {
    /**
     * Key table for selectName: the position of each name here is the index the when branches in
     * fromJson test. Reordering these strings without renumbering the branches would send values
     * to the wrong properties.
     */
    private val options: JsonReader.Options = run {
        JsonReader.Options.of(
            "id", "externalId", "recommendationValue", "recommendationType", "salesArguments",
            "recommendationHeader",
        )
    }

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val externalIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "externalId")
    private val recommendationValueAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "recommendationValue")
    private val recommendationTypeAdapter:
        JsonAdapter<RecommendedProductRecommendationType?> =
        moshi.adapter(
            RecommendedProductRecommendationType::class.java,
            emptySet(),
            "recommendationType"
        )
    private val listOfNullableStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(), "salesArguments"
        )
    private val nullableRecommendedProductRecommendationHeaderAdapter:
        JsonAdapter<RecommendedProductRecommendationHeader?> =
        moshi.adapter(
            RecommendedProductRecommendationHeader::class.java,
            emptySet(), "recommendationHeader"
        )

    /**
     * Key order does not matter, and a key that appears twice keeps its later value. For example,
     * {"id":"a","recommendationValue":1.5,"extra":3} skips extra, then fails after the loop
     * because recommendationType was never set.
     */
    override fun fromJson(reader: JsonReader): RecommendedProductDto {
        var id: String? = null
        var externalId: String? = null
        var recommendationValue: Double? = null
        var recommendationType: RecommendedProductRecommendationType? = null
        var salesArguments: List<String>? = null
        var recommendationHeader: RecommendedProductRecommendationHeader? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // A key that is present with a JSON null is rejected here at once, separately
                    // from the missing-key check after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    // There is no null check here, so whatever the delegate returns, null
                    // included, is stored; an absent key also leaves externalId null.
                    externalId = externalIdAdapter.fromJson(reader)
                }

                2 -> {
                    recommendationValue = recommendationValueAdapter.fromJson(reader)
                    if (recommendationValue == null) {
                        throw Util.unexpectedNull(
                            "recommendationValue",
                            "recommendationValue", reader
                        )
                    }
                }

                3 -> {
                    recommendationType = recommendationTypeAdapter.fromJson(reader)
                    if (recommendationType == null) {
                        throw Util.unexpectedNull(
                            "recommendationType",
                            "recommendationType", reader
                        )
                    }
                }

                4 -> {
                    // Like externalId and recommendationHeader, this is never checked, so all
                    // three may stay null in the DTO.
                    salesArguments = listOfNullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    recommendationHeader =
                        nullableRecommendedProductRecommendationHeaderAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Presence checks run only once the whole object is consumed, and in the order id,
        // recommendationValue, recommendationType, so the first absent one in that order is the
        // one thrown.
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (recommendationValue == null) {
            throw Util.missingProperty(
                "recommendationValue",
                "recommendationValue", reader
            )
        }
        if (recommendationType == null) {
            throw Util.missingProperty(
                "recommendationType",
                "recommendationType", reader
            )
        }
        return RecommendedProductDto(
            id = id,
            externalId = externalId,
            recommendationValue = recommendationValue,
            recommendationType = recommendationType,
            salesArguments = salesArguments,
            recommendationHeader = recommendationHeader
        )
    }

    /**
     * A null DTO is rejected rather than written as JSON null; callers that need null output must
     * use the nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendedProductDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        // externalId is written even when null; whether the name and the null reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("externalId")
        externalIdAdapter.toJson(writer, value_.externalId)
        writer.name("recommendationValue")
        recommendationValueAdapter.toJson(
            writer,
            value_.recommendationValue
        )
        writer.name("recommendationType")
        recommendationTypeAdapter.toJson(
            writer,
            value_.recommendationType
        )
        writer.name("salesArguments")
        listOfNullableStringAdapter.toJson(writer, value_.salesArguments)
        writer.name("recommendationHeader")
        nullableRecommendedProductRecommendationHeaderAdapter.toJson(
            writer,
            value_.recommendationHeader
        )
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact result length: 21 for GeneratedJsonAdapter(, 21 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RecommendedProductDto").append(')')
    }
}
