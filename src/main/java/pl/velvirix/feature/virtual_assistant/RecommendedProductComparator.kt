package pl.velvirix.feature.virtual_assistant

import pl.velvirix.lib_virtual_assistant_service.model.RecommendedProductDto

/**
 * Compares recommended products by [RecommendedProductDto.recommendationType].
 */
class RecommendedProductComparator : Comparator<RecommendedProductDto> {

    /**
     * compareValues orders the types in their declared order.
     */
    override fun compare(o0: RecommendedProductDto, o1: RecommendedProductDto) =
        compareValues(o0.recommendationType, o1.recommendationType)
}
