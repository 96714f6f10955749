/*
 * Reads and writes ProductsReviewsOverviewQueryResult as a JSON object with one required integer
 * key. fromJson ignores all other keys and rejects a null or absent count with an error that names
 * both the property and the key. toJson goes through writeResult, which refuses a null result.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class ProductsReviewsOverviewQueryResultJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ProductsReviewsOverviewQueryResult>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
		"ProductsToEvaluateCount"
	)

	/**
	 * In Kotlin, Int::class.java is the primitive int class, so this is the primitive adapter, as
	 * with javaPrimitiveType elsewhere.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(
		Int::class.java,
		emptySet(),
		"productsToEvaluateCount"
	)

	override fun toJson(writer: JsonWriter, value: ProductsReviewsOverviewQueryResult?) {
		writeResult(writer, value)
	}

	override fun fromJson(reader: JsonReader): ProductsReviewsOverviewQueryResult {
		var productsToEvaluateCount: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					productsToEvaluateCount = intAdapter.fromJson(reader)
					if (productsToEvaluateCount == null) {
						throw Util.unexpectedNull(
							"productsToEvaluateCount",
							"ProductsToEvaluateCount",
							reader
						)
					}
				}
				-1 -> {
					// Unknown keys are skipped along with their values; for example,
					// {"Other":1,"ProductsToEvaluateCount":3} decodes to a count of 3.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Catches an object without the key, such as {}.
		if (productsToEvaluateCount == null) {
			throw Util.missingProperty("productsToEvaluateCount", "ProductsToEvaluateCount", reader)
		}
		return ProductsReviewsOverviewQueryResult(
			productsToEvaluateCount = productsToEvaluateCount
		)
	}

	fun writeResult(writer: JsonWriter, result: ProductsReviewsOverviewQueryResult?) {
		if (result == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("ProductsToEvaluateCount")
		intAdapter.toJson(writer, result.productsToEvaluateCount)
		writer.endObject()
	}

	override fun toString(): String {
		return buildString {
			append("GeneratedJsonAdapter(")
			append("ProductsReviewsOverviewQueryResult")
			append(')')
		}
	}
}
