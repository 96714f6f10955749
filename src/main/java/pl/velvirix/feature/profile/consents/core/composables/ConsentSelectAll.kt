/*
 * Draws a "select all" row with a checkbox icon and a bold label on the surface background.
 * Tapping anywhere on the row calls onSelectAllClick. The row keeps no state: the caller owns
 * checked and must flip it in response to the click, or the icon will not change.
 */
package pl.velvirix.feature.profile.consents.core.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.ui.XDCheckboxIcon
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer

@Composable
internal fun ConsentSelectAll(
    checked: Boolean,
    onSelectAllClick: () -> Unit,
) {
    // Background and click handling come before padding, so both the colour and the ripple cover
    // the padded area.
    Row(
        modifier = Modifier
            .testTag("consent_check_all")
            .fillMaxWidth()
            .background(XDThemeValues.color.surface)
            .clickableWithRipple(onClick = onSelectAllClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        XDCheckboxIcon(
            state = when (checked) {
                true -> XDCheckboxIcon.State.Selected
                false -> XDCheckboxIcon.State.Unselected
            },
            size = XDCheckboxIcon.IconSize.M,
        )
        8.dp.spacer()
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.select_all),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.body,
        )
    }
}

@MethodMarkerSecondary
@Composable
private fun ConsentSelectAllPreview() {
    // The preview sets checked to true to show the Selected icon.
    ConsentSelectAll(checked = true) {}
}
