/*
 * Adapts a no-argument callback into a checkbox state listener that ignores the new state.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.ui.XDCheckboxIcon

internal class CheckboxStateChangeLambda(private val onChanged: () -> Unit) : (XDCheckboxIcon.State) -> Unit {
    override fun invoke(state: XDCheckboxIcon.State) {
        onChanged()
    }
}
