/*
 * Converts ShipmentMethodResponseV3 to and from a JSON object, delegating SelectedDeliveryMethod
 * and the five delivery-kind objects to adapters looked up once from Moshi. fromJson accepts keys
 * in any order, skips unknown ones and builds the object after endObject. It insists only that
 * SelectedDeliveryMethod is present and non-null, and every other field stays null when absent or
 * null. toJson emits all six keys in the fixed order of the options list.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShipmentMethodResponseV3JsonAdapter(moshi: Moshi) : JsonAdapter<ShipmentMethodResponseV3>() {
    /**
     * Positions 0 to 5 are the selectName results matched in fromJson, so reordering this list
     * without the when branches would route values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SelectedDeliveryMethod","Courier","InPost","PolishPostDeliveryPoint","NeonetPickupPoint","Department")
    private val selectedDeliveryMethodAdapter: JsonAdapter<SelectedDelivery> = moshi.adapter(SelectedDelivery::class.java, emptySet<Annotation>(), "selectedDeliveryMethod")
    /**
     * The five nullable adapters get no null check in fromJson, so a JSON null leaves the field
     * null.
     */
    private val courierAdapter: JsonAdapter<CourierResponseV3?> = moshi.adapter(CourierResponseV3::class.java, emptySet<Annotation>(), "courier")
    private val inPostAdapter: JsonAdapter<InpostResponseV3?> = moshi.adapter(InpostResponseV3::class.java, emptySet<Annotation>(), "inPost")
    private val polishPostDeliveryPointAdapter: JsonAdapter<PolishPostDeliveryPointResponseV3?> = moshi.adapter(PolishPostDeliveryPointResponseV3::class.java, emptySet<Annotation>(), "polishPostDeliveryPoint")
    private val neonetPickupPointAdapter: JsonAdapter<NeonetPickupPointResponseV3?> = moshi.adapter(NeonetPickupPointResponseV3::class.java, emptySet<Annotation>(), "neonetPickupPoint")
    private val departmentAdapter: JsonAdapter<DepartmentResponseV3?> = moshi.adapter(DepartmentResponseV3::class.java, emptySet<Annotation>(), "department")

    override fun fromJson(reader: JsonReader): ShipmentMethodResponseV3 {
        var selectedDeliveryMethod: SelectedDelivery? = null
        var courier: CourierResponseV3? = null
        var inPost: InpostResponseV3? = null
        var polishPostDeliveryPoint: PolishPostDeliveryPointResponseV3? = null
        var neonetPickupPoint: NeonetPickupPointResponseV3? = null
        var department: DepartmentResponseV3? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Only this branch rejects an explicit null, and unexpectedNull names both the
                // Kotlin property and the JSON key.
                0 -> selectedDeliveryMethod = selectedDeliveryMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedDeliveryMethod", "SelectedDeliveryMethod", reader)
                1 -> courier = courierAdapter.fromJson(reader)
                2 -> inPost = inPostAdapter.fromJson(reader)
                3 -> polishPostDeliveryPoint = polishPostDeliveryPointAdapter.fromJson(reader)
                4 -> neonetPickupPoint = neonetPickupPointAdapter.fromJson(reader)
                5 -> department = departmentAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A SelectedDeliveryMethod key that never appeared is reported with missingProperty, and
        // any duplicate keys have already overwritten earlier values by this point.
        return ShipmentMethodResponseV3(selectedDeliveryMethod ?: throw Util.missingProperty("selectedDeliveryMethod", "SelectedDeliveryMethod", reader),courier,inPost,polishPostDeliveryPoint,neonetPickupPoint,department)
    }

    override fun toJson(writer: JsonWriter, value: ShipmentMethodResponseV3?) {
        // Null input is refused instead of written, so callers that want null output need the
        // nullSafe wrapper named in the message.
        if (null === value) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each name is written whether or not the field is null, so what appears for a null field
        // is left to the nested adapter and the writer.
        writer.name("SelectedDeliveryMethod")
        selectedDeliveryMethodAdapter.toJson(writer, value.selectedDeliveryMethod)
        writer.name("Courier")
        courierAdapter.toJson(writer, value.courier)
        writer.name("InPost")
        inPostAdapter.toJson(writer, value.inPost)
        writer.name("PolishPostDeliveryPoint")
        polishPostDeliveryPointAdapter.toJson(writer, value.polishPostDeliveryPoint)
        writer.name("NeonetPickupPoint")
        neonetPickupPointAdapter.toJson(writer, value.neonetPickupPoint)
        writer.name("Department")
        departmentAdapter.toJson(writer, value.department)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShipmentMethodResponseV3)"
    }
}
