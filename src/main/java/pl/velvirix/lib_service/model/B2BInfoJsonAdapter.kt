/*
 * Converts B2BInfo to and from a JSON object keyed TaxNumber and Active. Reading accepts the keys
 * in any order, and writing always puts them in that fixed order. Each property value goes through
 * an adapter that the Moshi instance supplies when this class is built.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class B2BInfo (
 *   @Json(name = "TaxNumber") val taxNumber: String?,
 *   @Json(name = "Active") val active: Boolean
 * )
 * ```
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ClassName", "REDUNDANT_PROJECTION",
    "DEPRECATION")
public class B2BInfoJsonAdapter(moshi: Moshi) : JsonAdapter<B2BInfo>() {
  /**
   * The indices follow this order, 0 for TaxNumber and 1 for Active, and the when branches in
   * fromJson depend on them, so reordering the names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TaxNumber", "Active")

  private val taxNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "taxNumber")

  private val activeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "active")

  public override fun fromJson(reader: JsonReader): B2BInfo {
    var taxNumber: String? = null
    var active: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> taxNumber = taxNumberAdapter.fromJson(reader)
        1 -> {
          active = activeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
              "Active", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing TaxNumber stays null, but a missing Active throws, because the Boolean has no
    // default. A repeated key keeps its last value.
    return B2BInfo(
        taxNumber = taxNumber,
        active = active ?: throw Util.missingProperty("active", "Active", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: B2BInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TaxNumber")
    taxNumberAdapter.toJson(writer, value.taxNumber)
    writer.name("Active")
    activeAdapter.toJson(writer, value.active)
    writer.endObject()
  }

  /**
   * The capacity 29 is the exact length of GeneratedJsonAdapter(B2BInfo), which is 21 + 7 + 1.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("B2BInfo").append(')')
    }
}
