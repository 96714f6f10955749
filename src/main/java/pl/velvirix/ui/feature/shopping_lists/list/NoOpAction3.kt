/*
 * A private singleton Function0 with an empty invoke, so every call is a no-op.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction3 : Function0<Unit> {
    override fun invoke() {}
}
