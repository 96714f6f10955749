/*
 * Converts PurchaseListUpdate to and from JSON with Id, Name and Items keys. Id and Name share one
 * String adapter. Items goes through a list adapter, which in turn decodes each element as a
 * PurchaseListItemUpdate. fromJson requires all three keys and throws on any that is missing or
 * null. toJson always writes them in the order Id, Name, Items.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PurchaseListUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseListUpdate>() {
  /**
   * selectName indexes are 0 for Id, 1 for Name and 2 for Items.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Items")

  /**
   * This single adapter handles both Id and Name. The "id" label only tags Moshi's lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The parameterized type makes Moshi return a collection adapter for
   * List<PurchaseListItemUpdate>, not a raw List adapter.
   */
  private val itemsAdapter: JsonAdapter<List<PurchaseListItemUpdate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseListItemUpdate::class.java),
      emptySet(), "items")

  /**
   * 40 = 21 + 18 for "PurchaseListUpdate" + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PurchaseListUpdate").append(')')
  }


  override fun fromJson(reader: JsonReader): PurchaseListUpdate {
    var id: String? = null
    var name: String? = null
    var items: List<PurchaseListItemUpdate>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "Id", reader)

        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "Name", reader)

        // An empty array is accepted as an empty list; only null or a missing key fails.
        2 -> items = itemsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "Items", reader)

        -1 -> {
          reader.skipName()
          // An unknown key is skipped together with its value, however deeply that value is
          // nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is checked after the object closes, so key order in the input does not matter.
    return PurchaseListUpdate(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        items = items ?: throw Util.missingProperty("items", "Items", reader)
    )
  }

  /**
   * Null input throws; callers that need null written must use nullSafe().
   */
  override fun toJson(writer: JsonWriter, update: PurchaseListUpdate?) {
    if (update == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, update.id)
    writer.name("Name")
    stringAdapter.toJson(writer, update.name)
    writer.name("Items")
    itemsAdapter.toJson(writer, update.items)
    writer.endObject()
  }
}
