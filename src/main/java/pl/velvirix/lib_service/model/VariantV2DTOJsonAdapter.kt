/*
 * Converts VariantV2DTO to and from a JSON object with nine keys, using one nested Moshi adapter
 * per value type; the string and double adapters each serve several fields. toJson writes the keys
 * in declaration order. fromJson scans keys in any order into nullable locals and checks the
 * required ones only after endObject. Every field except Priority must appear with a non-null
 * value, or reading fails.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VariantV2DTOJsonAdapter(moshi: Moshi) : JsonAdapter<VariantV2DTO>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson rely on that order. Inserting a key in the middle would shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "FullName", "Code",
      "Price", "DailyPrice", "Type", "Priority", "PeriodsDescriptions", "ExtraCoverage")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "price")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, matching the nullable priority.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "priority")

  /**
   * The element type is passed as a parameterized List type so that Moshi builds a list adapter
   * for PeriodDescriptionV2DTO elements.
   */
  private val periodsDescriptionsAdapter: JsonAdapter<List<PeriodDescriptionV2DTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PeriodDescriptionV2DTO::class.java), emptySet(), "periodsDescriptions")

  private val extraCoverageAdapter: JsonAdapter<List<ExtraCoverage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExtraCoverage::class.java),
      emptySet(), "extraCoverage")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("VariantV2DTO").append(')') }

  override fun toJson(writer: JsonWriter, value: VariantV2DTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("FullName")
    stringAdapter.toJson(writer, value.fullName)
    writer.name("Code")
    stringAdapter.toJson(writer, value.code)
    writer.name("Price")
    doubleAdapter.toJson(writer, value.price)
    writer.name("DailyPrice")
    doubleAdapter.toJson(writer, value.dailyPrice)
    writer.name("Type")
    stringAdapter.toJson(writer, value.type)
    writer.name("Priority")
    integerAdapter.toJson(writer, value.priority)
    writer.name("PeriodsDescriptions")
    periodsDescriptionsAdapter.toJson(writer, value.periodsDescriptions)
    writer.name("ExtraCoverage")
    extraCoverageAdapter.toJson(writer, value.extraCoverage)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): VariantV2DTO {
    // Each local starts null and stays null when its key is absent, which is how missing keys are
    // detected at the end.
    var name: String? = null
    var fullName: String? = null
    var code: String? = null
    var price: Double? = null
    var dailyPrice: Double? = null
    var type: String? = null
    var priority: Int? = null
    var periodsDescriptions: List<PeriodDescriptionV2DTO>? = null
    var extraCoverage: List<ExtraCoverage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here at once, before the rest of the
        // object is read.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
            reader)
        1 -> fullName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fullName", "FullName", reader)
        2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code",
            reader)
        3 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "Price", reader)
        4 -> dailyPrice = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dailyPrice", "DailyPrice", reader)
        5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type",
            reader)
        // Priority alone accepts null, so {"Priority": null} and an omitted key both yield
        // priority = null.
        6 -> priority = integerAdapter.fromJson(reader)
        7 -> periodsDescriptions = periodsDescriptionsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("periodsDescriptions", "PeriodsDescriptions", reader)
        8 -> extraCoverage = extraCoverageAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extraCoverage", "ExtraCoverage", reader)
        -1 -> {
          // Keys that do not match return -1. Skipping both the name and the value leaves the
          // reader positioned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run in argument order, so if both Name and Code are missing the error
    // names Name first. A repeated key keeps its last value.
    return VariantV2DTO(
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        fullName = fullName ?: throw Util.missingProperty("fullName", "FullName", reader),
        code = code ?: throw Util.missingProperty("code", "Code", reader),
        price = price ?: throw Util.missingProperty("price", "Price", reader),
        dailyPrice = dailyPrice ?: throw Util.missingProperty("dailyPrice", "DailyPrice",
            reader),
        type = type ?: throw Util.missingProperty("type", "Type", reader),
        priority = priority,
        periodsDescriptions = periodsDescriptions ?:
            throw Util.missingProperty("periodsDescriptions", "PeriodsDescriptions", reader),
        extraCoverage = extraCoverage ?:
            throw Util.missingProperty("extraCoverage", "ExtraCoverage", reader)
    )
  }
}
