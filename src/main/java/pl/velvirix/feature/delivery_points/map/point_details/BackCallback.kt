/*
 * Back-press handler for the details sheet: it hands back to the caller unless the sheet is
 * expanded, then always collapses the sheet to its peek height.
 */
package pl.velvirix.feature.delivery_points.map.point_details

import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class BackCallback(
    private val sheetState: SheetState,
    private val onBackClick: () -> Unit,
    private val coroutineScope: CoroutineScope,
) : OnBackPressedCallback(
    enabled = true
) {
    override fun handleOnBackPressed() {
        if (sheetState.currentValue != SheetValue.Expanded) {
            onBackClick()
        }
        // This runs even after onBackClick, so a press on an expanded sheet only collapses it.
        coroutineScope.launch {
            sheetState.partialExpand()
        }
    }
}
