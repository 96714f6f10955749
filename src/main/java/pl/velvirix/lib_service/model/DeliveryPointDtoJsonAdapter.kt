/*
 * Converts DeliveryPointDto to and from a three-key JSON object, using delegate adapters fetched
 * from Moshi at construction. fromJson collects Code, Provider and LastUsedDate in any order and
 * skips other keys. It builds the DTO once the object ends and requires Provider and LastUsedDate.
 * toJson writes the three keys in that order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class DeliveryPointDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryPointDto>() {
  private val options = JsonReader.Options.of("Code", "Provider", "LastUsedDate")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "code")

  private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "provider")

  /**
   * The given Moshi must be able to supply an Instant adapter, because the lookup happens here in
   * the constructor and construction fails otherwise; the wire format of LastUsedDate is whatever
   * that adapter uses.
   */
  private val instantAdapter = moshi.adapter<Instant>(Instant::class.java, emptySet(), "lastUsedDate")

  override fun fromJson(reader: JsonReader): DeliveryPointDto {
    reader.beginObject()
    var code: String? = null
    var provider: Int? = null
    var lastUsedDate: Instant? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        // Provider is a non-null Int in the DTO, so a null value fails here rather than defaulting
        // to 0.
        1 -> provider = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "Provider", reader)
        2 -> lastUsedDate = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUsedDate", "LastUsedDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent Provider is reported before an absent LastUsedDate, following argument order.
    return DeliveryPointDto(
        code = code,
        provider = provider ?: throw Util.missingProperty("provider", "Provider", reader),
        lastUsedDate = lastUsedDate ?: throw Util.missingProperty("lastUsedDate", "LastUsedDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryPointDto?) {
    // A null root is rejected; wrap with nullSafe() to emit JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("Provider")
    intAdapter.toJson(writer, value.provider)
    writer.name("LastUsedDate")
    instantAdapter.toJson(writer, value.lastUsedDate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeliveryPointDto)"
}
