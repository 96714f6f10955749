/*
 * Returns a selection callback: calls b on a non-null keyboardController, then c on sheetState,
 * then forwards the index.
 */
package pl.velvirix.ui.feature.search

import androidx.compose.ui.platform.k3_2
import v1.d_2

private fun onSelected(
    keyboardController: k3_2?,
    sheetState: d_2,
    onSearchItemClicked: (Int) -> Unit,
): (Int) -> Unit = {
    keyboardController?.b()
    sheetState.c()
    onSearchItemClicked(it)
}
