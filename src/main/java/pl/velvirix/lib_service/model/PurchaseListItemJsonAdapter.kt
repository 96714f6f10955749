/*
 * Converts PurchaseListItem to and from a JSON object with a single "Item" key and leaves the
 * inner object to the Item adapter that Moshi supplies. fromJson skips unknown keys and fails if
 * Item is null or absent. writeItem rejects a null value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PurchaseListItemJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseListItem>() {
	private val options = JsonReader.Options.of("Item")

	/**
	 * ProductId and Count are read and checked by this inner adapter, not by this class.
	 */
	private val itemAdapter: JsonAdapter<PurchaseListItem.Item> = moshi.adapter(PurchaseListItem.Item::class.java, emptySet(), "item")

	override fun toJson(writer: JsonWriter, value: PurchaseListItem?) {
		writeItem(writer, value)
	}

	override fun fromJson(reader: JsonReader): PurchaseListItem {
		reader.beginObject()
		var item: PurchaseListItem.Item? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				// A repeated Item key overwrites the earlier value.
				0 -> item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "Item", reader)
			}
		}
		reader.endObject()
		return PurchaseListItem(item ?: throw Util.missingProperty("item", "Item", reader))
	}

	fun writeItem(writer: JsonWriter, item: PurchaseListItem?) {
		if (item == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("Item")
		itemAdapter.toJson(writer, item.item)
		writer.endObject()
	}

	/**
	 * The capacity of 38 is the exact length of the result: 21 + 16 + 1.
	 */
	override fun toString(): String = buildString(38) {
		append("GeneratedJsonAdapter(").append("PurchaseListItem").append(')')
	}
}
