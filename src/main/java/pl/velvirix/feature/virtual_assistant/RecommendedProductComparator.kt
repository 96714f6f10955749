package pl.velvirix.feature.virtual_assistant

import pl.velvirix.lib_virtual_assistant_service.model.RecommendedProductDto

/**
 * Compares recommended products by [RecommendedProductDto.recommendationTypeText].
 */
class RecommendedProductComparator : Comparator<RecommendedProductDto> {

    /**
     * compareValues orders a null before any non-null value, so products without text sort first.
     */
    override fun compare(o0: RecommendedProductDto, o1: RecommendedProductDto) =
        compareValues(o0.recommendationTypeText, o1.recommendationTypeText)
}
