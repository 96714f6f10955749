/*
 * Maps CardDto to and from a JSON object with the keys "Number", "Balance", "AccessToken" and
 * "ErrorMessage". fromJson reads the keys in any order and leaves absent or null optional fields
 * as null, but it requires a non-null AccessToken. The nested Balance object goes through whatever
 * MoneyResult adapter Moshi supplies. toJson writes the four keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class CardDtoJsonAdapter (
  moshi: Moshi
) : JsonAdapter<CardDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Number",
      "Balance",
      "AccessToken",
      "ErrorMessage")

  /**
   * This nullable String adapter also serves ErrorMessage, on both read and write.
   */
  private val numberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "number")

  private val balanceAdapter: JsonAdapter<MoneyResult?> = moshi.adapter(MoneyResult::class.java,
      emptySet(), "balance")

  private val accessTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  override fun fromJson(reader: JsonReader): CardDto {
    reader.beginObject()
    var number: String? = null
    var balance: MoneyResult? = null
    var accessToken: String? = null
    var errorMessage: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> number = numberAdapter.fromJson(reader)
        1 -> balance = balanceAdapter.fromJson(reader)
        // An explicit JSON null for AccessToken fails here, while the other keys accept null.
        2 -> accessToken = accessTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "AccessToken", reader)
        3 -> errorMessage = numberAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If AccessToken never appeared, as in the input {"Number":"1"}, building fails with
    // missingProperty; every other field defaults to null.
    return CardDto(
        number = number,
        balance = balance,
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "AccessToken", reader),
        errorMessage = errorMessage
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Number")
    numberAdapter.toJson(writer, value_.number)
    writer.name("Balance")
    balanceAdapter.toJson(writer, value_.balance)
    writer.name("AccessToken")
    accessTokenAdapter.toJson(writer, value_.accessToken)
    writer.name("ErrorMessage")
    numberAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }

  /**
   * 29 = 21 + 7 + 1, the length of "GeneratedJsonAdapter(CardDto)".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CardDto").append(')') }
}
