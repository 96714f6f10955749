/*
 * A private singleton Function0 whose invoke has an empty body and no effects.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction6 : Function0<Unit> {
    override fun invoke() {}
}
