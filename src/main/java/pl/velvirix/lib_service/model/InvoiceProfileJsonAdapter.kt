/*
 * Converts InvoiceProfile to and from a JSON object keyed ResourceId, Data, IsDefault and Name.
 * fromJson gathers each key's value into a nullable local, then builds the profile once the object
 * closes. toJson writes all four keys in a fixed order. The delegate adapters are obtained from
 * the Moshi instance once, at construction.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class InvoiceProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InvoiceProfile>() {
  /**
   * Index order matters: selectName returns 0 for ResourceId up to 3 for Name, matching the when
   * branches below, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ResourceId", "Data",
      "IsDefault", "Name")

  private val resourceIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "resourceId")

  private val dataAdapter: JsonAdapter<InvoiceParams> =
      moshi.adapter<InvoiceParams>(InvoiceParams::class.java, emptySet(), "data")

  private val isDefaultAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isDefault")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * Capacity 36 is the exact length of the result: 21 characters of GeneratedJsonAdapter(, 14 of
   * InvoiceProfile and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("InvoiceProfile").append(')') }

  override fun fromJson(reader: JsonReader): InvoiceProfile {
    reader.beginObject()
    var resourceIdValue: String? = null
    var dataValue: InvoiceParams? = null
    var isDefaultValue: Boolean? = null
    var name: String? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. The first three keys reject an explicit null
      // with unexpectedNull, while Name keeps a null result.
      when (reader.selectName(options)) {
        0 -> resourceIdValue = resourceIdAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("resourceId", "ResourceId", reader)
        1 -> dataValue = dataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "Data", reader)
        2 -> isDefaultValue = isDefaultAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isDefault", "IsDefault", reader)
        3 -> name = nameAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys fail only here, after endObject, so they are reported apart from
    // explicit nulls; a missing Name stays null.
    return InvoiceProfile(
        resourceIdValue ?: throw Util.missingProperty("resourceId", "ResourceId", reader),
        dataValue ?: throw Util.missingProperty("data_", "Data", reader),
        isDefaultValue ?: throw Util.missingProperty("isDefault", "IsDefault", reader),
        name
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvoiceProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ResourceId")
    resourceIdAdapter.toJson(writer, value_.resourceId)
    writer.name("Data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("IsDefault")
    isDefaultAdapter.toJson(writer, value_.isDefault)
    // The Name key is written even when name is null; nameAdapter decides how that value appears.
    writer.name("Name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
