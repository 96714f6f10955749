/*
 * Moshi adapter that converts EvaluatedProductsQueryResult to and from a JSON object keyed Items,
 * TotalCount, TotalPages and Page. The nested list adapter and the Int adapter are looked up once,
 * when the adapter is built, and then reused on every call. Writing emits all four keys in a fixed
 * order. Reading accepts the keys in any order, skips unknown ones, lets Items be absent or null,
 * and demands all three counters.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class EvaluatedProductsQueryResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EvaluatedProductsQueryResult>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so the when
   * branches depend on this order: "Items" gives 0, "Page" gives 3 and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Items", "TotalCount",
      "TotalPages", "Page")

  private val itemsAdapter: JsonAdapter<List<EvaluatedProductsQueryItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EvaluatedProductsQueryItem::class.java),
      emptySet(), "items")

  /**
   * A single Int adapter serves TotalCount, TotalPages and Page, even though its lookup is
   * labelled "totalCount".
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalCount")

  override fun toJson(writer: JsonWriter, value: EvaluatedProductsQueryResult?) {
    // The parameter is nullable only because the JsonAdapter signature requires it, and a null
    // value is rejected here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Items")
    itemsAdapter.toJson(writer, value.items)
    writer.name("TotalCount")
    intAdapter.toJson(writer, value.totalCount)
    writer.name("TotalPages")
    intAdapter.toJson(writer, value.totalPages)
    writer.name("Page")
    intAdapter.toJson(writer, value.page)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): EvaluatedProductsQueryResult {
    var items: List<EvaluatedProductsQueryItem>? = null
    var totalCount: Int? = null
    var totalPages: Int? = null
    var page: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = itemsAdapter.fromJson(reader)
        // A JSON null for a counter fails at once, while an absent counter is only caught after
        // the loop; if a key appears twice, the later value overwrites the earlier one.
        1 -> totalCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalCount",
            "TotalCount", reader)
        2 -> totalPages = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalPages",
            "TotalPages", reader)
        3 -> page = intAdapter.fromJson(reader) ?: throw unexpectedNull("page", "Page", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If Items never appeared it stays null, but a missing counter throws; for example
    // {"Items":[],"TotalCount":5,"Page":1} fails on TotalPages.
    return EvaluatedProductsQueryResult(
        items = items,
        totalCount = totalCount ?: throw missingProperty("totalCount", "TotalCount", reader),
        totalPages = totalPages ?: throw missingProperty("totalPages", "TotalPages", reader),
        page = page ?: throw missingProperty("page", "Page", reader)
    )
  }

  /**
   * The capacity of 50 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 28 for
   * the class name and 1 for ")".
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("EvaluatedProductsQueryResult").append(')')
  }
}
