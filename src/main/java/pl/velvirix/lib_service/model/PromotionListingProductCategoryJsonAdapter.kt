/*
 * Converts PromotionListingProductCategory to and from a JSON object with keys Id and Name.
 * fromJson reads the keys in any order into nullable locals, then builds the object only once both
 * were seen; toJson always writes them in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromotionListingProductCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionListingProductCategory>() {
  /**
   * Index 0 is Id and index 1 is Name; selectName returns one of these indexes, or -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The capacity of 53 matches the output length: 21 characters of prefix, 31 of class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PromotionListingProductCategory").append(')')
    }

  override fun fromJson(reader: JsonReader): PromotionListingProductCategory {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, while a repeated key simply overwrites the value
          // read earlier.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name must be skipped before its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and raises a missing-property error rather
    // than taking a default.
    return PromotionListingProductCategory(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PromotionListingProductCategory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
