/*
 * Draws the body of the department opening-hours drawer. It is one full-width, padded row with an
 * info icon beside the text. The text comes from the opening_hours_info string resource, with the
 * opening hours passed in as its format argument.
 */
package pl.velvirix.feature.department_opening_hours

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
internal fun DepartmentOpeningHoursDialog(
    openingHours: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                top = 20.dp,
                end = 24.dp,
                bottom = 28.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        XDIcon(
            icon = XDResources.Icon.InfoCircle24,
            tint = XDThemeValues.color.infoIcon,
        )
        // The hours string is inserted unchanged, so line breaks inside it show as separate lines
        // of text.
        Text(
            text = stringResource(R.string.opening_hours_info, openingHours),
            style = XDThemeValues.typography.body.copy(color = XDThemeValues.color.textPrimary)
        )
    }
}

@MethodMarker
@Composable
private fun DepartmentOpeningHoursDialogPreview() {
    // This private preview only feeds the dialog a sample multi-line weekly schedule.
    DepartmentOpeningHoursDialog(
        openingHours = "Poniedziałek-piątek: 08:00-20:00\nSobota: 09:00-15:00\nNiedziela: nieczynne",
    )
}
