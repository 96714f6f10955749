/*
 * Converts StartRecommendationSessionRequest to and from JSON for Moshi, and both properties are
 * required. The String and LanguageCode delegates are looked up once in the constructor and
 * reused. fromJson reads keys in any order, skips unknown ones and rejects explicit nulls as they
 * arrive. It checks for absent keys only after the object closes. toJson writes
 * productCategoryExternalId, then languageCode.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class StartRecommendationSessionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartRecommendationSessionRequest>() {
    /**
     * The positions here are the indices 0 and 1 that fromJson's branches test.
     */
    private val options: JsonReader.Options = run {
        JsonReader.Options.of("productCategoryExternalId", "languageCode")
    }

    private val productCategoryExternalIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productCategoryExternalId")
    private val languageCodeAdapter: JsonAdapter<LanguageCode> =
        moshi.adapter(LanguageCode::class.java, emptySet(), "languageCode")

    /**
     * For example, {"productCategoryExternalId":null} fails at once with unexpectedNull. {"x":1}
     * skips x and then fails because productCategoryExternalId is missing.
     */
    override fun fromJson(reader: JsonReader): StartRecommendationSessionRequest {
        var productCategoryExternalId: String? = null
        var languageCode: LanguageCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productCategoryExternalId = productCategoryExternalIdAdapter.fromJson(reader)
                    if (productCategoryExternalId == null) {
                        throw Util.unexpectedNull(
                            "productCategoryExternalId",
                            "productCategoryExternalId", reader
                        )
                    }
                }

                1 -> {
                    // Any null result from the LanguageCode delegate is rejected immediately.
                    languageCode = languageCodeAdapter.fromJson(reader)
                    if (languageCode == null) {
                        throw Util.unexpectedNull("languageCode", "languageCode", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only once the object is consumed; productCategoryExternalId is checked
        // first, so it is the one reported when both keys are absent.
        if (productCategoryExternalId == null) {
            throw Util.missingProperty(
                "productCategoryExternalId",
                "productCategoryExternalId", reader
            )
        }
        if (languageCode == null) {
            throw Util.missingProperty("languageCode", "languageCode", reader)
        }
        return StartRecommendationSessionRequest(
            productCategoryExternalId = productCategoryExternalId,
            languageCode = languageCode
        )
    }

    /**
     * A null request throws instead of being written as JSON null; wrap the adapter with nullSafe
     * for that.
     */
    override fun toJson(writer: JsonWriter, value_: StartRecommendationSessionRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("productCategoryExternalId")
        productCategoryExternalIdAdapter.toJson(
            writer,
            value_.productCategoryExternalId
        )
        writer.name("languageCode")
        languageCodeAdapter.toJson(writer, value_.languageCode)
        writer.endObject()
    }

    /**
     * 55 is the exact result length: 21 + 33 + 1.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("StartRecommendationSessionRequest").append(')')
    }
}
