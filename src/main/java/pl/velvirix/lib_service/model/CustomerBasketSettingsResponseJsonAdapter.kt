/*
 * Reads and writes CustomerBasketSettingsResponse as a JSON object with four required keys. Each
 * nested list goes to a list adapter obtained from the given Moshi, so the elements are converted
 * by whatever adapter Moshi resolves for their type. fromJson collects keys into nullable locals
 * and checks for missing ones only after the object ends, while writeResponse writes the four keys
 * in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CustomerBasketSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerBasketSettingsResponse>() {
    override fun toString() = "GeneratedJsonAdapter(CustomerBasketSettingsResponse)"

    /**
     * The index order here is the contract with the when branches in fromJson: 0 is Departments
     * and 3 is LastUsedPaymentMethodId.
     */
    private val options =
        JsonReader.Options.of(
            "Departments",
            "DeliveryPoints",
            "LastUsedShipmentMethodId",
            "LastUsedPaymentMethodId"
        )

    /**
     * Built for List<CustomerBasketSettingsDepartmentResponse>, so each array element is read and
     * written by the element adapter Moshi finds for that type.
     */
    private val departmentsAdapter =
        moshi.adapter<List<CustomerBasketSettingsDepartmentResponse>>(
            Types.newParameterizedType(
                List::class.java,
                CustomerBasketSettingsDepartmentResponse::class.java
            ),
            emptySet(),
            "departments"
        )

    private val deliveryPointsAdapter =
        moshi.adapter<List<CustomerBasketSettingsDeliveryPointsResponse>>(
            Types.newParameterizedType(
                List::class.java,
                CustomerBasketSettingsDeliveryPointsResponse::class.java
            ),
            emptySet(),
            "deliveryPoints"
        )

    /**
     * Both method-id properties share this adapter; it reads whatever value the reader is
     * positioned at, so the field name given here does not tie it to one JSON key.
     */
    private val intAdapter =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "lastUsedShipmentMethodId")

    /**
     * Keys may arrive in any order; each branch stores its value, and a repeated key keeps the
     * last one.
     */
    override fun fromJson(reader: JsonReader): CustomerBasketSettingsResponse {
        var departments: List<CustomerBasketSettingsDepartmentResponse>? = null
        var deliveryPoints: List<CustomerBasketSettingsDeliveryPointsResponse>? = null
        var lastUsedShipmentMethodId: Int? = null
        var lastUsedPaymentMethodId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for Departments throws unexpectedNull instead of giving an empty
                    // list; an empty array [] is accepted and gives an empty list.
                    departments =
                        departmentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "departments",
                            "Departments",
                            reader
                        )
                }

                1 -> {
                    deliveryPoints =
                        deliveryPointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deliveryPoints",
                            "DeliveryPoints",
                            reader
                        )
                }

                2 -> {
                    lastUsedShipmentMethodId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastUsedShipmentMethodId",
                            "LastUsedShipmentMethodId",
                            reader
                        )
                }

                3 -> {
                    lastUsedPaymentMethodId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastUsedPaymentMethodId",
                            "LastUsedPaymentMethodId",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // Checked after endObject: for example, an object holding Departments, DeliveryPoints and
        // LastUsedShipmentMethodId gets through the loop, then throws missingProperty for
        // LastUsedPaymentMethodId.
        departments ?: throw Util.missingProperty("departments", "Departments", reader)
        deliveryPoints ?: throw Util.missingProperty("deliveryPoints", "DeliveryPoints", reader)
        lastUsedShipmentMethodId
            ?: throw Util.missingProperty("lastUsedShipmentMethodId", "LastUsedShipmentMethodId", reader)
        lastUsedPaymentMethodId
            ?: throw Util.missingProperty("lastUsedPaymentMethodId", "LastUsedPaymentMethodId", reader)
        return CustomerBasketSettingsResponse(
            departments, deliveryPoints, lastUsedShipmentMethodId, lastUsedPaymentMethodId
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerBasketSettingsResponse?) =
        writeResponse(writer, value)

    /**
     * Writes every property, the lists through their list adapters, with the same key spelling
     * fromJson reads; a null value throws NullPointerException instead of writing null.
     */
    fun writeResponse(writer: JsonWriter, response: CustomerBasketSettingsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Departments")
        departmentsAdapter.toJson(writer, response.departments)
        writer.name("DeliveryPoints")
        deliveryPointsAdapter.toJson(writer, response.deliveryPoints)
        writer.name("LastUsedShipmentMethodId")
        intAdapter.toJson(writer, response.lastUsedShipmentMethodId)
        writer.name("LastUsedPaymentMethodId")
        intAdapter.toJson(writer, response.lastUsedPaymentMethodId)
        writer.endObject()
    }
}
