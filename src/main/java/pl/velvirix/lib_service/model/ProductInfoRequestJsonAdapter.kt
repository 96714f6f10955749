/*
 * Converts ProductInfoRequest to and from a JSON object with the keys ProductId, PhoneNumber,
 * EmailAddress and Consents. fromJson reads the keys in any order into local nullable holders and
 * skips unknown keys. It builds the request only when all four keys were present and non-null.
 * toJson writes the four keys in a fixed order. Both directions share one String adapter for the
 * three text fields and one list adapter for the consents, each resolved once from the Moshi
 * instance passed in.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ProductInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInfoRequest>() {
    /**
     * The position in this list is the index selectName returns, so it must match the when
     * branches in fromJson; for example, the key "EmailAddress" yields 2 and is stored in
     * emailAddress.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ProductId", "PhoneNumber",
            "EmailAddress", "Consents")

    /**
     * Shared by productId, phoneNumber and emailAddress in both directions; the "productId"
     * argument is only the name given at lookup.
     */
    private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "productId")

    private val consentsAdapter: JsonAdapter<List<ConsentValue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ConsentValue::class.java),
            emptySet(), "consents")

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductInfoRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): ProductInfoRequest {
        var productId: String? = null
        var phoneNumber: String? = null
        var emailAddress: String? = null
        var consents: List<ConsentValue>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws here rather than leaving the field unset,
                // and a repeated key simply overwrites the earlier value.
                0 -> productId = productIdAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
                        "ProductId", reader)
                1 -> phoneNumber = productIdAdapter.fromJson(reader) ?: throw unexpectedNull("phoneNumber",
                        "PhoneNumber", reader)
                2 -> emailAddress = productIdAdapter.fromJson(reader) ?: throw
                        unexpectedNull("emailAddress", "EmailAddress", reader)
                3 -> consents = consentsAdapter.fromJson(reader) ?: throw unexpectedNull("consents",
                        "Consents", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its holder null and throws here, after endObject, so
        // the whole object has already been consumed.
        return ProductInfoRequest(
                productId = productId ?: throw missingProperty("productId", "ProductId", reader),
                phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "PhoneNumber", reader),
                emailAddress = emailAddress ?: throw missingProperty("emailAddress", "EmailAddress", reader),
                consents = consents ?: throw missingProperty("consents", "Consents", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ProductInfoRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ProductId")
        productIdAdapter.toJson(writer, value.productId)
        writer.name("PhoneNumber")
        productIdAdapter.toJson(writer, value.phoneNumber)
        writer.name("EmailAddress")
        productIdAdapter.toJson(writer, value.emailAddress)
        writer.name("Consents")
        consentsAdapter.toJson(writer, value.consents)
        writer.endObject()
    }
}
