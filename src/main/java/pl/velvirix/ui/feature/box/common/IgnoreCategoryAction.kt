/*
 * Category callback that receives a drawn category and does nothing.
 */
package pl.velvirix.ui.feature.box.common

internal object IgnoreCategoryAction : (DrawnPromotionCategory) -> Unit {
    override fun invoke(category: DrawnPromotionCategory) = Unit
}
