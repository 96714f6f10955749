/*
 * Reads and writes CardCredential as a JSON object with the keys "Number" and "Pin", and both must
 * be present and non-null. fromJson collects both values in one pass and builds the object only
 * after endObject. toJson writes the two keys in a fixed order through one shared String adapter
 * taken from Moshi.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class CardCredentialJsonAdapter (
  moshi: Moshi
) : JsonAdapter<CardCredential>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Number",
      "Pin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  override fun fromJson(reader: JsonReader): CardCredential {
    reader.beginObject()
    var number: String? = null
    var pin: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options: 0 for "Number", 1 for "Pin", or -1 for any
      // other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "Number",
            reader)
        1 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "Pin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object fails here with missingProperty, while an explicit null has
    // already failed inside the loop with unexpectedNull.
    return CardCredential(
        number = number ?: throw Util.missingProperty("number", "Number", reader),
        pin = pin ?: throw Util.missingProperty("pin", "Pin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardCredential?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("Pin")
    stringAdapter.toJson(writer, value_.pin)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of "GeneratedJsonAdapter(CardCredential)": 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CardCredential").append(')') }
}
