/*
 * Reads and writes RecommendationSessionQuestionAnswerDto as a JSON object through Moshi delegate
 * adapters that are looked up once in the constructor. fromJson gathers the four fields into
 * nullable locals in any order, skips unknown names and requires only id; toJson emits all four
 * names in declaration order.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class RecommendationSessionQuestionAnswerDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendationSessionQuestionAnswerDto>() {
    private val options =
        JsonReader.Options.of("id", "primaryText", "secondaryText", "isExclusive")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    // Shared by "primaryText" and "secondaryText".
    private val primaryTextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "primaryText")
    /**
     * The boxed Boolean type is what lets this delegate hand back null for a JSON null, matching
     * the nullable isExclusive property.
     */
    private val exclusiveAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExclusive")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RecommendationSessionQuestionAnswerDto {
        var id: String? = null
        var primaryText: String? = null
        var secondaryText: String? = null
        var exclusive: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: 0 id, 1 primaryText, 2 secondaryText, 3
            // isExclusive; -1 means an unlisted name, which is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null id throws unexpectedNull immediately; a missing id throws
                // missingProperty below.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )
                1 -> primaryText = primaryTextAdapter.fromJson(reader)
                2 -> secondaryText = primaryTextAdapter.fromJson(reader)
                3 -> exclusive = exclusiveAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only id is checked: {"id":"a1"} alone yields an object whose primaryText, secondaryText
        // and isExclusive are all null.
        return RecommendationSessionQuestionAnswerDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            primaryText = primaryText,
            secondaryText = secondaryText,
            isExclusive = exclusive
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RecommendationSessionQuestionAnswerDto?) {
        // Null is refused rather than written; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("primaryText")
        primaryTextAdapter.toJson(writer, value.primaryText)
        writer.name("secondaryText")
        primaryTextAdapter.toJson(writer, value.secondaryText)
        writer.name("isExclusive")
        exclusiveAdapter.toJson(writer, value.isExclusive)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(60)
            .append("GeneratedJsonAdapter(").append("RecommendationSessionQuestionAnswerDto")
            .append(')')
            .toString()
    }
}
