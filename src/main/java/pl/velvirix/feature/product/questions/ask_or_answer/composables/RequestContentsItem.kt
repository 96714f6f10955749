/*
 * Holds the form's display state; a null identityData leaves out the name and email fields
 * together.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData

data class RequestContentsItem(
    val contentInputData: InputData,
    val contentInputPlaceholder: DeferrableString,
    val identityData: IdentityData?
) {
    data class IdentityData(
        val nameInputData: InputData,
        val emailInputData: InputData
    )
}
