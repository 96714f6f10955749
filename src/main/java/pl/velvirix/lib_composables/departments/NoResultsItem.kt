/*
 * Carries the title for the NoResults composable, which resolves it against a Context when drawn.
 */
package pl.velvirix.lib_composables.departments

import pl.velvirix.lib_ui_common.DeferrableString

internal data class NoResultsItem(
    val title: DeferrableString,
)
