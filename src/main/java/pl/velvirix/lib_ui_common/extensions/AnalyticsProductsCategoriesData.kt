/*
 * Holds up to three levels of category data for analytics, any of which may be null.
 */
package pl.velvirix.lib_ui_common.extensions

import pl.velvirix.lib_analytics.AnalyticsProduct

data class AnalyticsProductsCategoriesData(
    val topCategory: AnalyticsProduct.CategoryData?,
    val parentCategory: AnalyticsProduct.CategoryData?,
    val category: AnalyticsProduct.CategoryData?
)
