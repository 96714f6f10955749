/*
 * Shows a UI error as bold, centred text in a full-width padded column, and adds a secondary
 * refresh button below it only when the error carries a retry action. The message is resolved
 * through the current Android context, so deferred strings become plain text before display. The
 * button does not run retryAction itself; it hands the whole item to onRefreshClick.
 */
package pl.velvirix.lib_ui_common.delegate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.resolveUiErrorMessage
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.MethodMarker

@Composable
fun ErrorRetry(
    item: ErrorRetryItem,
    onRefreshClick: (item: ErrorRetryItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // resolveUiErrorMessage needs an Android Context, which is read from LocalContext inside
        // the composition.
        val error = resolveUiErrorMessage(LocalContext.current, item.error)
        Text(
            text = error,
            style = XDTheme.typography.body.copy(
                color = XDTheme.colors.text.copy(alpha = XDTheme.opacity.high.float),
                fontWeight = FontWeight.Bold,
            )
        )
        // The retry button is shown only when the error offers a retry action
        if (item.error.retryAction != null) {
            VerticalSpacer(64.dp)
            XDButton(
                text = stringResource(R.string.refresh),
                onClick = { onRefreshClick(item) },
                variant = XDButton.Variant.Secondary,
            )
        }
    }
}

@MethodMarker
@Composable
private fun ErrorRetryPreview() {
    // The preview sets a non-null retryAction, so both the message and the refresh button render.
    ErrorRetry(
        item = ErrorRetryItem(
            error = UIError(
                errorMessage = "ErrorRetryItem".toDeferrableString(),
                retryAction = {},
            )
        ),
        onRefreshClick = {},
    )
}
