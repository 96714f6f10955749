/*
 * Pairs a view type with a login flag as one preview input.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.composables

import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType

internal data class PreviewData(
    val viewType: AskOrAnswerViewType,
    val isLoggedIn: Boolean,
)
