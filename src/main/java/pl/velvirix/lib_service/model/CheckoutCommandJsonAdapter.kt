/*
 * Converts CheckoutCommand to and from a JSON object whose four fields each hold an Optional
 * wrapper. Every field is handled by an Optional<T> adapter looked up once from Moshi. fromJson
 * accepts any subset of the keys and never fails because one is missing or null. toJson writes all
 * four keys on every call. The JSON key PaymentsParams differs from the property name
 * paymentParams.
 */
package pl.velvirix.lib_service.model

import com.gojuno.koptional.Optional
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckoutCommandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutCommand>() {

    /**
     * Indices 0 to 3 match the when branches in fromJson; PaymentsParams, with its extra s, is the
     * key that must appear in the JSON.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ShipmentParams",
            "PaymentsParams",
            "InvoiceParams",
            "Comment"
        )

    /**
     * Each adapter is built for the parameterized type Optional<T>, so the Moshi instance must resolve b
     * with that argument.
     */
    private val shipmentParamsAdapter: JsonAdapter<Optional<CheckoutShipmentParamsCommand>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Optional::class.java,
                CheckoutShipmentParamsCommand::class.java
            ),
            emptySet(),
            "shipmentParams"
        )

    private val paymentParamsAdapter: JsonAdapter<Optional<CheckoutPaymentParamsCommand>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Optional::class.java,
                CheckoutPaymentParamsCommand::class.java
            ),
            emptySet(),
            "paymentParams"
        )

    private val invoiceParamsAdapter: JsonAdapter<Optional<CheckoutInvoiceParamsCommand>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Optional::class.java,
                CheckoutInvoiceParamsCommand::class.java
            ),
            emptySet(),
            "invoiceParams"
        )

    private val commentAdapter: JsonAdapter<Optional<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Optional::class.java,
                String::class.java
            ),
            emptySet(),
            "comment"
        )

    /**
     * Unlike the shipment-methods adapter, nothing here is required, so no unexpectedNull or
     * missingProperty checks run.
     */
    override fun fromJson(reader: JsonReader): CheckoutCommand {
        reader.beginObject()

        // All four start as null, the same value as the constructor defaults, so an absent key
        // gives the default.
        var shipmentParams: Optional<CheckoutShipmentParamsCommand>? = null
        var paymentParams: Optional<CheckoutPaymentParamsCommand>? = null
        var invoiceParams: Optional<CheckoutInvoiceParamsCommand>? = null
        var comment: Optional<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Whatever the Optional adapter returns, null included, is stored unchecked; a
                // repeated key keeps its last value.
                0 -> shipmentParams = shipmentParamsAdapter.fromJson(reader)
                1 -> paymentParams = paymentParamsAdapter.fromJson(reader)
                2 -> invoiceParams = invoiceParamsAdapter.fromJson(reader)
                3 -> comment = commentAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is dropped along with its entire value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All four arguments are passed explicitly, so the constructor defaults are not used here,
        // although they match the starting values.
        return CheckoutCommand(
            shipmentParams = shipmentParams,
            paymentParams = paymentParams,
            invoiceParams = invoiceParams,
            comment = comment
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutCommand?) {
        // A null command is rejected instead of being written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // A null property is still passed to its adapter after its name, so how a null field
        // appears depends on that adapter and on the writer's settings.
        writer.name("ShipmentParams")
        shipmentParamsAdapter.toJson(writer, value.shipmentParams)

        writer.name("PaymentsParams")
        paymentParamsAdapter.toJson(writer, value.paymentParams)

        writer.name("InvoiceParams")
        invoiceParamsAdapter.toJson(writer, value.invoiceParams)

        writer.name("Comment")
        commentAdapter.toJson(writer, value.comment)

        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length: 21 prefix characters, 15 for CheckoutCommand and 1 closing
        // parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("CheckoutCommand")
            append(')')
        }
    }
}
