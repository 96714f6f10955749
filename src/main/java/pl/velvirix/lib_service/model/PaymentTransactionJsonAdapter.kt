/*
 * Maps PaymentTransaction to and from JSON by streaming the object's keys and handing each value
 * to a typed adapter built once from the Moshi instance. Only Status is required. An explicit null
 * for it throws during the loop, and its absence throws after endObject, while the four other
 * fields default to null. The three nullable string fields share one adapter because they have the
 * same type and annotations. Keys therefore map to locals by their options index rather than by
 * adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PaymentTransactionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PaymentTransaction>() {
    /**
     * The indices follow this order: Status 0, PayByLinkUrl 1, Provider 2, TransactionNumber 3,
     * ErrorMessage 4; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Status", "PayByLinkUrl",
            "Provider", "TransactionNumber", "ErrorMessage")

    private val statusAdapter: JsonAdapter<TransactionStatus> =
            moshi.adapter(TransactionStatus::class.java, emptySet(), "status")

    /**
     * This instance is requested under payByLinkUrl but also reads and writes TransactionNumber
     * and ErrorMessage.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "payByLinkUrl")

    private val providerAdapter: JsonAdapter<TransactionProvider?> =
            moshi.adapter(TransactionProvider::class.java, emptySet(), "provider")

    override fun fromJson(reader: JsonReader): PaymentTransaction {
        var status: TransactionStatus? = null
        var payByLinkUrl: String? = null
        var provider: TransactionProvider? = null
        var transactionNumber: String? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "Status", reader)
                    }
                }
                1 -> payByLinkUrl = stringAdapter.fromJson(reader)
                2 -> provider = providerAdapter.fromJson(reader)
                3 -> transactionNumber = stringAdapter.fromJson(reader)
                4 -> errorMessage = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue together consume an unknown key and its whole value,
                    // nested objects included, so the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentTransaction(
                status = status ?: throw Util.missingProperty("status", "Status", reader),
                payByLinkUrl = payByLinkUrl,
                provider = provider,
                transactionNumber = transactionNumber,
                errorMessage = errorMessage)
    }

    override fun toJson(writer: JsonWriter, value_: PaymentTransaction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("PayByLinkUrl")
        stringAdapter.toJson(writer, value_.payByLinkUrl)
        writer.name("Provider")
        providerAdapter.toJson(writer, value_.provider)
        writer.name("TransactionNumber")
        stringAdapter.toJson(writer, value_.transactionNumber)
        writer.name("ErrorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }

    /**
     * 40 = 21 for the prefix + 18 for PaymentTransaction + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PaymentTransaction").append(')')
    }
}
