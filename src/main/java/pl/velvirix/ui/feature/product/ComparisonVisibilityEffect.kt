/*
 * Finds the index of the first ProductActionButtonsItem in items. The floating bar is shown only
 * when that index is below the count read from countState.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.State
import pl.velvirix.ui.feature.product.common.composables.ProductActionButtonsItem
import kotlinx.coroutines.CoroutineScope

class ComparisonVisibilityEffect(private val items: List<Any>, private val presenter: ProductScreenPresenter, private val countState: State<Int>) {
    suspend fun invoke(scope: CoroutineScope) {
        var i = 0
        val iterator = items.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                // A value of -1 marks the case where no element matched. It fails the i >= 0 test,
                // so the bar is hidden.
                i = -1
                break
            }
            if (iterator.next() is ProductActionButtonsItem) {
                break
            }
            i++
        }
        // Example: the item is at index 3 and the count is 3. Then 3 < 3 fails and the bar is
        // hidden, while a count of 4 would show it.
        if (i >= 0 && i < readIntStateRawPublic(countState)) {
            presenter.setFloatingBarVisible(true)
        } else {
            presenter.setFloatingBarVisible(false)
        }
    }
}
