/*
 * Binds one LastOrderItem to the view model, so that invoking this object passes that item to
 * onLastOrderStatusButtonClick.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.start.LastOrderItem

internal class LastOrderStatusClick(
    private val model: StartViewModel,
    private val item: LastOrderItem
) {
    suspend operator fun invoke() {
        model.onLastOrderStatusButtonClick(item)
    }
}
