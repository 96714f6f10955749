/*
 * Converts ProductPhysicalParameters to and from a JSON object with Moshi, matching keys by exact
 * name. The constructor fetches a String adapter and a boxed Double adapter from the supplied
 * Moshi once, and reading and writing reuse them for every field. fromJson collects values into
 * nullable locals while walking the object and builds the instance only after endObject, so the
 * required key may appear anywhere. toJson hands off to writeParameters, which emits the keys in a
 * fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
class ProductPhysicalParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductPhysicalParameters>() {
   /**
    * selectName returns a key's index in this list, so "Depth" yields 3; the order must stay in
    * step with the when branches in fromJson.
    */
   private val options: Options = Options.of("ProductId", "Width", "Height", "Depth", "Weight")

  private val productIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet() , "productId")

  /**
   * The boxed Double type lets a JSON null come back as null, and this one adapter serves all four
   * dimension fields.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet() , "width")



  override fun toJson(writer: JsonWriter, value_: ProductPhysicalParameters?) {
    writeParameters(writer, value_)
  }

  fun writeParameters(writer: JsonWriter, value_: ProductPhysicalParameters?) {
    // A null value is rejected rather than written as JSON null; callers that need that must wrap
    // the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProductId")
    productIdAdapter.toJson(writer, value_.productId)
    writer.name("Width")
    // Whether a null dimension appears as a key with null or is dropped depends on the writer's
    // serializeNulls setting.
    nullableDoubleAdapter.toJson(writer, value_.width)
    writer.name("Height")
    nullableDoubleAdapter.toJson(writer, value_.height)
    writer.name("Depth")
    nullableDoubleAdapter.toJson(writer, value_.depth)
    writer.name("Weight")
    nullableDoubleAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ProductPhysicalParameters {
    // Locals start null so an absent key can be detected; an absent or null dimension both end as
    // null, and a repeated key keeps its last value.
    var productId: String? = null
    var width: Double? = null
    var height: Double? = null
    var depth: Double? = null
    var weight: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            productId = productIdAdapter.fromJson(reader) ?: throw unexpectedNull("productId", "ProductId", reader)
        1 ->
            width = nullableDoubleAdapter.fromJson(reader)
        2 ->
            height = nullableDoubleAdapter.fromJson(reader)
        3 ->
            depth = nullableDoubleAdapter.fromJson(reader)
        4 ->
            weight = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, so nested objects or arrays under unknown keys are
          // passed over too.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ProductId is required: if it never appeared, missingProperty reports the Kotlin and JSON
    // names along with the reader's path.
    return ProductPhysicalParameters(
        productId = productId ?: throw missingProperty("productId", "ProductId", reader),
        width = width,
        height = height,
        depth = depth,
        weight = weight
    )
  }

  /**
   * The capacity 47 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 25 for the type name and 1 for ")".
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ProductPhysicalParameters").append(')')
    }
}
