/*
 * Reads and writes BadgeResult as a JSON object with Id, Name and Count, all of them required.
 * fromJson scans the keys in any order and keeps each known value in a nullable local. It builds
 * the object only after the JSON object has closed. toJson writes the three keys in fixed order
 * through the same adapters.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class BadgeResult (
 *   @Json(name = "Id") val id: Int,
 *   @Json(name = "Name") val name: String,
 *   @Json(name = "Count") val count: Int
 * )
 * ```
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ClassName", "REDUNDANT_PROJECTION",
    "DEPRECATION")
public class BadgeResultJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Count")

  /**
   * This one Int adapter serves both Id and Count.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "name")

  public override fun fromJson(reader: JsonReader): BadgeResult {
    var id: Int? = null
    var name: String? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position in options (0 for Id, 1 for Name, 2 for Count) or -1 for
      // any other key, and such a key has both its name and its value skipped.
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id",
              reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
              reader)
        }
        2 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "Count",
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
    // Any key that never appears throws missingProperty; for example, {"Id":1,"Name":"a"} fails on
    // Count. A null read for a key has already thrown through unexpectedNull inside the loop.
    return BadgeResult(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        count = count ?: throw Util.missingProperty("count", "Count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BadgeResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("Count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }

  /**
   * 33 is the length of GeneratedJsonAdapter(BadgeResult), which is 21 + 11 + 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BadgeResult").append(')')
    }
}
