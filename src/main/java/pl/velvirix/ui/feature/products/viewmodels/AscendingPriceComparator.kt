package pl.velvirix.ui.feature.products.viewmodels

import app.promotion.PromotionProduct

/**
 * Cheapest priceAmount sorts first, and ties return 0, so a stable sort keeps their existing
 * order.
 */
private class AscendingPriceComparator : Comparator<PromotionProduct> {
    override fun compare(o1: PromotionProduct, o2: PromotionProduct): Int {
        return compareValues(o1.priceAmount, o2.priceAmount)
    }
}
