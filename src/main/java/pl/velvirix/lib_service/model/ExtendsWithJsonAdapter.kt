/*
 * Moshi adapter for ExtendsWith in which every field is optional, so it never throws for a missing
 * key or a null value. Both list adapters are resolved once from the Moshi instance and then
 * reused. Writing always emits all three keys, even when a list is null, while reading skips
 * unknown keys and leaves any absent list as null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ExtendsWithJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExtendsWith>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Features", "OneOf",
            "NoneOrOneOf")

    private val featuresAdapter: JsonAdapter<List<AdditionFeature>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AdditionFeature::class.java),
            emptySet(), "features")

    /**
     * OneOf and NoneOrOneOf both hold OneOfEntry lists, so this one adapter handles both keys.
     */
    private val oneOfAdapter: JsonAdapter<List<OneOfEntry>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OneOfEntry::class.java),
            emptySet(), "oneOf")

    override fun toJson(writer: JsonWriter, value: ExtendsWith?) {
        // A nullable value is allowed by the signature but refused here, so nullSafe() is needed
        // before this adapter can write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Features")
        featuresAdapter.toJson(writer, value.features)
        writer.name("OneOf")
        oneOfAdapter.toJson(writer, value.oneOf)
        writer.name("NoneOrOneOf")
        oneOfAdapter.toJson(writer, value.noneOrOneOf)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ExtendsWith {
        var features: List<AdditionFeature>? = null
        var oneOf: List<OneOfEntry>? = null
        var noneOrOneOf: List<OneOfEntry>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are no null checks, so a JSON null and a missing key both yield null, and
                // a repeated key keeps its last value.
                0 -> features = featuresAdapter.fromJson(reader)
                1 -> oneOf = oneOfAdapter.fromJson(reader)
                2 -> noneOrOneOf = oneOfAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExtendsWith(
            features = features,
            oneOf = oneOf,
            noneOrOneOf = noneOrOneOf
        )
    }

    /**
     * The capacity of 33 matches the result exactly: 21 characters, then the 11 of ExtendsWith,
     * then 1.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ExtendsWith").append(')') }
}
