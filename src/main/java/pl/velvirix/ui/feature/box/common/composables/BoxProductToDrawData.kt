/*
 * Bundles the colors and discount-type text resource id used when drawing a product.
 */
package pl.velvirix.ui.feature.box.common.composables

import androidx.compose.ui.graphics.Color

internal data class BoxProductToDrawData(
    val borderColor: Color,
    val discountTypeColor: Color,
    val gradientEndColor: Color,
    val discountTypeTextStringRes: Int,
)
