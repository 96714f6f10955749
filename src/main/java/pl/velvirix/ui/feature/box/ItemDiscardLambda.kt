/*
 * Item callback that accepts a BoxData and ignores it, returning Unit.
 */
package pl.velvirix.ui.feature.box

internal object ItemDiscardLambda : (BoxUiState.BoxData) -> Unit {
  override fun invoke(item: BoxUiState.BoxData) = discardItem(item)

  private fun discardItem(item: BoxUiState.BoxData) = Unit
}
