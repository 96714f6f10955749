/*
 * Serializable navigation destination that carries a product's basic data and a forHotShot flag to
 * the questions screen.
 */
package pl.velvirix.feature.product.questions.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.product.model.ProductBasicData

@Serializable
data class QuestionsRoute(val productBasicData: ProductBasicData, val forHotShot: Boolean)
