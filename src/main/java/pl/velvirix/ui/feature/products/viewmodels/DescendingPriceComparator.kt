package pl.velvirix.ui.feature.products.viewmodels

import app.promotion.PromotionProduct

/**
 * The arguments to compareValues are swapped, so the most expensive product sorts first.
 */
private class DescendingPriceComparator : Comparator<PromotionProduct> {
    override fun compare(o1: PromotionProduct, o2: PromotionProduct): Int {
        return compareValues(o2.price, o1.price)
    }
}
