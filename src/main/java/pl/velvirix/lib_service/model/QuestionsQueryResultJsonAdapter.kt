/*
 * Reads and writes QuestionsQueryResult for one concrete element type, which arrives in the types
 * array and is turned into a List adapter. Statistics and Items are optional and may be null.
 * TotalCount, TotalPages and Page must be present and non-null, and one shared int adapter reads
 * and writes all three.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class QuestionsQueryResultJsonAdapter<I>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<QuestionsQueryResult<I>>() {
  /**
   * This block runs before the property initializers, so a wrong-sized array fails here with
   * IllegalArgumentException. If it came after them, an empty array would make itemsAdapter throw
   * on types[0] instead.
   */
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting ${1} type for generic type variables [I], but received ${types.size}" }
  }

  private val options: JsonReader.Options =
      JsonReader.Options.of("Statistics", "Items", "TotalCount", "TotalPages", "Page")

  private val statisticsAdapter: JsonAdapter<QuestionsStatistics> =
      moshi.adapter(QuestionsStatistics::class.java, emptySet(), "statistics")

  private val itemsAdapter: JsonAdapter<List<I>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalCount")

  override fun toJson(writer: JsonWriter, value: QuestionsQueryResult<I>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Statistics and Items are passed through even when null, so the outcome for null values rests
    // on those adapters.
    writer.beginObject()
    writer.name("Statistics")
    statisticsAdapter.toJson(writer, value.statistics)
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

  override fun fromJson(reader: JsonReader): QuestionsQueryResult<I> {
    var statistics: QuestionsStatistics? = null
    var items: List<I>? = null
    var totalCount: Int? = null
    var totalPages: Int? = null
    var pageVal: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the count branches there is no null check, so a null from the adapter is kept.
        0 -> statistics = statisticsAdapter.fromJson(reader)
        1 -> items = itemsAdapter.fromJson(reader)
        2 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
            "TotalCount", reader)
        3 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "TotalPages", reader)
        4 -> pageVal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "Page",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the counts are checked; {"TotalCount":0,"TotalPages":0,"Page":1} decodes with null
    // statistics and items.
    val localTotalCount = totalCount ?: throw Util.missingProperty("totalCount", "TotalCount",
        reader)
    val localTotalPages = totalPages ?: throw Util.missingProperty("totalPages", "TotalPages",
        reader)
    val localPage = pageVal ?: throw Util.missingProperty("page", "Page", reader)
    return QuestionsQueryResult(
        statistics = statistics,
        items = items,
        totalCount = localTotalCount,
        totalPages = localTotalPages,
        page = localPage
    )
  }

  /**
   * The capacity of 42 only sizes the builder.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("QuestionsQueryResult").append(')')
  }
}
