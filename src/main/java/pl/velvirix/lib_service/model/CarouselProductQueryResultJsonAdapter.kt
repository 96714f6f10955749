/*
 * Reads and writes CarouselProductQueryResult as a JSON object whose single required key "Items"
 * holds an array of items. Each element is handled by the Moshi adapter for
 * CarouselProductQueryItem. Unknown keys are skipped, and "Items" must be present and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CarouselProductQueryResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarouselProductQueryResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Items")

  /**
   * The list type is built as MutableList of CarouselProductQueryItem, so Moshi resolves its
   * collection adapter for the element type.
   */
  private val itemsAdapter: JsonAdapter<List<CarouselProductQueryItem>> =
    moshi.adapter(
      Types.newParameterizedType(
          MutableList::class.java,
          CarouselProductQueryItem::class.java
      ),
      emptySet(),
      "items"
    )


  override fun toJson(writer: JsonWriter, value_: CarouselProductQueryResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CarouselProductQueryResult {
    var items: List<CarouselProductQueryItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "Items": null fails here, instead of leaving items unset.
          items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "Items", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no "Items" key was read, the missing-property error is thrown here.
    return CarouselProductQueryResult(
        items = items ?: throw Util.missingProperty("items", "Items", reader)
    )
  }

  /**
   * Capacity 48 is "GeneratedJsonAdapter(" (21) plus "CarouselProductQueryResult" (26) plus ")"
   * (1).
   */
  override fun toString(): String = StringBuilder(48).apply {
    append("GeneratedJsonAdapter(").append("CarouselProductQueryResult").append(')')
  }.toString()
}
