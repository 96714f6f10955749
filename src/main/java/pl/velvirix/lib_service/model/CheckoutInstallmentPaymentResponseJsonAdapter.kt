/*
 * Converts CheckoutInstallmentPaymentResponse to and from a JSON object with the keys IsFirstPay
 * and FirstPayMethod, handing each value to a delegate adapter taken from the Moshi instance
 * passed to the constructor. Reading stores both fields in nullable locals while walking the
 * object and builds the response only after the object is closed. That order is what lets the code
 * tell the two failures apart: an explicit JSON null fails at once with an unexpected-null error,
 * while a key that never appeared fails at the end with a missing-property error. Writing emits
 * both keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckoutInstallmentPaymentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutInstallmentPaymentResponse>() {
    /**
     * The position of each name sets the index selectName returns: 0 for IsFirstPay, 1 for
     * FirstPayMethod, and -1 for any other key; the when branches in fromJson depend on this
     * order.
     */
    private val options = JsonReader.Options.of("IsFirstPay", "FirstPayMethod")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isFirstPay")

    private val firstPayMethodAdapter =
        moshi.adapter<InstallmentFirstPayType>(InstallmentFirstPayType::class.java, emptySet(), "firstPayMethod")

    override fun fromJson(reader: JsonReader): CheckoutInstallmentPaymentResponse {
        var isFirstPay: Boolean? = null
        var firstPayMethod: InstallmentFirstPayType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, so extra fields
                    // sent by the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isFirstPay =
                        this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isFirstPay", "IsFirstPay",
                                reader,
                            )
                }
                1 ->
                    firstPayMethod =
                        this.firstPayMethodAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "firstPayMethod", "FirstPayMethod",
                                reader,
                            )
            }
        }
        reader.endObject()
        // Both fields are required. If a key appears twice, the later value overwrites the earlier
        // one, because each branch simply reassigns its local.
        return CheckoutInstallmentPaymentResponse(
            isFirstPay =
                isFirstPay
                    ?: throw Util.missingProperty("isFirstPay", "IsFirstPay", reader),
            firstPayMethod =
                firstPayMethod
                    ?: throw Util.missingProperty(
                        "firstPayMethod", "FirstPayMethod",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CheckoutInstallmentPaymentResponse?,
    ) {
        // This adapter never writes JSON null itself; callers that need a null value must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsFirstPay")
        this.booleanAdapter.toJson(writer, value_.isFirstPay)
        writer.name("FirstPayMethod")
        this.firstPayMethodAdapter.toJson(writer, value_.firstPayMethod)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutInstallmentPaymentResponse)"
}
