/*
 * Converts ProductCommentStatistics to and from JSON through Moshi, reading the rating list
 * through a list adapter and the counts and average through shared primitive adapters. Because no
 * property has a default, fromJson either throws or calls the primary constructor, with no mask or
 * reflection. writeStatistics emits all four keys in a fixed order and throws on a null value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductCommentStatisticsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductCommentStatistics>() {
  /**
   * The index of each key here is the branch number in fromJson, so reordering this list without
   * the branches would swap fields.
   */
  private val options: Options = Options.of("RatingsFivePoints", "TotalConfirmedPurchase",
      "TotalForThisVariant", "AverageRatingFivePoints")
  private val ratingsAdapter: JsonAdapter<List<CommentRatingStatistics>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentRatingStatistics::class.java),
          emptySet(), "ratings")
  /**
   * Shared by TotalConfirmedPurchase and TotalForThisVariant.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "totalConfirmedPurchase")
  /**
   * Reads AverageRatingFivePoints; a JSON integer such as 4 is accepted as 4.0 by Moshi's Double
   * adapter.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "averageRating")

  override fun toJson(writer: JsonWriter, value: ProductCommentStatistics?): Unit =
      writeStatistics(writer, value)

  override fun fromJson(reader: JsonReader): ProductCommentStatistics {
    reader.beginObject()
    var ratings: List<CommentRatingStatistics>? = null
    var totalConfirmedPurchase: Int? = null
    var totalForThisVariant: Int? = null
    var averageRating: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Ratings is the only field that tolerates an explicit null or an absent key, and both
          // cases leave it null.
          ratings = ratingsAdapter.fromJson(reader)
        }
        1 -> {
          totalConfirmedPurchase = intAdapter.fromJson(reader) ?:
              throw unexpectedNull("totalConfirmedPurchase", "TotalConfirmedPurchase", reader)
        }
        2 -> {
          totalForThisVariant = intAdapter.fromJson(reader) ?:
              throw unexpectedNull("totalForThisVariant", "TotalForThisVariant", reader)
        }
        3 -> {
          averageRating = doubleAdapter.fromJson(reader) ?:
              throw unexpectedNull("averageRating", "AverageRatingFivePoints", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The two counts and the average must have appeared. For example, a body holding only
    // RatingsFivePoints passes the loop and then fails here with missingProperty for
    // totalConfirmedPurchase, the first argument checked.
    return ProductCommentStatistics(
        ratings = ratings,
        totalConfirmedPurchase = totalConfirmedPurchase ?: throw missingProperty("totalConfirmedPurchase", "TotalConfirmedPurchase", reader),
        totalForThisVariant = totalForThisVariant ?: throw missingProperty("totalForThisVariant", "TotalForThisVariant", reader),
        averageRating =  averageRating ?: throw missingProperty("averageRating", "AverageRatingFivePoints", reader)
    )
  }

  fun writeStatistics(writer: JsonWriter, statistics: ProductCommentStatistics?) {
    if (statistics == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RatingsFivePoints")
    ratingsAdapter.toJson(writer, statistics.ratings)
    writer.name("TotalConfirmedPurchase")
    intAdapter.toJson(writer, statistics.totalConfirmedPurchase)
    writer.name("TotalForThisVariant")
    intAdapter.toJson(writer, statistics.totalForThisVariant)
    writer.name("AverageRatingFivePoints")
    doubleAdapter.toJson(writer, statistics.averageRating)
    writer.endObject()
  }

  /**
   * 46 is the exact length: 21 prefix characters, 24 for the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("ProductCommentStatistics").append(')')
  }
}
