/*
 * Takes a BoxData item and returns Unit without any other effect.
 */
package pl.velvirix.ui.feature.box

internal object ItemNoOpLambda : (BoxUiState.BoxData) -> Unit {
  override fun invoke(item: BoxUiState.BoxData) = consumeItem(item)

  private fun consumeItem(item: BoxUiState.BoxData) = Unit
}
