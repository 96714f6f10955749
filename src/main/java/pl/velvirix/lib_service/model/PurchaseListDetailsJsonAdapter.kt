/*
 * Reads and writes PurchaseListDetails as a JSON object with the seven keys in options. fromJson
 * collects values into nullable locals in any key order and skips unknown keys. An explicit null
 * for any key throws unexpectedNull at once. Once the object is closed, a key that never appeared
 * throws missingProperty. writeDetails writes all seven keys in options order and rejects a null
 * value. One String adapter serves Id, Name and WebUrl.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class PurchaseListDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseListDetails>() {
	/**
	 * selectName returns indices 0 to 6 in this order, and those indices number the branches in
	 * fromJson.
	 */
	private val options = JsonReader.Options.of("Id", "Name", "LastUpdate", "ProductItems", "TotalPrice",
			"WebUrl", "IsOwner")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

	/**
	 * Moshi has no built-in Instant adapter, so the Moshi instance passed in must already have one
	 * registered, or constructing this adapter fails.
	 */
	private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "lastUpdate")

	private val productItemsAdapter: JsonAdapter<List<ProductHeaderExtended>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductHeaderExtended::class.java), emptySet(), "productItems")

	private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(), "totalPrice")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOwner")

	override fun toJson(writer: JsonWriter, value: PurchaseListDetails?) {
		writeDetails(writer, value)
	}

	/**
	 * Example: {"Id":"7","Name":"Weekly","IsOwner":true} fails with missingProperty for
	 * LastUpdate, because the required values are checked in constructor order and LastUpdate is
	 * the first one absent. {"Id":null} fails inside the loop with unexpectedNull.
	 */
	override fun fromJson(reader: JsonReader): PurchaseListDetails {
		reader.beginObject()
		var id: String? = null
		var name: String? = null
		var lastUpdate: Instant? = null
		var productItems: List<ProductHeaderExtended>? = null
		var totalPrice: Price? = null
		var webUrl: String? = null
		var isOwner: Boolean? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				// A repeated key overwrites the earlier value, so the last occurrence wins.
				0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
				1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
				2 -> lastUpdate = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdate", "LastUpdate", reader)
				3 -> productItems = productItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productItems", "ProductItems", reader)
				4 -> totalPrice = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice", "TotalPrice", reader)
				5 -> webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "WebUrl", reader)
				6 -> isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner", "IsOwner", reader)
			}
		}
		// The object is closed before the checks below, so they see every key it contained.
		reader.endObject()
		return PurchaseListDetails(id ?: throw Util.missingProperty("id", "Id", reader), name ?: throw Util.missingProperty("name", "Name", reader),
				lastUpdate ?: throw Util.missingProperty("lastUpdate", "LastUpdate", reader),
				productItems
						?: throw Util.missingProperty("productItems", "ProductItems", reader),
				totalPrice ?: throw Util.missingProperty("totalPrice", "TotalPrice", reader),
				webUrl ?: throw Util.missingProperty("webUrl", "WebUrl", reader),
				isOwner ?: throw Util.missingProperty("isOwner", "IsOwner", reader)
		)
	}

	fun writeDetails(writer: JsonWriter, details: PurchaseListDetails?) {
		if (details == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("Id")
		stringAdapter.toJson(writer, details.id)
		writer.name("Name")
		stringAdapter.toJson(writer, details.name)
		writer.name("LastUpdate")
		instantAdapter.toJson(writer, details.lastUpdate)
		writer.name("ProductItems")
		productItemsAdapter.toJson(writer, details.productItems)
		writer.name("TotalPrice")
		priceAdapter.toJson(writer, details.totalPrice)
		writer.name("WebUrl")
		stringAdapter.toJson(writer, details.webUrl)
		writer.name("IsOwner")
		booleanAdapter.toJson(writer, details.isOwner)
		writer.endObject()
	}

	/**
	 * The capacity of 41 is the exact length of the result: 21 characters of prefix, 19 for the
	 * type name and 1 for the closing parenthesis.
	 */
	override fun toString(): String = buildString(41) {
		append("GeneratedJsonAdapter(").append("PurchaseListDetails").append(')')
	}
}
