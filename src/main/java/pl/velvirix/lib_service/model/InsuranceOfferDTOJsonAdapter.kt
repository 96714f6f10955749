/*
 * Converts InsuranceOfferDTO to and from a JSON object keyed Id and Description. toJson writes
 * both keys in a fixed order through per-field adapters taken from the Moshi instance. fromJson
 * accepts the keys in any order, skips unknown ones and builds the DTO only after the object
 * closes. A JSON null for either field, or a missing key, stops reading with an exception.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InsuranceOfferDTOJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceOfferDTO>() {
	/**
	 * Keys are matched exactly, including case, so selectName returns 0 for Id and 1 for
	 * Description.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("Id", "Description")

	private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

	private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java, emptySet(),
		"description"
	)

	override fun toJson(writer: JsonWriter, value_: InsuranceOfferDTO?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("Id")
		idAdapter.toJson(writer, value_.id)
		writer.name("Description")
		descriptionAdapter.toJson(writer, value_.description)
		writer.endObject()
	}

	override fun fromJson(reader: JsonReader): InsuranceOfferDTO {
		reader.beginObject()
		var id: Int? = null
		var description: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 ->
					id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)

				1 ->
					description = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "Description", reader)

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return InsuranceOfferDTO(
			id = id ?: throw Util.missingProperty("id", "Id", reader),
			description = description ?: throw Util.missingProperty("description", "Description",
				reader
			)
		)
	}

	/**
	 * Capacity 39 is the exact result length: 21 for the prefix, 17 for InsuranceOfferDTO and 1
	 * for the closing parenthesis.
	 */
	override fun toString(): String = buildString(39) {
		append("GeneratedJsonAdapter(").append("InsuranceOfferDTO").append(')')
	}
}
