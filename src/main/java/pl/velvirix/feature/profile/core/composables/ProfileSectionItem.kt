/*
 * Groups untyped items under an optional title held as a DeferrableString.
 */
package pl.velvirix.feature.profile.core.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class ProfileSectionItem(
    val title: DeferrableString?,
    val items: List<Any>,
)
