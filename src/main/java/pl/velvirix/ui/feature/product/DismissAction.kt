package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState

/**
 * Sets sheetState to false whenever invoked; it never writes true.
 */
class DismissAction(private val sheetState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        writeSheetFlagPublic(sheetState, false)
    }
}
