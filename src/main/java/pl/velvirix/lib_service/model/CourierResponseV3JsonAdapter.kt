/*
 * Converts CourierResponseV3 to and from a JSON object with the keys "DeliveryDateRange",
 * "Shipper" and "LegoDeliveryOnTime", each through its own adapter obtained from Moshi at
 * construction. All three properties accept null, so reading has no null or missing-key checks. An
 * absent key leaves its property null, unknown keys are skipped, and a repeated key keeps the last
 * value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class CourierResponseV3JsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourierResponseV3>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "DeliveryDateRange",
      "Shipper",
      "LegoDeliveryOnTime")

  /**
   * Moshi has no built-in adapter for java.time.Instant, so the Moshi instance passed in must
   * provide one or this lookup throws during construction.
   */
  private val deliveryDateRangeAdapter: JsonAdapter<List<Instant>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Instant::class.java), emptySet(),
      "deliveryDateRange")

  private val shipperAdapter: JsonAdapter<ShipperCode?> = moshi.adapter(ShipperCode::class.java,
      emptySet(), "shipper")

  private val legoDeliveryOnTimeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "legoDeliveryOnTime")

  override fun toJson(writer: JsonWriter, value_: CourierResponseV3?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DeliveryDateRange")
    deliveryDateRangeAdapter.toJson(writer, value_.deliveryDateRange)
    writer.name("Shipper")
    shipperAdapter.toJson(writer, value_.shipper)
    writer.name("LegoDeliveryOnTime")
    legoDeliveryOnTimeAdapter.toJson(writer, value_.legoDeliveryOnTime)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CourierResponseV3 {
    var deliveryDateRange: List<Instant>? = null
    var shipper: ShipperCode? = null
    var legoDeliveryOnTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deliveryDateRange = deliveryDateRangeAdapter.fromJson(reader)
        1 -> shipper = shipperAdapter.fromJson(reader)
        2 -> legoDeliveryOnTime = legoDeliveryOnTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an empty object {}, the loop body never runs and all three constructor arguments are
    // null, with no error raised.
    return CourierResponseV3(
        deliveryDateRange,
        shipper,
        legoDeliveryOnTime
    )
  }

  /**
   * Capacity 39 is the 21-character prefix plus the 17-character type name plus one parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("CourierResponseV3").append(')')
  }
}
