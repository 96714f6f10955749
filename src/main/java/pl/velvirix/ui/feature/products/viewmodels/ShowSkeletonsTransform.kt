/*
 * Shows skeletons only when the first input is false and the second is true.
 */
package pl.velvirix.ui.feature.products.viewmodels

internal class ShowSkeletonsTransform() : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(value1: Boolean, value2: Boolean): Boolean =
        !value1 && value2
}
