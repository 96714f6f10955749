/*
 * Converts Movie to and from an eight-key JSON object. One Int adapter serves Id and Duration, one
 * String adapter serves the four text fields, and Photo and MovieProviderType get adapters from
 * the supplied Moshi. fromJson stores each value in a nullable local as its key appears, in any
 * order, and builds Movie once the object closes. Every key is required and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MovieJsonAdapter(moshi: Moshi) : JsonAdapter<Movie>() {
  /**
   * The order here matters: selectName returns positions in this list, and the when branches in
   * fromJson rely on 0 meaning Id and 7 meaning ProviderType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id",
      "MovieIdentifier",
      "Title",
      "Description",
      "Url",
      "Photo",
      "Duration",
      "ProviderType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This one String adapter serves movieIdentifier, title, description and url alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "movieIdentifier")

  private val photoAdapter: JsonAdapter<Photo> = moshi.adapter(Photo::class.java, emptySet(),
      "photo")

  private val providerTypeAdapter: JsonAdapter<MovieProviderType> =
      moshi.adapter(MovieProviderType::class.java, emptySet(), "providerType")

  override fun fromJson(reader: JsonReader): Movie {
    var id: Int? = null
    var movieIdentifier: String? = null
    var title: String? = null
    var description: String? = null
    var url: String? = null
    var photo: Photo? = null
    var duration: Int? = null
    var providerType: MovieProviderType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A later duplicate key overwrites the earlier value, so {"Id":1,"Id":2} yields id 2.
      when (reader.selectName(options)) {
        // An explicit null for any key throws here, naming both the property and its JSON key,
        // before the rest of the object is read.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> movieIdentifier = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("movieIdentifier", "MovieIdentifier", reader)
        2 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "Title", reader)
        3 -> description = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("description", "Description", reader)
        4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "Url", reader)
        5 -> photo = photoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("photo", "Photo", reader)
        6 -> duration = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("duration", "Duration", reader)
        7 -> providerType = providerTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("providerType", "ProviderType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must consume the name first.
          // skipValue then discards its value, nested structures included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null. The first such property in argument order
    // throws, so an empty object reports id.
    return Movie(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        movieIdentifier = movieIdentifier ?: throw Util.missingProperty("movieIdentifier",
            "MovieIdentifier", reader),
        title = title ?: throw Util.missingProperty("title", "Title", reader),
        description = description ?: throw Util.missingProperty("description", "Description",
            reader),
        url = url ?: throw Util.missingProperty("url", "Url", reader),
        photo = photo ?: throw Util.missingProperty("photo", "Photo", reader),
        duration = duration ?: throw Util.missingProperty("duration", "Duration", reader),
        providerType = providerType ?: throw Util.missingProperty("providerType", "ProviderType",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Movie?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are always written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("MovieIdentifier")
    stringAdapter.toJson(writer, value_.movieIdentifier)
    writer.name("Title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("Description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("Url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("Photo")
    photoAdapter.toJson(writer, value_.photo)
    writer.name("Duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("ProviderType")
    providerTypeAdapter.toJson(writer, value_.providerType)
    writer.endObject()
  }

  /**
   * The capacity of 27 is the exact length of the built string: 21 characters before the name, 5
   * for Movie and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Movie").append(')') }
}
