/*
 * Timer callback. Each call launches a coroutine in the given scope that refreshes the listing and
 * then cancels the load job.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PromotionTimerTick(private val scope: CoroutineScope, private val model: PromotionListingViewModel) : Function0<Unit> {
    override fun invoke() {
        scope.launch { PromotionTimerRefresh(model).invoke() }
    }
}
