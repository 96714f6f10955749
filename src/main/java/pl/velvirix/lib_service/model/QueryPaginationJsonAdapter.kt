/*
 * Converts QueryPagination to and from a JSON object with PageSize and CurrentPage keys. A single
 * Int adapter from the supplied Moshi instance reads and writes both numbers. fromJson accepts the
 * keys in any order, skips unknown ones, and fails if either key is absent or null. toJson writes
 * PageSize, then CurrentPage.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QueryPaginationJsonAdapter(moshi: Moshi) : JsonAdapter<QueryPagination>() {
  /**
   * Index 0 is PageSize and index 1 is CurrentPage.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PageSize", "CurrentPage")

  /**
   * This one adapter serves both fields, even though its label names only pageSize.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pageSize")

  /**
   * 37 = 21 for the prefix + 15 for "QueryPagination" + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("QueryPagination").append(')')
  }


  override fun fromJson(reader: JsonReader): QueryPagination {
    var pageSize: Int? = null
    var currentPage: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No range check is applied, so zero or negative numbers pass through unchanged.
        0 -> pageSize = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pageSize", "PageSize", reader)

        1 -> currentPage = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentPage", "CurrentPage", reader)

        -1 -> {
          // An unrecognised key such as "Total" is dropped along with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"PageSize":20} parses both keys' loop cleanly but throws here because
    // currentPage is still null.
    return QueryPagination(
        pageSize = pageSize ?: throw Util.missingProperty("pageSize", "PageSize", reader),
        currentPage = currentPage ?: throw Util.missingProperty("currentPage", "CurrentPage", reader)
    )
  }

  /**
   * Throws on null; wrap with nullSafe() to allow writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, pagination: QueryPagination?) {
    if (pagination == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("PageSize")
    intAdapter.toJson(writer, pagination.pageSize)
    writer.name("CurrentPage")
    intAdapter.toJson(writer, pagination.currentPage)
    writer.endObject()
  }
}
