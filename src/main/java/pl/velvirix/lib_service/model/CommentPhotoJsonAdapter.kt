/*
 * Converts CommentPhoto objects to and from JSON objects for Moshi. Because url and thumbnailUrl
 * have default values, fromJson records which of them were present. It calls the plain constructor
 * when both were present, and otherwise Kotlin's defaults constructor through reflection. status
 * is required in either path.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CommentPhotoJsonAdapter(moshi: Moshi) : JsonAdapter<CommentPhoto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Url", "ThumbnailUrl", "Status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "url")

  private val statusAdapter: JsonAdapter<CommentStatus> = moshi.adapter<CommentStatus>(CommentStatus::class.java,
      emptySet(), "status")

  /**
   * The reflective lookup runs once and is cached; Volatile lets other threads see the cached
   * value, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CommentPhoto>? = null

  override fun fromJson(reader: JsonReader): CommentPhoto {
    var url: String? = null
    var thumbnailUrl: String? = null
    var status: CommentStatus? = null
    // All bits start set; reading Url clears bit 0 and reading ThumbnailUrl clears bit 1, and any
    // bit still set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          url = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          thumbnailUrl = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> status = this.statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "Status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared; with only Url present the mask is 0xfffffffe, so
    // the else branch runs and thumbnailUrl takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return CommentPhoto(
          url = url,
          thumbnailUrl = thumbnailUrl,
          status = status ?: throw Util.missingProperty("status", "Status", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
      CommentPhoto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          CommentStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask and a null marker fill the two extra trailing parameters that the defaults
      // constructor declares.
      return localConstructor.newInstance(url,
          thumbnailUrl,
          status ?: throw Util.missingProperty("status", "Status", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Both URLs are written even when null, through the shared nullable String adapter.
   */
  override fun toJson(writer: JsonWriter, value: CommentPhoto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Url")
    this.stringAdapter.toJson(writer, value.url)
    writer.name("ThumbnailUrl")
    this.stringAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("Status")
    this.statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String =
      StringBuilder(34).append("GeneratedJsonAdapter(").append("CommentPhoto").append(')').toString()
}
