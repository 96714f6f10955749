/*
 * Converts InsuranceParamsResponseV3 to and from a two-key JSON object, using one primitive
 * Boolean adapter for both flags. fromJson holds each flag in a nullable local, so it can tell an
 * absent key apart from false, and builds the result only after endObject. If either flag is JSON
 * null or missing, fromJson throws, so no flag is ever filled in with a default.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InsuranceParamsResponseV3JsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceParamsResponseV3>() {

    /**
     * Indexes 0 and 1 here are the branch labels in fromJson, so reordering this list requires
     * reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "IsAccountNumberCreated",
        "IsAccountNumberRequired"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isAccountNumberCreated"
    )

    override fun fromJson(reader: JsonReader): InsuranceParamsResponseV3 {
        // Boxed Boolean? so that null means the key has not been seen yet; a plain false would
        // hide a missing key.
        var isAccountNumberCreated: Boolean? = null
        var isAccountNumberRequired: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Repeated keys overwrite the earlier value; a name outside options returns -1.
            when (reader.selectName(options)) {
                0 -> isAccountNumberCreated = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isAccountNumberCreated",
                        "IsAccountNumberCreated",
                        reader
                    )
                1 -> isAccountNumberRequired = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isAccountNumberRequired",
                        "IsAccountNumberRequired",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"IsAccountNumberCreated":true} leaves isAccountNumberRequired null here, so
        // the call throws a missing-property error.
        return InsuranceParamsResponseV3(
            isAccountNumberCreated = isAccountNumberCreated ?: throw Util.missingProperty(
                "isAccountNumberCreated",
                "IsAccountNumberCreated",
                reader
            ),
            isAccountNumberRequired = isAccountNumberRequired ?: throw Util.missingProperty(
                "isAccountNumberRequired",
                "IsAccountNumberRequired",
                reader
            )
        )
    }

    /**
     * Both keys are always written, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: InsuranceParamsResponseV3?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in" +
                    " .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("IsAccountNumberCreated")
        booleanAdapter.toJson(writer, value_.isAccountNumberCreated)
        writer.name("IsAccountNumberRequired")
        booleanAdapter.toJson(writer, value_.isAccountNumberRequired)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InsuranceParamsResponseV3)"
    }
}
