/*
 * Holds the version text that AppVersion resolves against a Context when drawn.
 */
package pl.velvirix.feature.profile.core.composables

import pl.velvirix.lib_ui_common.DeferrableString

internal data class AppVersionItem(
    val version: DeferrableString,
)
