/*
 * Holds what the informations screen shows: a deferred toolbar title, an untyped list of items and
 * an optional InformationsAction command, with Empty as the blank value.
 */
package pl.velvirix.feature.profile.informations

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class InformationsUIState(
    val toolbarTitle: DeferrableString,
    val items: List<Any>,
    val command: InformationsViewModel.InformationsAction?
) {

    companion object {

        val Empty: InformationsUIState =
            InformationsUIState(
                emptyDeferrableString(),
                emptyList(),
                null
            )
    }
}
