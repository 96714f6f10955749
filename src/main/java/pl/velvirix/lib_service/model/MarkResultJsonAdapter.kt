/*
 * Converts MarkResult to and from a JSON object keyed Id, Name and MarkCount, all of them
 * required. fromJson reads the values into nullable locals and builds the result after the object
 * ends. toJson writes the three keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MarkResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarkResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "MarkCount")

  /**
   * One String adapter is shared by Id and Name, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val markCountAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "markCount")

  /**
   * 32 is the exact length: 21 characters of GeneratedJsonAdapter(, 10 of MarkResult and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MarkResult").append(')') }

  override fun fromJson(reader: JsonReader): MarkResult {
    reader.beginObject()
    var resultId: String? = null
    var resultName: String? = null
    var markCount: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for any key throws unexpectedNull; a repeated key replaces the earlier
        // value.
        0 -> resultId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> resultName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "Name", reader)
        2 -> markCount = markCountAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("markCount", "MarkCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen fails here with missingProperty, reported after endObject has consumed
    // the object.
    return MarkResult(
        resultId ?: throw Util.missingProperty("id", "Id", reader),
        resultName ?: throw Util.missingProperty("name", "Name", reader),
        markCount ?: throw Util.missingProperty("markCount", "MarkCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarkResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("MarkCount")
    markCountAdapter.toJson(writer, value_.markCount)
    writer.endObject()
  }
}
