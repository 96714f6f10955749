/*
 * A zero-argument callback. The string is fixed when the object is built, and every call sends
 * that same string as the url argument.
 */
package pl.velvirix.ui.feature.checkout.basket

/**
 * Passes [query] to [BasketViewModel.openUrl].
 */
internal class SubmitQueryAction(
    private val viewModel: BasketViewModel,
    private val query: String,
) : () -> Unit {
    private fun submitQuery() = viewModel.openUrl(url = query)

    override fun invoke() = submitQuery()
}
