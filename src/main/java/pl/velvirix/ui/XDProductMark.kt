/*
 * Pairs each product mark size with its typography, height, corner radius and side padding, so
 * callers choose one value instead of four matching settings; Medium is 24 tall with 12 padding,
 * Small 20 with 8.
 */
package pl.velvirix.ui

object XDProductMark {
    enum class Size(
        val typography: XDResources.Typography,
        val height: Int,
        val cornerRadius: XDResources.Radius,
        val sidePadding: Int
    ) {
        Medium(
            typography = XDResources.Typography.FontSizeXS,
            height = 24,
            cornerRadius = XDResources.Radius.Radius12,
            sidePadding = 12
        ),
        Small(
            typography = XDResources.Typography.FontSize3XS,
            height = 20,
            cornerRadius = XDResources.Radius.Radius10,
            sidePadding = 8
        )
    }
}
