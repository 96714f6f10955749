/*
 * Converts CommentUpdate to and from JSON by reading six keys, matched by index against the
 * options table, and writing all six back in the same order. Only AuthorName must be present and
 * non-null. Body, Rating, UnloggedCustomerEmail and AttachmentIds accept null or absence, and
 * CheckShopWords falls back to its declared default when absent. A bit mask records which
 * defaulted parameters were seen, and it decides between calling the constructor directly and
 * calling a reflectively found constructor that fills in the defaults; that constructor is cached
 * in a field after its first use.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/** ADAPTER FOR [CommentUpdate] */
class CommentUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentUpdate>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "AuthorName",
          "Body",
          "Rating",
          "UnloggedCustomerEmail",
          "AttachmentIds",
          "CheckShopWords")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authorName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "body")

  /**
   * Uses the boxed Integer type rather than the primitive, so a JSON null can be read as a null
   * rating.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "rating")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(),
          "attachmentIds")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "checkShopWords")

  /**
   * Looked up on first need and then reused; with no locking, two threads may both do the lookup,
   * and either result works because both refer to the same constructor.
   */
  @Volatile
  private var constructor: Constructor<CommentUpdate>? = null

  override fun fromJson(reader: JsonReader): CommentUpdate {
    return reader.run {
      beginObject()

      var authorName: String? = null
      var body: String? = null
      var rating: Int? = null
      var unloggedCustomerEmail: String? = null
      var attachmentIds: List<String>? = null
      // Starts at the same false that the data class declares, but the mask, not this value,
      // decides whether the default is applied.
      var checkShopWords = false
      // All bits set means every defaulted parameter is still missing; bit 0x20 stands for
      // checkShopWords, the sixth parameter.
      var mask0 = -1

      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            // authorName is not-null so cannot use same idiom as for other fields
            authorName = stringAdapter.fromJson(this) ?:
                throw Util.unexpectedNull("authorName", "AuthorName", this)
          }
          1 -> body = nullableStringAdapter.fromJson(this)
          2 -> rating = integerAdapter.fromJson(this)
          3 -> unloggedCustomerEmail = nullableStringAdapter.fromJson(this)
          4 -> attachmentIds = listOfStringAdapter.fromJson(this)
          5 -> {
            checkShopWords = booleanAdapter.fromJson(this) ?:
                throw Util.unexpectedNull("checkShopWords", "CheckShopWords", this)
            // Clearing bit 0x20 from -1 gives -33, the value the when below checks for.
            mask0 = mask0 and 0x20.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()

      // Example: JSON without CheckShopWords leaves mask0 at -1, so the else branch runs and the
      // reflective constructor sets checkShopWords to false.
      when (mask0) {
        -33 ->
          // Every parameter with a default value was present in the JSON
          CommentUpdate(authorName = authorName ?:
              throw Util.missingProperty("authorName", "AuthorName", this),
              body = body, rating = rating, unloggedCustomerEmail = unloggedCustomerEmail,
              attachmentIds = attachmentIds, checkShopWords = checkShopWords)
        else -> {
          // Some defaults are needed: use the synthetic constructor that fills them in from the mask
          val localConstructor: Constructor<CommentUpdate> = this@CommentUpdateJsonAdapter.constructor ?:
                  CommentUpdate::class.java.getDeclaredConstructor(
                      String::class.java, String::class.java, Int::class.javaObjectType,
                      String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                      Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                  ).also { constructor = it }
          // The mask and a trailing null marker follow the six values; each set bit tells the
          // constructor to replace that argument with its default.
          localConstructor.newInstance(authorName ?:
              throw Util.missingProperty("authorName", "AuthorName", this), body, rating,
              unloggedCustomerEmail, attachmentIds, checkShopWords, mask0, null)
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommentUpdate?) {
    writer.run {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      beginObject()

      name("AuthorName")
      stringAdapter.toJson(this, value_.authorName)

      name("Body")
      nullableStringAdapter.toJson(this, value_.body)

      name("Rating")
      integerAdapter.toJson(this, value_.rating)

      name("UnloggedCustomerEmail")
      nullableStringAdapter.toJson(this, value_.unloggedCustomerEmail)

      name("AttachmentIds")
      listOfStringAdapter.toJson(this, value_.attachmentIds)

      name("CheckShopWords")
      booleanAdapter.toJson(this, value_.checkShopWords)

      endObject()
    }
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(CommentUpdate)".length.let {
        StringBuilder(it)
            .append("GeneratedJsonAdapter(")
            .append("CommentUpdate")
            .append(')').toString()
      }
}
