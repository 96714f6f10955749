/*
 * Converts PaymentParams to and from a JSON object with the keys Method, InstallmentPayment and
 * TransferPayment. Three nested adapters are obtained from Moshi when this adapter is built and
 * are shared by reading and writing. Method is required and is rejected when null or absent. The
 * two detail objects are optional and stored as read.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util
class PaymentParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentParams>() {
    /**
     * Indexes 0, 1 and 2 of these names are the selectName results that fromJson's branches match
     * on.
     */
    private val options: Options = Options.of(
        "Method", "InstallmentPayment",
        "TransferPayment"
    )

    private val methodAdapter: JsonAdapter<PaymentMethodType> = moshi.adapter(
        PaymentMethodType::class.java, emptySet(), "method"
    )
    private val nullableInstallmentPaymentAdapter: JsonAdapter<InstallmentPayment?> =
        moshi.adapter(
            InstallmentPayment::class.java,
            emptySet(),
            "installmentPayment"
        )
    private val nullableTransferPaymentAdapter: JsonAdapter<TransferPayment?> = moshi.adapter(
        TransferPayment::class.java,
        emptySet(),
        "transferPayment"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentParams)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PaymentParams {
        var method: PaymentMethodType? = null
        var installmentPayment: InstallmentPayment? = null
        var transferPayment: TransferPayment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> method = methodAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "method",
                        "Method", reader
                    )
                // Nothing here checks that the detail objects agree with Method; both, one or
                // neither may be present whatever the method is.
                1 -> installmentPayment = nullableInstallmentPaymentAdapter.fromJson(reader)
                2 -> transferPayment = nullableTransferPaymentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Method is checked only after the whole object is consumed, so an absent Method still
        // fails even when the other keys parsed without error.
        return PaymentParams(
            method = method ?: throw Util.missingProperty("method", "Method", reader),
            installmentPayment = installmentPayment,
            transferPayment = transferPayment
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaymentParams?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Names are written in the same order as the options list. How a null detail appears is
        // left to its nested adapter and the writer's null settings.
        writer.beginObject()
        writer.name("Method")
        methodAdapter.toJson(writer, value.method)
        writer.name("InstallmentPayment")
        nullableInstallmentPaymentAdapter.toJson(writer, value.installmentPayment)
        writer.name("TransferPayment")
        nullableTransferPaymentAdapter.toJson(writer, value.transferPayment)
        writer.endObject()
    }
}
