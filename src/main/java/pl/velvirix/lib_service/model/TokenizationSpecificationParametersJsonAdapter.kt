/*
 * Converts a TokenizationSpecificationParameters object to and from a JSON object with the keys
 * Gateway and GatewayMerchantId. Both keys go through one nullable String adapter, so either key
 * may be absent or null and then simply stays null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TokenizationSpecificationParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenizationSpecificationParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Gateway",
            "GatewayMerchantId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "gateway")

    override fun fromJson(reader: JsonReader): TokenizationSpecificationParameters {
        var gateway: String? = null
        var gatewayMerchantId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the position of the key in options, so 0 is Gateway and 1 is
            // GatewayMerchantId. A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> gateway = stringAdapter.fromJson(reader)
                1 -> gatewayMerchantId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TokenizationSpecificationParameters(
                gateway = gateway,
                gatewayMerchantId = gatewayMerchantId
                )
    }

    override fun toJson(writer: JsonWriter, value: TokenizationSpecificationParameters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Gateway")
        stringAdapter.toJson(writer, value.gateway)
        writer.name("GatewayMerchantId")
        stringAdapter.toJson(writer, value.gatewayMerchantId)
        writer.endObject()
    }

    /**
     * The capacity 57 is the exact length of the result: 21 characters for the prefix, 35 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("TokenizationSpecificationParameters").append(')')
    }
}
