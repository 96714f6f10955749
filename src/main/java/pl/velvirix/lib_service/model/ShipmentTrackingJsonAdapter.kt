/*
 * Reads and writes ShipmentTracking as a JSON object with five capitalised keys. fromJson loops
 * over the object, picks the adapter for each known key through the options index and skips the
 * rest. Only Shipper is enforced: the read fails when its value is null and when the key is
 * absent. toJson emits the five keys in declaration order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShipmentTrackingJsonAdapter(moshi: Moshi) : JsonAdapter<ShipmentTracking>() {
  /**
   * Index order must match fromJson: "WaybillNumber" is 0, "Shipper" is 3 and "Activity" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("WaybillNumber", "TrackingUrl",
      "AdditionalInfo", "Shipper", "Activity")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "waybillNumber")

  private val shipperAdapter: JsonAdapter<Shipper> = moshi.adapter<Shipper>(Shipper::class.java, emptySet(),
      "shipper")

  /**
   * Types.newParameterizedType builds the List<ShipmentActivity> type, so Moshi can supply a list
   * adapter that reads each element with the ShipmentActivity adapter.
   */
  private val listOfShipmentActivityAdapter: JsonAdapter<List<ShipmentActivity>?> =
      moshi.adapter<List<ShipmentActivity>?>(Types.newParameterizedType(List::class.java, ShipmentActivity::class.java),
      emptySet(), "activity")

  /**
   * The capacity 22 is the length of "GeneratedJsonAdapter(" plus the closing parenthesis.
   */
  override fun toString(): String = buildString(22 + "ShipmentTracking".length) {
      append("GeneratedJsonAdapter(").append("ShipmentTracking").append(')') }

  override fun fromJson(reader: JsonReader): ShipmentTracking {
    var waybillNumber: String? = null
    var trackingUrl: String? = null
    var additionalInfo: String? = null
    var shipper: Shipper? = null
    var activity: List<ShipmentActivity>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys outside options yield -1 and are skipped together with their values; a repeated key
      // keeps its last value.
      when (reader.selectName(options)) {
        0 -> waybillNumber = stringAdapter.fromJson(reader)
        1 -> trackingUrl = stringAdapter.fromJson(reader)
        2 -> additionalInfo = stringAdapter.fromJson(reader)
        // An explicit "Shipper": null fails here at once, and the error names both the property
        // and the JSON key.
        3 -> shipper = shipperAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipper", "Shipper", reader)
        4 -> activity = listOfShipmentActivityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If the Shipper key never appeared, shipper is still null and this call throws before any
    // object is built; a null or empty Activity list passes through unchanged.
    return ShipmentTracking(
        waybillNumber = waybillNumber,
        trackingUrl = trackingUrl,
        additionalInfo = additionalInfo,
        shipper = shipper ?: throw Util.missingProperty("shipper", "Shipper", reader),
        activity = activity
    )
  }

  /**
   * A null root is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, `value`: ShipmentTracking?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Because shipper is non-null, the Shipper entry is always written as a nested object.
    writer.beginObject()
    writer.name("WaybillNumber")
    stringAdapter.toJson(writer, `value`.waybillNumber)
    writer.name("TrackingUrl")
    stringAdapter.toJson(writer, `value`.trackingUrl)
    writer.name("AdditionalInfo")
    stringAdapter.toJson(writer, `value`.additionalInfo)
    writer.name("Shipper")
    shipperAdapter.toJson(writer, `value`.shipper)
    writer.name("Activity")
    listOfShipmentActivityAdapter.toJson(writer, `value`.activity)
    writer.endObject()
  }
}
