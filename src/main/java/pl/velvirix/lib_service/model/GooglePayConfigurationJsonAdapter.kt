/*
 * Converts GooglePayConfiguration to and from a JSON object with six capitalized keys. Each key
 * has its own delegate adapter obtained from the Moshi instance, so nested TransactionInfo,
 * MerchantInfo and the AllowedPaymentMethod list are parsed by their own adapters. fromJson first
 * collects values into nullable locals and only checks required fields after the whole object is
 * read. It throws on a null or missing ApiVersion, ApiVersionMinor, TransactionInfo or
 * MerchantInfo, and lets Environment and AllowedPaymentMethods stay null. write emits all six keys
 * in declaration order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GooglePayConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GooglePayConfiguration>() {

    /**
     * The indexes 0 to 5 returned by selectName follow this order, so adding or reordering keys
     * means updating the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ApiVersion",
        "ApiVersionMinor",
        "Environment",
        "AllowedPaymentMethods",
        "TransactionInfo",
        "MerchantInfo"
    )

    /**
     * This one Int adapter reads and writes both ApiVersion and ApiVersionMinor.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "apiVersion"
    )

    /**
     * This adapter is typed nullable, so a JSON null for "Environment" is accepted instead of
     * rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "environment"
    )

    /**
     * newParameterizedType builds the List<AllowedPaymentMethod> type, so Moshi can return a list
     * adapter that parses each element with the AllowedPaymentMethod adapter.
     */
    private val listAllowedPaymentMethodAdapter: JsonAdapter<List<AllowedPaymentMethod>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            AllowedPaymentMethod::class.java
        ),
        emptySet(),
        "allowedPaymentMethods"
    )

    private val transactionInfoAdapter: JsonAdapter<TransactionInfo> = moshi.adapter(
        TransactionInfo::class.java,
        emptySet(),
        "transactionInfo"
    )

    private val merchantInfoAdapter: JsonAdapter<MerchantInfo> = moshi.adapter(
        MerchantInfo::class.java,
        emptySet(),
        "merchantInfo"
    )

    override fun toString() = "GeneratedJsonAdapter(GooglePayConfiguration)"

    override fun toJson(writer: JsonWriter, value: GooglePayConfiguration?) {
        write(writer = writer, value_ = value)
    }

    override fun fromJson(reader: JsonReader): GooglePayConfiguration {
        // A null local means the key has not been seen yet; for required fields this is what
        // missingProperty detects after the loop.
        var apiVersion: Int? = null
        var apiVersionMinor: Int? = null
        var environment: String? = null
        var allowedPaymentMethods: List<AllowedPaymentMethod>? = null
        var transactionInfo: TransactionInfo? = null
        var merchantInfo: MerchantInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example {"ApiVersion":2,...} sets apiVersion to 2, while "ApiVersion":null
                // throws at once rather than waiting for the end of the object.
                0 -> apiVersion =
                    intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("apiVersion", "ApiVersion", reader)
                1 -> apiVersionMinor =
                    intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "apiVersionMinor",
                                "ApiVersionMinor",
                                reader
                            )
                // This branch has no null check, so an explicit JSON null and an absent key both
                // leave environment null.
                2 -> environment =
                    stringAdapter.fromJson(reader)
                3 -> allowedPaymentMethods =
                    listAllowedPaymentMethodAdapter.fromJson(reader)
                4 -> transactionInfo =
                    transactionInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "transactionInfo",
                                "TransactionInfo",
                                reader
                            )
                5 -> merchantInfo =
                    merchantInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "merchantInfo",
                                "MerchantInfo",
                                reader
                            )
                -1 -> {
                    // Unknown keys are consumed name and value together so the next hasNext call
                    // lands on the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked here in constructor-argument order, so when several are
        // absent the exception names apiVersion first.
        return GooglePayConfiguration(
            apiVersion = apiVersion ?: throw Util.missingProperty(
                "apiVersion",
                "ApiVersion",
                reader
            ),
            apiVersionMinor = apiVersionMinor ?: throw Util.missingProperty(
                "apiVersionMinor",
                "ApiVersionMinor",
                reader
            ),
            environment = environment,
            allowedPaymentMethods = allowedPaymentMethods,
            transactionInfo = transactionInfo ?: throw Util.missingProperty(
                "transactionInfo",
                "TransactionInfo",
                reader
            ),
            merchantInfo = merchantInfo ?: throw Util.missingProperty(
                "merchantInfo",
                "MerchantInfo",
                reader
            )
        )
    }

    /**
     * A null environment or payment method list is passed straight to its adapter; whether the key
     * then appears with a JSON null depends on the writer's serializeNulls setting.
     */
    fun write(writer: JsonWriter, value_: GooglePayConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ApiVersion")
        intAdapter.toJson(writer, value_.apiVersion)
        writer.name("ApiVersionMinor")
        intAdapter.toJson(writer, value_.apiVersionMinor)
        writer.name("Environment")
        stringAdapter.toJson(writer, value_.environment)
        writer.name("AllowedPaymentMethods")
        listAllowedPaymentMethodAdapter.toJson(writer, value_.allowedPaymentMethods)
        writer.name("TransactionInfo")
        transactionInfoAdapter.toJson(writer, value_.transactionInfo)
        writer.name("MerchantInfo")
        merchantInfoAdapter.toJson(writer, value_.merchantInfo)
        writer.endObject()
    }
}
