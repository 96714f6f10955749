/*
 * Converts Consent to and from a JSON object with the keys Code, Text, ExtendedText, Required and
 * ContextCode. fromJson stores each value by the index selectName returns, skips unknown keys, and
 * builds the Consent after the closing brace. It throws when Code, Text or Required is null or
 * absent. toJson writes all five keys in the table's order, and three child adapters cover the
 * five properties because properties of the same type share one.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsentJsonAdapter(moshi: Moshi) : JsonAdapter<Consent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Code", "Text", "ExtendedText",
      "Required", "ContextCode")

  /**
   * Serves both Code and Text; a null from it is turned into an exception, because both properties
   * are non-null.
   */
  private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * The same String type as codeAdapter but typed nullable, so ExtendedText and ContextCode keep a
   * JSON null instead of rejecting it.
   */
  private val extendedTextAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "extendedText")

  /**
   * Primitive boolean adapter, since Required has no nullable form.
   */
  private val requiredAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "required")

  override fun toJson(writer: JsonWriter, value: Consent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Code")
    codeAdapter.toJson(writer, value.code)
    writer.name("Text")
    codeAdapter.toJson(writer, value.text)
    writer.name("ExtendedText")
    extendedTextAdapter.toJson(writer, value.extendedText)
    writer.name("Required")
    requiredAdapter.toJson(writer, value.required)
    writer.name("ContextCode")
    extendedTextAdapter.toJson(writer, value.contextCode)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Consent {
    var codeValue: String? = null
    var textValue: String? = null
    var extendedTextValue: String? = null
    var isRequiredValue: Boolean? = null
    var contextCodeValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> codeValue = codeAdapter.fromJson(reader) ?: throw unexpectedNull("code", "Code",
            reader)
        1 -> textValue = codeAdapter.fromJson(reader) ?: throw unexpectedNull("text", "Text",
            reader)
        2 -> extendedTextValue = extendedTextAdapter.fromJson(reader)
        3 -> isRequiredValue = requiredAdapter.fromJson(reader) ?: throw unexpectedNull(
            "required", "Required", reader)
        4 -> contextCodeValue = extendedTextAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"Code":"a","Text":"b","Required":true} yields a Consent whose extendedText and
    // contextCode are null; removing Required makes this throw missingProperty for required.
    return Consent(
        code = codeValue ?: throw missingProperty("code", "Code", reader),
        text = textValue ?: throw missingProperty("text", "Text", reader),
        extendedText = extendedTextValue,
        required = isRequiredValue ?: throw missingProperty("required", "Required",
            reader),
        contextCode = contextCodeValue
    )
  }

  /**
   * The capacity 29 is the label length: 21 characters for "GeneratedJsonAdapter(", 7 for
   * "Consent" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Consent").append(')') } 
}
