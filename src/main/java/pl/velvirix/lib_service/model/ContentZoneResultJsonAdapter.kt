/*
 * Converts ContentZoneResult to and from JSON with Moshi. fromJson reads the three keys through
 * delegate adapters: one for the zone and one each for the product and banner lists. All three
 * fields are nullable, so an absent key or a JSON null simply leaves null and nothing is rejected.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentZoneResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentZoneResult>() {
  /**
   * The order must match the branch indices 0 to 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ContentZone",
      "ContentZoneProducts", "ContentZoneBanners")

  private val contentZoneAdapter: JsonAdapter<ContentZone?> =
      moshi.adapter(ContentZone::class.java, emptySet(), "contentZone")

  private val contentZoneProductsAdapter: JsonAdapter<List<ContentZoneProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          ContentZoneProduct::class.java), emptySet(), "contentZoneProducts")

  private val contentZoneBannersAdapter: JsonAdapter<List<ContentZoneBanner>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          ContentZoneBanner::class.java), emptySet(), "contentZoneBanners")

  /**
   * No field is required, so an empty object yields a result with all three fields null; unknown
   * keys are skipped, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): ContentZoneResult {
    var contentZone: ContentZone? = null
    var contentZoneProducts: List<ContentZoneProduct>? = null
    var contentZoneBanners: List<ContentZoneBanner>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contentZone = contentZoneAdapter.fromJson(reader)
        1 -> contentZoneProducts = contentZoneProductsAdapter.fromJson(reader)
        2 -> contentZoneBanners = contentZoneBannersAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentZoneResult(contentZone = contentZone, contentZoneProducts = contentZoneProducts,
        contentZoneBanners = contentZoneBanners)
  }

  /**
   * Writes the three keys in a fixed order; a null result is rejected unless the adapter is
   * wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ContentZoneResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ContentZone")
    contentZoneAdapter.toJson(writer, value_.contentZone)
    writer.name("ContentZoneProducts")
    contentZoneProductsAdapter.toJson(writer, value_.contentZoneProducts)
    writer.name("ContentZoneBanners")
    contentZoneBannersAdapter.toJson(writer, value_.contentZoneBanners)
    writer.endObject()
  }

  /**
   * The capacity of 39 equals the length of GeneratedJsonAdapter(ContentZoneResult): 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ContentZoneResult").append(')')
  }
}
