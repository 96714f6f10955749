/*
 * Holds an energy label image with an optional untyped tag, null by default.
 */
package pl.velvirix.feature.product.common.composables

import pl.velvirix.ui.common.ImageSource

data class EnergyLabelItem(
    val icon: ImageSource,
    val tag: Any? = null,
)
