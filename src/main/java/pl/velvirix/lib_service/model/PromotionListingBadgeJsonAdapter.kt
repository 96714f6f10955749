/*
 * Reads and writes PromotionListingBadge as JSON through Moshi, handing each field to an adapter
 * fetched from the Moshi instance when the adapter is constructed. fromJson walks the object once
 * and matches each key by its position in options. It builds the badge only after endObject, so
 * all three keys must have appeared with non-null values. toJson writes the same three keys in a
 * fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class PromotionListingBadgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionListingBadge>() {
  /**
   * The index of each name here is the number selectName returns in fromJson, so reordering this
   * list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val statusAdapter: JsonAdapter<PromotionListingStatus> =
      moshi.adapter(PromotionListingStatus::class.java, emptySet(), "status")

  override fun toString(): String =
      StringBuilder(43).append("GeneratedJsonAdapter(").append("PromotionListingBadge").append(')').toString()

  override fun fromJson(reader: JsonReader): PromotionListingBadge {
    var id: Int? = null
    var name: String? = null
    var status: PromotionListingStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for Id fails at once instead of being treated as absent.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
              reader)
        }
        2 -> {
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "Status", reader)
        }
        -1 -> {
          // Keys outside options are consumed together with their values and ignored; for
          // {"Id":3,"Extra":1,...} only the Extra pair is dropped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which raises a missing-property error
    // naming both the Kotlin and JSON names; a repeated key keeps the last value read.
    return PromotionListingBadge(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        status = status ?: throw Util.missingProperty("status", "Status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PromotionListingBadge?) {
    // Null input is rejected; callers that need nulls must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
        writer.name("Id")
    intAdapter.toJson(writer, value.id)
        writer.name("Name")
    stringAdapter.toJson(writer, value.name)
        writer.name("Status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
