/*
 * Converts SalesMaster2Calculations to and from JSON whose keys equal the property names. All
 * three strings are required: a JSON null throws during the loop and an absent key throws after
 * the object closes, so a successful read never yields a partly filled value. Unknown keys are
 * skipped.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SalesMaster2CalculationsJsonAdapter(moshi: Moshi) :
  JsonAdapter<SalesMaster2Calculations>() {

  /**
   * selectName returns 0, 1 or 2 by position in this list, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("basketToken",
      "linkCode",
      "link")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "basketToken")

  @Suppress("NullableProblems")
  override fun fromJson(reader: JsonReader): SalesMaster2Calculations? {
    // Null here means the key has not been seen; duplicates keep the last value.
    var basketToken: String? = null
    var linkCode: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> basketToken =
            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basketToken",
                "basketToken",
                reader)
        1 -> linkCode =
            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkCode", "linkCode",
                reader)
        2 -> link =
            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in the order basketToken, linkCode, link, so {"link":"x"} reports
    // basketToken.
    return SalesMaster2Calculations(basketToken ?: throw Util.missingProperty("basketToken",
        "basketToken",
        reader), linkCode ?: throw Util.missingProperty("linkCode", "linkCode", reader), link
        ?: throw Util.missingProperty("link", "link", reader))
  }

  @Suppress("NullableProblems")
  override fun toJson(writer: JsonWriter, value: SalesMaster2Calculations?) {
    // Null input is rejected; wrap the adapter with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("basketToken")
      this.stringAdapter.toJson(writer, value.basketToken)
      writer.name("linkCode")
      this.stringAdapter.toJson(writer, value.linkCode)
      writer.name("link")
      this.stringAdapter.toJson(writer, value.link)
      writer.endObject()
    }
  }

  /**
   * Fixed label naming the adapted type.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(SalesMaster2Calculations)"
  }
}
