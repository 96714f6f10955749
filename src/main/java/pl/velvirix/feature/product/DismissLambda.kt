/*
 * Sets the visibility flag to false; calling it again leaves it false.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState

private class DismissLambda(private val visible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() = dismiss()
    private fun dismiss() {
        visible.value = false
    }
}
