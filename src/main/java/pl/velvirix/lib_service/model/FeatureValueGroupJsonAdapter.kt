/*
 * Converts JSON objects with capitalized keys into FeatureValueGroup and back. fromJson reads keys
 * in any order, keeps each value in a local variable, and ignores unknown keys. It records in
 * mask0 whether ShortName appeared. If ShortName appeared, the primary constructor is called
 * directly. If it did not, a reflective defaults constructor is called, cached in constructorRef,
 * so that shortName takes its Kotlin default. toJson writes all six keys in a fixed order,
 * including keys whose values are null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class FeatureValueGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureValueGroup>() {
  /**
   * selectName returns the position of a key in this list, which picks the matching when branch;
   * it returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "FullName", "ShortName",
      "ProductCount", "Values", "Description")

  /**
   * This adapter is requested under the name id but also reads and writes ShortName and
   * Description, since all three are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fullName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "productCount")

  private val nullableListOfFeatureValueAdapter: JsonAdapter<List<FeatureValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeatureValue::class.java),
      emptySet(), "values")

  /**
   * Holds the defaults constructor after the first lookup; Volatile makes a value stored by one
   * thread visible to others, though concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<FeatureValueGroup>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FeatureValueGroup)"

  override fun fromJson(reader: JsonReader): FeatureValueGroup {
    var id: String? = null
    var fullName: String? = null
    var shortName: String? = null
    var productCount: Int? = null
    var values: List<FeatureValue>? = null
    var description: String? = null
    // Starts with every bit set, and bit 2 stands for shortName; a set bit tells the defaults
    // constructor to use the default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // A FullName key with an explicit null fails here with unexpectedNull; a FullName key
          // that never appears fails later with missingProperty.
          fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
              "FullName", reader)
        }
        2 -> {
          shortName = nullableStringAdapter.fromJson(reader)
          // shortName was present: clear its default bit
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          productCount = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          values = nullableListOfFeatureValueAdapter.fromJson(reader)
        }
        5 -> {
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
    // 0xfffffffb is -1 with bit 2 cleared, so for example input that has ShortName lands in this
    // branch, while input without ShortName leaves mask0 at -1 and takes the reflective path;
    // absent Id, ProductCount, Values and Description become null in both branches.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters default value are present: invoke the constructor directly
      FeatureValueGroup(
        id = id,
        fullName = fullName ?: throw Util.missingProperty("fullName", "FullName", reader),
        shortName = shortName,
        productCount = productCount,
        values = values,
        description = description
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FeatureValueGroup> = this.constructorRef ?:
          FeatureValueGroup::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, List::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask0 and null fill the int mask and marker parameters that were named in the
      // getDeclaredConstructor lookup above.
      localConstructor.newInstance(
          id,
          fullName ?: throw Util.missingProperty("fullName", "FullName", reader),
          shortName,
          productCount,
          values,
          description,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected; nullSafe() is the way to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: FeatureValueGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("FullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("ShortName")
    nullableStringAdapter.toJson(writer, value_.shortName)
    writer.name("ProductCount")
    nullableIntAdapter.toJson(writer, value_.productCount)
    writer.name("Values")
    nullableListOfFeatureValueAdapter.toJson(writer, value_.values)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
