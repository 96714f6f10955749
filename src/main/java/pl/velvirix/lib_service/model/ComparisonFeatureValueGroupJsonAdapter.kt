/*
 * Converts ComparisonFeatureValueGroup to and from a JSON object with the keys Id, FullName and
 * IsDifferent, using a Moshi adapter for each value that is fetched once in the constructor.
 * Writing emits the three keys in that fixed order. Reading accepts them in any order, holds them
 * in nullable locals and builds the object only after the closing brace. Id may be null or absent,
 * but FullName and IsDifferent must be present and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ComparisonFeatureValueGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ComparisonFeatureValueGroup>() {
    /**
     * Each name's index here is the branch number matched in fromJson, so reordering these strings
     * means renumbering the when cases to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "FullName", "IsDifferent")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val fullNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fullName")

    private val isDifferentAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isDifferent"
    )

    override fun toJson(writer: JsonWriter, value: ComparisonFeatureValueGroup?) {
        // Throws instead of writing JSON null, so callers holding a possibly null value must use
        // the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value.id)
        writer.name("FullName")
        fullNameAdapter.toJson(writer, value.fullName)
        writer.name("IsDifferent")
        isDifferentAdapter.toJson(writer, value.isDifferent)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ComparisonFeatureValueGroup {
        var idValue: String? = null
        var fullNameValue: String? = null
        var isDifferentValue: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value, and a repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> idValue = idAdapter.fromJson(reader)

                1 -> fullNameValue = fullNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fullName", "FullName", reader)

                2 -> isDifferentValue = isDifferentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDifferent", "IsDifferent", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For an empty object, id stays null but construction throws for the missing FullName,
        // because that argument is checked before IsDifferent.
        var result = ComparisonFeatureValueGroup(
            id = idValue,
            fullName = fullNameValue ?: throw Util.missingProperty("fullName", "FullName", reader),
            isDifferent = isDifferentValue ?: throw Util.missingProperty("isDifferent", "IsDifferent", reader)
        )

        return result
    }

    override fun toString(): String {
        // 49 is the exact length of the result: the 21-character prefix, the 27-character type
        // name and the closing parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("ComparisonFeatureValueGroup").append(')')
        }
    }
}
