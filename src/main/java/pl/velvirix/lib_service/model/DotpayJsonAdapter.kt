/*
 * Maps Dotpay to a JSON object with the single optional key Customer. fromJson skips unknown keys
 * and never fails when customer is absent or null; it simply leaves it null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DotpayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Dotpay>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Customer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "customer")

  /**
   * The capacity of 28 is 21 characters for "GeneratedJsonAdapter(", 6 for "Dotpay" and 1 for ")".
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Dotpay").append(')') 
  }

  public override fun fromJson(reader: JsonReader): Dotpay {
    var customer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike required fields, there is no null check here because customer is nullable. A
        // repeated key overwrites the earlier value.
        0 -> customer = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Dotpay(
        customer = customer)
  }

  public override fun toJson(writer: JsonWriter, dotpay: Dotpay?) {
    if (dotpay == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Customer")
    stringAdapter.toJson(writer, dotpay.customer)
    writer.endObject()
  }
}
