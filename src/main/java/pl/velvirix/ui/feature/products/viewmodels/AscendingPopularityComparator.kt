package pl.velvirix.ui.feature.products.viewmodels

import app.promotion.PromotionProduct

/**
 * Lower popularity sorts first, and equal scores compare as 0, so a stable sort keeps their
 * input order.
 */
private class AscendingPopularityComparator : Comparator<PromotionProduct> {
    override fun compare(o1: PromotionProduct, o2: PromotionProduct): Int {
        return compareValues(o1.popularity, o2.popularity)
    }
}
