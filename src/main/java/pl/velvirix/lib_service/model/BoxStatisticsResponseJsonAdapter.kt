/*
 * Converts BoxStatisticsResponse to and from a JSON object. fromJson reads keys in any order and
 * matches them against a four-entry option table, keeping each value in a nullable local. Only
 * after endObject does it check that the three required numbers were present. toJson emits the
 * four keys in table order. The sub-adapters come from the Moshi instance given to the
 * constructor.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class BoxStatisticsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoxStatisticsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("BestDiscountItem",
      "RollingCustomersCount", "RolledLegendaryBoxItemsCount", "TotalDiscountsSum")

  private val bestDiscountItemResponseAdapter: JsonAdapter<BestDiscountItemResponse?> =
      moshi.adapter(BestDiscountItemResponse::class.java, emptySet(), "bestDiscountItemResponse")

  /**
   * One Int adapter serves both count fields; the field name passed here is that of the first of
   * them.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rollingCustomersCount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "totalDiscountsSum")

  public override fun fromJson(reader: JsonReader): BoxStatisticsResponse {
    var rollingCustomersCount: Int? = null
    var rolledLegendaryBoxItemsCount: Int? = null
    var bestDiscountItemResponse: BestDiscountItemResponse? = null
    var totalDiscountsSum: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The best discount item is optional: a null value or a missing key leaves the local null
        // without throwing.
        0 -> bestDiscountItemResponse = bestDiscountItemResponseAdapter.fromJson(reader)

        // Indices 1 and 2 both use intAdapter but fill different locals, so swapping their option
        // table entries would silently swap the two counts.
        1 -> rollingCustomersCount = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("rollingCustomersCount", "RollingCustomersCount", reader)

        2 -> rolledLegendaryBoxItemsCount = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("rolledLegendaryBoxItemsCount", "RolledLegendaryBoxItemsCount", reader)

        // A JSON null for the sum throws here; a number is kept as a Double, so 12 in the input
        // reads as 12.0.
        3 -> totalDiscountsSum = doubleAdapter.fromJson(reader) ?: throw
            unexpectedNull("totalDiscountsSum", "TotalDiscountsSum", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values that never appeared in the input raise missingProperty here, naming both the
    // Kotlin property and the JSON key.
    return BoxStatisticsResponse(
        bestDiscountItemResponse = bestDiscountItemResponse,
        rollingCustomersCount = rollingCustomersCount ?: throw
            missingProperty("rollingCustomersCount", "RollingCustomersCount", reader),
        rolledLegendaryBoxItemsCount = rolledLegendaryBoxItemsCount ?: throw
            missingProperty("rolledLegendaryBoxItemsCount", "RolledLegendaryBoxItemsCount", reader),
        totalDiscountsSum = totalDiscountsSum ?: throw
            missingProperty("totalDiscountsSum", "TotalDiscountsSum", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BoxStatisticsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BestDiscountItem")
    bestDiscountItemResponseAdapter.toJson(writer, value_.bestDiscountItemResponse)
    writer.name("RollingCustomersCount")
    intAdapter.toJson(writer, value_.rollingCustomersCount)
    writer.name("RolledLegendaryBoxItemsCount")
    intAdapter.toJson(writer, value_.rolledLegendaryBoxItemsCount)
    writer.name("TotalDiscountsSum")
    doubleAdapter.toJson(writer, value_.totalDiscountsSum)
    writer.endObject()
  }

  /**
   * The capacity 43 equals the 21-character prefix, the 21-character type name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BoxStatisticsResponse").append(')') }
}
