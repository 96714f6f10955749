package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.R
import pl.velvirix.ui.XDHelper
import pl.velvirix.ui.common.MethodMarkerSecondary

/**
 * The notice is shown unless the caller hides it with the visible flag.
 */
@Composable
@MethodMarkerSecondary
fun BasketSplitPaymentNotice(
    modifier: Modifier = Modifier,
    visible: Boolean = true
) {
    if (visible) {
        XDHelper(
            message = stringResource(R.string.label_split_payment),
            modifier = modifier,
            type = XDHelper.Type.Basic,
        )
    }
}
