/*
 * Bundles the view type, product data and question product id into one value that can be
 * serialized.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType

/**
 * kotlinx.serialization needs AskOrAnswerViewType and ProductBasicData to be serializable as well,
 * or this class fails to compile.
 */
@Serializable
data class AskOrAnswerRoute(
    val viewType: AskOrAnswerViewType,
    val productBasicData: ProductBasicData,
    val questionProductId: String
)
