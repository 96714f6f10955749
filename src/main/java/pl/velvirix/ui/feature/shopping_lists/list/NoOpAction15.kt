/*
 * A private singleton Function0; its invoke body is empty, so calls do nothing.
 */
package pl.velvirix.ui.feature.shopping_lists.list

private object NoOpAction15 : Function0<Unit> {
    override fun invoke() {}
}
