/*
 * A private singleton Function0 whose empty invoke makes every call a no-op.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction13 : Function0<Unit> {
    override fun invoke() {}
}
