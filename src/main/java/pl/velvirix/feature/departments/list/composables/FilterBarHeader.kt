/*
 * Draws a full-width filter field on the theme background with 16dp padding, a loupe icon and a
 * placeholder. The field is controlled: it shows the text it is given and reports each edit
 * through onTextChange, so the caller must store the new value and pass it back. A clear button
 * appears only while the text is non-empty.
 */
package pl.velvirix.feature.departments.list.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.departments.R
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.util.toAnnotatedString

@Composable
fun FilterBarHeader(
    text: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(XDTheme.colors.background)
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        XDTextInput(
            data = XDTextInput.Data(
                text = text,
                placeholder = stringResource(R.string.department_list_filter_placeholder),
                onValueChange = { onTextChange(it) },
                leading = XDTextInput.Leading.Icon(XDResources.Icon.Loupe20),
                trailing = if (text.text.isNotEmpty()) {
                    XDTextInput.Trailing.Action(
                        icon = XDResources.Icon.ClearTextCircleSolid20,
                        onClick = {
                            onTextChange(TextFieldValue())
                        },
                    )
                } else {
                    XDTextInput.Trailing.None
                },
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@MethodMarkerSecondary
@Composable
private fun FilterBarHeaderPreview() {
    FilterBarHeader(
        text = "FilterBarHeader".toAnnotatedString(),
        onTextChange = {},
    )
}
