/*
 * Converts CheckoutResponseV1 to and from a JSON object holding AllowedFeatures and Params.
 * fromJson reads both values through child adapters taken from Moshi at construction and skips any
 * other key. It rejects a null value when the key is read and an absent key once the object
 * closes. toJson delegates to writeResponse, which writes both keys in that order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckoutResponseV1JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutResponseV1>() {
    /**
     * Index 0 is AllowedFeatures and index 1 is Params; the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "AllowedFeatures",
            "Params",
        )
    private val allowedFeaturesAdapter: JsonAdapter<AllowedFeatures> =
        moshi.adapter(
            AllowedFeatures::class.java,
            emptySet(),
            "allowedFeatures",
        )
    private val paramsAdapter: JsonAdapter<CheckoutParamsResponse> =
        moshi.adapter(
            CheckoutParamsResponse::class.java,
            emptySet(),
            "params",
        )

    override fun toJson(
        writer: JsonWriter,
        value: CheckoutResponseV1?,
    ) {
        writeResponse(
            writer = writer,
            value = value,
        )
    }

    override fun fromJson(
        reader: JsonReader,
    ): CheckoutResponseV1 {
        reader.beginObject()
        var allowedFeatures: AllowedFeatures? = null
        var params: CheckoutParamsResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is still unread after selectName returns -1, so it is
                    // skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here with the property and key names, because
                    // neither constructor parameter accepts null.
                    val result = allowedFeaturesAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull(
                            "allowedFeatures",
                            "AllowedFeatures",
                            reader,
                        )
                    }
                    allowedFeatures = result
                }
                1 -> {
                    val result = paramsAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull(
                            "params",
                            "Params",
                            reader,
                        )
                    }
                    params = result
                }
            }
        }
        reader.endObject()
        // Both values are checked again for keys that never appeared. For example, {"Params":{}}
        // fails on AllowedFeatures with missingProperty.
        return CheckoutResponseV1(
            allowedFeatures = allowedFeatures
                ?: throw Util.missingProperty(
                    "allowedFeatures",
                    "AllowedFeatures",
                    reader,
                ),
            params = params
                ?: throw Util.missingProperty(
                    "params",
                    "Params",
                    reader,
                ),
        )
    }

    fun writeResponse(
        writer: JsonWriter,
        value: CheckoutResponseV1?,
    ) {
        // A null value throws instead of writing JSON null; a successful call writes
        // AllowedFeatures before Params.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AllowedFeatures")
        allowedFeaturesAdapter.toJson(writer, value.allowedFeatures)
        writer.name("Params")
        paramsAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is 21 for the prefix, 18 for "CheckoutResponseV1" and 1 for the parenthesis.
        return StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("CheckoutResponseV1")
            .append(')').toString()
    }
}
