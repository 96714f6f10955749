/*
 * Converts OrderGiftCardsPayment to and from a JSON object with "Status", "TransactionsValue" and
 * "GiftCardsCount" keys, using one adapter per property obtained from Moshi at construction.
 * Reading collects each value into a nullable local, skips unknown keys, and builds the object
 * only after the closing brace. Every key must therefore appear with a non-null value: a JSON null
 * throws at once, and an absent key throws after endObject. A repeated key keeps its last value.
 * toJson delegates to writePayment, which always writes all three keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
public class OrderGiftCardsPaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderGiftCardsPayment>() {
  public override fun toJson(writer: JsonWriter, value: OrderGiftCardsPayment?) {
    writePayment(writer, value)
  }

  /**
   * The index of each name selects the when branch: 0 Status, 1 TransactionsValue, 2
   * GiftCardsCount.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("Status", "TransactionsValue", "GiftCardsCount")

  private val statusAdapter: JsonAdapter<OrderGiftCardPaymentStatus> = moshi.adapter(OrderGiftCardPaymentStatus::class.java,
      emptySet(), "status")

  private val transactionsValueAdapter: JsonAdapter<MoneyResult> =
      moshi.adapter(MoneyResult::class.java, emptySet(), "transactionsValue")

  private val giftCardsCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "giftCardsCount")

  override fun fromJson(reader: JsonReader): OrderGiftCardsPayment {
    var status: OrderGiftCardPaymentStatus? = null
    var transactionsValue: MoneyResult? = null
    var giftCardsCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "Status", reader)
        1 -> transactionsValue = transactionsValueAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transactionsValue", "TransactionsValue", reader)
        2 -> giftCardsCount = giftCardsCountAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("giftCardsCount", "GiftCardsCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderGiftCardsPayment(
        status = status ?: throw Util.missingProperty("status", "Status", reader),
        transactionsValue = transactionsValue ?: throw Util.missingProperty("transactionsValue",
            "TransactionsValue", reader),
        giftCardsCount = giftCardsCount ?: throw Util.missingProperty("giftCardsCount", "GiftCardsCount",
            reader)
    )
  }

  /**
   * Throws instead of writing JSON null for a null payment, so callers with nullable values must
   * wrap the adapter with nullSafe, which handles null before this method is reached.
   */
  public fun writePayment(writer: JsonWriter, payment: OrderGiftCardsPayment?): Unit {
    if (payment == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Status")
    statusAdapter.toJson(writer, payment.status)
    writer.name("TransactionsValue")
    transactionsValueAdapter.toJson(writer, payment.transactionsValue)
    writer.name("GiftCardsCount")
    giftCardsCountAdapter.toJson(writer, payment.giftCardsCount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OrderGiftCardsPayment").append(')') }
}
