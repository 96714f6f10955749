/*
 * Deserialises CheckoutParamsResponse from a JSON object and writes it back, using one delegate
 * adapter per property, each obtained from the supplied Moshi. fromJson walks the object's keys,
 * skips unknown ones, keeps each recognised value in a nullable local, and builds the result only
 * after endObject. ShipmentParams, PaymentsParams, Consents and Alerts are required: an explicit
 * null throws unexpectedNull while reading, and an absent key throws missingProperty when the
 * result is built. InvoiceParams and Comment have no such checks and stay null when missing.
 * toJson writes all six keys in the same order as the options.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckoutParamsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutParamsResponse>() {
    /**
     * Each name's index must match its branch in fromJson. The JSON key is PaymentsParams, while
     * the Kotlin property is paymentParams.
     */
    private val options =
        JsonReader.Options.of(
            "ShipmentParams",
            "PaymentsParams",
            "InvoiceParams",
            "Consents",
            "Comment",
            "Alerts",
        )

    private val shipmentParamsAdapter =
        moshi.adapter<CheckoutShipmentParamsResponse>(
            CheckoutShipmentParamsResponse::class.java,
            emptySet(),
            "shipmentParams",
        )

    private val paymentParamsAdapter =
        moshi.adapter<CheckoutPaymentParamsResponse>(
            CheckoutPaymentParamsResponse::class.java,
            emptySet(),
            "paymentParams",
        )

    private val invoiceParamsAdapter =
        moshi.adapter<CheckoutInvoiceParamsResponse>(
            CheckoutInvoiceParamsResponse::class.java,
            emptySet(),
            "invoiceParams",
        )

    private val consentsAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "consents",
        )

    /**
     * Although this adapter is typed String, its result goes into a String? local without any null
     * check, so Comment may be null.
     */
    private val commentAdapter =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "comment",
        )

    private val alertsAdapter =
        moshi.adapter<List<AlertResponse>>(
            Types.newParameterizedType(
                List::class.java,
                AlertResponse::class.java,
            ),
            emptySet(),
            "alerts",
        )

    /**
     * Every local starts as null, which is how the checks after the loop detect keys that never
     * appeared. When a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): CheckoutParamsResponse {
        var shipmentParams: CheckoutShipmentParamsResponse? = null
        var paymentParams: CheckoutPaymentParamsResponse? = null
        var invoiceParams: CheckoutInvoiceParamsResponse? = null
        var consents: List<String>? = null
        var comment: String? = null
        var alerts: List<AlertResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, so extra fields
                    // sent by the server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for this required key fails immediately, and the error
                // names both the Kotlin property and the JSON key.
                0 ->
                    shipmentParams =
                        this.shipmentParamsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "shipmentParams", "ShipmentParams",
                                reader,
                            )
                1 ->
                    paymentParams =
                        this.paymentParamsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "paymentParams", "PaymentsParams",
                                reader,
                            )
                // InvoiceParams is stored exactly as the delegate returns it, with no null check,
                // so null is accepted here.
                2 -> invoiceParams = this.invoiceParamsAdapter.fromJson(reader)
                3 ->
                    consents =
                        this.consentsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "consents", "Consents",
                                reader,
                            )
                4 -> comment = this.commentAdapter.fromJson(reader)
                5 ->
                    alerts =
                        this.alertsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "alerts", "Alerts",
                                reader,
                            )
            }
        }
        reader.endObject()
        // Example: reading {"ShipmentParams":{…},"PaymentsParams":{…},"Consents":[],"Alerts":[]}
        // succeeds, with invoiceParams and comment both null. Dropping "Alerts" from it instead
        // throws missingProperty for alerts.
        return CheckoutParamsResponse(
            shipmentParams =
                shipmentParams
                    ?: throw Util.missingProperty(
                        "shipmentParams", "ShipmentParams",
                        reader,
                    ),
            paymentParams =
                paymentParams
                    ?: throw Util.missingProperty(
                        "paymentParams", "PaymentsParams",
                        reader,
                    ),
            invoiceParams = invoiceParams,
            consents =
                consents
                    ?: throw Util.missingProperty("consents", "Consents", reader),
            comment = comment,
            alerts =
                alerts
                    ?: throw Util.missingProperty("alerts", "Alerts", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CheckoutParamsResponse?,
    ) {
        // This adapter never writes JSON null itself; callers that need a null value must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // All six keys are always written, including InvoiceParams and Comment when they are null.
        // What a null value turns into is left to the delegate adapter.
        writer.beginObject()
        writer.name("ShipmentParams")
        this.shipmentParamsAdapter.toJson(writer, value_.shipmentParams)
        writer.name("PaymentsParams")
        this.paymentParamsAdapter.toJson(writer, value_.paymentParams)
        writer.name("InvoiceParams")
        this.invoiceParamsAdapter.toJson(writer, value_.invoiceParams)
        writer.name("Consents")
        this.consentsAdapter.toJson(writer, value_.consents)
        writer.name("Comment")
        this.commentAdapter.toJson(writer, value_.comment)
        writer.name("Alerts")
        this.alertsAdapter.toJson(writer, value_.alerts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutParamsResponse)"
}
