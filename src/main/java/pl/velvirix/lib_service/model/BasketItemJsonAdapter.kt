/*
 * Converts BasketItem to and from a JSON object with capitalized keys. fromJson reads keys in any
 * order into locals through adapters resolved once from the given Moshi, and records in a bitmask
 * whether ChildItems appeared. It then builds the item through either the primary constructor or a
 * reflective one that applies defaults. toJson writes all seven keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class BasketItemJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BasketItem>() {
	/**
	 * selectName returns the index of a key in this list, so the order here must match the cases
	 * in fromJson, or -1 for any other key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("Id",
			"ProductId", "ProductHeader", "Price", "Count", "ChildItems",
			"AssignedPromotionType")

	/**
	 * Both Id and ProductId are read and written through this one String adapter.
	 */
	private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "id")

	private val productHeaderAdapter: JsonAdapter<ProductHeader> =
			moshi.adapter(ProductHeader::class.java, emptySet(), "productHeader")

	private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java,
			emptySet(), "price")

	private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
			emptySet(), "count")

	private val childItemsAdapter: JsonAdapter<List<ChildBasketItem>> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
					ChildBasketItem::class.java), emptySet(), "childItems")

	private val assignedPromotionTypeAdapter:
			JsonAdapter<AssignedPromotionType?> = moshi.adapter(AssignedPromotionType::class.java,
			emptySet(), "assignedPromotionType")

	/**
	 * Looked up on first use only. Volatile makes a stored constructor visible to other threads,
	 * and a race at most repeats the lookup.
	 */
	@Volatile
	private var cachedConstructor: Constructor<BasketItem>? = null

	override fun fromJson(reader: JsonReader): BasketItem? {
		var id: String? = null
		var productId: String? = null
		var productHeader: ProductHeader? = null
		var price: Price? = null
		var count: Int? = null
		var childItems: List<ChildBasketItem>? = null
		var promotionType: AssignedPromotionType? = null
		// Each set bit marks a parameter that should take its default. Only bit 5 (0x20,
		// childItems) is ever cleared.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null for a required key fails here with unexpectedNull. An absent key
				// fails later with missingProperty.
				0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
						"Id", reader)
				1 -> productId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
						"ProductId", reader)
				2 -> productHeader = productHeaderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"productHeader", "ProductHeader", reader)
				3 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
						"Price", reader)
				4 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
						"Count", reader)
				5 -> {
					childItems = childItemsAdapter.fromJson(reader)
					// Clearing this bit even when the value is null means an explicit null
					// overrides the default.
					mask0 = mask0 and 0x20.inv()
				}
				// No null check, because the property is nullable. If the key is absent, the value
				// stays null.
				6 -> promotionType = assignedPromotionTypeAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -1 with bit 5 cleared equals -33. In that case every field was either read or is
		// nullable, so the plain constructor is enough.
		return if (mask0 == -33) {
			BasketItem(
					id = id ?: throw Util.missingProperty("id", "Id", reader),
					productId = productId ?: throw Util.missingProperty("productId",
							"ProductId", reader),
					productHeader = productHeader ?: throw Util.missingProperty("productHeader",
							"ProductHeader", reader),
					price = price ?: throw Util.missingProperty("price", "Price", reader),
					count = count ?: throw Util.missingProperty("count", "Count", reader),
					childItems = childItems,
					assignedPromotionType = promotionType
			)
		} else {
			// Defaults are applied through the synthetic constructor taking the field mask.
			val constructor = cachedConstructor ?: BasketItem::class.java.getDeclaredConstructor(
					String::class.java, String::class.java, ProductHeader::class.java,
					Price::class.java, Int::class.javaPrimitiveType, List::class.java,
					AssignedPromotionType::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
			// The trailing mask (-1 here) tells the constructor to use childItems' default. The
			// null fills the marker slot.
			constructor.newInstance(id ?: throw Util.missingProperty("id", "Id", reader),
					productId ?: throw Util.missingProperty("productId", "ProductId", reader),
					productHeader ?: throw Util.missingProperty("productHeader", "ProductHeader", reader),
					price ?: throw Util.missingProperty("price", "Price", reader),
					count ?: throw Util.missingProperty("count", "Count", reader), childItems,
					promotionType, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value: BasketItem?) {
		if (value == null) {
			// Only a non-null item can be written. A nullable value needs nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("Id")
		idAdapter.toJson(writer, value.id)
		writer.name("ProductId")
		idAdapter.toJson(writer, value.productId)
		writer.name("ProductHeader")
		productHeaderAdapter.toJson(writer, value.productHeader)
		writer.name("Price")
		priceAdapter.toJson(writer, value.price)
		writer.name("Count")
		countAdapter.toJson(writer, value.count)
		writer.name("ChildItems")
		childItemsAdapter.toJson(writer, value.childItems)
		writer.name("AssignedPromotionType")
		assignedPromotionTypeAdapter.toJson(writer, value.assignedPromotionType)
		writer.endObject()
	}

	/**
	 * Returns a fixed label naming the adapter's type, not the contents of any item.
	 */
	override fun toString(): String = buildString(32) {
		append("GeneratedJsonAdapter(").append("BasketItem").append(')')
	}
}
