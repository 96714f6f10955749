/*
 * Reads and writes AllowedFeaturesV3 as a JSON object, using Moshi-supplied adapters for each list
 * type and one shared Boolean adapter. fromJson reads the keys in any order into nullable locals,
 * rejects a JSON null at the key where it appears and skips keys it does not know. Only after the
 * closing brace does it check that all ten properties were seen, so a missing key fails with
 * missingProperty and not during the scan. toJson writes the same ten keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AllowedFeaturesV3JsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllowedFeaturesV3>() {

    /**
     * The index of each name here must match its when branch in fromJson: ShipmentGroups is 0 and
     * UseSplitPayment is 9, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ShipmentGroups", "Days", "DeliveryCalendar", "Shippers", "PaymentMethods",
        "CreditLines", "Consents", "PickupPointTypes", "IsLeasingAvailable", "UseSplitPayment"
    )

    /**
     * Types.newParameterizedType builds the full List type, so Moshi gives a list adapter that
     * passes each element through the adapter for the named class.
     */
    private val shipmentGroupsAdapter: JsonAdapter<List<ShipmentGroupDetails>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ShipmentGroupDetails::class.java
        ), emptySet(), "shipmentGroups"
    )

    private val daysAdapter: JsonAdapter<List<DeliveryDayV3>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DeliveryDayV3::class.java),
            emptySet(), "days"
        )

    private val deliveryCalendarAdapter: JsonAdapter<List<DeliveryCalendarDayV3>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DeliveryCalendarDayV3::class.java),
        emptySet(), "deliveryCalendar"
    )

    private val shippersAdapter: JsonAdapter<List<ShipperV3>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ShipperV3::class.java),
            emptySet(), "shippers"
        )

    private val paymentMethodsAdapter: JsonAdapter<List<PaymentMethodV3>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PaymentMethodV3::class.java),
        emptySet(), "paymentMethods"
    )

    private val creditLinesAdapter: JsonAdapter<List<CreditLineData>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CreditLineData::class.java),
        emptySet(), "creditLines"
    )

    /**
     * This adapter also serves PickupPointTypes, because both properties are List<String>; if
     * either property changes type, that key needs its own adapter.
     */
    private val consentsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "consents"
        )

    /**
     * One adapter serves both flag properties; the name passed here is only the one it was created
     * with.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(), "isLeasingAvailable"
    )

    /**
     * The locals start as null so that a key that was never seen can be told apart from one that
     * was read. For example, input with only Days and Shippers leaves the other eight null, and
     * the first check after endObject throws missingProperty for shipmentGroups.
     */
    override fun fromJson(reader: JsonReader): AllowedFeaturesV3 {
        var shipmentGroups: List<ShipmentGroupDetails>? = null
        var days: List<DeliveryDayV3>? = null
        var deliveryCalendar: List<DeliveryCalendarDayV3>? = null
        var shippers: List<ShipperV3>? = null
        var paymentMethods: List<PaymentMethodV3>? = null
        var creditLines: List<CreditLineData>? = null
        var consents: List<String>? = null
        var pickupPointTypes: List<String>? = null
        var isLeasingAvailable: Boolean? = null
        var useSplitPayment: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch throws unexpectedNull when its adapter returns null for this key,
                // naming both the Kotlin property and the JSON key; a key repeated in the object
                // overwrites the earlier value.
                0 -> shipmentGroups = shipmentGroupsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shipmentGroups", "ShipmentGroups", reader)

                1 -> days = daysAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("days", "Days", reader)

                2 -> deliveryCalendar = deliveryCalendarAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryCalendar", "DeliveryCalendar", reader)

                3 -> shippers = shippersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shippers", "Shippers", reader)

                4 -> paymentMethods = paymentMethodsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentMethods", "PaymentMethods", reader)

                5 -> creditLines = creditLinesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("creditLines", "CreditLines", reader)

                6 -> consents = consentsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("consents", "Consents", reader)

                7 -> pickupPointTypes = consentsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pickupPointTypes", "PickupPointTypes", reader)

                8 -> isLeasingAvailable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isLeasingAvailable", "IsLeasingAvailable", reader)

                9 -> useSplitPayment = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("useSplitPayment", "UseSplitPayment", reader)

                -1 -> { // Unknown name, skip it.
                    // An unknown key is skipped, name and value both, so the reader stays in step
                    // for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in declaration order, so when several keys are missing, only the
        // first one in this order is reported.
        return AllowedFeaturesV3(
            shipmentGroups = shipmentGroups
                ?: throw Util.missingProperty("shipmentGroups", "ShipmentGroups", reader),
            days = days
                ?: throw Util.missingProperty("days", "Days", reader),
            deliveryCalendar = deliveryCalendar
                ?: throw Util.missingProperty("deliveryCalendar", "DeliveryCalendar", reader),
            shippers = shippers
                ?: throw Util.missingProperty("shippers", "Shippers", reader),
            paymentMethods = paymentMethods
                ?: throw Util.missingProperty("paymentMethods", "PaymentMethods", reader),
            creditLines = creditLines
                ?: throw Util.missingProperty("creditLines", "CreditLines", reader),
            consents = consents
                ?: throw Util.missingProperty("consents", "Consents", reader),
            pickupPointTypes = pickupPointTypes
                ?: throw Util.missingProperty("pickupPointTypes", "PickupPointTypes", reader),
            isLeasingAvailable = isLeasingAvailable
                ?: throw Util.missingProperty("isLeasingAvailable", "IsLeasingAvailable", reader),
            useSplitPayment = useSplitPayment
                ?: throw Util.missingProperty("useSplitPayment", "UseSplitPayment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AllowedFeaturesV3?) {
        // A null top-level value is rejected; wrapping the adapter with nullSafe() is the way to
        // write JSON null.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // All ten keys are written, in the order of the data class, whatever order they were read
        // in.
        writer.beginObject()
        writer.name("ShipmentGroups")
        shipmentGroupsAdapter.toJson(writer, value.shipmentGroups)
        writer.name("Days")
        daysAdapter.toJson(writer, value.days)
        writer.name("DeliveryCalendar")
        deliveryCalendarAdapter.toJson(writer, value.deliveryCalendar)
        writer.name("Shippers")
        shippersAdapter.toJson(writer, value.shippers)
        writer.name("PaymentMethods")
        paymentMethodsAdapter.toJson(writer, value.paymentMethods)
        writer.name("CreditLines")
        creditLinesAdapter.toJson(writer, value.creditLines)
        writer.name("Consents")
        consentsAdapter.toJson(writer, value.consents)
        writer.name("PickupPointTypes")
        consentsAdapter.toJson(writer, value.pickupPointTypes)
        writer.name("IsLeasingAvailable")
        booleanAdapter.toJson(writer, value.isLeasingAvailable)
        writer.name("UseSplitPayment")
        booleanAdapter.toJson(writer, value.useSplitPayment)
        writer.endObject()
    }

    /**
     * The capacity 39 is 21 for the prefix, 17 for AllowedFeaturesV3 and 1 for the closing
     * parenthesis, the exact length of the result.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("AllowedFeaturesV3")
        append(')')
    }
}
