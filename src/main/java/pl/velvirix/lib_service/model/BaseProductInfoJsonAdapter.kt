/*
 * Converts BaseProductInfo to and from JSON with Moshi, following the same pattern as the Banner
 * adapter. Adapters are resolved once at construction, toJson writes all six keys in a fixed
 * order, and fromJson gathers keys in any order into locals before building the object. Only
 * MainPhoto may be absent or null. A null for any other key throws unexpectedNull, and a missing
 * key throws missingProperty after the object closes.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaseProductInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BaseProductInfo>() {
  /**
   * The order must line up with fromJson's branches: selectName returns the matched key's index,
   * such as 4 for "Price", or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "MainPhoto",
      "WebUrl", "Price", "Producer")

  /**
   * One non-null string adapter serves Id, Name and WebUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
      "mainPhoto")

  /**
   * Because price is a Kotlin Double, Double::class.java here names the primitive double type.
   */
  private val priceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "price")

  private val producerAdapter: JsonAdapter<ProducerHeader> =
      moshi.adapter(ProducerHeader::class.java, emptySet(), "producer")

  override fun toJson(writer: JsonWriter, value: BaseProductInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("MainPhoto")
    photoAdapter.toJson(writer, value.mainPhoto)
    writer.name("WebUrl")
    stringAdapter.toJson(writer, value.webUrl)
    writer.name("Price")
    priceAdapter.toJson(writer, value.price)
    writer.name("Producer")
    producerAdapter.toJson(writer, value.producer)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): BaseProductInfo {
    // Price is kept as Double? so that an absent key can be detected; if a key is repeated, the
    // later value overwrites the earlier one.
    var price: Double? = null
    var id: String? = null
    var name: String? = null
    var mainPhoto: Photo? = null
    var webUrl: String? = null
    var producer: ProducerHeader? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
        }
        2 -> {
          mainPhoto = photoAdapter.fromJson(reader)
        }
        3 -> {
          webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "WebUrl",
              reader)
        }
        4 -> {
          price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "Price", reader)
        }
        5 -> {
          producer = producerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("producer",
              "Producer", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name drops unknown keys, nested content included,
          // without failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseProductInfo(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        mainPhoto = mainPhoto,
        webUrl = webUrl ?: throw Util.missingProperty("webUrl", "WebUrl", reader),
        price = price ?: throw Util.missingProperty("price", "Price", reader),
        producer = producer ?: throw Util.missingProperty("producer", "Producer", reader)
    )
  }

  /**
   * The capacity 37 is the exact length of "GeneratedJsonAdapter(BaseProductInfo)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("BaseProductInfo").append(')')
  }
}
