/*
 * Converts AssignedPromotionType to and from a JSON object with four required keys. Each value
 * goes through its own delegate adapter obtained from the Moshi instance. fromJson collects the
 * values into nullable locals while it scans names in any order, then builds the object only if
 * every key was seen. toJson writes all four keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssignedPromotionTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssignedPromotionType>() {
  /**
   * Option indexes 0 to 3 match the when branches in fromJson, so reordering these names means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PromotionType", "BonusType",
      "BonusName", "HasPromotionCondition")

  private val promotionTypeAdapter: JsonAdapter<BasketItemPromotionType> =
      moshi.adapter(BasketItemPromotionType::class.java, emptySet(), "promotionType")

  private val bonusTypeAdapter: JsonAdapter<BonusType> = moshi.adapter(BonusType::class.java,
      emptySet(), "bonusType")

  private val bonusNameAdapter: JsonAdapter<BonusName> = moshi.adapter(BonusName::class.java,
      emptySet(), "bonusName")

  private val hasPromotionConditionAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasPromotionCondition")

  override fun fromJson(reader: JsonReader): AssignedPromotionType {
    var promotionType: BasketItemPromotionType? = null
    var bonusType: BonusType? = null
    var bonusName: BonusName? = null
    var hasPromotionCondition: Boolean? = null
    reader.beginObject()
    // A repeated key is read again, and the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails at once with unexpectedNull, which names
        // both the Kotlin property and the JSON key.
        0 -> promotionType = promotionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionType",
            "PromotionType", reader)
        1 -> bonusType = bonusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusType",
            "BonusType", reader)
        2 -> bonusName = bonusNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusName",
            "BonusName", reader)
        3 -> hasPromotionCondition = hasPromotionConditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPromotionCondition",
            "HasPromotionCondition", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared are still null and raise missingProperty here, after the whole
    // object has been read. For example, an object holding only PromotionType fails on bonusType,
    // the first missing argument to be checked.
    return AssignedPromotionType(
        promotionType = promotionType ?: throw Util.missingProperty("promotionType",
            "PromotionType", reader),
        bonusType = bonusType ?: throw Util.missingProperty("bonusType", "BonusType", reader),
        bonusName = bonusName ?: throw Util.missingProperty("bonusName", "BonusName", reader),
        hasPromotionCondition = hasPromotionCondition ?: throw Util.missingProperty("hasPromotionCondition",
            "HasPromotionCondition", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AssignedPromotionType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PromotionType")
    promotionTypeAdapter.toJson(writer, value.promotionType)
    writer.name("BonusType")
    bonusTypeAdapter.toJson(writer, value.bonusType)
    writer.name("BonusName")
    bonusNameAdapter.toJson(writer, value.bonusName)
    writer.name("HasPromotionCondition")
    hasPromotionConditionAdapter.toJson(writer, value.hasPromotionCondition)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the label: 21 for "GeneratedJsonAdapter(", 21 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("AssignedPromotionType").append(')')
  }
}
