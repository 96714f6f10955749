/*
 * Runs onEmpty when state.query() returns null and onFilled for any non-null query, exactly one
 * per call.
 */
package pl.velvirix.ui.feature.search

internal class EmptyQueryBranchAction(
    private val state: SearchUiState,
    private val onEmpty: () -> Unit,
    private val onFilled: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (state.query() == null) {
            onEmpty()
        } else {
            onFilled()
        }
    }
}
