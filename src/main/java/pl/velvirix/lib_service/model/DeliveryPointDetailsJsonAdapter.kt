/*
 * Converts between a DeliveryPointDetails object and a JSON object whose keys are PascalCase names
 * such as PostCode and IsActive. The delegate adapters are looked up from the given Moshi once, at
 * construction, and every call shares them. fromJson walks the object key by key and matches each
 * key against the options table. It parks each value in a local variable and builds the model only
 * after the object closes, failing if IsActive, Id, GeoLocation or IsAvailable never arrived.
 * toJson writes all eighteen keys in a fixed order and rejects a null root value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryPointDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryPointDetails>() {

  /**
   * Key table for selectName: a name's index in this list is the number its when branch in
   * fromJson must use, for example "City" sits at index 6, so adding, removing or reordering a key
   * means renumbering those branches too.
   */
  private val options = JsonReader.Options.of(
    "PostCode",
    "Province",
    "OpeningHours",
    "PaymentDescription",
    "IsActive",
    "Id",
    "City",
    "Street",
    "BuildingNumber",
    "LocationDescription",
    "GeoLocation",
    "Provider",
    "Type",
    "IsAvailable",
    "StatusMessage",
    "IconUrlTemplate",
    "MarkerIconUrlTemplate",
    "TypeLabel",
  )

  /**
   * Shared by every optional string field; whatever it returns, null included, is stored without a
   * check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "postCode")

  /**
   * Reads OpeningHours as an object whose values are arrays of strings, e.g. {"a":["x","y"]}; the
   * field stays nullable, so an absent or null entry is accepted.
   */
  private val openingHoursAdapter: JsonAdapter<Map<String, List<String>>?> =
    moshi.adapter(
      Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        Types.newParameterizedType(List::class.java, String::class.java),
      ),
      emptySet(),
      "openingHours",
    )

  /**
   * Shared by IsActive and IsAvailable; although typed nullable, a null result is turned into an
   * exception at each use in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isActive")

  /**
   * Used only for Id, which fromJson treats as required.
   */
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "id")

  private val geoLocationAdapter: JsonAdapter<GeoLocation?> =
    moshi.adapter(GeoLocation::class.java, emptySet(), "geoLocation")

  override fun toString(): String = "GeneratedJsonAdapter(DeliveryPointDetails)"

  override fun fromJson(reader: JsonReader): DeliveryPointDetails? {
    reader.beginObject()
    var postCode: String? = null
    var province: String? = null
    var openingHours: Map<String, List<String>>? = null
    var paymentDescription: String? = null
    var isActive: Boolean? = null
    var id: String? = null
    var city: String? = null
    var street: String? = null
    var buildingNumber: String? = null
    var locationDescription: String? = null
    var geoLocation: GeoLocation? = null
    var provider: String? = null
    var type: String? = null
    var isAvailable: Boolean? = null
    var statusMessage: String? = null
    var iconUrlTemplate: String? = null
    var markerIconUrlTemplate: String? = null
    var typeLabel: String? = null
    // Repeated keys are not rejected; a later occurrence simply overwrites the earlier local
    // value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> postCode = nullableStringAdapter.fromJson(reader)
        1 -> province = nullableStringAdapter.fromJson(reader)
        2 -> openingHours = openingHoursAdapter.fromJson(reader)
        3 -> paymentDescription = nullableStringAdapter.fromJson(reader)
        // An explicit null for a required field fails here, where it is read, while an absent key
        // is caught later when the model is built.
        4 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "IsActive", reader)
        5 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        6 -> city = nullableStringAdapter.fromJson(reader)
        7 -> street = nullableStringAdapter.fromJson(reader)
        8 -> buildingNumber = nullableStringAdapter.fromJson(reader)
        9 -> locationDescription = nullableStringAdapter.fromJson(reader)
        10 -> geoLocation = geoLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoLocation", "GeoLocation", reader)
        11 -> provider = nullableStringAdapter.fromJson(reader)
        12 -> type = nullableStringAdapter.fromJson(reader)
        13 -> isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable", "IsAvailable", reader)
        14 -> statusMessage = nullableStringAdapter.fromJson(reader)
        15 -> iconUrlTemplate = nullableStringAdapter.fromJson(reader)
        16 -> markerIconUrlTemplate = nullableStringAdapter.fromJson(reader)
        17 -> typeLabel = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // A key outside the table yields -1; its name and its whole value, nested or not, are
          // consumed so the reader stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject, so every key has been seen. Required locals are checked in
    // argument order, so {"Id":"x"} alone fails on IsActive first.
    return DeliveryPointDetails(
      postCode = postCode,
      province = province,
      openingHours = openingHours,
      paymentDescription = paymentDescription,
      isActive = isActive ?: throw Util.missingProperty("isActive", "IsActive", reader),
      id = id ?: throw Util.missingProperty("id", "Id", reader),
      city = city,
      street = street,
      buildingNumber = buildingNumber,
      locationDescription = locationDescription,
      geoLocation = geoLocation ?: throw Util.missingProperty("geoLocation", "GeoLocation", reader),
      provider = provider,
      type = type,
      isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "IsAvailable", reader),
      statusMessage = statusMessage,
      iconUrlTemplate = iconUrlTemplate,
      markerIconUrlTemplate = markerIconUrlTemplate,
      typeLabel = typeLabel,
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryPointDetails?) {
    // A null root is refused; writing null requires wrapping this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options table, and optional fields are handed to their
    // adapters even when null.
    writer.beginObject()
    writer.name("PostCode")
    nullableStringAdapter.toJson(writer, value.postCode)
    writer.name("Province")
    nullableStringAdapter.toJson(writer, value.province)
    writer.name("OpeningHours")
    openingHoursAdapter.toJson(writer, value.openingHours)
    writer.name("PaymentDescription")
    nullableStringAdapter.toJson(writer, value.paymentDescription)
    writer.name("IsActive")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("Id")
    stringAdapter.toJson(writer, value.id)
    writer.name("City")
    nullableStringAdapter.toJson(writer, value.city)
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
    writer.name("IsAvailable")
    booleanAdapter.toJson(writer, value.isAvailable)
    writer.name("StatusMessage")
    nullableStringAdapter.toJson(writer, value.statusMessage)
    writer.name("IconUrlTemplate")
    nullableStringAdapter.toJson(writer, value.iconUrlTemplate)
    writer.name("MarkerIconUrlTemplate")
    nullableStringAdapter.toJson(writer, value.markerIconUrlTemplate)
    writer.name("TypeLabel")
    nullableStringAdapter.toJson(writer, value.typeLabel)
    writer.endObject()
  }
}
