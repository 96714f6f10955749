/*
 * Converts PurchaseListItemUpdate to and from a JSON object keyed ProductId and Count. fromJson
 * scans keys in any order, keeping each value in a nullable local, and builds the object only
 * after the closing brace once both were seen. toJson writes both keys in a fixed order. The
 * String and Int adapters come from the Moshi instance passed to the constructor.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PurchaseListItemUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseListItemUpdate>() {
  /**
   * The key order here fixes the indexes that selectName returns: ProductId is 0 and Count is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductId", "Count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  /**
   * 44 is the exact length: 21 characters of prefix, 22 of type name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PurchaseListItemUpdate").append(')')
  }


  override fun fromJson(reader: JsonReader): PurchaseListItemUpdate {
    var productId: String? = null
    var count: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, while an explicit JSON null throws instead
        // of leaving the field unset.
        0 -> productId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productId", "ProductId", reader)

        1 -> count = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("count", "Count", reader)

        -1 -> {
          // selectName gives -1 for a key not in options, so both its name and its value are
          // skipped and extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, after the whole object has been read; for example,
    // {"ProductId":"a"} fails on count.
    return PurchaseListItemUpdate(
        productId = productId ?: throw Util.missingProperty("productId", "ProductId", reader),
        count = count ?: throw Util.missingProperty("count", "Count", reader)
    )
  }

  /**
   * Null input throws, so a caller that needs to write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, update: PurchaseListItemUpdate?) {
    if (update == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("ProductId")
    stringAdapter.toJson(writer, update.productId)
    writer.name("Count")
    intAdapter.toJson(writer, update.count)
    writer.endObject()
  }
}
