/*
 * Converts InsurancePeriodDTO to and from a JSON object keyed Code, Price and PeriodDescriptions.
 * Each field goes through its own adapter, and the list adapter hands each element to whatever
 * adapter Moshi has for PeriodDescriptionDTO. fromJson collects values in nullable locals as keys
 * arrive in any order. It builds the DTO after endObject, so a JSON null or a missing key for any
 * of the three fields throws.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InsurancePeriodDTOJsonAdapter(moshi: Moshi) : JsonAdapter<InsurancePeriodDTO>() {
	private val options: JsonReader.Options = JsonReader.Options.of("Code", "Price", "PeriodDescriptions")

	private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

	private val priceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price")

	/**
	 * The parameterized type List<PeriodDescriptionDTO> keeps the element type for Moshi. An empty
	 * JSON array yields an empty list, and only null is rejected.
	 */
	private val periodDescriptionsAdapter: JsonAdapter<List<PeriodDescriptionDTO>> = moshi.adapter(
		Types.newParameterizedType(
			List::class.java,
			PeriodDescriptionDTO::class.java
		), emptySet(), "periodDescriptions"
	)

	override fun toJson(writer: JsonWriter, value_: InsurancePeriodDTO?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("Code")
		codeAdapter.toJson(writer, value_.code)
		writer.name("Price")
		priceAdapter.toJson(writer, value_.price)
		writer.name("PeriodDescriptions")
		periodDescriptionsAdapter.toJson(writer, value_.periodDescriptions)
		writer.endObject()
	}

	override fun fromJson(reader: JsonReader): InsurancePeriodDTO {
		reader.beginObject()
		var code: String? = null
		var price: Double? = null
		var periodDescriptions: List<PeriodDescriptionDTO>? = null
		while (reader.hasNext()) {
			// Indexes follow the options order: 0 is Code, 1 is Price and 2 is PeriodDescriptions.
			// -1 stands for any other name, which is skipped along with its value. A repeated key
			// overwrites the earlier value.
			when (reader.selectName(options)) {
				0 ->
					code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)

				1 ->
					price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "Price", reader)

				2 ->
					periodDescriptions = periodDescriptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"periodDescriptions",
						"PeriodDescriptions", reader
					)

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return InsurancePeriodDTO(
			code = code ?: throw Util.missingProperty("code", "Code", reader),
			price = price ?: throw Util.missingProperty("price", "Price", reader),
			periodDescriptions = periodDescriptions ?: throw Util.missingProperty("periodDescriptions",
				"PeriodDescriptions", reader
			)
		)
	}

	/**
	 * 40 is 21 for the prefix plus 18 for InsurancePeriodDTO plus 1 for the closing parenthesis.
	 */
	override fun toString(): String = buildString(40) {
		append("GeneratedJsonAdapter(").append("InsurancePeriodDTO").append(')')
	}
}
