/*
 * Converts CheckoutShipmentParamsResponse to and from JSON, passing the ShipmentMethod value to
 * Moshi's adapter for CheckoutShipmentMethodResponse and the Recipient value to the one for
 * CheckoutRecipientResponse. fromJson accepts keys in any order and skips unknown ones, then
 * requires both fields; toJson writes both in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckoutShipmentParamsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutShipmentParamsResponse>() {

	private val options: JsonReader.Options = JsonReader.Options.of("ShipmentMethod", "Recipient")

	private val shipmentMethodAdapter:
	    JsonAdapter<CheckoutShipmentMethodResponse> = moshi.adapter(
	      CheckoutShipmentMethodResponse::class.java, emptySet(), "shipmentMethod")

	private val recipientAdapter: JsonAdapter<CheckoutRecipientResponse> =
	    moshi.adapter(CheckoutRecipientResponse::class.java, emptySet(), "recipient")

	override fun fromJson(reader: JsonReader): CheckoutShipmentParamsResponse {
		var shipmentMethod: CheckoutShipmentMethodResponse? = null
		var recipient: CheckoutRecipientResponse? = null
		reader.beginObject()
		// Reading stops at the object's closing brace, and a repeated key overwrites the earlier
		// value.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				// A JSON null here throws unexpectedNull at once, naming both the Kotlin property
				// and the JSON key.
				0 -> shipmentMethod = shipmentMethodAdapter.fromJson(reader) ?:
				        throw Util.unexpectedNull("shipmentMethod", "ShipmentMethod", reader)

				1 -> recipient = recipientAdapter.fromJson(reader) ?:
				        throw Util.unexpectedNull("recipient", "Recipient", reader)

			}
		}
		reader.endObject()
		// If a key never appeared, this throws missingProperty; for example, an object with only
		// ShipmentMethod fails for recipient.
		return CheckoutShipmentParamsResponse(
			shipmentMethod = shipmentMethod ?: throw Util.missingProperty("shipmentMethod",
		            "ShipmentMethod", reader),
			recipient = recipient ?: throw Util.missingProperty("recipient", "Recipient", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: CheckoutShipmentParamsResponse?) {
		// A null value is an error rather than JSON null; wrapping the adapter with nullSafe()
		// adds null handling.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("ShipmentMethod")
		shipmentMethodAdapter.toJson(writer, value_.shipmentMethod)
		writer.name("Recipient")
		recipientAdapter.toJson(writer, value_.recipient)
		writer.endObject()
	}

	/**
	 * The 52 only presizes the builder.
	 */
	override fun toString(): String = buildString(52) {
		append("GeneratedJsonAdapter(").append("CheckoutShipmentParamsResponse")
		        .append(')')
	}
}
