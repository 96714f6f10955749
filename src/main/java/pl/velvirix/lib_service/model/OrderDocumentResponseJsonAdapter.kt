/*
 * Reads and writes OrderDocumentResponse as a JSON object with "Type", "Name" and "Url" keys, all
 * three through one shared nullable String adapter. Every key is optional: a missing key or a JSON
 * null leaves that property null, and unknown keys are skipped. Writing always names all three
 * keys, so whether a null property appears as null or is dropped depends on the writer's
 * serializeNulls setting. toJson delegates to writeDocument, which throws on a null response.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OrderDocumentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDocumentResponse>() {
  public override fun toJson(writer: JsonWriter, value: OrderDocumentResponse?) {
    writeDocument(writer, value)
  }

  /**
   * The order of these names fixes the indexes that selectName returns (0 Type, 1 Name, 2 Url), so
   * reordering them means changing the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Type", "Name", "Url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")

  override fun fromJson(reader: JsonReader): OrderDocumentResponse {
    var type: String? = null
    var name: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderDocumentResponse(
        type = type,
        name = name,
        url = url,
    )
  }

  public fun writeDocument(writer: JsonWriter, response: OrderDocumentResponse?): Unit {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Type")
    stringAdapter.toJson(writer, response.type)
    writer.name("Name")
    stringAdapter.toJson(writer, response.name)
    writer.name("Url")
    stringAdapter.toJson(writer, response.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OrderDocumentResponse").append(')') }
}
