/*
 * Converts Counters to and from a JSON object with the keys "products_to_evaluate" and
 * "orders_possible_to_repayment_via_dotpay". Writing always emits both keys in that order. Reading
 * accepts them in any order, skips unknown keys, and rejects a null value or a missing key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Counters>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "products_to_evaluate",
      "orders_possible_to_repayment_via_dotpay")

  /**
   * One primitive Int adapter serves both fields, since they share a type and have no qualifiers.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "productsToEvaluate")

  override fun toJson(writer: JsonWriter, value_: Counters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products_to_evaluate")
    intAdapter.toJson(writer, value_.productsToEvaluate)
    writer.name("orders_possible_to_repayment_via_dotpay")
    intAdapter.toJson(writer, value_.ordersPossibleToRepaymentViaDotpay)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Counters {
    var productsToEvaluate: Int? = null
    var ordersPossibleToRepaymentViaDotpay: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for this non-null Int throws at once, naming both the property and the
          // JSON key; a repeated key keeps the last value.
          productsToEvaluate = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("productsToEvaluate", "products_to_evaluate", reader)
        }
        1 -> {
          ordersPossibleToRepaymentViaDotpay = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("ordersPossibleToRepaymentViaDotpay",
              "orders_possible_to_repayment_via_dotpay", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after the object closes and go in argument order, so if both
    // keys are absent the error names productsToEvaluate.
    return Counters(
        productsToEvaluate ?: throw Util.missingProperty("productsToEvaluate",
        "products_to_evaluate", reader),
        ordersPossibleToRepaymentViaDotpay ?: throw
            Util.missingProperty("ordersPossibleToRepaymentViaDotpay",
        "orders_possible_to_repayment_via_dotpay", reader)
    )
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Counters").append(')')
  }
}
