/*
 * Draws a countdown-style card: a rounded, shadowed box holding an optional one-line header above
 * a row of four number-and-label cells for days, hours, minutes and seconds. XDTimer builds the
 * card and calls TimeSubdivision once per unit, in that fixed order, with a localized label.
 * Colours, shadow and text sizes come from XDResources ids resolved at composition time. The
 * composables keep no state, so callers must recompose with new values for the display to change.
 */
package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.velvirix.R

/**
 * Each number is shown exactly as passed, with no range check and no zero padding, so 9 seconds
 * renders as "9" and a negative value keeps its minus sign.
 */
@Composable
fun XDTimer(
    header: String?,
    days: Int,
    hours: Int,
    minutes: Int,
    seconds: Int,
    modifier: Modifier = Modifier
) {
    // Shadow and background use the same 8dp rounded shape, so the shadow outline follows the
    // card's rounded corners.
    Box(
        modifier = modifier
            .shadow(
                elevation = dimensionResource(XDResources.Shadow.Shadow4.resId),
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                color = colorResource(XDResources.Color.Neutral100.resId),
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // IntrinsicSize.Min sizes the column to its content's minimum intrinsic height rather than
        // stretching to the incoming constraints.
        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 12.dp)
                .height(IntrinsicSize.Min),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null or empty header skips the Text entirely, and the check means the !! below is
            // only reached with a non-null value.
            if (header.isNullOrEmpty().not()) {
                // The header is limited to one line and ellipsized, and it carries the
                // "headerText" test tag for UI tests to find.
                Text(
                    text = header!!,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("headerText"),
                    color = colorResource(XDResources.Color.Neutral900.resId),
                    fontSize = dimensionResource(XDResources.Typography.FontSizeXS.fontSizeRes).value.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = dimensionResource(XDResources.Typography.FontSizeXS.lineHeightRes).value.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // This gap is added whether or not a header is shown.
            Spacer(Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TimeSubdivision(days, stringResource(R.string.days))
                Spacer(Modifier.height(8.dp))
                TimeSubdivision(hours, stringResource(R.string.hours))
                Spacer(Modifier.height(8.dp))
                TimeSubdivision(minutes, stringResource(R.string.minutes))
                Spacer(Modifier.height(8.dp))
                TimeSubdivision(seconds, stringResource(R.string.seconds))
            }
        }
    }
}

@Composable
private fun RowScope.TimeSubdivision(value: Int, label: String) {
    // Weight 1f gives every cell the same share of the row's width, so the four cells line up
    // evenly whatever their digit counts.
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The dimension resource's numeric value is reused as sp, so a 24dp font-size dimension
        // becomes 24.sp.
        Text(
            text = value.toString(),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(XDResources.Color.Neutral900.resId),
            fontSize = dimensionResource(XDResources.Typography.FontSizeXL.fontSizeRes).value.sp,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(XDResources.Typography.FontSizeXL.lineHeightRes).value.sp
        )
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(XDResources.Color.Neutral600.resId),
            fontSize = dimensionResource(XDResources.Typography.FontSize3XS.fontSizeRes).value.sp,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(XDResources.Typography.FontSize3XS.lineHeightRes).value.sp
        )
    }
}

/**
 * Default arguments supply the preview data, rendering header "XDTimer" with cells 6, 21, 37 and
 * 9.
 */
@Preview(showSystemUi = true)
@Composable
private fun XDTimerPreview(
    header: String = "XDTimer",
    days: Int = 6,
    hours: Int = 21,
    minutes: Int = 37,
    seconds: Int = 9
) {
    XDTimer(header, days, hours, minutes, seconds)
}
