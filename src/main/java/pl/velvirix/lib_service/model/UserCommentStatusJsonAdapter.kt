/*
 * Reads and writes UserCommentStatus as a JSON object with the keys Comment and CanCreateComments,
 * passing each value to a nested adapter from Moshi. fromJson collects values into nullable locals
 * while it scans the keys. It builds the object only after endObject, so the order of keys in the
 * input does not matter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserCommentStatusJsonAdapter(moshi: Moshi) : JsonAdapter<UserCommentStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Comment",
      "CanCreateComments")

  private val commentAdapter: JsonAdapter<ProductComment?> =
      moshi.adapter(ProductComment::class.java, emptySet(), "comment")

  private val canCreateCommentsAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "canCreateComments")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserCommentStatus").append(')') }

  override fun toJson(writer: JsonWriter, value: UserCommentStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Comment")
    commentAdapter.toJson(writer, value.comment)
    writer.name("CanCreateComments")
    canCreateCommentsAdapter.toJson(writer, value.canCreateComments)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UserCommentStatus {
    var comment: ProductComment? = null
    // This is kept boxed and nullable so that an absent CanCreateComments can be told apart from
    // false and reported once the object has been read.
    var canCreateComments: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Comment may be JSON null or absent, and both cases leave comment null.
        0 -> comment = commentAdapter.fromJson(reader)
        // An explicit null for the flag fails at once here, and the error names both the Kotlin
        // property and the JSON key.
        1 -> canCreateComments = canCreateCommentsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("canCreateComments", "CanCreateComments", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserCommentStatus(
        comment = comment,
        canCreateComments = canCreateComments ?:
            throw Util.missingProperty("canCreateComments", "CanCreateComments", reader)
    )
  }
}
