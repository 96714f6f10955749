/*
 * Reads and writes UpdateInvoiceProfileData as a JSON object with six keys. fromJson collects each
 * value into a nullable local. A JSON null for any non-null property throws as soon as it is read,
 * and a required key that never appeared throws once the object is closed. taxNumber alone accepts
 * both null and absence. Because no property has a default, fromJson always calls the constructor
 * directly, with no mask or reflection, and toJson writes all six keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateInvoiceProfileDataJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInvoiceProfileData>() {
	/**
	 * Positions in this list are the indexes 0 to 5 matched in fromJson, so reordering it requires
	 * matching changes there.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("CustomerName", "Address",
			"City", "PostCode", "TaxNumber", "EDocumentAccepted")
	/**
	 * One String adapter is shared by customerName, address, city and postCode.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"customerName")

	/**
	 * Uses the same String type as stringAdapter but is typed nullable, so a null tax number
	 * passes through without a check.
	 */
	private val taxNumberAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "taxNumber")

	private val booleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "eDocumentAccepted")

	override fun toString(): String = "GeneratedJsonAdapter(UpdateInvoiceProfileData)"

	override fun fromJson(reader: JsonReader): UpdateInvoiceProfileData {
		reader.beginObject()
		var customerNameValue: String? = null
		var addressValue: String? = null
		var cityValue: String? = null
		var postCodeValue: String? = null
		var taxNumberValue: String? = null
		// Typed Boolean? so that an absent key (null) can be told apart from false.
		var eDocumentAcceptedValue: Boolean? = null
		// Duplicate keys are not rejected; each repeat overwrites the earlier value.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// For example, {"CustomerName": null} throws here at read time, while an
					// object lacking CustomerName throws later in the constructor call.
					customerNameValue = stringAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("customerName", "CustomerName", reader)
				}
				1 -> {
					addressValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
							"Address", reader)
				}
				2 -> {
					cityValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
							"City", reader)
				}
				3 -> {
					postCodeValue = stringAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("postCode", "PostCode", reader)
				}
				4 -> {
					// There is no null check here, and no missing-key check below, so taxNumber
					// ends up null in either case.
					taxNumberValue = taxNumberAdapter.fromJson(reader)
				}
				5 -> {
					eDocumentAcceptedValue = booleanAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("eDocumentAccepted", "EDocumentAccepted", reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Each required local is checked only after endObject, so missingProperty reports the
		// first absent key in constructor-argument order.
		return UpdateInvoiceProfileData(
				customerName = customerNameValue ?: throw Util.missingProperty("customerName",
						"CustomerName", reader),
				address = addressValue ?: throw Util.missingProperty("address", "Address", reader),
				city = cityValue ?: throw Util.missingProperty("city", "City", reader),
				postCode = postCodeValue ?: throw Util.missingProperty("postCode", "PostCode", reader),
				taxNumber = taxNumberValue,
				eDocumentAccepted = eDocumentAcceptedValue ?: throw
						Util.missingProperty("eDocumentAccepted", "EDocumentAccepted", reader)
		)
	}

	override fun toJson(writer: JsonWriter, data: UpdateInvoiceProfileData?) {
		if (data == null) {
			// Null input is rejected; nullSafe() must wrap this adapter to allow it.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("CustomerName")
		stringAdapter.toJson(writer, data.customerName)

		writer.name("Address")
		stringAdapter.toJson(writer, data.address)

		writer.name("City")
		stringAdapter.toJson(writer, data.city)

		writer.name("PostCode")
		stringAdapter.toJson(writer, data.postCode)

		writer.name("TaxNumber")
		taxNumberAdapter.toJson(writer, data.taxNumber)

		writer.name("EDocumentAccepted")
		// The Boolean is written through the primitive adapter and is always emitted, even when
		// false.
		booleanAdapter.toJson(writer, data.eDocumentAccepted)

		writer.endObject()
	}
}
