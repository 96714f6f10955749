/*
 * Converts JSON objects with capitalized keys into FeatureValue and back. fromJson accepts keys in
 * any order and skips unknown ones. Id, FullName and ProductCount must be present and non-null;
 * ShortName and Description may be missing or null. No parameter uses a default here, so no mask
 * and no reflection are needed, and the constructor is called directly. toJson writes the five
 * keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeatureValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "ShortName", "FullName",
      "ProductCount", "Description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shortName")

  /**
   * Int::class.java is the primitive int type, so ProductCount must be a JSON number, and a null
   * there is rejected below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productCount")

  override fun toString(): String = "GeneratedJsonAdapter(FeatureValue)"

  override fun fromJson(reader: JsonReader): FeatureValue {
    var id: String? = null
    var shortName: String? = null
    var fullName: String? = null
    var productCount: Int? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails with unexpectedNull at the key itself, which is distinct from
          // the missingProperty failure raised after the loop when the key is absent.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        }
        1 -> {
          shortName = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
              "FullName", reader)
        }
        3 -> {
          productCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCount",
              "ProductCount", reader)
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so input that lacks both Id and FullName reports only Id.
    return FeatureValue(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        shortName = shortName,
        fullName = fullName ?: throw Util.missingProperty("fullName", "FullName", reader),
        productCount = productCount ?: throw Util.missingProperty("productCount", "ProductCount",
            reader),
        description = description
    )
  }

  /**
   * A null value is rejected; nullSafe() is the way to accept nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: FeatureValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("ShortName")
    nullableStringAdapter.toJson(writer, value_.shortName)
    writer.name("FullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("ProductCount")
    intAdapter.toJson(writer, value_.productCount)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
