/*
 * Converts JSON objects holding Latitude and Longitude into GeoLocation and back. fromJson reads
 * both keys in any order and skips other keys. Each coordinate must be present and non-null.
 * toJson always writes Latitude first and Longitude second.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GeoLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeoLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Latitude", "Longitude")

  /**
   * One adapter serves both coordinates, although it is requested under the name latitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "latitude")

  override fun toString(): String = "GeneratedJsonAdapter(GeoLocation)"

  override fun fromJson(reader: JsonReader): GeoLocation {
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails here at once; a key that is absent is caught only after the
          // whole object has been read.
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "Latitude", reader)
        }
        1 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "Longitude", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are absent, the error names latitude, since it is checked first.
    return GeoLocation(
        latitude = latitude ?: throw Util.missingProperty("latitude", "Latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "Longitude", reader)
    )
  }

  /**
   * A null value is rejected; nullSafe() allows it.
   */
  override fun toJson(writer: JsonWriter, value_: GeoLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("Longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
