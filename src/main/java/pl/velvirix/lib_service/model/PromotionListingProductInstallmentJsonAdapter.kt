/*
 * Reads and writes PromotionListingProductInstallment as a JSON object with keys IsFree and
 * MinimumPrice. fromJson matches each key against a prebuilt name table, stores known values in
 * nullable locals and skips unknown keys with their values. It builds the object only after the
 * closing brace, once both keys were seen. toJson refuses null input and always emits IsFree
 * before MinimumPrice.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromotionListingProductInstallmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionListingProductInstallment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("IsFree", "MinimumPrice")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFree")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "minimumPrice")

  /**
   * The capacity of 56 fits exactly: 21 characters of prefix, 34 of class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("PromotionListingProductInstallment").append(')')
    }

  override fun fromJson(reader: JsonReader): PromotionListingProductInstallment {
    var isFree: Boolean? = null
    var minimumPrice: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for IsFree is rejected rather than stored, because a null local is what
          // marks the key as not yet read.
          isFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "IsFree",
              reader)
        }
        1 -> {
          minimumPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimumPrice",
              "MinimumPrice", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, after endObject has already consumed the closing brace of the
    // object.
    return PromotionListingProductInstallment(
        isFree = isFree ?: throw Util.missingProperty("isFree", "IsFree", reader),
        minimumPrice = minimumPrice ?: throw Util.missingProperty("minimumPrice", "MinimumPrice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PromotionListingProductInstallment?) {
    // Nullable output needs this adapter wrapped with nullSafe(), which handles null before this
    // method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("IsFree")
    booleanAdapter.toJson(writer, value.isFree)
    writer.name("MinimumPrice")
    stringAdapter.toJson(writer, value.minimumPrice)
    writer.endObject()
  }
}
