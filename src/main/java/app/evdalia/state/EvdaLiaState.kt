/*
 * Models the assistant screen as a closed set of states. Two are singletons with no data. One
 * holds a question with the user's current answers and price input, and one holds the recommended
 * products with their related data.
 */
package app.evdalia.state

import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_service.model.ProductWithRelatedConfigurator
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationSessionQuestionDto
import pl.velvirix.lib_virtual_assistant_service.model.RecommendedProductDto

sealed class EvdaLiaState {
    object Initial: EvdaLiaState()

    object Idle: EvdaLiaState()

    /**
     * The defaults describe a question nobody has answered yet: no answers selected, both flags
     * off and an empty price input.
     */
    data class Question(
        val question: RecommendationSessionQuestionDto,
        val selectedAnswerIds: Set<String> = emptySet(),
        val showMoreBrands: Boolean = false,
        val isFirstQuestion: Boolean = false,
        val priceInputData: InputData = InputData(),
        val showPriceLessThanMinMessage: Boolean = false
    ): EvdaLiaState()

    data class Recommendations(
        val recommendedProducts: List<RecommendedProductDto>,
        val productsData: List<ProductWithRelatedConfigurator>,
        val comparatorProductIds: List<String>,
        val shoppingLists: List<CustomerPurchaseListInfo>,
    ): EvdaLiaState()
}
