package pl.velvirix.ui.feature.products.viewmodels

import app.promotion.PromotionProduct

/**
 * The arguments are swapped, so the highest rate sorts first, and equal rates compare as 0.
 */
private class DescendingRateComparator : Comparator<PromotionProduct> {
    override fun compare(o1: PromotionProduct, o2: PromotionProduct): Int {
        return compareValues(o2.rate, o1.rate)
    }
}
