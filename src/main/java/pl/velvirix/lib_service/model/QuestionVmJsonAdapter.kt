/*
 * Converts QuestionVm to and from a JSON object whose keys are PascalCase, handing each property
 * to a type-specific adapter that is fetched from the Moshi instance once, at construction.
 * fromJson accepts the keys in any order and keeps each value in a nullable local. Once the object
 * closes, it requires all eight keys to have been seen. toJson always writes the same eight keys
 * in a fixed order. A JSON null for any property fails at once, while a missing key is reported
 * only after the whole object has been read.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

public class QuestionVmJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuestionVm>() {
  /**
   * The order here must match the branches in fromJson: selectName returns 0 for "Id" up to 7 for
   * "Votes", and -1 for any other key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("Id", "CreateTime", "Body", "IsVoteAllowed", "Product",
      "Author", "Answers", "Votes")

  /**
   * The third argument names the property in Moshi's error messages; javaPrimitiveType asks for
   * the primitive int adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "createTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "body")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isVoteAllowed")

  private val productVmAdapter: JsonAdapter<ProductVm> = moshi.adapter(ProductVm::class.java,
      emptySet(), "product")

  private val authorVmAdapter: JsonAdapter<AuthorVm> = moshi.adapter(AuthorVm::class.java,
      emptySet(), "author")

  /**
   * Building the parameterized type lets Moshi pick the element adapter for AnswerVm instead of
   * treating QueryResult as raw.
   */
  private val queryResultAdapter: JsonAdapter<QueryResult<AnswerVm>> =
      moshi.adapter(Types.newParameterizedType(QueryResult::class.java, AnswerVm::class.java),
      emptySet(), "answers")

  private val votesAdapter: JsonAdapter<Votes> = moshi.adapter(Votes::class.java, emptySet(),
      "votes")

  override fun toJson(writer: JsonWriter, value: QuestionVm?) {
    // A null question is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value.id)
    writer.name("CreateTime")
    instantAdapter.toJson(writer, value.createTime)
    writer.name("Body")
    stringAdapter.toJson(writer, value.body)
    writer.name("IsVoteAllowed")
    booleanAdapter.toJson(writer, value.isVoteAllowed)
    writer.name("Product")
    productVmAdapter.toJson(writer, value.product)
    writer.name("Author")
    authorVmAdapter.toJson(writer, value.author)
    writer.name("Answers")
    queryResultAdapter.toJson(writer, value.answers)
    writer.name("Votes")
    votesAdapter.toJson(writer, value.votes)
    writer.endObject()
  }

  /**
   * Each key's value is kept in a nullable local, so if a key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): QuestionVm {
    var id: Int? = null
    var createTime: Instant? = null
    var body: String? = null
    var isVoteAllowed: Boolean? = null
    var product: ProductVm? = null
    var author: AuthorVm? = null
    var answers: QueryResult<AnswerVm>? = null
    var votes: Votes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null value fails here as unexpectedNull, naming both the
        // Kotlin property and the JSON key.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> createTime = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
            "CreateTime", reader)
        2 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "Body",
            reader)
        3 -> isVoteAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isVoteAllowed", "IsVoteAllowed", reader)
        4 -> product = productVmAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
            "Product", reader)
        5 -> author = authorVmAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
            "Author", reader)
        6 -> answers = queryResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
            "Answers", reader)
        7 -> votes = votesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votes", "Votes",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the reader
          // stays on the next name.
          reader.skipValue()
        }
      }
    }
    // endObject must run before the presence checks so the reader is positioned after the object
    // when an error is built.
    reader.endObject()
    // The checks run in declaration order, so only the first missing key is reported: for {"Id":1}
    // the error names createTime.
    val localId = id ?: throw Util.missingProperty("id", "Id", reader)
    val localCreateTime = createTime ?: throw Util.missingProperty("createTime", "CreateTime",
        reader)
    val localBody = body ?: throw Util.missingProperty("body", "Body", reader)
    val localIsVoteAllowed = isVoteAllowed ?: throw Util.missingProperty("isVoteAllowed",
        "IsVoteAllowed", reader)
    val localProduct = product ?: throw Util.missingProperty("product", "Product", reader)
    val localAuthor = author ?: throw Util.missingProperty("author", "Author", reader)
    val localAnswers = answers ?: throw Util.missingProperty("answers", "Answers", reader)
    val localVotes = votes ?: throw Util.missingProperty("votes", "Votes", reader)
    return QuestionVm(
        id = localId,
        createTime = localCreateTime,
        body = localBody,
        isVoteAllowed = localIsVoteAllowed,
        product = localProduct,
        author = localAuthor,
        answers = localAnswers,
        votes = localVotes
    )
  }

  /**
   * The capacity of 32 is only a sizing hint for the builder.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("QuestionVm").append(')')
  }
}
