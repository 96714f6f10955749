/*
 * Converts UpdateDepartmentShipment to and from a JSON object keyed "DeliveryDateRange" and
 * "DepartmentId", delegating each value to an Optional-typed adapter that Moshi supplies. fromJson
 * clears one bit of a mask for each key it meets. When both keys were seen it calls the ordinary
 * constructor; otherwise it calls the Kotlin default-arguments constructor, which it finds by
 * reflection on first use and caches in constructorRef. toJson always writes both names, in a
 * fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.gojuno.koptional.Optional
import java.lang.reflect.Constructor
import java.time.Instant

class UpdateDepartmentShipmentJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDepartmentShipment>() {
	/**
	 * selectName returns the position of the key in this list, so index 0 means DeliveryDateRange
	 * and 1 means DepartmentId; reordering the list changes which branch below reads which key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("DeliveryDateRange", "DepartmentId")
	private val deliveryDateRangeAdapter: JsonAdapter<Optional<List<Instant>>?> =
			moshi.adapter(Types.newParameterizedType(Optional::class.java,
					Types.newParameterizedType(List::class.java, Instant::class.java)), emptySet(),
					"deliveryDateRange")

	private val departmentIdAdapter: JsonAdapter<Optional<Int>?> =
			moshi.adapter(Types.newParameterizedType(Optional::class.java,
					Int::class.javaObjectType), emptySet(), "departmentId")

	@Volatile private var constructorRef: Constructor<UpdateDepartmentShipment>? = null

	override fun toString(): String = "GeneratedJsonAdapter(UpdateDepartmentShipment)"

	override fun fromJson(reader: JsonReader): UpdateDepartmentShipment {
		var deliveryDateRangeValue: Optional<List<Instant>>? = null
		var departmentIdValue: Optional<Int>? = null
		// Each cleared bit marks a property that was present in the JSON.
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null is stored as-is and still clears the bit, so an explicit null is
					// treated as present and does not fall back to the default.
					deliveryDateRangeValue = deliveryDateRangeAdapter.fromJson(reader)
					mask = mask and 1.inv()
				}
				1 -> {
					departmentIdValue = departmentIdAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}
				-1 -> {
					// Keys not in options are skipped along with their values, so extra fields are
					// ignored.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -4 has only bits 0 and 1 cleared, meaning both keys appeared; if only DeliveryDateRange
		// was present the mask is -2, and bit 1 is left set.
		if (mask == -4) {
			return UpdateDepartmentShipment(
					deliveryDateRange = deliveryDateRangeValue,
					departmentId = departmentIdValue
			)
		}
		// Missing properties fall back to their defaults through the synthetic constructor.
		val localConstructor = this.constructorRef
				?: UpdateDepartmentShipment::class.java.getDeclaredConstructor(Optional::class.java,
						Optional::class.java, Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
		// In the mask argument, each set bit tells the synthetic constructor to use that
		// parameter's default, so with mask -2 departmentId becomes its default; the trailing null
		// fills the marker parameter.
		return localConstructor.newInstance(deliveryDateRangeValue, departmentIdValue, mask, null)
	}

	override fun toJson(writer: JsonWriter, shipment: UpdateDepartmentShipment?) {
		if (shipment == null) {
			// A null shipment is rejected rather than written as JSON null.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("DeliveryDateRange")
		deliveryDateRangeAdapter.toJson(writer, shipment.deliveryDateRange)

		writer.name("DepartmentId")
		departmentIdAdapter.toJson(writer, shipment.departmentId)

		writer.endObject()
	}
}
