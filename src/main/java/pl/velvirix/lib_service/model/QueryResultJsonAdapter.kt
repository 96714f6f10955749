/*
 * Converts QueryResult values to and from JSON objects, for one item type chosen by the caller.
 * The init block checks the type arguments before the list adapter is built from them. One Int
 * adapter serves all three counters. fromJson matches keys by index against the options table, and
 * toJson forwards to writeQueryResult, which writes the four keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class QueryResultJsonAdapter<I>(moshi: Moshi, types: Array<Type>) : JsonAdapter<QueryResult<I>>() {
  init {
    // For QueryResult<Question>, types is [Question]. Any other size throws
    // IllegalArgumentException before types[0] is read below, because this init block runs ahead
    // of the property initializers declared after it.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [I], but received ${types.size}" 
    }
  }

  /**
   * selectName returns a key's index in this table, 0 to 3, or -1 for any other name, and the when
   * cases in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Items", "TotalCount",
      "TotalPages", "Page")

  private val itemsAdapter: JsonAdapter<List<I>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "totalCount")

  override fun toJson(writer: JsonWriter, value: QueryResult<I>?) {
    writeQueryResult(writer, value)
  }

  override fun fromJson(reader: JsonReader): QueryResult<I> {
    reader.beginObject()
    var items: List<I>? = null
    var totalCount: Int? = null
    var totalPages: Int? = null
    var page: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the counters, Items has no null check, and a missing Items key simply leaves
        // items null.
        0 -> items = itemsAdapter.fromJson(reader)
        1 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
            "TotalCount", reader)
        2 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "TotalPages", reader)
        3 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "Page", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, and an absent counter throws through
    // Util.missingProperty instead of defaulting to zero.
    return QueryResult<I>(
        items = items,
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "TotalCount", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "TotalPages", reader),
        page = page ?: throw Util.missingProperty("page", "Page", reader)
        )
  }

  fun writeQueryResult(writer: JsonWriter, value: QueryResult<I>?) {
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

  /**
   * The capacity 33 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 11
   * for QueryResult and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("QueryResult").append(')') }
}
