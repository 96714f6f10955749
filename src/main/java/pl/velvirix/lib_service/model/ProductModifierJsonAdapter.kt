/*
 * Converts ProductModifier to and from a JSON object, using a single String adapter for both
 * fields. fromJson records each key it recognises, skips the others and overwrites a field when
 * its key repeats. It throws when either key is absent or null. writeProductModifier emits "Name"
 * and then "Value".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductModifierJsonAdapter(moshi: Moshi) : JsonAdapter<ProductModifier>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Value")

  /**
   * Shared by name and value, since both are non-null Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toJson(writer: JsonWriter, value: ProductModifier?) = writeProductModifier(writer, value)

  override fun fromJson(reader: JsonReader): ProductModifier {
    var name: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
                reader)
        }
        1 -> {
            // Errors for this key report the property as "value__".
            value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "Value",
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
    return ProductModifier(
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        value = value ?: throw Util.missingProperty("value__", "Value", reader)
    )
  }

  fun writeProductModifier(writer: JsonWriter, value: ProductModifier?) {
    // This throws before beginObject, so a null value leaves the writer untouched.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("Value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * 37 is the exact length: 21 prefix characters, 15 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProductModifier").append(')')
  }
}
