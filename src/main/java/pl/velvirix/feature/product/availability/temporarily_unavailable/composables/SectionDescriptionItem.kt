/*
 * Carries the title and subtitle that SectionDescription resolves and displays.
 */
package pl.velvirix.feature.product.availability.temporarily_unavailable.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class SectionDescriptionItem(
    val title: DeferrableString,
    val subtitle: DeferrableString
)
