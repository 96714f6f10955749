/*
 * Converts CheckoutParams to and from JSON with Moshi by handing each of the seven properties to a
 * delegate adapter built once in the constructor. Reading matches keys through a prebuilt options
 * table and fills local nullable holders. It then checks that the three non-null properties were
 * both present and not null before building the object. Writing emits every key in a fixed order,
 * whichever keys the input had. The adapter keeps no mutable state after construction.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckoutParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutParams>() {

    /**
     * The index order here is what the when branches in fromJson match on: ShipmentParams is 0 and
     * PickedFeaturesPrice is 6. Reordering this list without the branches would route values to
     * the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ShipmentParams",
            "PaymentParams",
            "InvoiceParams",
            "InsuranceParams",
            "BuyerType",
            "Comment",
            "PickedFeaturesPrice",
        )

    /**
     * Each delegate is requested with no qualifier annotations; the last argument is the property
     * name Moshi reports in error messages.
     */
    private val shipmentParamsAdapter: JsonAdapter<ShipmentParamsV3?> = moshi.adapter(
        ShipmentParamsV3::class.java,
        emptySet(),
        "shipmentParams",
    )

    private val paymentParamsAdapter: JsonAdapter<PaymentParamsResponseV3?> = moshi.adapter(
        PaymentParamsResponseV3::class.java,
        emptySet(),
        "paymentParams",
    )

    private val invoiceParamsAdapter: JsonAdapter<InvoiceParamsResponseV3?> = moshi.adapter(
        InvoiceParamsResponseV3::class.java,
        emptySet(),
        "invoiceParams",
    )

    private val insuranceParamsAdapter: JsonAdapter<InsuranceParamsResponseV3> = moshi.adapter(
        InsuranceParamsResponseV3::class.java,
        emptySet(),
        "insuranceParams",
    )

    private val buyerTypeAdapter: JsonAdapter<BuyerType> = moshi.adapter(
        BuyerType::class.java,
        emptySet(),
        "buyerType",
    )

    private val commentAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "comment",
    )

    private val pickedFeaturesPriceAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "pickedFeaturesPrice",
    )

    /**
     * Reads one JSON object. A required key that is absent raises a missing-property error after
     * the object ends, while a required key given as explicit null fails at once while reading.
     */
    override fun fromJson(reader: JsonReader): CheckoutParams {
        var shipmentParams: ShipmentParamsV3? = null
        var paymentParams: PaymentParamsResponseV3? = null
        var invoiceParams: InvoiceParamsResponseV3? = null
        var insuranceParams: InsuranceParamsResponseV3? = null
        var buyerType: BuyerType? = null
        var comment: String? = null
        var pickedFeaturesPrice: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> shipmentParams = shipmentParamsAdapter.fromJson(reader)
                1 -> paymentParams = paymentParamsAdapter.fromJson(reader)
                2 -> invoiceParams = invoiceParamsAdapter.fromJson(reader)
                // A delegate may return null for a JSON null, so each non-null property is checked
                // right after it is read, and the error carries the reader's current path.
                3 -> {
                    insuranceParams = insuranceParamsAdapter.fromJson(reader)
                    if (insuranceParams == null) {
                        throw Util.unexpectedNull(
                            "insuranceParams",
                            "InsuranceParams",
                            reader,
                        )
                    }
                }

                4 -> {
                    buyerType = buyerTypeAdapter.fromJson(reader)
                    if (buyerType == null) {
                        throw Util.unexpectedNull("buyerType", "BuyerType", reader)
                    }
                }

                5 -> comment = commentAdapter.fromJson(reader)
                6 -> {
                    pickedFeaturesPrice = pickedFeaturesPriceAdapter.fromJson(reader)
                    if (pickedFeaturesPrice == null) {
                        throw Util.unexpectedNull(
                            "pickedFeaturesPrice",
                            "PickedFeaturesPrice",
                            reader,
                        )
                    }
                }

                -1 -> {
                    // Unknown keys are dropped by skipping the name and its whole value, nested or
                    // not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Nullable properties stay null when their keys were absent.
        return CheckoutParams(
            shipmentParams = shipmentParams,
            paymentParams = paymentParams,
            invoiceParams = invoiceParams,
            insuranceParams = insuranceParams ?: throw Util.missingProperty(
                "insuranceParams",
                "InsuranceParams",
                reader,
            ),
            buyerType = buyerType ?: throw Util.missingProperty(
                "buyerType",
                "BuyerType",
                reader,
            ),
            comment = comment,
            pickedFeaturesPrice = pickedFeaturesPrice ?: throw Util.missingProperty(
                "pickedFeaturesPrice",
                "PickedFeaturesPrice",
                reader,
            ),
        )
    }

    /**
     * Throws on a null object rather than writing JSON null; callers that need null must use the
     * nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, checkoutParams: CheckoutParams?) {
        if (checkoutParams == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven names are written even when a value is null. Whether a null pair appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ShipmentParams")
        shipmentParamsAdapter.toJson(
            writer,
            checkoutParams.shipmentParams,
        )
        writer.name("PaymentParams")
        paymentParamsAdapter.toJson(
            writer,
            checkoutParams.paymentParams,
        )
        writer.name("InvoiceParams")
        invoiceParamsAdapter.toJson(
            writer,
            checkoutParams.invoiceParams,
        )
        writer.name("InsuranceParams")
        insuranceParamsAdapter.toJson(
            writer,
            checkoutParams.insuranceParams,
        )
        writer.name("BuyerType")
        buyerTypeAdapter.toJson(
            writer,
            checkoutParams.buyerType,
        )
        writer.name("Comment")
        commentAdapter.toJson(
            writer,
            checkoutParams.comment,
        )
        writer.name("PickedFeaturesPrice")
        pickedFeaturesPriceAdapter.toJson(
            writer,
            checkoutParams.pickedFeaturesPrice,
        )
        writer.endObject()
    }

    /**
     * Gives a readable label when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CheckoutParams)"
}
