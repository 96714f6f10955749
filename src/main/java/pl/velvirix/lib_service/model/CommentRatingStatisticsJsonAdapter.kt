/*
 * Converts CommentRatingStatistics to and from a JSON object with the keys RankFivePoints, Count
 * and TotalCount, all read and written as plain ints through one shared int adapter. Reading walks
 * the object key by key and matches each name against the options table by index, then builds the
 * value only after the closing brace. Writing emits the three keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ADAPTER FOR [CommentRatingStatistics]
 */
class CommentRatingStatisticsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentRatingStatistics>() {

  /**
   * selectName returns the index of the matched name in this list, so the 0, 1 and 2 branches in
   * fromJson must stay in the same order as these strings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "RankFivePoints", "Count", "TotalCount"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType,
    emptySet(),
    "rank"
  )

  override fun fromJson(reader: JsonReader): CommentRatingStatistics {
    return reader.run {
      beginObject()

      var rank: Int? = null
      var count: Int? = null
      var totalCount: Int? = null

      while (hasNext()) {
        when (selectName(options)) {
          // An explicit JSON null fails at once here, while a key that never appears is caught
          // after the loop by missingProperty; a repeated key keeps its last value.
          0 -> rank = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("rank", "RankFivePoints", this)
          1 -> count = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("count", "Count", this)
          2 -> totalCount = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("totalCount", "TotalCount", this)
          -1 -> {
            // Unknown name, skip it.
            skipName()
            // skipValue consumes a whole nested object or array, so the loop resumes at the next
            // name.
            skipValue()
          }
        }
      }

      endObject()

      CommentRatingStatistics(
        rank = rank ?: throw Util.missingProperty("rank", "RankFivePoints", this),
        count = count ?: throw Util.missingProperty("count", "Count", this),
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "TotalCount", this)
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommentRatingStatistics?) {
    writer.run {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      beginObject()

      name("RankFivePoints")
      intAdapter.toJson(this, value_.rank)

      name("Count")
      intAdapter.toJson(this, value_.count)

      name("TotalCount")
      intAdapter.toJson(this, value_.totalCount)

      endObject()
    }
  }

  override fun toString(): String =
    "GeneratedJsonAdapter(CommentRatingStatistics)".length.let {
      StringBuilder(it)
        .append("GeneratedJsonAdapter(")
        .append("CommentRatingStatistics")
        .append(')')
    }.toString()
}
