/*
 * Holds the LinkTextData segments that BasketInformation passes unchanged to LinkText.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import pl.velvirix.lib_ui_common.link.LinkTextData

data class BasketInformationItem(val linkTextData: List<LinkTextData>)
