/*
 * Maps the nested PurchaseListItem.Item type to and from a JSON object with ProductId and Count
 * keys, the same shape PurchaseListItemUpdateJsonAdapter handles. fromJson gathers both values in
 * any order and constructs Item only after endObject. toJson emits ProductId first, then Count.
 * The child adapters are resolved once, from the Moshi instance given to the constructor.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PurchaseListItem_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseListItem.Item>() {
  /**
   * Index 0 is ProductId and index 1 is Count, and these match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductId", "Count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  /**
   * 43 = 21 for the prefix + 21 for "PurchaseListItem.Item" + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PurchaseListItem.Item").append(')')
  }


  override fun fromJson(reader: JsonReader): PurchaseListItem.Item {
    var productId: String? = null
    var count: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The value is accepted only if non-null; a JSON null raises an error that names both the
        // Kotlin property and the JSON key.
        0 -> productId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productId", "ProductId", reader)

        1 -> count = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("count", "Count", reader)

        -1 -> {
          // Fields outside options are consumed whole, including any nested object or array, so
          // the reader stays aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required; if either key is absent, missingProperty throws with the reader's
    // path.
    return PurchaseListItem.Item(
        productId = productId ?: throw Util.missingProperty("productId", "ProductId", reader),
        count = count ?: throw Util.missingProperty("count", "Count", reader)
    )
  }

  /**
   * A null item throws NullPointerException rather than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, item: PurchaseListItem.Item?) {
    if (item == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("ProductId")
    stringAdapter.toJson(writer, item.productId)
    writer.name("Count")
    intAdapter.toJson(writer, item.count)
    writer.endObject()
  }
}
