/*
 * Wraps a no-argument action; invoking the wrapper runs it once.
 */
package pl.velvirix.ui.feature.shopping_lists.list

internal class CallbackWrapperED(
    private val action: () -> Unit
):() -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
