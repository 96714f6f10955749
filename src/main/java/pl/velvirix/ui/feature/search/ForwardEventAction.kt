/*
 * Adapts a no-argument action into a UiEvent listener, ignoring the event it receives.
 */
package pl.velvirix.ui.feature.search

import pl.velvirix.lib_ui_common.UiEvent

internal class ForwardEventAction(
    private val action: () -> Unit,
) : (UiEvent) -> Unit {
    override fun invoke(it: UiEvent) {
        action()
    }
}
