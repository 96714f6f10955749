/*
 * Converts CheckoutShipmentMethodResponse to and from a JSON object with capitalised keys, handing
 * each field to a Moshi adapter fetched once in the constructor. fromJson collects fields into
 * nullable locals in whatever order they arrive, then checks the two required ones when it builds
 * the object. toJson writes all six keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

internal class CheckoutShipmentMethodResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutShipmentMethodResponse>() {

	/**
	 * selectName returns indexes in this order, so the list must stay in step with the 0 to 5
	 * branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("Hint", "ShipmentMethodId", "ShipperId",
	      "DeliveryDate", "DeliveryPoint", "Department")

	private val hintAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
	      "hint")

	private val shipmentMethodIdAdapter:
	    JsonAdapter<ShipmentMethodType> = moshi.adapter(ShipmentMethodType::class.java,
	      emptySet(), "shipmentMethodId")

	private val shipperIdAdapter: JsonAdapter<ShipperCode?> = moshi.adapter(ShipperCode::class.java,
	      emptySet(), "shipperId")

	private val deliveryDateAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
	      emptySet(), "deliveryDate")

	private val deliveryPointAdapter: JsonAdapter<CheckoutDeliveryPointResponse?> =
	    moshi.adapter(CheckoutDeliveryPointResponse::class.java, emptySet(), "deliveryPoint")

	private val departmentAdapter: JsonAdapter<CheckoutDepartmentResponse?> =
	    moshi.adapter(CheckoutDepartmentResponse::class.java, emptySet(), "department")

	override fun fromJson(reader: JsonReader): CheckoutShipmentMethodResponse {
		var hint: Boolean? = null
		var shipmentMethodId: ShipmentMethodType? = null
		var shipperId: ShipperCode? = null
		var deliveryDate: Instant? = null
		var deliveryPoint: CheckoutDeliveryPointResponse? = null
		var department: CheckoutDepartmentResponse? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				// An explicit JSON null for a required field fails at once with unexpectedNull,
				// unlike an absent key, which fails later with missingProperty.
				0 -> hint = hintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "Hint", reader)

				1 -> shipmentMethodId = shipmentMethodIdAdapter.fromJson(reader)
				        ?: throw Util.unexpectedNull("shipmentMethodId",
				        "ShipmentMethodId", reader)

				// The optional fields accept null from their adapters, and if a key appears twice
				// the last value wins.
				2 -> shipperId = shipperIdAdapter.fromJson(reader)
				3 -> deliveryDate = deliveryDateAdapter.fromJson(reader)
				4 -> deliveryPoint = deliveryPointAdapter.fromJson(reader)
				5 -> department = departmentAdapter.fromJson(reader)
			}
		}
		reader.endObject()
		// hint and shipmentMethodId must both have been seen; for example, an object with only
		// ShipperId throws missingProperty for hint.
		return CheckoutShipmentMethodResponse(
			hint = hint ?: throw Util.missingProperty("hint", "Hint",
		            reader),
			shipmentMethodId = shipmentMethodId ?: throw Util.missingProperty("shipmentMethodId",
		            "ShipmentMethodId", reader),
			shipperId = shipperId,
			deliveryDate = deliveryDate,
			deliveryPoint = deliveryPoint,
			department = department
		)
	}

	/**
	 * Keys are written in declaration order whatever order they were read in, so the output may
	 * differ from the input JSON.
	 */
	override fun toJson(writer: JsonWriter, value_: CheckoutShipmentMethodResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("Hint")
		hintAdapter.toJson(writer, value_.hint)
		writer.name("ShipmentMethodId")
		shipmentMethodIdAdapter.toJson(writer, value_.shipmentMethodId)
		writer.name("ShipperId")
		shipperIdAdapter.toJson(writer, value_.shipperId)
		writer.name("DeliveryDate")
		deliveryDateAdapter.toJson(writer, value_.deliveryDate)
		writer.name("DeliveryPoint")
		deliveryPointAdapter.toJson(writer, value_.deliveryPoint)
		writer.name("Department")
		departmentAdapter.toJson(writer, value_.department)
		writer.endObject()
	}

	/**
	 * The 52 only sets the starting size of the StringBuilder and does not limit its length.
	 */
	override fun toString(): String = buildString(52) {
		append("GeneratedJsonAdapter(").append("CheckoutShipmentMethodResponse")
		        .append(')')
	}
}
