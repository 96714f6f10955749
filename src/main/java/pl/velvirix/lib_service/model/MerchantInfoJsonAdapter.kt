/*
 * Converts MerchantInfo to and from a JSON object with the keys MerchantId and MerchantName,
 * reading and writing both through one shared String adapter. Either key may be absent or null,
 * and the property is then null. Unknown keys are skipped, so {"MerchantId":"m1","Extra":5} reads
 * as MerchantInfo("m1", null).
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MerchantInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("MerchantId",
      "MerchantName")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "merchantId")

  override fun fromJson(reader: JsonReader): MerchantInfo {
    var merchantId: String? = null
    var merchantName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the matching key in options, so 0 and 1 follow that
      // list's order. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> merchantId = stringAdapter.fromJson(reader)
        1 -> merchantName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MerchantInfo(
        merchantId = merchantId,
        merchantName = merchantName
    )
  }

  override fun toJson(writer: JsonWriter, value_: MerchantInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MerchantId")
    stringAdapter.toJson(writer, value_.merchantId)
    writer.name("MerchantName")
    stringAdapter.toJson(writer, value_.merchantName)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MerchantInfo").append(')') }
}
