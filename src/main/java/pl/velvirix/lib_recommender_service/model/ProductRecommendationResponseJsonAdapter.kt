package pl.velvirix.lib_recommender_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ProductRecommendationResponse as a JSON object whose required products key
 * holds an array of strings. fromJson keeps the last products value it sees, skips other keys and
 * throws if products is absent or null. toJson writes the list back under the same key.
 */
public class ProductRecommendationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductRecommendationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products")

  private val productsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "products")

  /**
   * Fixed label for debugging output; it reflects no state.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ProductRecommendationResponse").append(')') }

  override fun fromJson(reader: JsonReader): ProductRecommendationResponse {
    var products: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only null or absence fails.
        0 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
            "products", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other":1} skips other and then throws here because products never arrived.
    return ProductRecommendationResponse(
        products = products ?: throw Util.missingProperty("products", "products", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductRecommendationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    writer.endObject()
  }
}
