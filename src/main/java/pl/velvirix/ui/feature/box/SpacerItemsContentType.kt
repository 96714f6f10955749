/*
 * Index-based lookup over boxes, where invoke(i) applies the per-item function to items[i].
 */
package pl.velvirix.ui.feature.box

internal class SpacerItemsContentType(
    private val content: (BoxUiState.BoxData) -> Any,
    private val items: List<BoxUiState.BoxData>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = content(items[index])
}
