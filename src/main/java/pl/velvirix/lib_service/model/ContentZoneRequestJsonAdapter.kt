/*
 * Converts ContentZoneRequest to and from JSON with Moshi, including the case where IsConsent is
 * left out and its Kotlin default must apply. fromJson records in a bit mask which defaulted
 * parameters were read. If all of them were read, it calls the primary constructor; otherwise it
 * calls the default-argument constructor, found by reflection and cached. TrackingId may be null,
 * ContentZoneParams is required, and toJson writes the three keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ContentZoneRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentZoneRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("TrackingId", "IsConsent", "ContentZoneParams")

  private val trackingIdAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "trackingId")

  private val isConsentAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isConsent")

  private val paramsAdapter: JsonAdapter<List<ContentZoneParams>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentZoneParams::class.java),
          emptySet(), "params")

  /**
   * Caches the default-argument constructor; it is volatile so other threads see the stored
   * reference, and a race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContentZoneRequest>? = null

  override fun fromJson(reader: JsonReader): ContentZoneRequest {
    var trackingId: String? = null
    // This false matters only if IsConsent is read; when the key is absent, bit 1 stays set in the
    // mask and the constructor substitutes the default true.
    var isConsent: Boolean? = false
    var params: List<ContentZoneParams>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> trackingId = trackingIdAdapter.fromJson(reader)
        1 -> {
          isConsent = isConsentAdapter.fromJson(reader) ?: throw unexpectedNull("isConsent",
              "IsConsent", reader)
          // Clears bit 1 (value 2), which marks isConsent, the second parameter, as supplied: -1
          // with bit 1 cleared is -3.
          mask = mask and 2.inv()
        }

        2 -> params = paramsAdapter.fromJson(reader) ?: throw unexpectedNull("params",
            "ContentZoneParams", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -3 means every defaulted parameter was present, so the ordinary constructor
    // suffices; a mask still at -1 means IsConsent was absent.
    return if (mask == -3) {
      ContentZoneRequest(trackingId = trackingId, isConsent = isConsent as Boolean, params = params
          ?: throw missingProperty("params", "ContentZoneParams", reader))
    } else {
      // The parameter types are the three fields, then the Int mask, then the marker type that the
      // default-argument constructor takes last; null is passed for the marker.
      val localConstructor: Constructor<ContentZoneRequest> = constructorRef ?: ContentZoneRequest::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      localConstructor.newInstance(trackingId, isConsent,
          params ?: throw missingProperty("params", "ContentZoneParams", reader), mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContentZoneRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TrackingId")
    trackingIdAdapter.toJson(writer, value_.trackingId)
    writer.name("IsConsent")
    isConsentAdapter.toJson(writer, value_.isConsent)
    writer.name("ContentZoneParams")
    paramsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ContentZoneRequest").append(')')
  }
}
