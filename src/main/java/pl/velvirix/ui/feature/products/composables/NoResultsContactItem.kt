/*
 * Pairs an optional phone number with a flag that says whether a WhatsApp option is offered.
 */
package pl.velvirix.ui.feature.products.composables

data class NoResultsContactItem(
    val phoneNumber: String?,
    val showWhatsAppOption: Boolean,
)
