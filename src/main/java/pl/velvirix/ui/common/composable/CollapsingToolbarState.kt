/*
 * Declares the values a collapsing toolbar state exposes, a scroll-enabled switch and a
 * height-offset setter.
 */
package pl.velvirix.ui.common.composable

interface CollapsingToolbarState {

    val collapsedFraction: Float

    val maxHeight: Float
    val minHeight: Float

    val scrollOffset: Float

    val totalScrollRange: Float

    var isScrollEnabled: Boolean

    fun setHeightOffset(offset: Float)
}
