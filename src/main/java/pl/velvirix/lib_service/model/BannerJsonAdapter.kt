/*
 * Converts Banner objects to and from JSON objects with capitalized keys such as "Id" and
 * "BannerType", using Moshi. The field adapters are resolved once from the Moshi instance at
 * construction and reused on every call. toJson writes all ten keys in a fixed order. fromJson
 * accepts the keys in any order, collects them in local variables and builds the Banner only after
 * the object closes. Id, Title, Photo and BannerType must be present and non-null, while the other
 * six may be absent or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
  /**
   * The key order here must match the when branches in fromJson, because selectName returns the
   * position of the matched key (for example 4 for "Photo") or -1 for any key not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Title", "Subtitle",
      "Description", "Photo", "Url", "HtmlCode", "BannerType", "Variables", "Conditions")

  /**
   * A single non-null string adapter serves both required string fields, Id and Title.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * A single nullable string adapter serves the optional fields Subtitle, Description, Url,
   * HtmlCode and Conditions.
   */
  private val subtitleAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "subtitle")

  private val photoAdapter: JsonAdapter<Photo> = moshi.adapter(Photo::class.java, emptySet(),
      "photo")

  private val bannerTypeAdapter: JsonAdapter<BannerType> =
      moshi.adapter(BannerType::class.java, emptySet(), "bannerType")

  /**
   * The adapter is built from a parameterized List<ContentVariable> type, so Moshi resolves the
   * element adapter as well; a null list is accepted.
   */
  private val variablesAdapter: JsonAdapter<List<ContentVariable>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentVariable::class.java),
      emptySet(), "variables")

  override fun toJson(writer: JsonWriter, value: Banner?) {
    // Only a non-null Banner can be written, so callers that may pass null wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    idAdapter.toJson(writer, value.id)
    writer.name("Title")
    idAdapter.toJson(writer, value.title)
    writer.name("Subtitle")
    subtitleAdapter.toJson(writer, value.subtitle)
    writer.name("Description")
    subtitleAdapter.toJson(writer, value.description)
    writer.name("Photo")
    photoAdapter.toJson(writer, value.photo)
    writer.name("Url")
    subtitleAdapter.toJson(writer, value.url)
    writer.name("HtmlCode")
    subtitleAdapter.toJson(writer, value.htmlCode)
    writer.name("BannerType")
    bannerTypeAdapter.toJson(writer, value.bannerType)
    writer.name("Variables")
    variablesAdapter.toJson(writer, value.variables)
    writer.name("Conditions")
    subtitleAdapter.toJson(writer, value.conditions)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Banner {
    // Every field starts as null so that a missing key can be detected after the loop; if a key is
    // repeated, the later value overwrites the earlier one.
    var idValue: String? = null
    var titleValue: String? = null
    var subtitleValue: String? = null
    var descriptionValue: String? = null
    var photoValue: Photo? = null
    var urlValue: String? = null
    var htmlCodeValue: String? = null
    var bannerTypeValue: BannerType? = null
    var variablesValue: List<ContentVariable>? = null
    var conditionsValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required key fails at once with unexpectedNull, which names both the
          // Kotlin property and the JSON key.
          idValue = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        }
        1 -> {
          titleValue = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Title",
              reader)
        }
        2 -> {
          subtitleValue = subtitleAdapter.fromJson(reader)
        }
        3 -> {
          descriptionValue = subtitleAdapter.fromJson(reader)
        }
        4 -> {
          photoValue = photoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo", "Photo",
              reader)
        }
        5 -> {
          urlValue = subtitleAdapter.fromJson(reader)
        }
        6 -> {
          htmlCodeValue = subtitleAdapter.fromJson(reader)
        }
        7 -> {
          bannerTypeValue = bannerTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bannerType", "BannerType", reader)
        }
        8 -> {
          variablesValue = variablesAdapter.fromJson(reader)
        }
        9 -> {
          conditionsValue = subtitleAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue after skipName drops the whole value of the unknown key, nested content
          // included, so unrecognized fields are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required key that never appeared raises missingProperty here, after endObject; optional
    // fields left unset stay null.
    return Banner(
        id = idValue ?: throw Util.missingProperty("id", "Id", reader),
        title = titleValue ?: throw Util.missingProperty("title", "Title", reader),
        subtitle = subtitleValue,
        description = descriptionValue,
        photo = photoValue ?: throw Util.missingProperty("photo", "Photo", reader),
        url = urlValue,
        htmlCode = htmlCodeValue,
        bannerType = bannerTypeValue ?: throw Util.missingProperty("bannerType", "BannerType",
            reader),
        variables = variablesValue,
        conditions = conditionsValue
    )
  }

  /**
   * The capacity 28 is the exact length of "GeneratedJsonAdapter(Banner)": 21 + 6 + 1.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Banner").append(')')
  }
}
