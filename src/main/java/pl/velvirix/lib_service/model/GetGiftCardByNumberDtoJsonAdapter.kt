/*
 * Converts GetGiftCardByNumberDto to and from JSON with Moshi. Because all three fields are
 * nullable, reading never fails on missing or null keys: it fills whatever keys appear, skips
 * unknown ones and constructs the object after the closing brace.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetGiftCardByNumberDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetGiftCardByNumberDto>() {
  /**
   * The position of each name here is the index selectName returns, which the when branches in
   * fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ReferenceType", "ReferenceNumber",
      "Cards")

  /**
   * One adapter serves both ReferenceType and ReferenceNumber.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "referenceType")

  private val cardsAdapter: JsonAdapter<List<CardCredential>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CardCredential::class.java),
      emptySet(), "cards")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetGiftCardByNumberDto").append(')')
  }

  /**
   * Null input throws rather than writing JSON null; wrap with nullSafe() when null is possible.
   */
  override fun toJson(writer: JsonWriter, value_: GetGiftCardByNumberDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ReferenceType")
    stringAdapter.toJson(writer, value_.referenceType)
    writer.name("ReferenceNumber")
    stringAdapter.toJson(writer, value_.referenceNumber)
    writer.name("Cards")
    cardsAdapter.toJson(writer, value_.cards)
    writer.endObject()
  }

  /**
   * Example: {"ReferenceNumber":"X","Other":1} gives referenceNumber X with referenceType and
   * cards null, and {} gives all three null.
   */
  override fun fromJson(reader: JsonReader): GetGiftCardByNumberDto? {
    var referenceType: String? = null
    var referenceNumber: String? = null
    var cards: List<CardCredential>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> referenceType = stringAdapter.fromJson(reader)
        1 -> referenceNumber = stringAdapter.fromJson(reader)
        2 -> cards = cardsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetGiftCardByNumberDto(
        referenceType = referenceType,
        referenceNumber = referenceNumber,
        cards = cards
    )
  }
}
