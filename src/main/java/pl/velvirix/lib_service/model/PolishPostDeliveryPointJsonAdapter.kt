/*
 * Converts PolishPostDeliveryPoint to and from a JSON object, using three delegate adapters
 * fetched from Moshi once at construction. fromJson matches each key against a fixed option list
 * and stores the value in a local. It builds the object only after the closing brace, so key order
 * does not matter and unknown keys are dropped. toJson writes all eighteen keys in declaration
 * order. The option list and the when-branch indices must stay aligned.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi is used only to look up the delegate adapters during construction; it is not kept as a
 * field.
 */
internal class PolishPostDeliveryPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolishPostDeliveryPoint>() {

  /**
   * A key's position in this list is the index selectName returns, so "Code" is 0 and "Latitude"
   * is 9. Inserting or reordering a key shifts every later index and sends values into the wrong
   * fields unless the when branches are renumbered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
          "Code",
          "Type",
          "City",
          "Street",
          "BuildingNumber",
          "Postcode",
          "Municipality",
          "District",
          "Province",
          "Latitude",
          "Longitude",
          "IsActive",
          "IsMachine",
          "IsCashPaymentAvailable",
          "IsCardPaymentAvailable",
          "OperatingHoursDescription",
          "LocationDescription",
          "PaymentDescription")

  /**
   * One string adapter serves all twelve optional text keys; it is built with the name "code", but
   * nothing here ties it to that field alone.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * Shared by Latitude and Longitude; fromJson turns a null from it into an error rather than
   * storing it.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "latitude")

  /**
   * Shared by the four flag keys, which fromJson treats as required and non-null, like the
   * coordinates.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isActive")

  /**
   * Every field starts as a nullable local so absence can be detected after the loop: optional
   * text stays null, while a still-null coordinate or flag means its key never appeared.
   */
  override fun fromJson(reader: JsonReader): PolishPostDeliveryPoint {
    var code: String? = null
    var type: String? = null
    var city: String? = null
    var street: String? = null
    var buildingNumber: String? = null
    var postCode: String? = null
    var municipality: String? = null
    var district: String? = null
    var province: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var isActive: Boolean? = null
    var isMachine: Boolean? = null
    var isCashPaymentAvailable: Boolean? = null
    var isCardPaymentAvailable: Boolean? = null
    var operatingHoursDescription: String? = null
    var locationDescription: String? = null
    var paymentDescription: String? = null
    // Consumes the opening brace; input that is not an object makes the reader throw here.
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, since each branch only assigns its local.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
        1 -> type = stringAdapter.fromJson(reader)
        2 -> city = stringAdapter.fromJson(reader)
        3 -> street = stringAdapter.fromJson(reader)
        4 -> buildingNumber = stringAdapter.fromJson(reader)
        5 -> postCode = stringAdapter.fromJson(reader)
        6 -> municipality = stringAdapter.fromJson(reader)
        7 -> district = stringAdapter.fromJson(reader)
        8 -> province = stringAdapter.fromJson(reader)
        // An explicit JSON null for a required key fails at once through unexpectedNull. This
        // differs from an absent key, which is caught only after the loop by missingProperty.
        9 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "Latitude",
            reader)
        10 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "Longitude", reader)
        11 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
            "IsActive", reader)
        12 -> isMachine = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMachine",
            "IsMachine", reader)
        13 -> isCashPaymentAvailable = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("isCashPaymentAvailable", "IsCashPaymentAvailable", reader)
        14 -> isCardPaymentAvailable = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("isCardPaymentAvailable", "IsCardPaymentAvailable", reader)
        15 -> operatingHoursDescription = stringAdapter.fromJson(reader)
        16 -> locationDescription = stringAdapter.fromJson(reader)
        17 -> paymentDescription = stringAdapter.fromJson(reader)
        -1 -> {
          // No option matched, so the name and its whole value, nested content included, are
          // skipped to keep the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    // Required-key checks come only after this, in the constructor arguments below.
    reader.endObject()
    // For {"Latitude":52.2,"Foo":1}, latitude becomes 52.2 and Foo is skipped. Construction then
    // throws missingProperty for longitude, the first still-null required argument in this list.
    return PolishPostDeliveryPoint(
        code = code,
        type = type,
        city = city,
        street = street,
        buildingNumber = buildingNumber,
        postCode = postCode,
        municipality = municipality,
        district = district,
        province = province,
        latitude = latitude ?: throw Util.missingProperty("latitude", "Latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "Longitude", reader),
        isActive = isActive ?: throw Util.missingProperty("isActive", "IsActive", reader),
        isMachine = isMachine ?: throw Util.missingProperty("isMachine", "IsMachine", reader),
        isCashPaymentAvailable = isCashPaymentAvailable
            ?: throw Util.missingProperty("isCashPaymentAvailable",
            "IsCashPaymentAvailable", reader),
        isCardPaymentAvailable = isCardPaymentAvailable
            ?: throw Util.missingProperty("isCardPaymentAvailable",
            "IsCardPaymentAvailable", reader),
        operatingHoursDescription = operatingHoursDescription,
        locationDescription = locationDescription,
        paymentDescription = paymentDescription
    )
  }

  /**
   * Emits the keys in the same fixed order as the option list, each name followed by its value
   * from the matching delegate adapter.
   */
  override fun toJson(writer: JsonWriter, value_: PolishPostDeliveryPoint?) {
    // A null top-level value is rejected rather than written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("Type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("City")
    stringAdapter.toJson(writer, value_.city)
    writer.name("Street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("BuildingNumber")
    stringAdapter.toJson(writer, value_.buildingNumber)
    writer.name("Postcode")
    stringAdapter.toJson(writer, value_.postCode)
    writer.name("Municipality")
    stringAdapter.toJson(writer, value_.municipality)
    writer.name("District")
    stringAdapter.toJson(writer, value_.district)
    writer.name("Province")
    stringAdapter.toJson(writer, value_.province)
    writer.name("Latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("Longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("IsActive")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("IsMachine")
    booleanAdapter.toJson(writer, value_.isMachine)
    writer.name("IsCashPaymentAvailable")
    booleanAdapter.toJson(writer, value_.isCashPaymentAvailable)
    writer.name("IsCardPaymentAvailable")
    booleanAdapter.toJson(writer, value_.isCardPaymentAvailable)
    writer.name("OperatingHoursDescription")
    stringAdapter.toJson(writer, value_.operatingHoursDescription)
    writer.name("LocationDescription")
    stringAdapter.toJson(writer, value_.locationDescription)
    writer.name("PaymentDescription")
    stringAdapter.toJson(writer, value_.paymentDescription)
    writer.endObject()
  }

    /**
     * The capacity 45 equals the result's length: 21 characters for the prefix, 23 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PolishPostDeliveryPoint").append(')')
    }
}
