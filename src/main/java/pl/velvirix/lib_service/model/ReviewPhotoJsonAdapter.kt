/*
 * Converts ReviewPhoto to and from JSON with capitalised keys. Every field is nullable, so reading
 * never fails on a missing or null value, and an absent key just leaves that field null. Unknown
 * keys are skipped, and writing always emits all six keys in the order of options.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewPhotoJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewPhoto>() {

  /**
   * Indices 0 to 5 returned by selectName follow this order and must match the when branches
   * below.
   */
  private val options = JsonReader.Options.of("PhotoId", "UrlTemplate", "Url", "ThumbnailUrl",
      "AuthorName", "Status")

  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "photoId")

  private val statusAdapter = moshi.adapter<CommentStatus?>(CommentStatus::class.java,
      emptySet(), "status")

  @Suppress("NullableProblems")
  override fun fromJson(reader: JsonReader): ReviewPhoto? {
    var photoId: String? = null
    var urlTemplate: String? = null
    var url: String? = null
    var thumbnailUrl: String? = null
    var authorName: String? = null
    var status: CommentStatus? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"Url":"u","Extra":1} sets url through index 2, skips Extra via -1, and
      // returns a photo whose other fields are null.
      when (reader.selectName(options)) {
        0 -> photoId = stringAdapter.fromJson(reader)
        1 -> urlTemplate = stringAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        3 -> thumbnailUrl = stringAdapter.fromJson(reader)
        4 -> authorName = stringAdapter.fromJson(reader)
        5 -> status = statusAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewPhoto(photoId, urlTemplate, url, thumbnailUrl, authorName, status)
  }

  @Suppress("NullableProblems")
  override fun toJson(writer: JsonWriter, value: ReviewPhoto?) {
    // A null photo throws rather than writing JSON null.
    if (value == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PhotoId")
    stringAdapter.toJson(writer, value.photoId)
    writer.name("UrlTemplate")
    stringAdapter.toJson(writer, value.urlTemplate)
    writer.name("Url")
    stringAdapter.toJson(writer, value.url)
    writer.name("ThumbnailUrl")
    stringAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("AuthorName")
    stringAdapter.toJson(writer, value.authorName)
    writer.name("Status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * Fixed label naming the adapted type.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(ReviewPhoto)"
  }
}
