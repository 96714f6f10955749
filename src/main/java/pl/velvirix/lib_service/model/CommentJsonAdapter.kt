/*
 * Converts Comment objects to and from JSON objects for Moshi. Each field type gets a delegate
 * adapter from the Moshi instance at construction. fromJson collects values into nullable locals
 * as keys arrive in any order, and checks required ones only after the object ends. toJson writes
 * the ten keys in one fixed order. Replies go through a List<Comment> adapter, so a comment tree
 * is read and written recursively.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {
  /**
   * The position of each name here must match the branch numbers in fromJson, because selectName
   * returns that position, for example 4 for "Body".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id",
      "AuthorName", "IsAdminAuthor", "CreateTime", "Body", "ChildComments", "Photos", "Votes",
      "IsConfirmedByPurchase", "IsVoteAllowed")

  /**
   * This one String adapter serves both id and authorName; the last argument only labels errors if
   * the adapter lookup fails.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * A single Boolean adapter is shared by all three flag fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isAdminAuthor")

  private val createTimeAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
      emptySet(), "createTime")

  private val bodyAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "body")

  /**
   * Moshi resolves the element type back to a Comment adapter, so nested replies recurse to any
   * depth the JSON has.
   */
  private val childCommentsAdapter: JsonAdapter<List<Comment>?> = moshi.adapter<List<Comment>?>(
      Types.newParameterizedType(List::class.java, Comment::class.java), emptySet(),
      "childComments")

  private val photosAdapter: JsonAdapter<List<CommentPhoto>?> = moshi.adapter<List<CommentPhoto>?>(
      Types.newParameterizedType(List::class.java, CommentPhoto::class.java), emptySet(), "photos")

  private val votesAdapter: JsonAdapter<Votes?> = moshi.adapter<Votes?>(Votes::class.java,
      emptySet(), "votes")

  /**
   * If a key repeats, its last value wins, since each branch simply reassigns its local.
   */
  override fun fromJson(reader: JsonReader): Comment {
    var id: String? = null
    var authorName: String? = null
    var isAdminAuthor: Boolean? = null
    var createTime: Instant? = null
    var body: String? = null
    var childComments: List<Comment>? = null
    var photos: List<CommentPhoto>? = null
    var votes: Votes? = null
    var isConfirmedByPurchase: Boolean? = null
    var isVoteAllowed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for a required key fails here with unexpectedNull, while a key
        // that never appears fails later with missingProperty.
        0 -> id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> authorName = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName",
            "AuthorName", reader)
        2 -> isAdminAuthor = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAdminAuthor",
            "IsAdminAuthor", reader)
        3 -> createTime = this.createTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
            "CreateTime", reader)
        // Optional fields accept both null and absence, and either way the property stays null.
        4 -> body = this.bodyAdapter.fromJson(reader)
        5 -> childComments = this.childCommentsAdapter.fromJson(reader)
        6 -> photos = this.photosAdapter.fromJson(reader)
        7 -> votes = this.votesAdapter.fromJson(reader)
        8 -> isConfirmedByPurchase = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConfirmedByPurchase",
            "IsConfirmedByPurchase", reader)
        9 -> isVoteAllowed = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVoteAllowed",
            "IsVoteAllowed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run only after endObject, so the whole object has been consumed before a
    // missing property is reported.
    return Comment(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        authorName = authorName ?: throw Util.missingProperty("authorName", "AuthorName", reader),
        isAdminAuthor = isAdminAuthor ?: throw Util.missingProperty("isAdminAuthor", "IsAdminAuthor",
            reader),
        createTime = createTime ?: throw Util.missingProperty("createTime", "CreateTime", reader),
        body = body,
        childComments = childComments,
        photos = photos,
        votes = votes,
        isConfirmedByPurchase = isConfirmedByPurchase ?: throw Util.missingProperty("isConfirmedByPurchase",
            "IsConfirmedByPurchase", reader),
        isVoteAllowed = isVoteAllowed ?: throw Util.missingProperty("isVoteAllowed", "IsVoteAllowed",
            reader)
    )
  }

  /**
   * Nullable fields are handed to their adapters unchanged, so a null body is written as JSON null
   * unless the writer drops nulls; a null Comment itself is rejected.
   */
  override fun toJson(writer: JsonWriter, value: Comment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    this.idAdapter.toJson(writer, value.id)
    writer.name("AuthorName")
    this.idAdapter.toJson(writer, value.authorName)
    writer.name("IsAdminAuthor")
    this.booleanAdapter.toJson(writer, value.isAdminAuthor)
    writer.name("CreateTime")
    this.createTimeAdapter.toJson(writer, value.createTime)
    writer.name("Body")
    this.bodyAdapter.toJson(writer, value.body)
    writer.name("ChildComments")
    this.childCommentsAdapter.toJson(writer, value.childComments)
    writer.name("Photos")
    this.photosAdapter.toJson(writer, value.photos)
    writer.name("Votes")
    this.votesAdapter.toJson(writer, value.votes)
    writer.name("IsConfirmedByPurchase")
    this.booleanAdapter.toJson(writer, value.isConfirmedByPurchase)
    writer.name("IsVoteAllowed")
    this.booleanAdapter.toJson(writer, value.isVoteAllowed)
    writer.endObject()
  }

  /**
   * The capacity of 29 matches the length of the resulting text exactly.
   */
  override fun toString(): String =
      StringBuilder(29).append("GeneratedJsonAdapter(").append("Comment").append(')').toString()
}
