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

/**
 * Reads and writes UpdateInPostShipment as a JSON object keyed "DeliveryDateRange" and "PointId",
 * with each value handled by an Optional-typed adapter from Moshi. While reading, a bit mask
 * records which keys were present. A complete object goes through the primary constructor, and a
 * partial one goes through the cached synthetic constructor, which fills in the defaults. Writing
 * always emits both keys.
 */
class UpdateInPostShipmentJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInPostShipment>() {
	/**
	 * The order of these names fixes the selectName indexes 0 and 1 handled in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("DeliveryDateRange", "PointId")
	private val deliveryDateRangeAdapter: JsonAdapter<Optional<List<Instant>>?> =
			moshi.adapter(Types.newParameterizedType(Optional::class.java,
					Types.newParameterizedType(List::class.java, Instant::class.java)), emptySet(),
					"deliveryDateRange")

	private val pointIdAdapter: JsonAdapter<Optional<String>?> =
			moshi.adapter(Types.newParameterizedType(Optional::class.java, String::class.java),
					emptySet(), "pointId")

	@Volatile private var constructorRef: Constructor<UpdateInPostShipment>? = null

	override fun toString(): String = "GeneratedJsonAdapter(UpdateInPostShipment)"

	override fun fromJson(reader: JsonReader): UpdateInPostShipment {
		var deliveryDateRangeValue: Optional<List<Instant>>? = null
		var pointIdValue: Optional<String>? = null
		// Each cleared bit marks a property that was present in the JSON.
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					deliveryDateRangeValue = deliveryDateRangeAdapter.fromJson(reader)
					// The bit is cleared even when the value read is null, so a present null
					// overrides the default.
					mask = mask and 1.inv()
				}
				1 -> {
					pointIdValue = pointIdAdapter.fromJson(reader)
					// With duplicate keys, the last value read wins, because the local variable is
					// reassigned.
					mask = mask and 2.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Equal to -4 only when bits 0 and 1 are both cleared; an object with only PointId gives
		// -3, which leaves bit 0 set and sends deliveryDateRange to its default.
		if (mask == -4) {
			return UpdateInPostShipment(
					deliveryDateRangeValue,
					pointIdValue
			)
		}
		// Missing properties fall back to their defaults through the synthetic constructor.
		val localConstructor = this.constructorRef
				?: UpdateInPostShipment::class.java.getDeclaredConstructor(Optional::class.java,
						Optional::class.java, Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
		// Arguments follow the parameter order given to getDeclaredConstructor: both values, then
		// the mask, then null for the marker.
		return localConstructor.newInstance(deliveryDateRangeValue, pointIdValue, mask, null)
	}

	override fun toJson(writer: JsonWriter, shipment: UpdateInPostShipment?) {
		if (shipment == null) {
			// This adapter does not accept a null value; callers needing that must wrap it with
			// nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("DeliveryDateRange")
		deliveryDateRangeAdapter.toJson(writer, shipment.deliveryDateRange)

		writer.name("PointId")
		pointIdAdapter.toJson(writer, shipment.pointId)

		writer.endObject()
	}
}
