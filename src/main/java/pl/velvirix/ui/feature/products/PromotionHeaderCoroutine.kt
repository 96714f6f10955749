/*
 * Suspend block that ignores its coroutine scope and just runs the click callback.
 */
package pl.velvirix.ui.feature.products

import kotlinx.coroutines.CoroutineScope

internal class PromotionHeaderCoroutine(
    private val onClick: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.onClick.invoke()
    }
}
