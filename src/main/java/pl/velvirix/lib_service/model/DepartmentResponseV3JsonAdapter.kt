/*
 * Reads and writes a DepartmentResponseV3 as a JSON object with DeliveryDateRange and
 * SelectedDepartment keys. Both fields are optional. fromJson never throws for a missing or null
 * value and leaves the field null instead, and toJson always writes both keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class DepartmentResponseV3JsonAdapter(moshi: Moshi) : JsonAdapter<DepartmentResponseV3?>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("DeliveryDateRange", "SelectedDepartment"))
    /**
     * This adapter is requested eagerly at construction, so the Moshi instance passed in must be
     * able to produce an adapter for a List of Instant, or building this adapter fails.
     */
    private val listOfInstantAdapter: JsonAdapter<List<Instant>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Instant::class.java), emptySet(), "deliveryDateRange")
    private val checkoutDepartmentResponseAdapter: JsonAdapter<CheckoutDepartmentResponse?> = moshi.adapter(CheckoutDepartmentResponse::class.java, emptySet(), "selectedDepartment")
    override fun fromJson(reader: JsonReader): DepartmentResponseV3? {
        var deliveryDateRange: List<Instant>? = null
        var selectedDepartment: CheckoutDepartmentResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for DeliveryDateRange and 1 for SelectedDepartment, matching
            // the order in options; a key repeated in the input keeps its last value.
            when (reader.selectName(options)) {
                // Unknown key: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deliveryDateRange = listOfInstantAdapter.fromJson(reader)
                1 -> selectedDepartment = checkoutDepartmentResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DepartmentResponseV3(
                deliveryDateRange = deliveryDateRange,
                selectedDepartment = selectedDepartment
        )
    }

    override fun toJson(writer: JsonWriter, value: DepartmentResponseV3?) {
        writeDepartmentResponseV3(writer, value)
    }

    /**
     * Rejects a null response but not null fields: each field goes to its child adapter as is, in
     * the fixed order DeliveryDateRange then SelectedDepartment.
     */
    fun writeDepartmentResponseV3(writer: JsonWriter, departmentResponseV3: DepartmentResponseV3?) {
        if (departmentResponseV3 == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DeliveryDateRange")
        listOfInstantAdapter.toJson(writer, departmentResponseV3.deliveryDateRange)
        writer.name("SelectedDepartment")
        checkoutDepartmentResponseAdapter.toJson(writer, departmentResponseV3.selectedDepartment)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(").append("DepartmentResponseV3").append(')') }
    }
}
