/*
 * Reads and writes PurchaseListOption as a JSON object with one key, OptionType. The enum value is
 * delegated to an adapter that the Moshi instance supplies for PurchaseListOptionType. fromJson
 * requires that key and ignores any others. toJson writes it as the only member.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PurchaseListOptionJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseListOption>() {
  /**
   * OptionType is the only recognised key, so it is index 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("OptionType")

  /**
   * This adapter converts the enum to and from its string name, so the JSON carries strings such
   * as "AskWhichList".
   */
  private val optionTypeAdapter: JsonAdapter<PurchaseListOptionType> =
      moshi.adapter(PurchaseListOptionType::class.java, emptySet(), "optionType")

  /**
   * The capacity is 40: 21 for the prefix, 18 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PurchaseListOption").append(')')
  }


  override fun fromJson(reader: JsonReader): PurchaseListOption {
    var optionType: PurchaseListOptionType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for OptionType is rejected here and is not treated as a missing key.
        0 -> optionType = optionTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("optionType", "OptionType", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an empty object {}, the loop never runs and this throws for optionType.
    return PurchaseListOption(
        optionType = optionType ?: throw Util.missingProperty("optionType", "OptionType", reader)
    )
  }

  /**
   * Writing null needs nullSafe(); without it, a null option throws.
   */
  override fun toJson(writer: JsonWriter, option: PurchaseListOption?) {
    if (option == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("OptionType")
    optionTypeAdapter.toJson(writer, option.optionType)
    writer.endObject()
  }
}
