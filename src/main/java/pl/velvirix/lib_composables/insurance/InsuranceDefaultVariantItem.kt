/*
 * Holds only whether the default insurance variant is currently selected.
 */
package pl.velvirix.lib_composables.insurance

data class InsuranceDefaultVariantItem(
    val isSelected: Boolean
)
