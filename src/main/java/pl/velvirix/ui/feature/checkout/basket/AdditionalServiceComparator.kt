/*
 * Sorts basket additions by their seventh component; both arguments are cast to
 * AvailableBasketAddition, so any other element type throws ClassCastException.
 */
package pl.velvirix.ui.feature.checkout.basket

import pl.velvirix.lib_service.model.AvailableBasketAddition

class AdditionalServiceComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as AvailableBasketAddition).component7(), (second as AvailableBasketAddition).component7())
    }
}
