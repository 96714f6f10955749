/*
 * Reads and writes DocumentDTO as a JSON object with the keys Link, Name and Type, all required
 * strings. One shared string adapter serves every field. fromJson accepts the keys in any order,
 * skips unknown ones, and builds the object only when all three have been seen. toJson writes the
 * three keys in a fixed order and throws on a null root.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DocumentDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Link", "Name", "Type")

  /**
   * A single adapter is enough because each of the three fields is a plain String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  /**
   * The capacity of 33 is 21 characters for "GeneratedJsonAdapter(", 11 for "DocumentDTO" and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DocumentDTO").append(')') 
  }

  public override fun fromJson(reader: JsonReader): DocumentDTO {
    var link: String? = null
    var name: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once, while an absent key throws only after the object ends.
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "Link", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentDTO(
        link = link ?: throw Util.missingProperty("link", "Link", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        type = type ?: throw Util.missingProperty("type", "Type", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, documentDTO: DocumentDTO?) {
    if (documentDTO == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Link")
    stringAdapter.toJson(writer, documentDTO.link)
    writer.name("Name")
    stringAdapter.toJson(writer, documentDTO.name)
    writer.name("Type")
    stringAdapter.toJson(writer, documentDTO.type)
    writer.endObject()
  }
}
