/*
 * Serializable navigation route bundling product data, a question, its product id and a flag.
 */
package pl.velvirix.feature.product.questions.answers.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData

@Serializable
data class AnswersRoute(
    val productBasicData: ProductBasicData,
    val questionData: ProductQuestionData,
    val questionProductId: String,
    val forHotShot: Boolean
)
