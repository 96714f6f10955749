/*
 * Reads and writes DeliveryDateQueryItem as a JSON object with keys Id, Name, DeliveryDate and
 * CutoffTime. Two delegate adapters, one for strings and one for Instant, are looked up once at
 * construction and reused on every call. fromJson fills four locals from matching keys and leaves
 * the rest null, and toJson writes them back in the same order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class DeliveryDateQueryItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryDateQueryItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "DeliveryDate",
      "CutoffTime")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "id")

  /**
   * The Moshi instance passed in must be able to supply an Instant adapter, because this lookup
   * runs in the constructor and fails otherwise.
   */
  private val instantAdapter: JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, setOf(), "deliveryDate")

  override fun toString(): String {
    val result = StringBuilder(43).append("GeneratedJsonAdapter(").append("DeliveryDateQueryItem")
        .append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): DeliveryDateQueryItem = reader.run {
    beginObject()
    var id: String? = null
    var name: String? = null
    var deliveryDate: Instant? = null
    var cutoffTime: Instant? = null
    // Keys may come in any order. Unknown keys are skipped together with their values, so extra
    // fields do not break parsing.
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(this)
        }
        1 -> {
          name = stringAdapter.fromJson(this)
        }
        2 -> {
          deliveryDate = instantAdapter.fromJson(this)
        }
        3 -> {
          cutoffTime = instantAdapter.fromJson(this)
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    DeliveryDateQueryItem(
        id = id,
        name = name,
        deliveryDate = deliveryDate,
        cutoffTime = cutoffTime
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryDateQueryItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("DeliveryDate")
    instantAdapter.toJson(writer, value.deliveryDate)
    writer.name("CutoffTime")
    instantAdapter.toJson(writer, value.cutoffTime)
    writer.endObject()
  }
}
