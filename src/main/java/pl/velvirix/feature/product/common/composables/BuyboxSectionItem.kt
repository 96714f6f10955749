package pl.velvirix.feature.product.common.composables

/**
 * Only section is required. tag accepts a value of any type and stays null when omitted.
 */
data class BuyboxSectionItem(
    val section: AppRoutes,
    val tag: Any? = null,
    val testTag: String? = null
)
