/*
 * Feeds RequestContentsPreview with two items that share the same content input and placeholder
 * but differ in identity data, so the two layouts can be compared side by side.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.toDeferrableString

class RequestContentsPreviewProvider : PreviewParameterProvider<RequestContentsItem> {

    /**
     * The first item, with identityData null, shows the content field alone with the Default IME
     * action. The second shows the name, email and notice branch.
     */
    override val values = sequenceOf(
        RequestContentsItem(
            contentInputData = InputData(),
            contentInputPlaceholder = "Twoje pytanie".toDeferrableString(),
            identityData = null
        ),
        RequestContentsItem(
            contentInputData = InputData(),
            contentInputPlaceholder = "Twoje pytanie".toDeferrableString(),
            identityData = RequestContentsItem.IdentityData(
                nameInputData = InputData(),
                emailInputData = InputData()
            )
        )
    )

}
