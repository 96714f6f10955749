/*
 * Draws a one-line search input with a placeholder and a leading loupe icon on a padded, themed
 * background. The function keeps no state of its own. The caller supplies the current
 * TextFieldValue and gets every edit through onChange, so the caller owns the query text, cursor
 * and selection. Using TextFieldValue rather than a plain String lets the selection travel with
 * the text.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.XDPreview

@Composable
fun SearchBar(
    text: TextFieldValue,
    onChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom padding (16 dp) is twice the top padding (8 dp), which leaves more room between
    // the input and whatever sits below the bar.
    Box(
        modifier = modifier
            .background(color = XDTheme.color.background)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
    ) {
        XDTextInput(
            Modifier.fillMaxWidth(),
            Modifier.fillMaxWidth(),
            data = XDTextInput.Data(
                text = text,
                placeholder = stringResource(R.string.basket_departments_search),
                onValueChange = onChange,
                maxLines = 1,
                leading = XDTextInput.Leading.Icon(XDResources.Icon.Loupe20),
            ),
        )
    }
}

@Composable
@XDPreview
private fun SearchBarPreview() {
    // The preview starts from an empty TextFieldValue and drops every edit.
    SearchBar(
        text = TextFieldValue(),
        onChange = {},
    )
}
