/*
 * Converts DeliveryDisplaySettings to and from JSON with Moshi's streaming reader and writer. One
 * boolean delegate serves both flags and one string delegate serves the header key. fromJson
 * collects values into nullable locals while reading keys in any order, then requires both flags
 * before it builds the object.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryDisplaySettingsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<DeliveryDisplaySettings>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
		"DisplayCutOffTime", "DisplayDeliveryDate", "DeliveryDateHeaderKey"
	)

	/**
	 * One adapter instance serves both flags, though it was requested under the first flag's name.
	 */
	private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "displayCutoffTime")
	private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "deliveryDateHeaderKey")

	override fun fromJson(reader: JsonReader): DeliveryDisplaySettings {
		var displayCutoffTime: Boolean? = null
		var displayDeliveryDate: Boolean? = null
		var deliveryDateHeaderKey: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null for either flag throws right away, and the error names both the
				// Kotlin property and the JSON key.
				0 -> displayCutoffTime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayCutoffTime", "DisplayCutOffTime", reader)
				1 -> displayDeliveryDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayDeliveryDate", "DisplayDeliveryDate", reader)
				// The header key accepts null, and it stays null if the key is absent.
				2 -> deliveryDateHeaderKey = stringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// For example, an object holding only DisplayCutOffTime: true fails here with a missing
		// DisplayDeliveryDate.
		return DeliveryDisplaySettings(
			displayCutoffTime ?: throw Util.missingProperty("displayCutoffTime", "DisplayCutOffTime", reader),
			displayDeliveryDate ?: throw Util.missingProperty("displayDeliveryDate", "DisplayDeliveryDate", reader),
			deliveryDateHeaderKey
		)
	}

	override fun toJson(writer: JsonWriter, value: DeliveryDisplaySettings?) {
		if (value == null)
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("DisplayCutOffTime")
		booleanAdapter.toJson(writer, value.displayCutoffTime)
		writer.name("DisplayDeliveryDate")
		booleanAdapter.toJson(writer, value.displayDeliveryDate)
		writer.name("DeliveryDateHeaderKey")
		stringAdapter.toJson(writer, value.deliveryDateHeaderKey)
		writer.endObject()
	}

	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("DeliveryDisplaySettings").append(')')
	}
}
