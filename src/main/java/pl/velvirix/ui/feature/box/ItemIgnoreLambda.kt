/*
 * Single-item callback whose invocation leaves the given BoxData untouched, doing nothing.
 */
package pl.velvirix.ui.feature.box

internal object ItemIgnoreLambda : (BoxUiState.BoxData) -> Unit {
  override fun invoke(item: BoxUiState.BoxData) = ignoreItem(item)

  private fun ignoreItem(item: BoxUiState.BoxData) = Unit
}
