/*
 * Converts PackageDimensions to and from a JSON object whose keys are capitalised (Width, Height,
 * Depth, Weight, Quantity), while the Kotlin properties are lower case. Two nested adapters are
 * fetched once from the Moshi instance at construction: one is shared by the four Double fields
 * and the other handles the Int count. Reading collects each field into a nullable local and
 * builds the object only after the closing brace is consumed, so the order of keys in the input
 * does not matter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PackageDimensionsJsonAdapter(moshi: Moshi) : JsonAdapter<PackageDimensions>() {
  /**
   * Index order here must match the when branches in fromJson: selectName returns 0 for Width
   * through 4 for Quantity, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Width", "Height", "Depth",
      "Weight", "Quantity")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "width")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "quantity")

  override fun toJson(writer: JsonWriter, value: PackageDimensions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Width")
    doubleAdapter.toJson(writer, value.width)
    writer.name("Height")
    doubleAdapter.toJson(writer, value.height)
    writer.name("Depth")
    doubleAdapter.toJson(writer, value.depth)
    writer.name("Weight")
    doubleAdapter.toJson(writer, value.weight)
    writer.name("Quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PackageDimensions {
    var width: Double? = null
    var height: Double? = null
    var depth: Double? = null
    var weight: Double? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws here instead of being stored. A repeated key simply
        // overwrites the earlier value.
        0 -> width = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
            "Width", reader)
        1 -> height = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
            "Height", reader)
        2 -> depth = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("depth",
            "Depth", reader)
        3 -> weight = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
            "Weight", reader)
        4 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "Quantity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the five keys missing from the input throws a missing-property error here, so a
    // returned object always has every field taken from the JSON.
    return PackageDimensions(
        width = width ?: throw Util.missingProperty("width", "Width", reader),
        height = height ?: throw Util.missingProperty("height", "Height", reader),
        depth = depth ?: throw Util.missingProperty("depth", "Depth", reader),
        weight = weight ?: throw Util.missingProperty("weight", "Weight", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "Quantity", reader)
    )
  }

  /**
   * Capacity 39 is the exact length of GeneratedJsonAdapter(PackageDimensions): 21 + 17 + 1
   * characters.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("PackageDimensions").append(')')
  }
}
