/*
 * Converts PromotionListing to and from JSON. It combines badge and banner list adapters with
 * String and status adapters from the same Moshi instance. fromJson reads the object in one pass
 * into nullable locals, keyed by position in options, and builds the listing only after the object
 * is closed. Name, Status, Badges and Banners are required and must not be null; ContentBelow and
 * TimeToStart are optional strings. toJson writes all six keys back in the same order as options.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
class PromotionListingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionListing>() {
  /**
   * The branch numbers in fromJson are indexes into this list, from Name at 0 to TimeToStart at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Status", "Badges",
      "Banners", "ContentBelow", "TimeToStart")

  /**
   * Kept apart from stringAdapter because it is typed as non-null String, while the optional
   * fields need a String? adapter.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val statusAdapter: JsonAdapter<PromotionListingStatus> =
      moshi.adapter(PromotionListingStatus::class.java, emptySet(), "status")

  /**
   * Built as a parameterized List type so that each element goes through the adapter Moshi
   * provides for the element class.
   */
  private val badgesAdapter: JsonAdapter<List<PromotionListingBadge>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionListingBadge::class.java),
      emptySet(), "badges")

  private val bannersAdapter: JsonAdapter<List<PromotionListingBanner>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionListingBanner::class.java),
      emptySet(), "banners")

  /**
   * Shared by ContentBelow and TimeToStart; null values pass through in both directions.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "contentBelow")

  override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(").append("PromotionListing").append(')').toString()

  override fun fromJson(reader: JsonReader): PromotionListing {
    var name: String? = null
    var status: PromotionListingStatus? = null
    var badges: List<PromotionListingBadge>? = null
    var banners: List<PromotionListingBanner>? = null
    var contentBelow: String? = null
    var timeToStart: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
        }
        1 -> {
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "Status", reader)
        }
        2 -> {
          // An empty array satisfies Badges, but a JSON null fails here; Banners below follows the
          // same rule.
          badges = badgesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badges", "Badges",
              reader)
        }
        3 -> {
          banners = bannersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners",
              "Banners", reader)
        }
        4 -> {
          contentBelow = stringAdapter.fromJson(reader)
        }
        5 -> {
          // TimeToStart stays plain text; nothing here parses it into a time value.
          timeToStart = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Keys outside options are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a payload with Name, Status and Badges but no Banners fails here with a
    // missing-property error for Banners, while leaving out ContentBelow just gives null.
    return PromotionListing(
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        status = status ?: throw Util.missingProperty("status", "Status", reader),
        badges = badges ?: throw Util.missingProperty("badges", "Badges", reader),
        banners = banners ?: throw Util.missingProperty("banners", "Banners", reader),
        contentBelow = contentBelow,
        timeToStart = timeToStart
    )
  }

  override fun toJson(writer: JsonWriter, value: PromotionListing?) {
    // Null input is rejected; wrap the adapter with nullSafe to write a nullable listing.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    nameAdapter.toJson(writer, value.name)
    writer.name("Status")
    statusAdapter.toJson(writer, value.status)
    writer.name("Badges")
    badgesAdapter.toJson(writer, value.badges)
    writer.name("Banners")
    bannersAdapter.toJson(writer, value.banners)
    writer.name("ContentBelow")
    stringAdapter.toJson(writer, value.contentBelow)
    writer.name("TimeToStart")
    stringAdapter.toJson(writer, value.timeToStart)
    writer.endObject()
  }
}
