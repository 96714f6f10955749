/*
 * Draws a clipped column of two tappable rows, one for calling and one for writing an email, and
 * each row forwards its tap to its own callback. Both rows use the surface colour but round
 * opposite corners. A 2 dp gap between them leaves the column unpainted there, so the pair reads
 * as one card split by a thin line.
 */
package pl.velvirix.ui.feature.checkout.thank_you.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDNavigationView
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
public fun QuestionsAboutPayment(
    onCallClick: Function0<Unit>,
    onWriteEmailClick: Function0<Unit>,
    modifier: Modifier = Modifier
) {
    val backgroundColor = XDThemeValues.color.surface
    // The incoming modifier gets the 8 dp clip and goes only to the column, so a caller's size or
    // padding never reaches the rows.
    Column(
        modifier = modifier.clip(RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Labels are resolved here with stringResource, so they follow the current configuration.
        val call = stringResource(R.string.call)
        // Top item rounds only its upper corners
        var modifierBuilder: Modifier = Modifier.background(
            backgroundColor,
            RoundedCornerShape(
                topStart = XDThemeValues.radius.regular,
                topEnd = XDThemeValues.radius.regular
            )
        )
        // Only the upper corners are rounded here, and the lower corners are left square so this
        // row meets the gap cleanly.
        XDNavigationView(
            call,
            modifierBuilder,
            leftIcon = ImageSource.Resource(R.drawable.ic_phone_24),
            onNavigationViewClick = { onCallClick() }
        )
        spacer(2.dp)
        // modifierBuilder is reassigned rather than chained onto its first value. The bottom row
        // therefore gets only the lower-corner background and none of the upper-corner shape.
        val writeEmail = stringResource(R.string.write_email)
        // Bottom item rounds only its lower corners
        modifierBuilder = Modifier.background(
            backgroundColor,
            RoundedCornerShape(
                bottomEnd = XDThemeValues.radius.regular,
                bottomStart = XDThemeValues.radius.regular
            )
        )
        XDNavigationView(
            writeEmail,
            modifierBuilder,
            leftIcon = ImageSource.Resource(R.drawable.ic_email_24),
            onNavigationViewClick = { onWriteEmailClick() }
        )
    }
}

@Composable
@MethodMarker
private fun QuestionsAboutPaymentPreview() {
    // Empty lambdas let the preview draw both rows with taps doing nothing.
    QuestionsAboutPayment({}, {})
}
