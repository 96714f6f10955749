/*
 * Reads and writes ProductCommentsStatistics as a JSON object with the keys TotalCount,
 * AverageRating and AverageRatingFivePoints. The init block builds the key table and gets an Int
 * adapter and a Double adapter from the supplied Moshi. fromJson gathers values into local
 * nullable variables and builds the object only after the whole JSON object is read. toJson writes
 * the three keys in a fixed order, and every field is required and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductCommentsStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCommentsStatistics?>() {
    private val options: JsonReader.Options
    private val totalCountAdapter: JsonAdapter<Int>
    /**
     * This one Double adapter serves both AverageRating and AverageRatingFivePoints.
     */
    private val averageRatingAdapter: JsonAdapter<Double>

    override fun fromJson(jsonReader: JsonReader): ProductCommentsStatistics {
        var totalCount: Int? = null
        var averageRating: Double? = null
        var averageRatingFivePoints: Double? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            // selectName returns the key's position in options, so cases 0, 1 and 2 must follow
            // the order of names in the init block. A key that is not in the table gives -1, and a
            // key that appears twice keeps its last value.
            when (jsonReader.selectName(options)) {
                0 -> {
                    totalCount = totalCountAdapter.fromJson(jsonReader)
                    if (totalCount == null) {
                        throw Util.unexpectedNull(
                            "totalCount", "TotalCount", jsonReader
                        )
                    }
                }
                1 -> {
                    averageRating = averageRatingAdapter.fromJson(jsonReader)
                    if (averageRating == null) {
                        throw Util.unexpectedNull(
                            "averageRating", "AverageRating", jsonReader
                        )
                    }
                }
                2 -> {
                    averageRatingFivePoints = averageRatingAdapter.fromJson(jsonReader)
                    if (averageRatingFivePoints == null) {
                        throw Util.unexpectedNull(
                            "averageRatingFivePoints", "AverageRatingFivePoints", jsonReader
                        )
                    }
                }
                -1 -> {
                    // After -1 the name is still unread, so both the name and its value are
                    // skipped and unknown keys do not cause an error.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        // A key that was sent with a null value has already failed above, so these checks only
        // catch keys that are missing entirely.
        if (totalCount == null) {
            throw Util.missingProperty("totalCount", "TotalCount", jsonReader)
        }
        if (averageRating == null) {
            throw Util.missingProperty("averageRating", "AverageRating", jsonReader)
        }
        if (averageRatingFivePoints == null) {
            throw Util.missingProperty(
                "averageRatingFivePoints",
                "AverageRatingFivePoints",
                jsonReader
            )
        }
        return ProductCommentsStatistics(totalCount, averageRating, averageRatingFivePoints)
    }

    override fun toJson(
        jsonWriter: JsonWriter,
        productCommentsStatistics: ProductCommentsStatistics?
    ) {
        if (productCommentsStatistics == null) {
            // A null value is refused instead of being written as JSON null, so nullable use needs
            // the nullSafe() wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("TotalCount")
        totalCountAdapter.toJson(jsonWriter, productCommentsStatistics.totalCount)
        jsonWriter.name("AverageRating")
        averageRatingAdapter.toJson(jsonWriter, productCommentsStatistics.averageRating)
        jsonWriter.name("AverageRatingFivePoints")
        averageRatingAdapter.toJson(jsonWriter, productCommentsStatistics.averageRatingFivePoints)
        jsonWriter.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 25 for
        // the class name and 1 for the closing parenthesis.
        val sb = StringBuilder(47)
        sb.append("GeneratedJsonAdapter(").append("ProductCommentsStatistics").append(')')
        return sb.toString()
    }

    init {
        // Example: {"TotalCount":12,"AverageRating":4.2,"AverageRatingFivePoints":3.9} selects 0,
        // 1 and 2 in turn and gives ProductCommentsStatistics(12, 4.2, 3.9).
        options = JsonReader.Options.of("TotalCount", "AverageRating", "AverageRatingFivePoints")
        totalCountAdapter =
            moshi.adapter(Int::class.java, emptySet(), "totalCount")
        averageRatingAdapter =
            moshi.adapter(Double::class.java, emptySet(), "averageRating")
    }
}
