/*
 * Index-based key lookup, where invoke(i) returns content(items[i]) and indices outside items
 * throw.
 */
package pl.velvirix.ui.feature.box

internal class SpacerItemsKey(
    private val content: (BoxUiState.BoxData) -> Any,
    private val items: List<BoxUiState.BoxData>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = content(items[index])
}
