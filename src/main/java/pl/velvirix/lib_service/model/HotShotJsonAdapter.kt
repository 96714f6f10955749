/*
 * Converts HotShot objects to and from JSON objects whose keys are capitalized, such as "Price"
 * and "IsActive". Writing emits all sixteen keys in a fixed order, each through a delegate adapter
 * that the supplied Moshi instance provides at construction, and several fields of the same type
 * share one delegate. Reading accepts keys in any order, matches each against the options table,
 * and holds the values in local nullable variables until the object closes. Only then are required
 * fields checked and the HotShot built, so a missing key is reported after the whole object has
 * been consumed.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

/**
 * Adapter wygenerowany przez Moshi codegen. Nie edytować ręcznie.
 */
internal class HotShotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HotShot>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson depend on it: for example "SaleCount" is 8. Inserting or reordering a name would
   * shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Product",
      "Price", "OldPrice", "MinPriceInfo", "PromotionGainTextLines", "PromotionGainValue",
      "PromotionTotalCount", "SaleCount", "MaxBuyCount", "PromotionEnd", "PromotionPhoto",
      "IsActive", "IsSuspended", "MinimumInstallmentValue", "FreeInstallment")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val productAdapter: JsonAdapter<ProductDetails> =
      moshi.adapter(ProductDetails::class.java, emptySet(), "product")

  /**
   * This Double adapter is non-nullable and is shared by Price and OldPrice.
   */
  private val priceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "price")

  private val minPriceInfoAdapter: JsonAdapter<MinPriceInfo?> =
      moshi.adapter(MinPriceInfo::class.java, emptySet(), "minPriceInfo")

  private val promotionGainTextLinesAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "promotionGainTextLines")

  /**
   * javaObjectType requests the boxed Double so JSON null reads as null. The adapter is shared by
   * the optional PromotionGainValue and MinimumInstallmentValue.
   */
  private val promotionGainValueAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "promotionGainValue")

  /**
   * This one Int adapter serves both PromotionTotalCount and SaleCount, although its name argument
   * mentions only the first.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "promotionTotalCount")

  /**
   * The boxed Int type lets MaxBuyCount be null, unlike the primitive intAdapter.
   */
  private val maxBuyCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxBuyCount")

  /**
   * Moshi has no built-in adapter for java.time.Instant, so the Moshi passed in must have one
   * registered for PromotionEnd.
   */
  private val promotionEndAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "promotionEnd")

  private val promotionPhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java,
      emptySet(), "promotionPhoto")

  /**
   * This Boolean adapter is shared by IsActive, IsSuspended and FreeInstallment.
   */
  private val isActiveAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isActive")

  /**
   * A null HotShot throws instead of writing JSON null. Callers that need null must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: HotShot?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    idAdapter.toJson(writer, value.id)
    writer.name("Product")
    productAdapter.toJson(writer, value.product)
    writer.name("Price")
    priceAdapter.toJson(writer, value.price)
    writer.name("OldPrice")
    priceAdapter.toJson(writer, value.oldPrice)
    writer.name("MinPriceInfo")
    minPriceInfoAdapter.toJson(writer, value.minPriceInfo)
    writer.name("PromotionGainTextLines")
    promotionGainTextLinesAdapter.toJson(writer, value.promotionGainTextLines)
    writer.name("PromotionGainValue")
    promotionGainValueAdapter.toJson(writer, value.promotionGainValue)
    writer.name("PromotionTotalCount")
    intAdapter.toJson(writer, value.promotionTotalCount)
    writer.name("SaleCount")
    intAdapter.toJson(writer, value.saleCount)
    writer.name("MaxBuyCount")
    maxBuyCountAdapter.toJson(writer, value.maxBuyCount)
    writer.name("PromotionEnd")
    promotionEndAdapter.toJson(writer, value.promotionEnd)
    writer.name("PromotionPhoto")
    promotionPhotoAdapter.toJson(writer, value.promotionPhoto)
    writer.name("IsActive")
    isActiveAdapter.toJson(writer, value.isActive)
    writer.name("IsSuspended")
    isActiveAdapter.toJson(writer, value.isSuspended)
    writer.name("MinimumInstallmentValue")
    promotionGainValueAdapter.toJson(writer, value.minimumInstallmentValue)
    writer.name("FreeInstallment")
    isActiveAdapter.toJson(writer, value.freeInstallment)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): HotShot {
    reader.beginObject()
    // Every field starts as null, so after the loop a null required value means its key never
    // appeared. For optional fields, an absent key and an explicit null both end as null.
    var idValue: String? = null
    var productValue: pl.velvirix.lib_service.model.ProductDetails? = null
    var priceValue: Double? = null
    var oldPriceValue: Double? = null
    var minPriceInfoValue: MinPriceInfo? = null
    var promotionGainTextLinesValue: List<String>? = null
    var promotionGainValueValue: Double? = null
    var promotionTotalCountValue: Int? = null
    var saleCountValue: Int? = null
    var maxBuyCountValue: Int? = null
    var promotionEndValue: Instant? = null
    var promotionPhotoValue: Photo? = null
    var isActiveValue: Boolean? = null
    var isSuspendedValue: Boolean? = null
    var minimumInstallmentValueValue: Double? = null
    var freeInstallmentValue: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws at once, naming both the Kotlin property
        // and the JSON key. A duplicate key simply overwrites the earlier value.
        0 -> idValue = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> productValue = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "Product", reader)
        2 -> priceValue = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "Price", reader)
        3 -> oldPriceValue = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPrice", "OldPrice", reader)
        // Optional fields take whatever the nullable delegate returns, with no null check.
        4 -> minPriceInfoValue = minPriceInfoAdapter.fromJson(reader)
        5 -> promotionGainTextLinesValue = promotionGainTextLinesAdapter.fromJson(reader)
        6 -> promotionGainValueValue = promotionGainValueAdapter.fromJson(reader)
        7 -> promotionTotalCountValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionTotalCount", "PromotionTotalCount", reader)
        8 -> saleCountValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saleCount", "SaleCount", reader)
        9 -> maxBuyCountValue = maxBuyCountAdapter.fromJson(reader)
        10 -> promotionEndValue = promotionEndAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionEnd", "PromotionEnd", reader)
        11 -> promotionPhotoValue = promotionPhotoAdapter.fromJson(reader)
        12 -> isActiveValue = isActiveAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "IsActive", reader)
        13 -> isSuspendedValue = isActiveAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuspended", "IsSuspended", reader)
        14 -> minimumInstallmentValueValue = promotionGainValueAdapter.fromJson(reader)
        15 -> freeInstallmentValue = isActiveAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeInstallment", "FreeInstallment", reader)
        -1 -> {
          // Nieznany klucz, pomiń go razem z wartością
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName must run before skipValue.
          // Together they drop both parts of an unknown entry.
          reader.skipValue()
        }
      }
    }
    // The required-field checks below run only after the closing brace is consumed. For example,
    // an object lacking "PromotionEnd" is read to its end and then fails with missingProperty.
    reader.endObject()
    // Required fields throw missingProperty when their key never appeared, while the optional ones
    // pass their nulls straight through.
    return HotShot(
        id = idValue ?: throw Util.missingProperty("id", "Id", reader),
        product = productValue ?: throw Util.missingProperty("product", "Product", reader),
        price = priceValue ?: throw Util.missingProperty("price", "Price", reader),
        oldPrice = oldPriceValue ?: throw Util.missingProperty("oldPrice", "OldPrice", reader),
        minPriceInfo = minPriceInfoValue,
        promotionGainTextLines = promotionGainTextLinesValue,
        promotionGainValue = promotionGainValueValue,
        promotionTotalCount = promotionTotalCountValue ?: throw
            Util.missingProperty("promotionTotalCount", "PromotionTotalCount", reader),
        saleCount = saleCountValue ?: throw Util.missingProperty("saleCount", "SaleCount",
            reader),
        maxBuyCount = maxBuyCountValue,
        promotionEnd = promotionEndValue ?: throw Util.missingProperty("promotionEnd", "PromotionEnd", reader),
        promotionPhoto = promotionPhotoValue,
        isActive = isActiveValue ?: throw Util.missingProperty("isActive", "IsActive", reader),
        isSuspended = isSuspendedValue ?: throw Util.missingProperty("isSuspended", "IsSuspended", reader),
        minimumInstallmentValue = minimumInstallmentValueValue,
        freeInstallment = freeInstallmentValue ?: throw Util.missingProperty("freeInstallment", "FreeInstallment", reader)
    )
  }

  /**
   * The capacity of 29 is the exact length of "GeneratedJsonAdapter(HotShot)": 21 + 7 + 1
   * characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("HotShot").append(')')
  }
}
