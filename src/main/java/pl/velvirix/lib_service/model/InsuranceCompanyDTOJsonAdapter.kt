/*
 * Converts InsuranceCompanyDTO through Moshi's streaming API with four required fields. Element
 * conversion for the two lists goes to whatever adapters the supplied Moshi finds for DocumentDTO
 * and VariantDTO, while Name and Code share one String adapter. Parsing accepts keys in any order
 * and rejects both explicit nulls and missing keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InsuranceCompanyDTOJsonAdapter(
	moshi: Moshi
) : JsonAdapter<InsuranceCompanyDTO>() {

	/**
	 * The position of each name is the number selectName returns, and the branches in fromJson
	 * match on it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"Documents", "Name", "Code", "Variants"
	)

	private val documentsAdapter = moshi.adapter<List<DocumentDTO>>(
		Types.newParameterizedType(List::class.java, DocumentDTO::class.java),
		emptySet(),
		"documents"
	)

	/**
	 * Also used for Code, since both are plain non-null strings.
	 */
	private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

	private val variantsAdapter = moshi.adapter<List<VariantDTO>>(
		Types.newParameterizedType(List::class.java, VariantDTO::class.java),
		emptySet(),
		"variants"
	)

	override fun fromJson(reader: JsonReader): InsuranceCompanyDTO {
		var documents: List<DocumentDTO>? = null
		var name: String? = null
		var code: String? = null
		var variants: List<VariantDTO>? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// If Documents appears twice, the later value replaces the earlier one.
				0 -> documents = documentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documents", "Documents", reader)
				1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
				2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
				3 -> variants = variantsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variants", "Variants", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Each absent key throws missingProperty in constructor argument order, so when both Name
		// and Code are missing the error names Name.
		return InsuranceCompanyDTO(
			documents ?: throw Util.missingProperty("documents", "Documents", reader),
			name ?: throw Util.missingProperty("name", "Name", reader),
			code ?: throw Util.missingProperty("code", "Code", reader),
			variants ?: throw Util.missingProperty("variants", "Variants", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: InsuranceCompanyDTO?) {
		if (value == null)
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("Documents")
		documentsAdapter.toJson(writer, value.documents)
		writer.name("Name")
		stringAdapter.toJson(writer, value.name)
		writer.name("Code")
		stringAdapter.toJson(writer, value.code)
		writer.name("Variants")
		variantsAdapter.toJson(writer, value.variants)
		writer.endObject()
	}

	/**
	 * The capacity 41 only presizes the builder, which still grows if the text is longer.
	 */
	override fun toString(): String = buildString(41) {
		append("GeneratedJsonAdapter(").append("InsuranceCompanyDTO").append(')')
	}

}
