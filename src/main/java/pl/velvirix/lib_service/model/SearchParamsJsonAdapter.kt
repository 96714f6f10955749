/*
 * Reads and writes SearchParams as a JSON object with the keys Criteria and Sort, using delegate
 * adapters fetched from Moshi at construction. Criteria is required: an explicit null fails while
 * reading, and an absent key fails after the object ends. Sort may be missing or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED JSON ADAPTER
 */
class SearchParamsJsonAdapter (moshi: Moshi) : JsonAdapter<SearchParams>() {
  /**
   * Index 0 is Criteria and index 1 is Sort in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Criteria", "Sort")

  private val criteriaAdapter: JsonAdapter<ProductQueryCriteria>  = moshi.adapter(ProductQueryCriteria::class.java,
      emptySet(), "criteria")
  private val sortAdapter: JsonAdapter<String?>  = moshi.adapter(String::class.java, emptySet(), "sort")

  /**
   * The capacity of 34 equals 21 prefix characters, 12 for SearchParams and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SearchParams").append(')')
      }

  override fun fromJson(reader: JsonReader): SearchParams {
    var criteria: ProductQueryCriteria? = null
    var sort: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> criteria = criteriaAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("criteria", "Criteria", reader)
        1 -> sort = sortAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their values, so extra fields do not stop
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    
    return SearchParams(
        criteria ?: throw Util.missingProperty("criteria", "Criteria", reader),
        sort
    )
  }

  /**
   * Both keys are always written, including Sort when sort is null.
   */
  override fun toJson(writer: JsonWriter, params: SearchParams?) {
      if (params == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("Criteria")
      criteriaAdapter.toJson(writer, params.criteria)
      writer.name("Sort")
      sortAdapter.toJson(writer, params.sort)
      writer.endObject()
  }
}
