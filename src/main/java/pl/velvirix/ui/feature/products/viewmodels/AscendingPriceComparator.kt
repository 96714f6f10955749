package pl.velvirix.ui.feature.products.viewmodels

import app.promotion.PromotionProduct

/**
 * Cheapest price sorts first, and ties return 0, so a stable sort keeps their existing
 * order.
 */
private class AscendingPriceComparator : Comparator<PromotionProduct> {
    override fun compare(o1: PromotionProduct, o2: PromotionProduct): Int {
        return compareValues(o1.price, o2.price)
    }
}
