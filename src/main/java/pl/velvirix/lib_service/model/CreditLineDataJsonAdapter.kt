/*
 * Converts CreditLineData to and from a JSON object with keys Id, PaymentMethodId, Title and
 * FreeInstallment. Each field has its own adapter, including primitive int and boolean adapters.
 * fromJson keeps results in nullable locals, so a null local means the key was never read. All
 * four keys are required: a null result throws as soon as it is read, a missing key throws once
 * the object is closed, and unknown keys are skipped.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreditLineDataJsonAdapter(moshi: Moshi) : JsonAdapter<CreditLineData>() {
    private val options: JsonReader.Options = JsonReader.Options
            .of("Id", "PaymentMethodId", "Title", "FreeInstallment")

    private val idAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val paymentMethodIdAdapter: JsonAdapter<PaymentMethodType> =
            moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodId")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val freeInstallmentAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "freeInstallment")

    override fun toString(): String = "GeneratedJsonAdapter(CreditLineData)"

    override fun fromJson(reader: JsonReader): CreditLineData {
        // Nullable locals serve as presence flags, because no field has a default and no mask is
        // needed.
        var idValue: Int? = null
        var paymentMethodIdValue: PaymentMethodType? = null
        var titleValue: String? = null
        var freeInstallmentValue: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result from the adapter becomes a JsonDataException naming both the
                // property and the JSON key.
                0 -> idValue = this.idAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("id", "Id", reader)
                1 -> paymentMethodIdValue = this.paymentMethodIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paymentMethodId", "PaymentMethodId",
                                reader)
                2 -> titleValue = this.titleAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("title", "Title", reader)
                3 -> freeInstallmentValue = this.freeInstallmentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("freeInstallment",
                                "FreeInstallment", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so a body lacking both Title and Id
        // reports Id.
        return CreditLineData(
                id = idValue ?: throw Util.missingProperty("id", "Id", reader),
                paymentMethodId = paymentMethodIdValue ?: throw Util
                        .missingProperty("paymentMethodId", "PaymentMethodId", reader),
                title = titleValue ?: throw Util
                        .missingProperty("title", "Title", reader),
                freeInstallment = freeInstallmentValue ?: throw Util
                        .missingProperty("freeInstallment", "FreeInstallment", reader)
        )
    }

    /**
     * Writes the four keys in the same order as the options list. A null object is rejected rather
     * than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CreditLineData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("PaymentMethodId")
        this.paymentMethodIdAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("Title")
        this.titleAdapter.toJson(writer, value_.title)
        writer.name("FreeInstallment")
        this.freeInstallmentAdapter.toJson(writer, value_.freeInstallment)
        writer.endObject()
    }
}
