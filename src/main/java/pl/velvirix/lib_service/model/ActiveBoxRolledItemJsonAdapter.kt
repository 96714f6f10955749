/*
 * Converts between ActiveBoxRolledItem and a JSON object with ten keys, from
 * "BoxItemRolledResourceId" through "IsAvailableForUnloggedCustomer". fromJson collects each
 * matched key's value into a nullable local and skips unknown keys. After endObject it builds the
 * object, throwing if any of the ten keys was absent. toJson writes all ten keys back in the
 * options order through the same delegate adapters. Unlike the detailed form, the item is carried
 * as an ItemId string rather than a BoxItem value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class ActiveBoxRolledItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActiveBoxRolledItem>() {
  /**
   * The indices come from this list, with "BoxItemRolledResourceId" at 0 and
   * "IsAvailableForUnloggedCustomer" at 9, and the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BoxItemRolledResourceId",
      "BoxId", "BoxName", "ItemId", "BoxRarity", "ExpireDate", "BoxPrice", "CatalogPrice",
      "PromotionGain", "IsAvailableForUnloggedCustomer")

  /**
   * BoxItemRolledResourceId, BoxName and ItemId all use this one String adapter, since the Moshi
   * lookup depends only on type and annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "boxItemRolledResourceId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "boxId")

  private val rarityAdapter: JsonAdapter<BoxRarity> = moshi.adapter<BoxRarity>(
      BoxRarity::class.java, emptySet(), "boxRarity")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
      emptySet(), "expireDate")

  /**
   * CatalogPrice reuses this adapter, since both prices are Double.
   */
  private val priceAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "boxPrice")

  private val promotionGainAdapter: JsonAdapter<PromotionGain> = moshi.adapter<PromotionGain>(
      PromotionGain::class.java, emptySet(), "promotionGain")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isAvailableForUnloggedCustomer")

  override fun fromJson(reader: JsonReader): ActiveBoxRolledItem {
    var boxItemRolledResourceId: String? = null
    var boxId: Int? = null
    var boxName: String? = null
    var itemId: String? = null
    var boxRarity: BoxRarity? = null
    var expireDate: Instant? = null
    var boxPrice: Double? = null
    var catalogPrice: Double? = null
    var promotionGain: PromotionGain? = null
    var isAvailableForUnloggedCustomer: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For {"BoxId": 7, "BoxId": 9} the second match overwrites the first, leaving boxId at 9. If
      // a delegate returns null for a key, unexpectedNull throws at once; a key that never appears
      // is handled separately by missingProperty.
      when (reader.selectName(options)) {
        0 -> boxItemRolledResourceId = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("boxItemRolledResourceId", "BoxItemRolledResourceId", reader)

        1 -> boxId = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("boxId", "BoxId", reader)

        2 -> boxName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("boxName", "BoxName",
            reader)

        3 -> itemId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("itemId", "ItemId",
            reader)

        4 -> boxRarity = rarityAdapter.fromJson(reader) ?: throw unexpectedNull("boxRarity",
            "BoxRarity", reader)

        5 -> expireDate = instantAdapter.fromJson(reader) ?:
            throw unexpectedNull("expireDate", "ExpireDate", reader)

        6 -> boxPrice = priceAdapter.fromJson(reader) ?: throw unexpectedNull("boxPrice",
            "BoxPrice", reader)

        7 -> catalogPrice = priceAdapter.fromJson(reader) ?:
            throw unexpectedNull("catalogPrice", "CatalogPrice", reader)

        8 -> promotionGain = promotionGainAdapter.fromJson(reader) ?:
            throw unexpectedNull("promotionGain", "PromotionGain", reader)

        9 -> isAvailableForUnloggedCustomer = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("isAvailableForUnloggedCustomer",
                "IsAvailableForUnloggedCustomer", reader)

        -1 -> {
          reader.skipName()
          // Unknown keys are consumed whole, nested values included, so extra keys in the input do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run in argument order after the object is closed. For input that holds only
    // "BoxId", the error names boxItemRolledResourceId, the first missing argument.
    return ActiveBoxRolledItem(
      boxItemRolledResourceId = boxItemRolledResourceId ?: throw
          missingProperty("boxItemRolledResourceId", "BoxItemRolledResourceId", reader),
      boxId = boxId ?: throw missingProperty("boxId", "BoxId", reader),
      boxName = boxName ?: throw missingProperty("boxName", "BoxName", reader),
      itemId = itemId ?: throw missingProperty("itemId", "ItemId", reader),
      boxRarity = boxRarity ?: throw missingProperty("boxRarity", "BoxRarity", reader),
      expireDate = expireDate ?: throw missingProperty("expireDate", "ExpireDate", reader),
      boxPrice = boxPrice ?: throw missingProperty("boxPrice", "BoxPrice", reader),
      catalogPrice = catalogPrice ?: throw missingProperty("catalogPrice", "CatalogPrice", reader),
      promotionGain = promotionGain ?: throw missingProperty("promotionGain", "PromotionGain",
          reader),
      isAvailableForUnloggedCustomer = isAvailableForUnloggedCustomer ?: throw
          missingProperty("isAvailableForUnloggedCustomer",
              "IsAvailableForUnloggedCustomer", reader)
    )
  }

  /**
   * All ten keys are always written. A null item throws NullPointerException, so nullable values
   * need this adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, item: ActiveBoxRolledItem?) {
    item ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("BoxItemRolledResourceId")
    stringAdapter.toJson(writer, item.boxItemRolledResourceId)
    writer.name("BoxId")
    intAdapter.toJson(writer, item.boxId)
    writer.name("BoxName")
    stringAdapter.toJson(writer, item.boxName)
    writer.name("ItemId")
    stringAdapter.toJson(writer, item.itemId)
    writer.name("BoxRarity")
    rarityAdapter.toJson(writer, item.boxRarity)
    writer.name("ExpireDate")
    instantAdapter.toJson(writer, item.expireDate)
    writer.name("BoxPrice")
    priceAdapter.toJson(writer, item.boxPrice)
    writer.name("CatalogPrice")
    // BoxPrice and CatalogPrice go through the same Double adapter, so both are written in the
    // same number format.
    priceAdapter.toJson(writer, item.catalogPrice)
    writer.name("PromotionGain")
    promotionGainAdapter.toJson(writer, item.promotionGain)
    writer.name("IsAvailableForUnloggedCustomer")
    booleanAdapter.toJson(writer, item.isAvailableForUnloggedCustomer)
    writer.endObject()
  }

  /**
   * This is only a label for the adapter; reading and writing never use it.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(ActiveBoxRolledItem)"
  }
}
