/*
 * Converts UpdateCustomerBasketSettingsRequest to and from JSON with capitalized keys. fromJson
 * collects values into nullable locals, skips unknown keys, and builds the object only after the
 * closing brace. The two lists may stay null, while each int must be both present and non-null or
 * reading fails. A single Int adapter serves both id fields for reading and writing.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
class UpdateCustomerBasketSettingsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCustomerBasketSettingsRequest>() {
    /**
     * This order must match branches 0 to 3 in fromJson, since selectName returns the position in
     * this list.
     */
    private val options = JsonReader.Options.of(
        "Departments",
        "DeliveryPoints",
        "LastUsedShipmentMethodId",
        "LastUsedPaymentMethodId"
    )
    private val departmentsAdapter = moshi.adapter<List<DepartmentDto>>(
        Types.newParameterizedType(List::class.java, DepartmentDto::class.java),
        emptySet(),
        "departments"
    )
    private val deliveryPointsAdapter = moshi.adapter<List<DeliveryPointDto>>(
        Types.newParameterizedType(List::class.java, DeliveryPointDto::class.java),
        emptySet(),
        "deliveryPoints"
    )
    /**
     * Shared by both int properties; the name given here is the first of them.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "lastUsedShipmentMethodId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCustomerBasketSettingsRequest)"

    override fun fromJson(reader: JsonReader): UpdateCustomerBasketSettingsRequest {
        var departmentsAlias: List<DepartmentDto>? = null
        var deliveryPointsAlias: List<DeliveryPointDto>? = null
        // Nullable locals let an absent key be told apart from a value that was read, so the
        // checks at construction can throw.
        var lastUsedShipmentMethodIdAlias: Int? = null
        var lastUsedPaymentMethodIdAlias: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // The list locals take whatever the adapters return, and an absent key leaves the
                // property null.
                0 -> departmentsAlias = departmentsAdapter.fromJson(reader)
                1 -> deliveryPointsAlias = deliveryPointsAdapter.fromJson(reader)
                2 -> {
                    // Unlike the lists, an int key holding JSON null fails at once with
                    // unexpectedNull, which names both the property and the JSON key.
                    lastUsedShipmentMethodIdAlias = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUsedShipmentMethodId", "LastUsedShipmentMethodId", reader)
                }
                3 -> {
                    lastUsedPaymentMethodIdAlias = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUsedPaymentMethodId", "LastUsedPaymentMethodId", reader)
                }
            }
        }
        reader.endObject()
        // The required ints are checked only here, after the whole object has been read, and a
        // missing one throws missingProperty. Example: {"LastUsedShipmentMethodId": 3} passes the
        // first check and then fails on LastUsedPaymentMethodId.
        return UpdateCustomerBasketSettingsRequest(
            departments = departmentsAlias,
            deliveryPoints = deliveryPointsAlias,
            lastUsedShipmentMethodId = lastUsedShipmentMethodIdAlias ?: throw Util.missingProperty("lastUsedShipmentMethodId", "LastUsedShipmentMethodId", reader),
            lastUsedPaymentMethodId = lastUsedPaymentMethodIdAlias ?: throw Util.missingProperty("lastUsedPaymentMethodId", "LastUsedPaymentMethodId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateCustomerBasketSettingsRequest?) {
        // Null input throws; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("Departments")
        departmentsAdapter.toJson(writer, value.departments)
        writer.name("DeliveryPoints")
        deliveryPointsAdapter.toJson(writer, value.deliveryPoints)
        writer.name("LastUsedShipmentMethodId")
        intAdapter.toJson(writer, value.lastUsedShipmentMethodId)
        writer.name("LastUsedPaymentMethodId")
        intAdapter.toJson(writer, value.lastUsedPaymentMethodId)
        writer.endObject()
    }
}
