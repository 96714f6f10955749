package pl.velvirix.ui.feature.checkout.additional_services.addition.composables

/**
 * Data class for list item on addition list
 */
data class AdditionHeaderItem(
    val title: String,
    val subtitle: String?
)
