package pl.velvirix.ui.feature.checkout.thank_you.composable

import pl.velvirix.ui.feature.checkout.composables.BasketSectionHeaderItem

/**
 * The delivery section of the thank-you screen: its header and the one delivery cell below it.
 */
data class DeliverySectionItem(
    val headerItem: BasketSectionHeaderItem,
    val deliveryCellItem: DeliveryCellItem,
)
