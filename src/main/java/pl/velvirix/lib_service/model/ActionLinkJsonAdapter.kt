/*
 * Converts ActionLink to and from JSON objects with the keys Title, Url, TitleEndingAnchor and
 * TitleStartingAnchor. Writing emits all four keys in a fixed order. Reading matches keys against
 * a prebuilt option list, skips unknown keys, and records in a bitmask which optional anchors
 * appeared. When both anchors appeared, the data class constructor is called directly. Otherwise a
 * defaults constructor found by reflection receives the mask, so absent anchors take their
 * declared defaults.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ActionLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionLink>() {
  /**
   * The key order here fixes the indexes that selectName returns, and the when branches in
   * fromJson depend on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Title", "Url",
      "TitleEndingAnchor", "TitleStartingAnchor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * A null read through this adapter is stored as is, whereas a null from stringAdapter makes
   * fromJson throw.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "titleEndingAnchor")

  @Volatile
  private var constructorRef: Constructor<ActionLink>? = null

  override fun toString(): String {
    return buildString {
      append("GeneratedJsonAdapter(").append("ActionLink").append(')')
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActionLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("Url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("TitleEndingAnchor")
    nullableStringAdapter.toJson(writer, value_.titleEndingAnchor)
    writer.name("TitleStartingAnchor")
    nullableStringAdapter.toJson(writer, value_.titleStartingAnchor)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ActionLink {
    var title: String? = null
    var url: String? = null
    var titleEndingAnchor: String? = null
    var titleStartingAnchor: String? = null

    // All bits start set. Clearing bit 2 or bit 3 marks TitleEndingAnchor or TitleStartingAnchor
    // as read, and any bit still set tells the defaults constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for title or url throws here, while a missing key throws
        // missingProperty only after the object ends.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Title",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "Url", reader)
        2 -> {
          titleEndingAnchor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          titleStartingAnchor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, if only TitleEndingAnchor is present the mask is 0xfffffffb rather than
    // 0xfffffff3, so bit 3 stays set and titleStartingAnchor takes its default through the
    // reflective path.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ActionLink(
          title = title ?: throw Util.missingProperty("title", "Title", reader),
          url = url ?: throw Util.missingProperty("url", "Url", reader),
          titleEndingAnchor = titleEndingAnchor,
          titleStartingAnchor = titleStartingAnchor
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ActionLink> = this.constructorRef ?:
        ActionLink::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
        title ?: throw Util.missingProperty("title", "Title", reader),
        url ?: throw Util.missingProperty("url", "Url", reader),
        titleEndingAnchor,
        titleStartingAnchor,
        mask0,
        null)
  }
}
