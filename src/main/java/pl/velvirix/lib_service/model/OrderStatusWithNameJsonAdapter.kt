/*
 * Converts OrderStatusWithName to and from a JSON object keyed Id, Name, Description and
 * DeliveryDate. Each value goes through its own adapter, fetched from Moshi once when this adapter
 * is built. Reading accepts keys in any order, drops unknown keys and demands Id and Name, while
 * Description and DeliveryDate may be absent or null. Writing emits the four keys in a fixed
 * order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class OrderStatusWithNameJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderStatusWithName>() {
  /**
   * A key's position in this list is the index selectName returns, so the when branches in
   * fromJson must follow the same order: Id is 0 and DeliveryDate is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Description",
      "DeliveryDate")

  private val idAdapter: JsonAdapter<OrderStatus> = moshi.adapter(OrderStatus::class.java,
      emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val deliveryDateAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "deliveryDate")

  override fun toJson(writer: JsonWriter, value_: OrderStatusWithName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    idAdapter.toJson(writer, value_.id)
    writer.name("Name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("Description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("DeliveryDate")
    deliveryDateAdapter.toJson(writer, value_.deliveryDate)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): OrderStatusWithName {
    // Locals start null and are filled as keys arrive; if a key repeats, the later value
    // overwrites the earlier one.
    var id: OrderStatus? = null
    var name: String? = null
    var description: String? = null
    var deliveryDate: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "Id": null fails here at once with unexpectedNull, whereas "Description":
        // null is simply stored.
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "Name", reader)
        2 -> description = descriptionAdapter.fromJson(reader)
        3 -> deliveryDate = deliveryDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local still null here means its key never appeared; for example, {"Name":"X"}
    // fails with missingProperty for id.
    return OrderStatusWithName(
        id = id ?: throw missingProperty("id", "Id", reader),
        name = name ?: throw missingProperty("name", "Name", reader),
        description = description,
        deliveryDate = deliveryDate
    )
  }

  /**
   * The capacity 41 is the exact length of GeneratedJsonAdapter(OrderStatusWithName): 21 + 19 + 1
   * characters.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("OrderStatusWithName").append(')')
  }
}
