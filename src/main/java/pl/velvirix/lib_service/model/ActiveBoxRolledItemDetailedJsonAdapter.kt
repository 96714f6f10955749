/*
 * Converts between ActiveBoxRolledItemDetailed and a JSON object whose keys are capitalised, such
 * as "BoxId" and "PromotionInfo". fromJson walks the object's keys and matches each one against
 * the options table. It hands each value to the per-type adapter fetched from Moshi at
 * construction, and builds the object only after the whole JSON object has been read. toJson works
 * the other way, writing all twelve keys in the options order through the same adapters. The
 * options and adapters do not change after construction, so one instance can serve many reads and
 * writes.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class ActiveBoxRolledItemDetailedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActiveBoxRolledItemDetailed>() {
  /**
   * The order of these names sets the indices that the when in fromJson matches: "BoxId" is 0 and
   * "PromotionInfo" is 11, so adding, removing or reordering a name means renumbering the
   * branches. Matching is exact and case-sensitive, so a key spelled "boxId" gets -1 and is
   * skipped.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("BoxId", "ExpireDate", "BoxItemRolledResourceId", "Item", "BoxRarity",
          "BoxPrice", "WebUrl", "PromotionGain", "SaleStatus", "ProductCommentsStatistics",
          "IsAvailableForUnloggedCustomer", "PromotionInfo")

  private val boxIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "boxId")

  private val expireDateAdapter: JsonAdapter<Instant> =
      moshi.adapter<Instant>(Instant::class.java, emptySet(), "expireDate")

  /**
   * BoxItemRolledResourceId and WebUrl share this adapter because both are String, and the Moshi
   * lookup depends only on type and annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "boxItemRolledResourceId")

  private val itemAdapter: JsonAdapter<BoxItem> = moshi.adapter<BoxItem>(BoxItem::class.java,
      emptySet(), "item")

  private val rarityAdapter: JsonAdapter<BoxRarity> =
      moshi.adapter<BoxRarity>(BoxRarity::class.java, emptySet(), "boxRarity")

  private val priceAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
       emptySet(), "boxPrice")

  private val promotionGainAdapter: JsonAdapter<PromotionGain> =
      moshi.adapter<PromotionGain>(PromotionGain::class.java, emptySet(), "promotionGain")

  private val saleStatusAdapter: JsonAdapter<SaleStatus> =
      moshi.adapter<SaleStatus>(SaleStatus::class.java, emptySet(), "saleStatus")

  private val commentsStatisticsAdapter: JsonAdapter<ProductCommentsStatistics> =
    moshi.adapter<ProductCommentsStatistics>(
        ProductCommentsStatistics::class.java, emptySet(),
        "productCommentsStatistics")

  private val availableAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isAvailableForUnloggedCustomer")

  private val promotionInfoAdapter: JsonAdapter<BoxPromotionInfo> =
      moshi.adapter<BoxPromotionInfo>(BoxPromotionInfo::class.java, emptySet(), "promotionInfo")

  /**
   * All twelve keys are required. A null from a delegate adapter throws at once through
   * unexpectedNull, while a key that never appears throws through missingProperty only after
   * endObject. A key that appears twice simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): ActiveBoxRolledItemDetailed {
    // These nullable locals record which keys have been seen, with null meaning not seen yet; that
    // is what lets the constructor call at the end detect missing keys.
    var boxId: Int? = null
    var expireDate: Instant? = null
    var boxItemRolledResourceId: String? = null
    var item: BoxItem? = null
    var boxRarity: BoxRarity? = null
    var boxPrice: Double? = null
    var webUrl: String? = null
    var promotionGain: PromotionGain? = null
    var saleStatus: SaleStatus? = null
    var productCommentsStatistics: ProductCommentsStatistics? = null
    var isAvailableForUnloggedCustomer: Boolean? = null
    var promotionInfo: BoxPromotionInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Take {"BoxId": 5, "Extra": true}: "BoxId" matches index 0 and sets boxId to 5, and "Extra"
      // returns -1 and is skipped. Construction then fails on expireDate, the first absent
      // property.
      when (reader.selectName(options)) {
        0 -> {
          // The ?: throw turns a null from the delegate into an exception that names both the
          // Kotlin property and the JSON key.
          boxId = boxIdAdapter.fromJson(reader) ?:
              throw unexpectedNull("boxId", "BoxId", reader)
        }

        1 -> {
          expireDate = expireDateAdapter.fromJson(reader) ?:
              throw unexpectedNull("expireDate", "ExpireDate", reader)
        }

        2 -> {
          boxItemRolledResourceId = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("boxItemRolledResourceId", "BoxItemRolledResourceId", reader)
        }

        3 -> {
          item = itemAdapter.fromJson(reader) ?:
              throw unexpectedNull("item", "Item", reader)
        }

        4 -> {
          boxRarity = rarityAdapter.fromJson(reader) ?:
              throw unexpectedNull("boxRarity", "BoxRarity", reader)
        }

        5 -> {
          boxPrice = priceAdapter.fromJson(reader) ?:
              throw unexpectedNull("boxPrice", "BoxPrice", reader)
        }

        6 -> {
          webUrl = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("webUrl", "WebUrl", reader)
        }

        7 -> {
          promotionGain = promotionGainAdapter.fromJson(reader) ?:
              throw unexpectedNull("promotionGain", "PromotionGain", reader)
        }

        8 -> {
          saleStatus = saleStatusAdapter.fromJson(reader) ?:
              throw unexpectedNull("saleStatus", "SaleStatus", reader)
        }

        9 -> {
          productCommentsStatistics = commentsStatisticsAdapter.fromJson(reader) ?:
              throw unexpectedNull("productCommentsStatistics",
                  "ProductCommentsStatistics", reader)
        }

        10 -> {
          isAvailableForUnloggedCustomer = availableAdapter.fromJson(reader) ?:
              throw unexpectedNull("isAvailableForUnloggedCustomer",
                  "IsAvailableForUnloggedCustomer", reader)
        }

        11 -> {
          promotionInfo = promotionInfoAdapter.fromJson(reader) ?:
              throw unexpectedNull("promotionInfo", "PromotionInfo", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread. skipValue consumes the whole value,
          // including any nested object or array, so the next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // These Elvis checks run in argument order, so when several keys are absent only the first of
    // them, counting from BoxId, is reported.
    return ActiveBoxRolledItemDetailed(
      boxId = boxId ?: throw missingProperty("boxId", "BoxId", reader),
      expireDate = expireDate ?: throw missingProperty("expireDate", "ExpireDate", reader),
      boxItemRolledResourceId = boxItemRolledResourceId ?: throw
          missingProperty("boxItemRolledResourceId", "BoxItemRolledResourceId", reader),
      item = item ?: throw missingProperty("item", "Item", reader),
      boxRarity = boxRarity ?: throw missingProperty("boxRarity", "BoxRarity", reader),
      boxPrice = boxPrice ?: throw missingProperty("boxPrice", "BoxPrice", reader),
      webUrl = webUrl ?: throw missingProperty("webUrl", "WebUrl", reader),
      promotionGain = promotionGain ?: throw missingProperty("promotionGain", "PromotionGain",
          reader),
      saleStatus = saleStatus ?: throw missingProperty("saleStatus", "SaleStatus", reader),
      productCommentsStatistics = productCommentsStatistics ?: throw
          missingProperty("productCommentsStatistics", "ProductCommentsStatistics", reader),
      isAvailableForUnloggedCustomer = isAvailableForUnloggedCustomer ?: throw
          missingProperty("isAvailableForUnloggedCustomer",
              "IsAvailableForUnloggedCustomer", reader),
      promotionInfo = promotionInfo ?: throw missingProperty("promotionInfo", "PromotionInfo",
          reader)
    )
  }

  /**
   * Every property is written, so the output always has twelve keys in the options order. A null
   * detailed throws NullPointerException, so a caller that needs null written must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, detailed: ActiveBoxRolledItemDetailed?) {
    detailed ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("BoxId")
    boxIdAdapter.toJson(writer, detailed.boxId)
    writer.name("ExpireDate")
    expireDateAdapter.toJson(writer, detailed.expireDate)
    writer.name("BoxItemRolledResourceId")
    stringAdapter.toJson(writer, detailed.boxItemRolledResourceId)
    writer.name("Item")
    itemAdapter.toJson(writer, detailed.item)
    writer.name("BoxRarity")
    rarityAdapter.toJson(writer, detailed.boxRarity)
    writer.name("BoxPrice")
    priceAdapter.toJson(writer, detailed.boxPrice)
    writer.name("WebUrl")
    stringAdapter.toJson(writer, detailed.webUrl)
    writer.name("PromotionGain")
    promotionGainAdapter.toJson(writer, detailed.promotionGain)
    writer.name("SaleStatus")
    saleStatusAdapter.toJson(writer, detailed.saleStatus)
    writer.name("ProductCommentsStatistics")
    commentsStatisticsAdapter.toJson(writer, detailed.productCommentsStatistics)
    writer.name("IsAvailableForUnloggedCustomer")
    availableAdapter.toJson(writer, detailed.isAvailableForUnloggedCustomer)
    writer.name("PromotionInfo")
    promotionInfoAdapter.toJson(writer, detailed.promotionInfo)
    writer.endObject()
  }

  /**
   * This text only labels the adapter, for example in debug output; reading and writing do not use
   * it.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(ActiveBoxRolledItemDetailed)"
  }
}
