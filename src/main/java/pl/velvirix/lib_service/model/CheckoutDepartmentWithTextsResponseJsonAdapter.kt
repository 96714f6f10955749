/*
 * Converts CheckoutDepartmentWithTextsResponse to and from a JSON object with ten capitalised
 * keys. fromJson matches each key against one options table and hands its value to a sub-adapter
 * fetched once from Moshi, skipping unknown keys; toJson delegates to writeResponse. Eight fields
 * are required: an explicit null fails as it is read, and a missing key fails once the object is
 * closed.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

/**
 * All sub-adapters are requested here once from the given Moshi and reused by every read and
 * write.
 */
class CheckoutDepartmentWithTextsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutDepartmentWithTextsResponse>() {
  /**
   * Key order sets the indexes selectName returns, so the when branches in fromJson must follow
   * it. Matching is exact: a key "cutOff" gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CutOff",
      "DeliveryDate", "Texts", "Id", "Name", "Email", "PhoneNumber", "Address", "OpenHours",
      "GeoLocation")

  /**
   * Shared by CutOff and DeliveryDate, the only two reads in fromJson without a null check.
   */
  private val cutOffAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(),
      "cutoff")

  /**
   * Shared by Texts and OpenHours.
   */
  private val textsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "texts")

  /**
   * Shared by Id, Name, Email and PhoneNumber.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val addressAdapter: JsonAdapter<CheckoutDepartmentAddressResponse> =
      moshi.adapter(CheckoutDepartmentAddressResponse::class.java, emptySet(), "address")

  private val geoLocationAdapter: JsonAdapter<GeoLocation> = moshi.adapter(GeoLocation::class.java,
      emptySet(), "geoLocation")

  override fun toJson(writer: JsonWriter, value_: CheckoutDepartmentWithTextsResponse?) {
    writeResponse(writer, value_)
  }

  /**
   * Every field starts as null so a missing key can be told apart after the loop; a key seen twice
   * keeps its last value.
   */
  override fun fromJson(reader: JsonReader): CheckoutDepartmentWithTextsResponse {
    var cutOff: Instant? = null
    var deliveryDate: Instant? = null
    var texts: List<String>? = null
    var id: String? = null
    var name: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var address: CheckoutDepartmentAddressResponse? = null
    var openHours: List<String>? = null
    var geoLocation: GeoLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cutOff = cutOffAdapter.fromJson(reader)
        1 -> deliveryDate = cutOffAdapter.fromJson(reader)
        // An explicit null throws here; for example "Texts": null names both texts and Texts in
        // the error.
        2 -> texts = textsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("texts", "Texts",
            reader)
        3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
            reader)
        5 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "Email",
            reader)
        6 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "PhoneNumber", reader)
        7 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "Address", reader)
        8 -> openHours = textsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openHours",
            "OpenHours", reader)
        9 -> geoLocation = geoLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "geoLocation", "GeoLocation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After -1 the name is still unread, so it is skipped before the value, leaving the
          // reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are positional and must follow the constructor's parameter order. A required key
    // that never appeared throws, e.g. an object without "Email".
    return CheckoutDepartmentWithTextsResponse(
        cutOff,
        deliveryDate,
        texts ?: throw Util.missingProperty("texts", "Texts", reader),
        id ?: throw Util.missingProperty("id", "Id", reader),
        name ?: throw Util.missingProperty("name", "Name", reader),
        email ?: throw Util.missingProperty("email", "Email", reader),
        phoneNumber ?: throw Util.missingProperty("phoneNumber", "PhoneNumber",
            reader),
        address ?: throw Util.missingProperty("address", "Address", reader),
        openHours ?: throw Util.missingProperty("openHours", "OpenHours", reader),
        geoLocation ?: throw Util.missingProperty("geoLocation", "GeoLocation",
            reader)
    )
  }

  /**
   * Writes the ten keys in the same order as options; a null value_ throws, so callers with
   * nullable values need nullSafe().
   */
  fun writeResponse(writer: JsonWriter, value_: CheckoutDepartmentWithTextsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CutOff")
    cutOffAdapter.toJson(writer, value_.cutoff)
    writer.name("DeliveryDate")
    cutOffAdapter.toJson(writer, value_.deliveryDate)
    writer.name("Texts")
    textsAdapter.toJson(writer, value_.texts)
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("PhoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("Address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("OpenHours")
    textsAdapter.toJson(writer, value_.openHours)
    writer.name("GeoLocation")
    geoLocationAdapter.toJson(writer, value_.geoLocation)
    writer.endObject()
  }

  /**
   * 57 is the exact length of the built text: 21 + 35 + 1 characters.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("CheckoutDepartmentWithTextsResponse").append(')')
   }
}
