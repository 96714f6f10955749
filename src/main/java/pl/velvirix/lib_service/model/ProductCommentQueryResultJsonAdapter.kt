/*
 * Converts ProductCommentQueryResult to and from JSON through Moshi, handing the nested statistics
 * and comment list to adapters obtained from the given Moshi instance. Reading collects each key
 * into a nullable local. It then builds the object with the primary constructor when Items was
 * present, or otherwise with Kotlin's synthetic defaults constructor, which is found by reflection
 * and cached. Writing emits all five keys in a fixed order and throws on a null value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ProductCommentQueryResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductCommentQueryResult>() {
  private val options: Options = Options.of("Statistics", "Items", "TotalCount", "TotalPages", "Page")
  private val statisticsAdapter: JsonAdapter<ProductCommentStatistics> =
      moshi.adapter(ProductCommentStatistics::class.java, emptySet(), "statistics")
  private val itemsAdapter: JsonAdapter<List<ProductComment>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductComment::class.java), emptySet(), "items")
  /**
   * One Int adapter serves TotalCount, TotalPages and Page.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "totalCount")

  /**
   * Volatile makes a stored constructor visible to other threads; threads that race before it is
   * stored only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProductCommentQueryResult>? = null

  override fun toJson(writer: JsonWriter, value: ProductCommentQueryResult?): Unit =
      writeResult(writer, value)

  override fun fromJson(reader: JsonReader): ProductCommentQueryResult {
    reader.beginObject()
    var totalCount: Int? = null
    var totalPages: Int? = null
    var page: Int? = null
    var statistics: ProductCommentStatistics? = null
    var items: List<ProductComment>? = null
    // A set bit n means parameter n still needs its default. Starting at -1 sets every bit, and
    // only bit 1, for items, is ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          statistics = statisticsAdapter.fromJson(reader) ?: throw unexpectedNull("statistics",
              "Statistics", reader)
        }
        1 -> {
          // Unlike the other keys, an explicit null for Items is accepted, and it still clears the
          // mask bit.
          items = itemsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          totalCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalCount",
              "TotalCount", reader)
        }
        3 -> {
          totalPages = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalPages",
              "TotalPages", reader)
        }
        4 -> {
          page = intAdapter.fromJson(reader) ?: throw unexpectedNull("page", "Page", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Items was read, so no default value is needed and the primary constructor is used.
    return if (mask0 == (0xfffffffd.toInt())) {
      ProductCommentQueryResult(
          statistics = statistics ?: throw missingProperty("statistics", "Statistics", reader),
          items = items,
          totalCount = totalCount ?: throw missingProperty("totalCount", "TotalCount", reader),
          totalPages = totalPages ?: throw missingProperty("totalPages", "TotalPages", reader),
          page = page ?: throw missingProperty("page", "Page", reader)
      )
    } else {
      // The parameters are the five properties, then one Int for the mask and the marker type; the
      // fourth Int is the mask, not a property.
      val localConstructor: Constructor<ProductCommentQueryResult> = this.constructorRef
          ?: ProductCommentQueryResult::class.java.getDeclaredConstructor(
              ProductCommentStatistics::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // With bit 1 set, the constructor ignores the passed items and uses its default; the
      // trailing null fills the marker parameter. Required fields still throw missingProperty
      // here.
      localConstructor.newInstance(
          statistics ?: throw missingProperty("statistics", "Statistics", reader),
          items,
          totalCount ?: throw missingProperty("totalCount", "TotalCount", reader),
          totalPages ?: throw missingProperty("totalPages", "TotalPages", reader),
          page ?: throw missingProperty("page", "Page", reader),
          mask0,
          null
      )
    }
  }

  fun writeResult(writer: JsonWriter, result: ProductCommentQueryResult?) {
    if (result == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Statistics")
    statisticsAdapter.toJson(writer, result.statistics)
    writer.name("Items")
    itemsAdapter.toJson(writer, result.items)
    writer.name("TotalCount")
    intAdapter.toJson(writer, result.totalCount)
    writer.name("TotalPages")
    intAdapter.toJson(writer, result.totalPages)
    writer.name("Page")
    intAdapter.toJson(writer, result.page)
    writer.endObject()
  }

  /**
   * 47 is the exact length: 21 prefix characters, 25 for the class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("ProductCommentQueryResult").append(')')
  }
}
