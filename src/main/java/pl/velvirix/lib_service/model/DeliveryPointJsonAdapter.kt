/*
 * Converts between DeliveryPoint and a JSON object with sixteen PascalCase keys, using delegate
 * adapters obtained once from the given Moshi. fromJson reads keys in any order into local
 * variables and skips unknown ones. It constructs the model after the object closes, demanding Id,
 * GeoLocation and IsAvailable. toJson writes the sixteen keys in the table's order and refuses a
 * null root. Compared with DeliveryPointDetailsJsonAdapter, it has no IsActive key and puts Id
 * first.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryPointJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryPoint>() {
  /**
   * A name's position in this list is its branch number in fromJson's when, e.g. "OpeningHours" is
   * 14; keep the two in step when editing.
   */
  private val options = JsonReader.Options.of("Id", "City", "PostCode", "Street", "BuildingNumber",
      "LocationDescription", "GeoLocation", "Provider", "Type", "PaymentDescription", "IconUrlTemplate",
      "MarkerIconUrlTemplate", "IsAvailable", "StatusMessage", "OpeningHours", "TypeLabel")

  /**
   * Reserved for Id, the only required string; a null it returns is turned into an exception in
   * fromJson.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * Shared by all twelve optional string fields; a null it returns is stored unchecked.
   */
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "city")

  private val geoLocationAdapter = moshi.adapter<GeoLocation>(GeoLocation::class.java, emptySet(),
      "geoLocation")

  /**
   * Used only for IsAvailable, which is required.
   */
  private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isAvailable")

  /**
   * Handles OpeningHours as an object of string arrays, e.g. {"a":["x"]} becomes mapOf("a" to
   * listOf("x")); the result may be null and is stored without a check.
   */
  private val mapOfStringNullableAnyAdapter = moshi.adapter<Map<String, List<String>>>(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "openingHours")

  override fun toString(): String = "GeneratedJsonAdapter(DeliveryPoint)"

  override fun fromJson(reader: JsonReader): DeliveryPoint? {
    reader.beginObject()
    var id: String? = null
    var city: String? = null
    var postCode: String? = null
    var street: String? = null
    var buildingNumber: String? = null
    var locationDescription: String? = null
    var geoLocation: GeoLocation? = null
    var provider: String? = null
    var type: String? = null
    var paymentDescription: String? = null
    var iconUrlTemplate: String? = null
    var markerIconUrlTemplate: String? = null
    var isAvailable: Boolean? = null
    var statusMessage: String? = null
    var openingHours: Map<String, List<String>>? = null
    var typeLabel: String? = null
    // Repeated keys overwrite earlier values, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails immediately via unexpectedNull; a missing Id is detected only
        // once the object has ended.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> city = nullableStringAdapter.fromJson(reader)
        2 -> postCode = nullableStringAdapter.fromJson(reader)
        3 -> street = nullableStringAdapter.fromJson(reader)
        4 -> buildingNumber = nullableStringAdapter.fromJson(reader)
        5 -> locationDescription = nullableStringAdapter.fromJson(reader)
        // GeoLocation is required, so a null here aborts parsing at this key.
        6 -> geoLocation = geoLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoLocation",
            "GeoLocation", reader)
        7 -> provider = nullableStringAdapter.fromJson(reader)
        8 -> type = nullableStringAdapter.fromJson(reader)
        9 -> paymentDescription = nullableStringAdapter.fromJson(reader)
        10 -> iconUrlTemplate = nullableStringAdapter.fromJson(reader)
        11 -> markerIconUrlTemplate = nullableStringAdapter.fromJson(reader)
        12 -> isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable",
            "IsAvailable", reader)
        13 -> statusMessage = nullableStringAdapter.fromJson(reader)
        14 -> openingHours = mapOfStringNullableAnyAdapter.fromJson(reader)
        15 -> typeLabel = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unrecognised key is dropped together with its whole value, so reading resumes at
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order, so an object lacking both Id and GeoLocation
    // reports Id as missing.
    return DeliveryPoint(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        city = city,
        postCode = postCode,
        street = street,
        buildingNumber = buildingNumber,
        locationDescription = locationDescription,
        geoLocation = geoLocation ?: throw Util.missingProperty("geoLocation", "GeoLocation", reader),
        provider = provider,
        type = type,
        paymentDescription = paymentDescription,
        iconUrlTemplate = iconUrlTemplate,
        markerIconUrlTemplate = markerIconUrlTemplate,
        isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "IsAvailable", reader),
        statusMessage = statusMessage,
        openingHours = openingHours,
        typeLabel = typeLabel
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryPoint?) {
    // A null root value is rejected; wrapping with nullSafe() is the way to emit JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written in options order, and optional fields reach their adapters unchanged
    // even when null.
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value.id)
    writer.name("City")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("PostCode")
    nullableStringAdapter.toJson(writer, value.postCode)
    writer.name("Street")
    nullableStringAdapter.toJson(writer, value.street)
    writer.name("BuildingNumber")
    nullableStringAdapter.toJson(writer, value.buildingNumber)
    writer.name("LocationDescription")
    nullableStringAdapter.toJson(writer, value.locationDescription)
    writer.name("GeoLocation")
    geoLocationAdapter.toJson(writer, value.geoLocation)
    writer.name("Provider")
    nullableStringAdapter.toJson(writer, value.provider)
    writer.name("Type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("PaymentDescription")
    nullableStringAdapter.toJson(writer, value.paymentDescription)
    writer.name("IconUrlTemplate")
    nullableStringAdapter.toJson(writer, value.iconUrlTemplate)
    writer.name("MarkerIconUrlTemplate")
    nullableStringAdapter.toJson(writer, value.markerIconUrlTemplate)
    writer.name("IsAvailable")
    booleanAdapter.toJson(writer, value.isAvailable)
    writer.name("StatusMessage")
    nullableStringAdapter.toJson(writer, value.statusMessage)
    writer.name("OpeningHours")
    mapOfStringNullableAnyAdapter.toJson(writer, value.openingHours)
    writer.name("TypeLabel")
    nullableStringAdapter.toJson(writer, value.typeLabel)
    writer.endObject()
  }
}
