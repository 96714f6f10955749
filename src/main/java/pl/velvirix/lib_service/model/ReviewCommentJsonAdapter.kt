/*
 * Converts ReviewComment to and from a JSON object whose keys start with a capital letter. Reading
 * collects each known key into a local, skips unknown keys, and builds the comment only after the
 * closing brace, so required values are checked once the whole object has been seen. Writing emits
 * all twelve keys in a fixed order through the same shared adapters.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

class ReviewCommentJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewComment>() {

  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order; inserting or moving a name shifts every later branch.
   */
  private val options = JsonReader.Options.of("ProductId", "Id", "AuthorName",
      "IsRegisteredAuthor", "IsAdminAuthor", "CreateTime", "IsEditable", "IsVoteAllowed", "Body",
      "Votes", "Photos", "IsConfirmedByPurchase")

  /**
   * One String adapter is reused for ProductId, Id, AuthorName and Body, which may all be null or
   * absent.
   */
  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "productId")

  /**
   * Shared by all five Boolean keys; each of them is required and rejects an explicit null.
   */
  private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
      "isRegisteredAuthor")

  private val instantAdapter = moshi.adapter<Instant?>(Instant::class.java, emptySet(),
      "createTime")

  private val votesAdapter = moshi.adapter<Votes?>(Votes::class.java, emptySet(), "votes")

  private val photosAdapter = moshi.adapter<List<ReviewPhoto>>(
      Types.newParameterizedType(List::class.java, ReviewPhoto::class.java), emptySet(), "photos")

  @Suppress("NullableProblems")
  override fun fromJson(reader: JsonReader): ReviewComment? {
    // Locals start as null, meaning the key has not been seen yet; a repeated key simply
    // overwrites the earlier value.
    var productId: String? = null
    var id: String? = null
    var authorName: String? = null
    var isRegisteredAuthor: Boolean? = null
    var isAdminAuthor: Boolean? = null
    var createTime: Instant? = null
    var isEditable: Boolean? = null
    var isVoteAllowed: Boolean? = null
    var body: String? = null
    var votes: Votes? = null
    var photos: List<ReviewPhoto>? = null
    var isConfirmedByPurchase: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> authorName = stringAdapter.fromJson(reader)
        // A key that is present with JSON null fails at once with the reader's path, so
        // "IsRegisteredAuthor": null throws here rather than at the end.
        3 -> isRegisteredAuthor = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isRegisteredAuthor", "IsRegisteredAuthor", reader)
        4 -> isAdminAuthor = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isAdminAuthor", "IsAdminAuthor", reader)
        5 -> createTime = instantAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("createTime", "CreateTime", reader)
        6 -> isEditable = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isEditable", "IsEditable", reader)
        7 -> isVoteAllowed = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isVoteAllowed", "IsVoteAllowed", reader)
        8 -> body = stringAdapter.fromJson(reader)
        9 -> votes = votesAdapter.fromJson(reader)
        10 -> photos = photosAdapter.fromJson(reader)
        11 -> isConfirmedByPurchase = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isConfirmedByPurchase", "IsConfirmedByPurchase", reader)
        -1 -> {
          // Unrecognised keys and their values, including nested objects or arrays, are consumed
          // so the loop stays aligned on the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is reported here, and the checks run in argument order,
    // so {"Id":"a"} fails on isRegisteredAuthor first; nullable fields pass through as null.
    return ReviewComment(productId, id, authorName,
        isRegisteredAuthor ?: throw Util.missingProperty("isRegisteredAuthor", "IsRegisteredAuthor",
            reader),
        isAdminAuthor ?: throw Util.missingProperty("isAdminAuthor", "IsAdminAuthor", reader),
        createTime ?: throw Util.missingProperty("createTime", "CreateTime", reader),
        isEditable ?: throw Util.missingProperty("isEditable", "IsEditable", reader),
        isVoteAllowed ?: throw Util.missingProperty("isVoteAllowed", "IsVoteAllowed", reader), body,
        votes, photos, isConfirmedByPurchase ?: throw Util.missingProperty("isConfirmedByPurchase",
        "IsConfirmedByPurchase", reader))
  }

  @Suppress("NullableProblems")
  override fun toJson(writer: JsonWriter, value: ReviewComment?) {
    // Writing a null comment is refused instead of emitting JSON null; callers that want JSON null
    // must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProductId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("Id")
    stringAdapter.toJson(writer, value.id)
    writer.name("AuthorName")
    stringAdapter.toJson(writer, value.authorName)
    writer.name("IsRegisteredAuthor")
    booleanAdapter.toJson(writer, value.isRegisteredAuthor)
    writer.name("IsAdminAuthor")
    booleanAdapter.toJson(writer, value.isAdminAuthor)
    writer.name("CreateTime")
    instantAdapter.toJson(writer, value.createTime)
    writer.name("IsEditable")
    booleanAdapter.toJson(writer, value.isEditable)
    writer.name("IsVoteAllowed")
    booleanAdapter.toJson(writer, value.isVoteAllowed)
    writer.name("Body")
    stringAdapter.toJson(writer, value.body)
    writer.name("Votes")
    votesAdapter.toJson(writer, value.votes)
    writer.name("Photos")
    photosAdapter.toJson(writer, value.photos)
    writer.name("IsConfirmedByPurchase")
    booleanAdapter.toJson(writer, value.isConfirmedByPurchase)
    writer.endObject()
  }

  /**
   * Fixed label naming the adapted type.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(ReviewComment)"
  }
}
