/*
 * Shared callback instance for items; invoking it has no effect.
 */
package pl.velvirix.ui.feature.box

internal object ItemSkipLambda : (BoxUiState.BoxData) -> Unit {
  override fun invoke(item: BoxUiState.BoxData) = skipItem(item)

  private fun skipItem(item: BoxUiState.BoxData) = Unit
}
