/*
 * Sorts pairs keyed by BoxPromotionVariant, highest ordinal first; any other element shape throws
 * ClassCastException.
 */
package pl.velvirix.ui.feature.box

import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant

class PromotionVariantComparator<T> : Comparator<T> {
    
    override fun compare(a: T, b: T): Int {
        // Arguments are swapped, so ordinal 2 sorts before 0.
        return compareValues(
            ((b as Pair<*, *>).first as BoxPromotionVariant).ordinal,
            ((a as Pair<*, *>).first as BoxPromotionVariant).ordinal
        )
    }
}
