/*
 * Reads and writes CheckoutShipperResponse by hand against Moshi's streaming API, in the form of a
 * Moshi-generated adapter. The constructor gets one delegate adapter per property from the given
 * Moshi instance. fromJson walks the object once, sends each known key to its delegate by the
 * key's index in options, and then builds the data class. toJson writes the four keys in a fixed
 * order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

class CheckoutShipperResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CheckoutShipperResponse>() {

	/**
	 * Indices 0 to 3 here are the branches of the when in fromJson, so reordering these names
	 * means renumbering those branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"ShipperId", "AdditionalFee", "CutOffTime", "DeliveryDate"
	)

	private val shipperIdAdapter = moshi.adapter<ShipperCode>(ShipperCode::class.java, emptySet(), "shipperId")
	private val additionalFeeAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "additionalFee")
	private val cutoffTimeAdapter = moshi.adapter<Instant?>(Instant::class.java, emptySet(), "cutoffTime")
	private val deliveryDateAdapter = moshi.adapter<List<Instant>?>(
		Types.newParameterizedType(List::class.java, Instant::class.java),
		emptySet(),
		"deliveryDate"
	)

	override fun fromJson(reader: JsonReader): CheckoutShipperResponse {
		var shipperId: ShipperCode? = null
		var additionalFee: Double? = null
		var cutoffTime: Instant? = null
		var deliveryDate: List<Instant>? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A ShipperId that is present but null fails here at once, while a missing one is
				// caught only after the loop.
				0 -> shipperId = shipperIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipperId", "ShipperId", reader)
				1 -> additionalFee = additionalFeeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalFee", "AdditionalFee", reader)
				2 -> cutoffTime = cutoffTimeAdapter.fromJson(reader)
				3 -> deliveryDate = deliveryDateAdapter.fromJson(reader)
				-1 -> {
					// Unknown keys are skipped together with their whole value, so extra fields
					// never fail parsing.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		return CheckoutShipperResponse(
			shipperId ?: throw Util.missingProperty("shipperId", "ShipperId", reader),
			additionalFee ?: throw Util.missingProperty("additionalFee", "AdditionalFee", reader),
			cutoffTime,
			deliveryDate
		)
	}

	override fun toJson(writer: JsonWriter, value: CheckoutShipperResponse?) {
		if (value == null)
			// Passing null throws here, while wrapping this adapter with nullSafe() writes a JSON
			// null instead.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("ShipperId")
		shipperIdAdapter.toJson(writer, value.shipperId)
		writer.name("AdditionalFee")
		additionalFeeAdapter.toJson(writer, value.additionalFee)
		writer.name("CutOffTime")
		cutoffTimeAdapter.toJson(writer, value.cutoffTime)
		writer.name("DeliveryDate")
		deliveryDateAdapter.toJson(writer, value.deliveryDate)
		writer.endObject()
	}

	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("CheckoutShipperResponse").append(')')
	}
}
