/*
 * Holds one checkout recipient-details section: optional prefilled data, an optional form item, a
 * change-button flag, the delivery or gift-card kind, and an untyped optional tag.
 */
package pl.velvirix.ui.feature.checkout.composables

import com.microsoft.clarity.f90.z
import pl.velvirix.lib_composables.default_data.DefaultDataItem

data class RecipientsDetailsSectionItem(
    val defaultDataItem: DefaultDataItem?,
    val recipientsDetailsFormItem: z?,
    val showChangeButton: Boolean,
    val type: Type,
    val tag: Any? = null
) {
    enum class Type {
        Courier, Department, InPostPackStation, PolishPostDeliveryPoint, Email, GiftCard
    }
}
