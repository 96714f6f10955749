/*
 * A zero-argument callback holding one Boolean state. Every call writes false, so calling it again
 * changes nothing.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

/**
 * Sets [visible] to false through [setLoginDialogVisible].
 */
internal class HideFlagAction(
    private val visible: MutableState<Boolean>,
) : () -> Unit {

    private fun hideFlag() = setLoginDialogVisible(visible, false)
    override fun invoke() = hideFlag()
}
