/*
 * Shows one line of secondary-coloured body text from the product_questions_ask_others resource,
 * with no state or callbacks; the caller controls only the modifier.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.feature.product.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@MethodMarker
@Composable
internal fun AskOthers(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.product_questions_ask_others),
        modifier = modifier,
        color = XDThemeValues.colors.textSecondary,
        style = XDThemeValues.typography.body
    )
}
