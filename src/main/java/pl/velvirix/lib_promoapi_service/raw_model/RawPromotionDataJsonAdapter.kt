/*
 * Converts the promotion body object between JSON and RawPromotionData, using one delegate adapter
 * per key taken from the Moshi instance at construction. fromJson matches each key by its index in
 * options, keeps the last value of a repeated key and skips unknown keys. general and template
 * must be present and non-null, while products and filters may be absent or null. toJson writes
 * all four keys in a fixed order, taking template from layout.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RawPromotionDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RawPromotionData>() {
  /**
   * selectName returns the position in this list, so the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("general", "products", "filters",
      "template")

  private val generalAdapter: JsonAdapter<RawPromotionGeneral> =
      moshi.adapter(RawPromotionGeneral::class.java, emptySet(), "general")

  private val productsAdapter: JsonAdapter<List<RawPromotionProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RawPromotionProduct::class.java),
      emptySet(), "products")

  private val filtersAdapter: JsonAdapter<List<RawFilter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RawFilter::class.java), emptySet(),
      "filters")

  private val templateAdapter: JsonAdapter<RawPromotionTemplate> =
      moshi.adapter(RawPromotionTemplate::class.java, emptySet(), "template")

  override fun fromJson(reader: JsonReader): RawPromotionData {
    var general: RawPromotionGeneral? = null
    var products: List<RawPromotionProduct>? = null
    var filters: List<RawFilter>? = null
    var template: RawPromotionTemplate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> general = generalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("general", "general", reader)
        1 -> products = productsAdapter.fromJson(reader)
        2 -> filters = filtersAdapter.fromJson(reader)
        3 -> template = templateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("template", "template", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after endObject, so they may appear in any order; an object
    // lacking general fails here, not in the loop.
    return RawPromotionData(
        general = general ?: throw Util.missingProperty("general", "general", reader),
        products = products,
        filters = filters,
        layout = template ?: throw Util.missingProperty("template", "template", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RawPromotionData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("general")
    generalAdapter.toJson(writer, value.general)
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    writer.name("filters")
    filtersAdapter.toJson(writer, value.filters)
    writer.name("template")
    templateAdapter.toJson(writer, value.layout)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: 21 prefix characters, 16 for the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RawPromotionData").append(')') }
}
