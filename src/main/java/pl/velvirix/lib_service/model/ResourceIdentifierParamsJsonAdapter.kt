/*
 * Maps ResourceIdentifierParams to a one-key JSON object, {"Id": ...}, and back again. Any other
 * keys on input are ignored.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
internal class ResourceIdentifierParamsJsonAdapter constructor(
  moshi: Moshi
) : JsonAdapter<ResourceIdentifierParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): ResourceIdentifierParams {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for Id throws at once. An object without Id gets through the loop and fails
        // at construction below with missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResourceIdentifierParams(
        id = id ?: throw Util.missingProperty("id", "Id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ResourceIdentifierParams?) {
    // Encoding a null value throws; callers must wrap the adapter with nullSafe to emit null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    idAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  /**
   * Capacity 46 is 21 for the prefix, 24 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(")
      .append("ResourceIdentifierParams")
      .append(')') }
}
