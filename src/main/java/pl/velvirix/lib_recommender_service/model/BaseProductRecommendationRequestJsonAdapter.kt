package pl.velvirix.lib_recommender_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts BaseProductRecommendationRequest to and from a JSON object with one required string
 * key, tracking_id. fromJson reads keys until the object closes, keeps the last tracking_id it
 * sees and skips every other key, then builds the request. toJson writes that single key back.
 */
public class BaseProductRecommendationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BaseProductRecommendationRequest>() {
  /**
   * Index 0 of this option set is what selectName returns for tracking_id; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tracking_id")

  private val trackingIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "trackingId")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("BaseProductRecommendationRequest").append(')') }

  override fun fromJson(reader: JsonReader): BaseProductRecommendationRequest {
    var trackingId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here rather than being treated as a missing key.
        0 -> trackingId = trackingIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingId",
            "tracking_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fails when the object had no tracking_id key at all, so {} throws.
    return BaseProductRecommendationRequest(
        trackingId = trackingId ?: throw Util.missingProperty("trackingId", "tracking_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BaseProductRecommendationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tracking_id")
    trackingIdAdapter.toJson(writer, value.trackingId)
    writer.endObject()
  }
}
