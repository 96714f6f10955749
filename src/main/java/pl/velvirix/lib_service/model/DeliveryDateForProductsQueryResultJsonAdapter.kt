/*
 * Converts DeliveryDateForProductsQueryResult to and from a JSON object, matching keys exactly and
 * case-sensitively through the options table. Reading walks the object once, sends each known key
 * by its index to the one shared list adapter, skips any other key, and then builds the result
 * from whatever was seen. Writing emits all four keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeliveryDateForProductsQueryResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryDateForProductsQueryResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Department", "InPost",
      "Courier", "PolishPostDeliveryPoint")

  /**
   * One list adapter serves all four properties because they share the same type.
   */
  private val listOfDeliveryDateQueryItemAdapter: JsonAdapter<List<DeliveryDateQueryItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryDateQueryItem::class.java),
      setOf(), "department")

  override fun toString(): String {
    // Capacity 56 is exact: 21 characters of prefix, 34 of the type name and one closing
    // parenthesis.
    val result = StringBuilder(56).append("GeneratedJsonAdapter(").append("DeliveryDateForProductsQueryResult")
        .append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): DeliveryDateForProductsQueryResult = reader.run {
    beginObject()
    var department: List<DeliveryDateQueryItem>? = null
    var inPost: List<DeliveryDateQueryItem>? = null
    var courier: List<DeliveryDateQueryItem>? = null
    var polishPostDeliveryPoint: List<DeliveryDateQueryItem>? = null
    while (hasNext()) {
      // selectName returns the key's position in options, so "Courier" gives 2, and returns -1 for
      // any other key, so a lowercase "courier" is dropped. A repeated key overwrites the earlier
      // value.
      when (selectName(options)) {
        0 -> {
          department = listOfDeliveryDateQueryItemAdapter.fromJson(this)
        }
        1 -> {
          inPost = listOfDeliveryDateQueryItemAdapter.fromJson(this)
        }
        2 -> {
          courier = listOfDeliveryDateQueryItemAdapter.fromJson(this)
        }
        3 -> {
          polishPostDeliveryPoint = listOfDeliveryDateQueryItemAdapter.fromJson(this)
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    DeliveryDateForProductsQueryResult(
        department = department,
        inPost = inPost,
        courier = courier,
        polishPostDeliveryPoint = polishPostDeliveryPoint
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryDateForProductsQueryResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Department")
    listOfDeliveryDateQueryItemAdapter.toJson(writer, value.department)
    writer.name("InPost")
    listOfDeliveryDateQueryItemAdapter.toJson(writer, value.inPost)
    writer.name("Courier")
    listOfDeliveryDateQueryItemAdapter.toJson(writer, value.courier)
    writer.name("PolishPostDeliveryPoint")
    listOfDeliveryDateQueryItemAdapter.toJson(writer, value.polishPostDeliveryPoint)
    writer.endObject()
  }
}
