/*
 * Converts RecommendedProductRecommendationHeader to and from a JSON object with two required
 * string keys. One String delegate, looked up once, serves both title and description. fromJson
 * fills locals by key index and checks presence after the closing brace. toJson writes both keys
 * in a fixed order.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class RecommendedProductRecommendationHeaderJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendedProductRecommendationHeader>() {
    /**
     * Index 0 is title and index 1 is description, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = run {
        JsonReader.Options.of("title", "description")
    }

    /**
     * This delegate is shared by both properties, even though it was requested with the name
     * title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): RecommendedProductRecommendationHeader {
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // A title sent as JSON null fails here; an absent title fails after the loop
                    // instead.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull(
                            "description",
                            "description", reader
                        )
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
        // These checks run in order, so an object with neither key reports title as missing.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        return RecommendedProductRecommendationHeader(
            title = title,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendedProductRecommendationHeader?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * 60 is the exact result length: 21 + 38 + 1.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("RecommendedProductRecommendationHeader")
            .append(')')
    }
}
