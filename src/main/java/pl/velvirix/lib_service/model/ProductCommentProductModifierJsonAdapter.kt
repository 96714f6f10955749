/*
 * Converts ProductCommentProductModifier to and from a JSON object holding the string keys "Name"
 * and "Value" through Moshi. Reading accepts the keys in any order, skips unknown keys and fails
 * on an explicit null or a missing key. Writing goes through writeProductModifier, which emits
 * both keys in a fixed order and throws on a null value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductCommentProductModifierJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductCommentProductModifier>() {
  private val options: Options = Options.of("Name", "Value")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toJson(writer: JsonWriter, value: ProductCommentProductModifier?): Unit =
      writeProductModifier(writer, value)

  override fun fromJson(reader: JsonReader): ProductCommentProductModifier {
    reader.beginObject()
    var name: String? = null
    var value_: String? = null
    while (reader.hasNext()) {
      // selectName returns the index of the key within options, so 0 is Name, 1 is Value and -1 is
      // any other key; the order in Options.of must match these branches.
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "Name", reader)
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "Value",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductCommentProductModifier(
        name = name ?: throw missingProperty("name", "Name", reader),
        value = value_ ?: throw missingProperty("value__", "Value", reader)
    )
  }

  fun writeProductModifier(writer: JsonWriter, modifier: ProductCommentProductModifier?) {
    if (modifier == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    stringAdapter.toJson(writer, modifier.name)
    writer.name("Value")
    stringAdapter.toJson(writer, modifier.value)
    writer.endObject()
  }

  /**
   * The capacity 51 is the exact length of the result: 21 characters of prefix, 29 of the class
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("ProductCommentProductModifier").append(')')
  }
}
