/*
 * Renders a question-entry form whose layout depends on a RequestContentsItem: a six-line content
 * field always appears, and name, email and a tappable personal-data notice appear only when the
 * item carries identity data. The composable keeps no state of its own. It shows the text held in
 * each InputData and passes every edit and focus change straight to the matching callback, so the
 * caller must supply an updated item for the changes to appear. A non-null error on any InputData
 * switches that field to the Error validation type and shows the resolved message under it. The
 * preview at the end renders each provider item with no-op callbacks.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import app.text.space

@Composable
fun RequestContents(
    item: RequestContentsItem,
    onContentChange: (TextFieldValue) -> Unit,
    onContentFocusChange: (Boolean) -> Unit,
    onNameChange: (TextFieldValue) -> Unit,
    onNameFocusChange: (Boolean) -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    onEmailFocusChange: (Boolean) -> Unit,
    onPersonalDataNoticeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is read once here because DeferrableString values, the placeholder and errors,
    // are resolved against a Context rather than through stringResource.
    val context = LocalContext.current

    // The spacedBy arrangement puts a 16 dp gap between each pair of children, so the gap count
    // grows with the optional identity fields.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The IME action depends on what follows. With identityData null this is the only field
        // and gets ImeAction.Default; otherwise it gets Next so the keyboard moves on to the name
        // field. Setting minLines and maxLines both to 6 fixes the field at six lines, and
        // maxLength is 2000.
        XDTextInput(
            data = XDTextInput.Data(
                text = item.contentInputData.text,
                placeholder = item.contentInputPlaceholder.resolve(context),
                onValueChange = onContentChange,
                onFocusChanged = onContentFocusChange,
                validationType = item.contentInputData.error?.let { XDTextInput.ValidationType.Error }
                    ?: XDTextInput.ValidationType.None,
                inputMask = XDTextInput.InputMask.CapSentences,
                validationMessage = item.contentInputData.error?.resolve(context),
                imeAction = if (item.identityData != null) ImeAction.Next else ImeAction.Default,
                maxLength = 2000,
                minLines = 6,
                maxLines = 6
            ),
            modifier = Modifier.fillMaxWidth()
        )

        // All three identity elements are built inside this let, so they appear or disappear
        // together. The name field uses CapWords and Next, which leads on to the email field.
        item.identityData?.let { identity ->
            XDTextInput(
                data = XDTextInput.Data(
                    text = identity.nameInputData.text,
                    placeholder = stringResource(R.string.name_input_placeholder),
                    onValueChange = onNameChange,
                    onFocusChanged = onNameFocusChange,
                    validationType = identity.nameInputData.error?.let { XDTextInput.ValidationType.Error }
                        ?: XDTextInput.ValidationType.None,
                    inputMask = XDTextInput.InputMask.CapWords,
                    validationMessage = identity.nameInputData.error?.resolve(context),
                    imeAction = ImeAction.Next
                ),
                modifier = Modifier.fillMaxWidth()
            )
            // No imeAction is passed, so the email field, the last input, keeps whatever default
            // XDTextInput.Data supplies.
            XDTextInput(
                data = XDTextInput.Data(
                    text = identity.emailInputData.text,
                    placeholder = stringResource(R.string.email_input_placeholder),
                    onValueChange = onEmailChange,
                    onFocusChanged = onEmailFocusChange,
                    validationType = identity.emailInputData.error?.let { XDTextInput.ValidationType.Error }
                        ?: XDTextInput.ValidationType.None,
                    inputType = XDTextInput.InputType.Email,
                    validationMessage = identity.emailInputData.error?.resolve(context)
                ),
                modifier = Modifier.fillMaxWidth()
            )

            // The notice is built as one string: the plain sentence, the separator from
            // String.space(), then the link text styled in the theme's primary colour.
            val personalDataNotice = buildAnnotatedString {
                append(stringResource(R.string.personal_data_notice))
                append(String.space())
                withStyle(SpanStyle(XDTheme.colors.primary)) {
                    append(stringResource(R.string.personal_data_notice_link))
                }
            }
            // The click handler sits on the whole Text, so tapping anywhere in the notice, not
            // just the coloured link part, calls onPersonalDataNoticeClick.
            Text(
                text = personalDataNotice,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithRipple({ onPersonalDataNoticeClick() }),
                color = XDTheme.colors.textPrimary,
                style = XDTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * The preview renders once per value from RequestContentsPreviewProvider, which covers both the
 * with-identity and without-identity layouts.
 */
@MethodMarker
@Composable
private fun RequestContentsPreview(
    @PreviewParameter(RequestContentsPreviewProvider::class)
    item: RequestContentsItem
) {
    RequestContents(
        item = item,
        onContentChange = {},
        onContentFocusChange = {},
        onNameChange = {},
        onNameFocusChange = {},
        onEmailChange = {},
        onEmailFocusChange = {},
        onPersonalDataNoticeClick = {}
    )
}
