/*
 * Converts ProductPromotionInfo to and from a JSON object with Moshi. Four adapters are fetched
 * from the supplied Moshi at construction and shared by reading and writing; both dates go through
 * one Instant adapter, so their JSON form is whatever that adapter defines. fromJson gathers
 * values into nullable locals, then checks the three required fields after endObject, so keys may
 * arrive in any order. toJson delegates to writeInfo, which writes all five keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
class ProductPromotionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductPromotionInfo>() {
   /**
    * Indices follow this list, so "CustomerLimit" selects branch 3, and a key not listed gives -1.
    */
   private val options: Options =
      Options.of("Code", "DiscountedPrice", "PromotionEndDate", "CustomerLimit",
      "PromotionStartDate")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet() , "code")

  /**
   * The primitive double type marks the price as required, yet the result is still checked for
   * null when read.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType!!, emptySet() , "discountedPrice")

  /**
   * Moshi has no built-in Instant adapter, so construction fails unless the supplied Moshi can
   * provide one.
   */
  private val instantAdapter: JsonAdapter<Instant> =
      moshi.adapter(Instant::class.java, emptySet() , "promotionEndDate")

  /**
   * A boxed Int lets a JSON null limit stay null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet() , "customerLimit")



  override fun toJson(writer: JsonWriter, value_: ProductPromotionInfo?) {
    writeInfo(writer, value_)
  }

  fun writeInfo(writer: JsonWriter, value_: ProductPromotionInfo?) {
    // Rejects a null value instead of writing JSON null; wrap with nullSafe() for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Code")
    // A null code or limit is written as null or dropped, according to the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("DiscountedPrice")
    doubleAdapter.toJson(writer, value_.discountedPrice)
    writer.name("PromotionEndDate")
    instantAdapter.toJson(writer, value_.promotionEndDate)
    writer.name("CustomerLimit")
    nullableIntAdapter.toJson(writer, value_.customerLimit)
    writer.name("PromotionStartDate")
    instantAdapter.toJson(writer, value_.promotionStartDate)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ProductPromotionInfo {
    var code: String? = null
    // Required fields are held as nullable locals so a missing key can be detected after the loop;
    // a repeated key keeps its last value.
    var discountedPrice: Double? = null
    var promotionEndDate: Instant? = null
    var customerLimit: Int? = null
    var promotionStartDate: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            code = nullableStringAdapter.fromJson(reader)
        1 ->
            discountedPrice = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("discountedPrice", "DiscountedPrice", reader)
        2 ->
            promotionEndDate = instantAdapter.fromJson(reader) ?: throw unexpectedNull("promotionEndDate", "PromotionEndDate", reader)
        3 ->
            customerLimit = nullableIntAdapter.fromJson(reader)
        4 ->
            promotionStartDate = instantAdapter.fromJson(reader) ?: throw unexpectedNull("promotionStartDate", "PromotionStartDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects and arrays under unknown keys.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field missing from the object raises missingProperty, naming the Kotlin
    // property and the JSON key, while code and customerLimit simply stay null.
    return ProductPromotionInfo(
        code = code,
        discountedPrice = discountedPrice ?: throw missingProperty("discountedPrice",
            "DiscountedPrice", reader),
        promotionEndDate = promotionEndDate ?: throw missingProperty("promotionEndDate",
            "PromotionEndDate", reader),
        customerLimit = customerLimit,
        promotionStartDate = promotionStartDate ?: throw missingProperty("promotionStartDate",
            "PromotionStartDate", reader)
    )
  }

  /**
   * The capacity 42 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 20 for the type name and 1 for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProductPromotionInfo").append(')')
    }
}
