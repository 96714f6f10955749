/*
 * Converts CheckoutAllowedShipmentMethodsV1Response to and from a JSON object with PascalCase
 * keys. Each field is handled by a child adapter, and every child adapter is fetched from the
 * Moshi instance once, at construction. fromJson matches keys through the options table and fills
 * nullable locals, then checks the required fields before it builds the response. toJson writes
 * all eight keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class CheckoutAllowedShipmentMethodsV1ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutAllowedShipmentMethodsV1Response>() {

    /**
     * selectName returns a key's position in this list, so index 0 is ShipmentMethodId and 7 is
     * AllowedPaymentMethods; reordering it without the matching when branches in fromJson would
     * send values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ShipmentMethodId",
            "Group",
            "DeliveryDate",
            "CutoffTime",
            "CostRaw",
            "OriginalCostRaw",
            "Shippers",
            "AllowedPaymentMethods"
        )

    private val shipmentMethodIdAdapter: JsonAdapter<ShipmentMethodType> =
        moshi.adapter(
            ShipmentMethodType::class.java,
            emptySet(),
            "shipmentMethodId"
        )

    private val groupAdapter: JsonAdapter<ShipmentGroupType> =
        moshi.adapter(
            ShipmentGroupType::class.java,
            emptySet(),
            "group"
        )

    /**
     * DeliveryDate and CutoffTime are both Instant?, so this one adapter reads and writes both of
     * them.
     */
    private val deliveryDateAdapter: JsonAdapter<Instant?> =
        moshi.adapter(
            Instant::class.java,
            emptySet(),
            "deliveryDate"
        )

    private val costRawAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "costRaw"
        )

    /**
     * javaObjectType requests the boxed Double, so a JSON null can come back as null instead of
     * having to be read as a primitive number as costRaw is.
     */
    private val originalCostRawAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "originalCostRaw"
        )

    private val shippersAdapter: JsonAdapter<List<CheckoutShipperResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckoutShipperResponse::class.java
            ),
            emptySet(),
            "shippers"
        )

    private val allowedPaymentMethodsAdapter: JsonAdapter<List<CheckoutPaymentMethodResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckoutPaymentMethodResponse::class.java
            ),
            emptySet(),
            "allowedPaymentMethods"
        )

    override fun fromJson(reader: JsonReader): CheckoutAllowedShipmentMethodsV1Response {
        reader.beginObject()

        // Each local starts as null so that, after the loop, null means the key never appeared; if
        // a key repeats, the later value overwrites the earlier one.
        var shipmentMethodId: ShipmentMethodType? = null
        var group: ShipmentGroupType? = null
        var deliveryDate: Instant? = null
        var cutoffTime: Instant? = null
        var costRaw: Double? = null
        var originalCostRaw: Double? = null
        var shippers: List<CheckoutShipperResponse>? = null
        var allowedPaymentMethods: List<CheckoutPaymentMethodResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here at once, naming both
                    // the Kotlin and JSON names, before the missing-property checks below run.
                    shipmentMethodId = shipmentMethodIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shipmentMethodId", "ShipmentMethodId", reader)
                }
                1 -> {
                    group = groupAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("group", "Group", reader)
                }
                2 -> {
                    // Optional fields take null straight from the adapter, so an explicit null and
                    // an absent key end with the same result.
                    deliveryDate = deliveryDateAdapter.fromJson(reader)
                }
                3 -> {
                    cutoffTime = deliveryDateAdapter.fromJson(reader)
                }
                4 -> {
                    costRaw = costRawAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("costRaw", "CostRaw", reader)
                }
                5 -> {
                    originalCostRaw = originalCostRawAdapter.fromJson(reader)
                }
                6 -> {
                    shippers = shippersAdapter.fromJson(reader)
                }
                7 -> {
                    allowedPaymentMethods = allowedPaymentMethodsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "allowedPaymentMethods",
                            "AllowedPaymentMethods",
                            reader
                        )
                }
                -1 -> {
                    // For an unknown key, skipName and then skipValue drop the key and its whole
                    // value, nested objects included, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject consumes the closing brace, leaving the reader positioned just after this
        // object for the caller.
        reader.endObject()

        // Required fields still null here were absent from the object. missingProperty fires for
        // the first one in argument order; for example, a body with only Group and CostRaw fails
        // on shipmentMethodId.
        return CheckoutAllowedShipmentMethodsV1Response(
            shipmentMethodId = shipmentMethodId
                ?: throw Util.missingProperty("shipmentMethodId", "ShipmentMethodId", reader),
            group = group
                ?: throw Util.missingProperty("group", "Group", reader),
            deliveryDate = deliveryDate,
            cutoffTime = cutoffTime,
            costRaw = costRaw
                ?: throw Util.missingProperty("costRaw", "CostRaw", reader),
            originalCostRaw = originalCostRaw,
            shippers = shippers,
            allowedPaymentMethods = allowedPaymentMethods
                ?: throw Util.missingProperty(
                    "allowedPaymentMethods",
                    "AllowedPaymentMethods",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CheckoutAllowedShipmentMethodsV1Response?
    ) {
        // Null is rejected here, not written as a JSON null; callers that need a nullable value
        // use the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Every key is written on every call, nullable ones included, and each value is handed to
        // its own adapter as it is.
        writer.name("ShipmentMethodId")
        shipmentMethodIdAdapter.toJson(writer, value.shipmentMethodId)

        writer.name("Group")
        groupAdapter.toJson(writer, value.group)

        writer.name("DeliveryDate")
        deliveryDateAdapter.toJson(writer, value.deliveryDate)

        writer.name("CutoffTime")
        deliveryDateAdapter.toJson(writer, value.cutoffTime)

        writer.name("CostRaw")
        costRawAdapter.toJson(writer, value.costRaw)

        writer.name("OriginalCostRaw")
        originalCostRawAdapter.toJson(writer, value.originalCostRaw)

        writer.name("Shippers")
        shippersAdapter.toJson(writer, value.shippers)

        writer.name("AllowedPaymentMethods")
        allowedPaymentMethodsAdapter.toJson(writer, value.allowedPaymentMethods)

        writer.endObject()
    }

    override fun toString(): String {
        // 62 is the exact length of the result: 21 characters of prefix, 40 of class name and 1
        // closing parenthesis.
        return buildString(62) {
            append("GeneratedJsonAdapter(")
            append("CheckoutAllowedShipmentMethodsV1Response")
            append(')')
        }
    }
}
