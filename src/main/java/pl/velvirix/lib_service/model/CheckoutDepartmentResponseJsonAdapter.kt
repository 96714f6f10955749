/*
 * Converts CheckoutDepartmentResponse to and from JSON with Moshi. fromJson scans an object's keys
 * in any order, matches each against a fixed name table and passes its value to one of four child
 * adapters; the object is built only once every key has been seen. toJson writes the same seven
 * keys in a fixed order through the same child adapters. The name table and child adapters are set
 * when the adapter is constructed and are only read afterwards.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class CheckoutDepartmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutDepartmentResponse>() {
	override fun toJson(writer: JsonWriter, value: CheckoutDepartmentResponse?) {
		writer.writeResponse(value)
	}

	/**
	 * The reader must be at the start of a JSON object; each field starts as null so that a key
	 * never seen can be detected after the loop.
	 */
	override fun fromJson(reader: JsonReader): CheckoutDepartmentResponse {
		reader.beginObject()

		var id: String? = null
		var name: String? = null
		var email: String? = null
		var phoneNumber: String? = null
		var address: CheckoutDepartmentAddressResponse? = null
		var openHours: List<String>? = null
		var geoLocation: GeoLocation? = null

		while (reader.hasNext()) {
			// selectName returns the key's index in options, so cases 0 to 6 must match the order
			// of names there; a key repeated in the input overwrites the earlier value.
			when (reader.selectName(options)) {
				// An explicit JSON null for a present key fails at once through
				// Util.unexpectedNull instead of counting as missing.
				0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
				1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
				2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "Email", reader)
				3 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "PhoneNumber", reader)
				4 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "Address", reader)
				5 -> openHours = openHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openHours", "OpenHours", reader)
				6 -> geoLocation = geoLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoLocation", "GeoLocation", reader)

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}

		reader.endObject()

		// A key absent from the object leaves its variable null and raises missingProperty; past
		// these checks Kotlin smart-casts each variable to non-null for the constructor.
		id ?: throw Util.missingProperty("id", "Id", reader)
		name ?: throw Util.missingProperty("name", "Name", reader)
		email ?: throw Util.missingProperty("email", "Email", reader)
		phoneNumber ?: throw Util.missingProperty("phoneNumber", "PhoneNumber", reader)
		address ?: throw Util.missingProperty("address", "Address", reader)
		openHours ?: throw Util.missingProperty("openHours", "OpenHours", reader)
		geoLocation ?: throw Util.missingProperty("geoLocation", "GeoLocation", reader)

		return CheckoutDepartmentResponse(
			id = id,
			name = name,
			email = email,
			phoneNumber = phoneNumber,
			address = address,
			openHours = openHours,
			geoLocation = geoLocation
		)
	}

	private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Email", "PhoneNumber", "Address", "OpenHours", "GeoLocation")

	/**
	 * A null value throws rather than writing JSON null, so nullable values need this adapter
	 * wrapped with nullSafe().
	 */
	private fun JsonWriter.writeResponse(value: CheckoutDepartmentResponse?) {
		val response = value
			?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

		beginObject()

		// Keys are always written in this order, whatever order they were read in.
		name("Id")
		stringAdapter.toJson(this, response.id)

		name("Name")
		stringAdapter.toJson(this, response.name)

		name("Email")
		stringAdapter.toJson(this, response.email)

		name("PhoneNumber")
		stringAdapter.toJson(this, response.phoneNumber)

		name("Address")
		addressAdapter.toJson(this, response.address)

		name("OpenHours")
		openHoursAdapter.toJson(this, response.openHours)

		name("GeoLocation")
		geoLocationAdapter.toJson(this, response.geoLocation)

		endObject()
	}

	/**
	 * Labels the adapter in debug output; 48 is only the builder's starting capacity.
	 */
	override fun toString(): String {
		val res: StringBuilder = StringBuilder(48)
		res.append("GeneratedJsonAdapter").append('(').append("CheckoutDepartmentResponse").append(')')
		return res.toString()
	}

	/**
	 * One String adapter serves all four text fields; these lookups run during construction, so a
	 * missing adapter fails there and not on first use.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
	private val addressAdapter: JsonAdapter<CheckoutDepartmentAddressResponse> = moshi.adapter(CheckoutDepartmentAddressResponse::class.java, emptySet(), "address")
	/**
	 * Types.newParameterizedType builds the List<String> type at runtime, because a class literal
	 * cannot carry the String type argument.
	 */
	private val openHoursAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "openHours")
	private val geoLocationAdapter: JsonAdapter<GeoLocation> = moshi.adapter(GeoLocation::class.java, emptySet(), "geoLocation")
}
