/*
 * Builds a DataSourceContent from eight listing inputs and copies each one through unchanged.
 */
package pl.velvirix.ui.feature.products.viewmodels

import resource.LastOrderResponse

object DataSourceContentFunction {
    suspend operator fun invoke(
        content: LastOrderResponse,
        shouldShowRecommendedQueryPromotion: Boolean,
        query: Map<String, String>,
        canShowWelcomeLanding: LastOrderResponse,
        shouldShowMinorDepartmentsHolidaysSection: Boolean,
        departmentsCount: LastOrderResponse,
        hierarchy: LastOrderResponse,
        promotions: Map<String, String>
    ): QueryProductsViewModel.DataSourceContent {
        // The argument order differs from the parameter list: the holidays flag goes third,
        // welcome landing fourth and query fifth, so any change must keep this order matching the
        // constructor.
        return QueryProductsViewModel.DataSourceContent(
            content,
            shouldShowRecommendedQueryPromotion,
            shouldShowMinorDepartmentsHolidaysSection,
            canShowWelcomeLanding,
            query,
            departmentsCount,
            hierarchy,
            promotions
        )
    }
}
