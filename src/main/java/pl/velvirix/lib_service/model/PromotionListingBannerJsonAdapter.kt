/*
 * Converts PromotionListingBanner to and from JSON with Moshi. One nullable String adapter serves
 * the four optional text fields, while Type goes through the enum adapter. Type is the only field
 * whose null or absence makes parsing fail. fromJson gathers values into locals during one pass
 * and builds the banner after the object closes. toJson writes the keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class PromotionListingBannerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionListingBanner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ImageDesktop", "ImageMobile",
      "Type", "Address", "Alt")

  /**
   * Typed as String? so a JSON null is accepted; this one instance is reused for ImageDesktop,
   * ImageMobile, Address and Alt.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageDesktop")

  private val typeAdapter: JsonAdapter<PromotionListingBannerType> =
      moshi.adapter(PromotionListingBannerType::class.java, emptySet(), "type")

  override fun toString(): String =
          StringBuilder(44).append("GeneratedJsonAdapter(").append("PromotionListingBanner").append(')').toString()

  override fun fromJson(reader: JsonReader): PromotionListingBanner {
    var imageDesktop: String? = null
    var imageMobile: String? = null
    var type: PromotionListingBannerType? = null
    var address: String? = null
    var alt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // No null check here, so an explicit null and a missing ImageDesktop both leave the
          // field null.
          imageDesktop = stringAdapter.fromJson(reader)
        }
        1 -> {
          imageMobile = stringAdapter.fromJson(reader)
        }
        2 -> {
          // Type must resolve to an enum value; a JSON null fails immediately.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type",
              reader)
        }
        3 -> {
          address = stringAdapter.fromJson(reader)
        }
        4 -> {
          alt = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in a payload do
          // not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional fields pass through unchanged, and only a Type that never appeared throws; for
    // example {"Alt":"x"} yields a missing-property error for Type.
    return PromotionListingBanner(
        imageDesktop = imageDesktop,
        imageMobile = imageMobile,
        type = type ?: throw Util.missingProperty("type", "Type", reader),
        address = address,
        alt = alt
    )
  }

  override fun toJson(writer: JsonWriter, value: PromotionListingBanner?) {
    // Null input is rejected; wrap the adapter with nullSafe to write nullable banners.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
        writer.name("ImageDesktop")
    stringAdapter.toJson(writer, value.imageDesktop)
        writer.name("ImageMobile")
    stringAdapter.toJson(writer, value.imageMobile)
        writer.name("Type")
    typeAdapter.toJson(writer, value.type)
        writer.name("Address")
    stringAdapter.toJson(writer, value.address)
        writer.name("Alt")
    stringAdapter.toJson(writer, value.alt)
    writer.endObject()
  }
}
