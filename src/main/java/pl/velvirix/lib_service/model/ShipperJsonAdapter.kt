/*
 * Converts Shipper to and from a JSON object keyed Code, Name, PhoneNumber and LogoUrl. fromJson
 * reads the keys in any order into nullable locals and enforces the three required ones twice. A
 * null value fails when it is read, and an absent key fails when the Shipper is built. toJson
 * writes the four keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShipperJsonAdapter(moshi: Moshi) : JsonAdapter<Shipper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Code", "Name", "PhoneNumber", "LogoUrl")

  /**
   * Used for the three required text fields; callers in fromJson turn its null results into
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

  /**
   * Kept separate so that PhoneNumber alone may read or write null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "phoneNumber")

  override fun toString(): String = buildString(22 + "Shipper".length) {
      append("GeneratedJsonAdapter(").append("Shipper").append(')') }

  override fun fromJson(reader: JsonReader): Shipper {
    var code: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    var logoUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"Code": null} fails here, while {} gets past the loop and fails at the
        // constructor call.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
        2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        3 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl", "LogoUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // phoneNumber is passed on as null even when its key never appeared.
    return Shipper(
        code = code ?: throw Util.missingProperty("code", "Code", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        phoneNumber = phoneNumber,
        logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "LogoUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Shipper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Required fields are non-null, so only PhoneNumber can ever be written as null.
    writer.beginObject()
    writer.name("Code")
    stringAdapter.toJson(writer, value.code)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("PhoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("LogoUrl")
    stringAdapter.toJson(writer, value.logoUrl)
    writer.endObject()
  }
}
