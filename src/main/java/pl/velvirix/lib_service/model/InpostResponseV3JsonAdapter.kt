/*
 * Converts InpostResponseV3 to and from JSON by handing each field to a nested Moshi adapter built
 * once in the constructor. Reading walks the object's names and matches each against the options
 * table. Fields whose keys are absent stay null. Writing emits both names in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class InpostResponseV3JsonAdapter(moshi: Moshi) : JsonAdapter<InpostResponseV3>() {
  /**
   * Index order here must match the when branches below: DeliveryDateRange is 0 and SelectedPoint
   * is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DeliveryDateRange", "SelectedPoint")

  private val nullableListInstantAdapter: JsonAdapter<List<Instant>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Instant::class.java), emptySet(),
      "deliveryDateRange")

  private val nullableCheckoutDeliveryPointResponseAdapter:
      JsonAdapter<CheckoutDeliveryPointResponse?> =
      moshi.adapter(CheckoutDeliveryPointResponse::class.java, emptySet(), "selectedPoint")

  override fun fromJson(reader: JsonReader): InpostResponseV3 {
    var deliveryDateRange: List<Instant>? = null
    var selectedPoint: CheckoutDeliveryPointResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> deliveryDateRange = nullableListInstantAdapter.fromJson(reader)
        1 -> selectedPoint = nullableCheckoutDeliveryPointResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched names return -1, and both the name and its value are skipped so the reader
          // stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InpostResponseV3(
        deliveryDateRange = deliveryDateRange,
        selectedPoint = selectedPoint
    )
  }

  override fun toJson(writer: JsonWriter, value: InpostResponseV3?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DeliveryDateRange")
    nullableListInstantAdapter.toJson(writer, value.deliveryDateRange)
    writer.name("SelectedPoint")
    nullableCheckoutDeliveryPointResponseAdapter.toJson(writer, value.selectedPoint)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: a 21-character prefix, the 16-character class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("InpostResponseV3").append(')') }
}
