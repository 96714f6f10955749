/*
 * Converts ProductMarkExtended to and from JSON. "Mark" goes through the enum adapter, and both
 * dates share one nullable Instant adapter obtained from the Moshi instance. Reading keeps the
 * last value for each key and skips unknown keys. Only a missing or null "Mark" throws; a date
 * that is absent and a date that is null both end up null. Writing emits all three keys in a fixed
 * order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class ProductMarkExtendedJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductMarkExtended>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Mark", "EndDate", "StartDate")

  private val markAdapter: JsonAdapter<ProductMark> = moshi.adapter(ProductMark::class.java,
      emptySet(), "mark")

  /**
   * One nullable adapter serves both EndDate and StartDate because both have the type Instant?,
   * even though it was looked up under the name "endDate".
   */
  private val instantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(),
      "endDate")

  override fun toJson(writer: JsonWriter, value: ProductMarkExtended?) =
      writeProductMarkExtended(writer, value)

  override fun fromJson(reader: JsonReader): ProductMarkExtended {
    var mark: ProductMark? = null
    var endDate: Instant? = null
    var startDate: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            mark = markAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mark", "Mark",
                reader)
        }
        1 -> {
            // There is no null check here, so a JSON null leaves endDate null, the same result as
            // when the key is missing.
            endDate = instantAdapter.fromJson(reader)
        }
        2 -> {
            startDate = instantAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"Mark":"New"} yields mark NEW with both dates null, whereas {"EndDate":null}
    // throws because Mark is absent.
    return ProductMarkExtended(
        mark = mark ?: throw Util.missingProperty("mark", "Mark", reader),
        endDate = endDate,
        startDate = startDate
    )
  }

  fun writeProductMarkExtended(writer: JsonWriter, value: ProductMarkExtended?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Mark")
    markAdapter.toJson(writer, value.mark)
    writer.name("EndDate")
    instantAdapter.toJson(writer, value.endDate)
    writer.name("StartDate")
    instantAdapter.toJson(writer, value.startDate)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 prefix characters, 19 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProductMarkExtended").append(')')
  }
}
