/*
 * Models a comparator divider row whose Type is either a named Feature or the DifferentCategories
 * marker. Each type carries a string id, and the shared id constants live on the companion.
 */
package pl.velvirix.ui.feature.comparator.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class ComparatorDividerItem(
    val type: Type,
) {
    sealed class Type(
        open val id: String,
    ) {

        data class Feature(
            override val id: String,
            val name: DeferrableString,
        ) : Type(id)

        /**
         * The id defaults to DIFFERENT_CATEGORIES, so instances built without arguments compare
         * equal.
         */
        data class DifferentCategories(
            override val id: String = DIFFERENT_CATEGORIES,
        ) : Type(id)

        companion object {
            const val INSTALLMENT = "FeatureInstallment"
            const val SHIPMENT_AVAILABILITY = "FeatureShipmentAvailability"
            const val SHIPMENT = "FeatureShipment"
            const val DEPARTMENT_AVAILABILITY = "FeatureDepartmentAvailability"

            const val DIFFERENT_CATEGORIES = "FeatureDifferentCategories"
        }
    }
}
