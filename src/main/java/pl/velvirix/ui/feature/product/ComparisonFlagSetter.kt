/*
 * Forwards each Boolean it receives to setComparisonFlag, always writing into the one state it
 * holds.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState

internal class ComparisonFlagSetter(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        setComparisonFlag(state, flag)
    }
}
