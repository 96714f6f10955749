/*
 * Converts ShipmentActivity to and from a JSON object keyed Status, StatusDescription, Location
 * and Date. The field adapters are looked up from the supplied Moshi in the constructor, so that
 * Moshi must be able to supply adapters for ShipmentStatus, Address and Instant. fromJson gathers
 * values into locals by options index and builds the object after endObject, while toJson writes
 * all four keys in fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.Instant

public class ShipmentActivityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShipmentActivity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Status", "StatusDescription",
      "Location", "Date")

  private val statusAdapter: JsonAdapter<ShipmentStatus> =
      moshi.adapter(ShipmentStatus::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statusDescription")

  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "location")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "date")

  public override fun toString(): String = ("GeneratedJsonAdapter(" +
      "ShipmentActivity)")

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): ShipmentActivity {
    var status: ShipmentStatus? = null
    var statusDescription: String? = null
    var location: Address? = null
    var date: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "Status",
            reader)
        // No null check: StatusDescription may be JSON null or absent, and both leave
        // statusDescription null.
        1 -> statusDescription = stringAdapter.fromJson(reader)
        // Location is optional in the same way; a JSON null or a missing key gives a null
        // location.
        2 -> location = addressAdapter.fromJson(reader)
        // Date must be present and non-null; an explicit null fails here, while a missing key
        // fails when the object is built below.
        3 -> date = instantAdapter.fromJson(reader) ?: throw unexpectedNull("date", "Date", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShipmentActivity(
        status = status ?: throw missingProperty("status", "Status", reader),
        statusDescription = statusDescription,
        location = location,
        date = date ?: throw missingProperty("date", "Date", reader)
    )
  }

  @Suppress("DEPRECATION")
  public override fun toJson(writer: JsonWriter, value_: ShipmentActivity?) {
    // Only a non-null ShipmentActivity can be written; a JSON null is never produced by this
    // method itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("StatusDescription")
    stringAdapter.toJson(writer, value_.statusDescription)
    writer.name("Location")
    addressAdapter.toJson(writer, value_.location)
    writer.name("Date")
    instantAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}
