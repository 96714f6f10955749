/*
 * Immutable model of one default-data entry: name, description lines, selection and click flags,
 * optional extra-info type with its own button flag, optional action button, remove button and
 * error text.
 */
package pl.velvirix.lib_composables.default_data

/**
 * areButtonsDisabled and tag have defaults, so callers may omit them.
 */
data class DefaultDataItem(
    val name: String?,
    val descriptionLines: List<String>,
    val selected: Boolean,
    val clickable: Boolean,
    val additionalInfo: AdditionalInfo?,
    val actionButton: ActionButton?,
    val showRemoveButton: Boolean,
    val errorMessage: String?,
    val areButtonsDisabled: Boolean = false,
    val tag: Any? = null,
) {
    enum class ActionButton {
        Details,
        Fill,
        Edit,
    }

    data class AdditionalInfo(
        val type: Type,
        val showActionButton: Boolean,
    ) {
        enum class Type {
            InvoiceForCourier,
            InvoiceForRecipientsDetails,
            Receipt,
            MissingDetails,
            MissingTaxNumber,
            GiftCardDebitNote,
        }
    }
}
