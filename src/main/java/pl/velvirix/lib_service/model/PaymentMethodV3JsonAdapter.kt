/*
 * Reads and writes PaymentMethodV3 as a JSON object with the keys PaymentMethodId, PaymentGroupId,
 * AdditionalFee and Description. Four nested adapters are taken from Moshi once at construction
 * and shared by fromJson and toJson. On read, nullable locals are filled in whatever order the
 * keys arrive, and after endObject the code checks that the three required keys were present. Only
 * PaymentGroupId may be absent or null. On write, the four names are emitted in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util
class PaymentMethodV3JsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodV3>() {
    /**
     * Index positions 0 to 3 must match the when branches in fromJson.
     */
    private val options: Options = Options.of(
        "PaymentMethodId",
        "PaymentGroupId", "AdditionalFee", "Description"
    )

    private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
        moshi.adapter(
            PaymentMethodType::class.java,
            emptySet(),
            "paymentMethodId"
        )
    private val nullablePaymentGroupTypeAdapter: JsonAdapter<PaymentGroupType?> =
        moshi.adapter(
            PaymentGroupType::class.java,
            emptySet(),
            "paymentGroupId"
        )
    /**
     * This adapter is looked up for the primitive double type, so AdditionalFee has no nullable
     * form in the model.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!, emptySet(), "additionalFee"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "description"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentMethodV3)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PaymentMethodV3 {
        var paymentMethodId: PaymentMethodType? = null
        var paymentGroupId: PaymentGroupType? = null
        // This local is nullable only to record whether AdditionalFee was seen; the model's field
        // is non-null.
        var additionalFee: Double? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentMethodId = paymentMethodTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paymentMethodId",
                        "PaymentMethodId",
                        reader
                    )
                1 -> paymentGroupId = nullablePaymentGroupTypeAdapter.fromJson(reader)
                // A JSON null for a required key is rejected here, as soon as it is read, with an
                // error that names both the property and the JSON key.
                2 -> additionalFee = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "additionalFee",
                        "AdditionalFee",
                        reader
                    )
                3 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "description",
                        "Description",
                        reader
                    )
                -1 -> {
                    // Unknown keys are skipped name first, then value, because selectName does not
                    // consume a name it fails to match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared fail here in field order. For example, an object
        // missing both PaymentMethodId and Description reports PaymentMethodId.
        return PaymentMethodV3(
            paymentMethodId = paymentMethodId
                ?: throw Util.missingProperty("paymentMethodId", "PaymentMethodId", reader),
            paymentGroupId = paymentGroupId,
            additionalFee = additionalFee
                ?: throw Util.missingProperty("additionalFee", "AdditionalFee", reader),
            description = description
                ?: throw Util.missingProperty("description", "Description", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PaymentMethodV3?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("PaymentMethodId")
        paymentMethodTypeAdapter.toJson(writer, value.paymentMethodId)
        writer.name("PaymentGroupId")
        nullablePaymentGroupTypeAdapter.toJson(writer, value.paymentGroupId)
        writer.name("AdditionalFee")
        // JsonWriter rejects NaN and infinite doubles unless it is lenient, so such a fee fails on
        // write.
        doubleAdapter.toJson(writer, value.additionalFee)
        writer.name("Description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
