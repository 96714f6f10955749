/*
 * Converts ProductWithRelatedConfigurator to and from JSON with one Moshi adapter per value type,
 * all fetched once in the constructor and shared by both directions. fromJson walks the object
 * once, matches each key to its index in the options table and stores the value in a local
 * nullable slot. After the loop it checks the five required slots and builds the instance. toJson
 * hands off to writeConfigurator, which writes the properties in the same key order as the options
 * table.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class ProductWithRelatedConfiguratorJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ProductWithRelatedConfigurator>() {

	/**
	 * The key order here sets the indexes that selectName returns, so the when branches in
	 * fromJson depend on it, and inserting a key shifts every later index; for example, "Price" is
	 * index 2 and lands in the price branch.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"ProductId",
		"ShopId",
		"Price",
		"PreviousPrice",
		"ProductName",
		"ProducentName",
		"ProductPhotoUrl",
		"ProductPagePath",
		"IsAvailable",
		"RateCount",
		"RateAverageFivePoints",
		"RelatedProductsConfiguratorId",
		"RelatedProductsConfiguratorName"
	)

	/**
	 * This one String? adapter serves all six string properties, not only productId.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
		String::class.java,
		emptySet(),
		"productId"
	)
	private val shopTypeAdapter: JsonAdapter<ShopType> = moshi.adapter(
		ShopType::class.java,
		emptySet(),
		"shopId"
	)
	/**
	 * Built from the primitive double type and shared by price and rateAverage, both of which are
	 * required.
	 */
	private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
		Double::class.javaPrimitiveType,
		emptySet(),
		"price"
	)
	/**
	 * Uses the boxed Double type so that PreviousPrice may be null, unlike the primitive adapter
	 * above.
	 */
	private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
		Double::class.javaObjectType,
		emptySet(),
		"previousPrice"
	)
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
		Boolean::class.javaPrimitiveType,
		emptySet(),
		"isAvailable"
	)
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(
		Int::class.javaPrimitiveType,
		emptySet(),
		"rateCount"
	)
	/**
	 * Boxed Int so that RelatedProductsConfiguratorId may be null, while rateCount uses the
	 * primitive adapter above.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
		Int::class.javaObjectType,
		emptySet(),
		"relatedProductsConfiguratorId"
	)

	/**
	 * Goes through writeConfigurator, so a null value throws instead of producing JSON null.
	 */
	override fun toJson(writer: JsonWriter, value: ProductWithRelatedConfigurator?) {
		writeConfigurator(writer, value)
	}

	/**
	 * Expects the reader to be at an object; a key absent from the JSON leaves its local null, and
	 * a repeated key overwrites the earlier value.
	 */
	override fun fromJson(reader: JsonReader): ProductWithRelatedConfigurator {
		var productId: String? = null
		var shopId: ShopType? = null
		var price: Double? = null
		var previousPrice: Double? = null
		var productName: String? = null
		var producerName: String? = null
		var productPhotoUrl: String? = null
		var productPagePath: String? = null
		var isAvailable: Boolean? = null
		var rateCount: Int? = null
		var rateAverage: Double? = null
		var relatedProductsConfiguratorId: Int? = null
		var relatedProductsConfiguratorName: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns the key's position in options, or -1 for a name not listed there.
			when (reader.selectName(options)) {
				0 -> productId = stringAdapter.fromJson(reader)
				1 -> {
					shopId = shopTypeAdapter.fromJson(reader)
					// A key that is present but null is reported as an unexpected null, which is
					// separate from the missing-key check after the loop.
					if (shopId == null) {
						throw Util.unexpectedNull("shopId", "ShopId", reader)
					}
				}
				2 -> {
					price = doubleAdapter.fromJson(reader)
					if (price == null) {
						throw Util.unexpectedNull("price", "Price", reader)
					}
				}
				3 -> previousPrice = nullableDoubleAdapter.fromJson(reader)
				4 -> productName = stringAdapter.fromJson(reader)
				5 -> producerName = stringAdapter.fromJson(reader)
				6 -> productPhotoUrl = stringAdapter.fromJson(reader)
				7 -> productPagePath = stringAdapter.fromJson(reader)
				8 -> {
					isAvailable = booleanAdapter.fromJson(reader)
					if (isAvailable == null) {
						throw Util.unexpectedNull("isAvailable", "IsAvailable", reader)
					}
				}
				9 -> {
					rateCount = intAdapter.fromJson(reader)
					if (rateCount == null) {
						throw Util.unexpectedNull("rateCount", "RateCount", reader)
					}
				}
				10 -> {
					rateAverage = doubleAdapter.fromJson(reader)
					if (rateAverage == null) {
						throw Util.unexpectedNull("rateAverage", "RateAverageFivePoints", reader)
					}
				}
				11 -> relatedProductsConfiguratorId = nullableIntAdapter.fromJson(reader)
				12 -> relatedProductsConfiguratorName = stringAdapter.fromJson(reader)
				-1 -> {
					// selectName does not consume an unmatched name, so both the name and its
					// whole value, nested or not, must be skipped before the next hasNext.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Only the five required properties are checked here, and the other eight may stay null;
		// for example, an object holding only ShopId, Price, IsAvailable, RateCount and
		// RateAverageFivePoints decodes with every other property null.
		if (shopId == null) {
			throw Util.missingProperty("shopId", "ShopId", reader)
		}
		if (price == null) {
			throw Util.missingProperty("price", "Price", reader)
		}
		if (isAvailable == null) {
			throw Util.missingProperty("isAvailable", "IsAvailable", reader)
		}
		if (rateCount == null) {
			throw Util.missingProperty("rateCount", "RateCount", reader)
		}
		if (rateAverage == null) {
			throw Util.missingProperty("rateAverage", "RateAverageFivePoints", reader)
		}
		return ProductWithRelatedConfigurator(
			productId = productId,
			shopId = shopId,
			price = price,
			previousPrice = previousPrice,
			productName = productName,
			producerName = producerName,
			productPhotoUrl = productPhotoUrl,
			productPagePath = productPagePath,
			isAvailable = isAvailable,
			rateCount = rateCount,
			rateAverage = rateAverage,
			relatedProductsConfiguratorId = relatedProductsConfiguratorId,
			relatedProductsConfiguratorName = relatedProductsConfiguratorName
		)
	}

	/**
	 * Public writer behind toJson that writes each property through the adapter for its type.
	 */
	fun writeConfigurator(writer: JsonWriter, configurator: ProductWithRelatedConfigurator?) {
		// Null input throws, so callers that need JSON null must wrap this adapter with nullSafe,
		// as the message says.
		if (configurator == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("ProductId")
		stringAdapter.toJson(writer, configurator.productId)
		writer.name("ShopId")
		shopTypeAdapter.toJson(writer, configurator.shopId)
		writer.name("Price")
		doubleAdapter.toJson(writer, configurator.price)
		writer.name("PreviousPrice")
		nullableDoubleAdapter.toJson(writer, configurator.previousPrice)
		writer.name("ProductName")
		stringAdapter.toJson(writer, configurator.productName)
		writer.name("ProducentName")
		stringAdapter.toJson(writer, configurator.producerName)
		writer.name("ProductPhotoUrl")
		stringAdapter.toJson(writer, configurator.productPhotoUrl)
		writer.name("ProductPagePath")
		stringAdapter.toJson(writer, configurator.productPagePath)
		writer.name("IsAvailable")
		booleanAdapter.toJson(writer, configurator.isAvailable)
		writer.name("RateCount")
		intAdapter.toJson(writer, configurator.rateCount)
		writer.name("RateAverageFivePoints")
		doubleAdapter.toJson(writer, configurator.rateAverage)
		writer.name("RelatedProductsConfiguratorId")
		nullableIntAdapter.toJson(writer, configurator.relatedProductsConfiguratorId)
		writer.name("RelatedProductsConfiguratorName")
		stringAdapter.toJson(writer, configurator.relatedProductsConfiguratorName)
		writer.endObject()
	}

	/**
	 * Names the adapter and its target type in debug output.
	 */
	override fun toString(): String {
		return buildString {
			append("GeneratedJsonAdapter(")
			append("ProductWithRelatedConfigurator")
			append(')')
		}
	}
}
