/*
 * Chooses the prices a product view shows by checking sources in a preference order chained with
 * orDefault: box promotion, hot shot, product promotion's discounted price, then the plain product
 * price. createOmnibusPrices derives the sell, regular, minimum and saving values from those
 * sources and returns them in one OmnibusPrices, with saving texts as DeferrableString resources.
 * Later values read earlier ones, such as sellPrice and priceFromProductPromotion, so the order of
 * the local computations matters.
 */
package pl.velvirix.lib_ui_common.util

import app.display.PriceFormatter
import pl.velvirix.lib_common.booleanOrTrue
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.PriceInfo
import pl.velvirix.lib_service.model.ProductPromotionInfo
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.box.toBoxPromotionGain
import pl.velvirix.lib_ui_common.box.toDeferrableString
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.resource

object OmnibusPricesFactory {

  data class OmnibusPrices(
      val sellPrice: Double, // Aktualna cena, np: 1001,01
      val regularPrice: Double?, // Regularna cena, przekreślona, np.: ~~2002,02~~
      val regularPriceSuffix: DeferrableString?, // Typ przekreślonej ceny, np.: "cena regularna"
      val minPrice: Double?, // Cena minimalna, przekreślona, np.: ~~1000,00~~
      val regularSavePriceText: DeferrableString?, // Różnica między ceną obecną a TAKŻE przekreślona
      val regularSavePriceValue: Double?, // Kwota oszczędności; jeżeli brak boxPromotionu, regularSavePriceText robi się na jej podstawie
      val minSavePriceText: DeferrableString?, // Różnica między ceną obecną a NIE przekreślona
      val discountedPrice: Double?,
      val promotionCodeApplicable: Boolean, // Informacja, czy sellPrice liczone jest z kodem rabatowym.
  )

  fun createOmnibusPrices(
      productAvailable: Boolean,
      hotShot: HotShot? = null,
      boxPromotion: BoxRepository.DetailedRolledItem? = null,
      productPromotionInfo: ProductPromotionInfo?,
      productPriceInfo: PriceInfo,
      productPromotionGain: Double?,
      priceFormatter: PriceFormatter,
  ): OmnibusPrices {
    val hasDiscountedPrice = productPromotionInfo?.discountedPrice != null
    val hasPromotionCode = productPromotionInfo?.code != null

    val minPriceFromBox = boxPromotion?.omnibusPrice
    /**
     * The hot-shot minimum counts only while the product is available.
     */
    val minPriceFromHotShot = hotShot?.minPriceInfo?.takeIf { productAvailable }?.minPrice
    val minPriceFromProduct =
        productPriceInfo.minPrice.takeIf {
          // && binds tighter than ||, so the product minimum is kept when the product is
          // available, or when it has an old price and no discounted price.
          productAvailable ||
              productPriceInfo.oldPrice != null &&
              !hasDiscountedPrice
        }

    val priceFromBox = boxPromotion?.boxPrice
    val priceFromHotShot = hotShot?.price
    val priceFromProductPromotion =
        productPromotionInfo
            ?.discountedPrice
            ?.takeIf { discounted -> minPriceFromProduct?.let { discounted < it }.booleanOrTrue() }
            ?.takeIf { productAvailable }
    /**
     * Example: no box or hot shot, discounted price 80, product minimum 90, product available, so
     * the sell price is 80.
     */
    val sellPrice =
        priceFromBox
            .orDefault(priceFromHotShot)
            .orDefault(priceFromProductPromotion)
            .orDefault(productPriceInfo.price)!!

    val regularPriceFromBox = boxPromotion?.catalogPrice
    /**
     * The plain price is struck through as the regular price only when a promotion code exists and
     * a discounted price was accepted; for example price 100, discounted 80 and a code give
     * regular price 100.
     */
    val regularPriceFromProduct = productPriceInfo.price.takeIf { hasPromotionCode }.takeIf { priceFromProductPromotion != null }
    val (regularPrice, regularPriceSuffix) =
        when {
          regularPriceFromBox != null -> regularPriceFromBox to resource(R.string.box_regular_price_suffix)
          hotShot != null -> null to null // do nothing for hotshot
          regularPriceFromProduct != null -> regularPriceFromProduct to resource(R.string.product_regular_price_suffix)
          else -> null to null
        }

    val saveRegularPriceFromBox = boxPromotion?.regularPromotionGain?.toBoxPromotionGain()?.toDeferrableString()
    val saveRegularPriceFromHotShot = hotShot?.promotionGainValue
    val saveRegularPriceFromProductPromotion = productPromotionGain.takeIf { priceFromProductPromotion != null }
    /**
     * The promotion gain also counts as a saving when the sell price falls below the product
     * minimum.
     */
    val saveMinPriceFromProduct = productPromotionGain.takeIf { sellPrice < minPriceFromProduct.doubleOrZero() }

    val saveRegularPrice =
        saveRegularPriceFromHotShot
            .orDefault(saveRegularPriceFromProductPromotion)
            .orDefault(saveMinPriceFromProduct)

    // With a box promotion the save text comes only from the box
    val saveRegularPriceText =
        if (boxPromotion != null) saveRegularPriceFromBox
        else saveRegularPrice?.run { resource(R.string.save_price, deferrableStringArg(priceFormatter.formatPrice(this))) }

    val minPrice =
        minPriceFromBox
            .orDefault(minPriceFromHotShot)
            .orDefault(minPriceFromProduct.takeIf { it != null && sellPrice < it })

    val saveMinPriceText = boxPromotion?.boxPromotionGain?.toBoxPromotionGain()?.toDeferrableString()

    return OmnibusPrices(
        sellPrice = sellPrice,
        regularPrice = regularPrice,
        regularPriceSuffix = regularPriceSuffix,
        minPrice = minPrice,
        regularSavePriceText = saveRegularPriceText,
        regularSavePriceValue = saveRegularPrice,
        minSavePriceText = saveMinPriceText,
        discountedPrice = priceFromProductPromotion,
        promotionCodeApplicable = priceFromProductPromotion != null && hasPromotionCode,
    )
  }
}
