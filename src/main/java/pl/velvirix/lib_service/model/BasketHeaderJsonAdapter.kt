/*
 * Reads and writes BasketHeader as a JSON object with four fixed keys, and hands each value to an
 * adapter taken from the given Moshi instance. fromJson accepts the keys in any order, skips
 * unknown ones, and checks for missing ones only after the object is closed. toJson always writes
 * all four keys in one fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class BasketHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<BasketHeader>() {
  /**
   * selectName returns indexes 0 to 3 in the order of these names, so the branches in fromJson
   * must stay in step with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BasketToken", "CreateTime", "TotalPrice",
      "ProductsCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "basketToken")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "createTime")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(), "totalPrice")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productsCount")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BasketHeader").append(')') }

  override fun fromJson(reader: JsonReader): BasketHeader {
    reader.beginObject()
    var basketToken: String? = null
    var createTime: Instant? = null
    var totalPrice: Price? = null
    var productsCount: Int? = null
    while (reader.hasNext()) {
      // -1 means the name is none of the four keys; both the name and its whole value, even a
      // nested object, are skipped so the reader lands on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present but holds JSON null fails right away. A repeated key simply
        // overwrites the earlier value.
        0 -> basketToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basketToken",
            "BasketToken", reader)
        1 -> createTime = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
            "CreateTime", reader)
        2 -> totalPrice = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
            "TotalPrice", reader)
        3 -> productsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productsCount",
            "ProductsCount", reader)
      }
    }
    reader.endObject()
    // Missing-key checks run only here, after endObject, so an object that lacks, say, CreateTime
    // throws only after all of its keys have been read.
    return BasketHeader(
        basketToken = basketToken ?: throw Util.missingProperty("basketToken", "BasketToken", reader),
        createTime = createTime ?: throw Util.missingProperty("createTime", "CreateTime",
            reader),
        totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "TotalPrice", reader),
        productsCount = productsCount ?: throw Util.missingProperty("productsCount",
            "ProductsCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BasketHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BasketToken")
    stringAdapter.toJson(writer, value_.basketToken)
    writer.name("CreateTime")
    instantAdapter.toJson(writer, value_.createTime)
    writer.name("TotalPrice")
    priceAdapter.toJson(writer, value_.totalPrice)
    writer.name("ProductsCount")
    intAdapter.toJson(writer, value_.productsCount)
    writer.endObject()
  }
}
