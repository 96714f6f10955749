/*
 * Converts SendEmailRecommendationRequest to and from a JSON object keyed ProductIds,
 * RecommendationId and CustomerEmail. The constructor fetches the field adapters from the given
 * Moshi once. fromJson matches each key by its index in options, collects values in locals and
 * builds the request only after the object closes, while toJson writes the three keys in fixed
 * order. All three fields are required: a JSON null fails at once and an absent key fails at the
 * end.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class SendEmailRecommendationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendEmailRecommendationRequest>() {
  /**
   * Index order here must match the when branches in fromJson: 0 ProductIds, 1 RecommendationId, 2
   * CustomerEmail.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductIds", "RecommendationId",
      "CustomerEmail")

  private val productIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "productIds")

  /**
   * Shared by RecommendationId and CustomerEmail, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "recommendationId")

  public override fun toString(): String = ("GeneratedJsonAdapter(" +
      "SendEmailRecommendationRequest)")

  public override fun fromJson(reader: JsonReader): SendEmailRecommendationRequest {
    var productIds: List<String>? = null
    var recommendationId: String? = null
    var customerEmail: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value; for example, two ProductIds entries keep the
    // second list.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productIds = productIdsAdapter.fromJson(reader) ?: throw unexpectedNull("productIds",
            "ProductIds", reader)
        1 -> recommendationId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "recommendationId", "RecommendationId", reader)
        2 -> customerEmail = stringAdapter.fromJson(reader) ?: throw unexpectedNull("customerEmail",
            "CustomerEmail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so missingProperty is thrown here; for
    // example, an object with only ProductIds and RecommendationId fails on customerEmail.
    return SendEmailRecommendationRequest(
        productIds = productIds ?: throw missingProperty("productIds", "ProductIds", reader),
        recommendationId = recommendationId ?: throw missingProperty("recommendationId",
            "RecommendationId", reader),
        customerEmail = customerEmail ?: throw missingProperty("customerEmail", "CustomerEmail",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendEmailRecommendationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProductIds")
    productIdsAdapter.toJson(writer, value_.productIds)
    writer.name("RecommendationId")
    stringAdapter.toJson(writer, value_.recommendationId)
    writer.name("CustomerEmail")
    stringAdapter.toJson(writer, value_.customerEmail)
    writer.endObject()
  }
}
