/*
 * Shows a scrollable drawer that explains three kinds of notifications and offers a full-width
 * log-in button, then turns a pending command in the UI state into a result that closes the
 * dialog. The dialog keeps no state of its own. A button press only calls onLogInButtonClick. The
 * dialog reacts to uiState.command. When the command is LogInRequest, it calls closeWithResult and
 * then clearCommand, in that order.
 */
package pl.velvirix.feature.start.dialogs.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import pl.velvirix.feature.start.R
import pl.velvirix.feature.start.dialogs.notifications.StartNotificationsViewModel.Command
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.xdButton
import androidx.compose.ui.res.stringResource

/**
 * The dialog is stateless, so callers must supply the state and all three callbacks. Clicks and
 * closing go out through the callbacks, and the command comes in through uiState.
 */
@Composable
internal fun StartNotificationsDialog(
    uiState: StartNotificationsUIState,
    onLogInButtonClick: () -> Unit,
    closeWithResult: (String, Any?) -> Unit,
    clearCommand: () -> Unit,
) {
    DrawerContent {
        // The padding comes after verticalScroll, so it belongs to the scrolled content and moves
        // with it, and the whole dialog can still be reached on short screens.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
        ) {
            // The extra 8dp here sits inside the outer 16dp, so the texts and options are inset
            // 24dp (16 + 8) while the button below keeps the wider 16dp inset.
            Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(
                    text = stringResource(R.string.start_notifications_title),
                    color = XDThemeValues.color.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.headline,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.start_notifications_description),
                    color = XDThemeValues.color.textPrimary,
                    style = XDThemeValues.typography.body,
                )
                Spacer(modifier = Modifier.height(20.dp))
                InformationOption(
                    icon = XDResources.Icon.Package24,
                    title = stringResource(R.string.start_notifications_orders_title),
                    description = stringResource(R.string.start_notifications_orders_description),
                )
                Spacer(modifier = Modifier.height(24.dp))
                InformationOption(
                    icon = XDResources.Icon.Promotion24,
                    title = stringResource(R.string.start_notifications_promotions_title),
                    description = stringResource(R.string.start_notifications_promotions_description),
                )
                Spacer(modifier = Modifier.height(24.dp))
                InformationOption(
                    icon = XDResources.Icon.ShieldArrow24,
                    title = stringResource(R.string.start_notifications_shield_title),
                    description = stringResource(R.string.start_notifications_shield_description),
                )
            }
            Spacer(modifier = Modifier.height(28.dp))
            // The button only forwards the click through onLogInButtonClick. Closing happens
            // later, through the command effect below.
            xdButton(
                text = stringResource(R.string.start_notifications_log_in_button),
                onClick = onLogInButtonClick,
                modifier = Modifier.fillMaxWidth(),
                palette = XDThemeValues.colorPalette.primary,
                size = XDButton.Size.L,
            )
        }
    }

    // The effect restarts whenever the command value changes and does nothing while it is null.
    // Because it is keyed on the value, a second LogInRequest restarts it only if the command
    // changed in between.
    LaunchedEffect(uiState.command) {
        uiState.command?.let {
            when (it) {
                Command.LogInRequest -> {
                    // The caller must read the result under this exact key. The value true marks
                    // that a log-in was requested.
                    closeWithResult(
                        "StartNotificationsLogIn",
                        true,
                    )
                }
            }
            // This runs after closeWithResult, so the command is marked as handled only once the
            // result has been sent.
            clearCommand()
        }
    }
}

/**
 * Each option is a row with a secondary-tinted icon, a 12dp gap and a bold title above a smaller
 * secondary description.
 */
@Composable
private fun InformationOption(
    icon: XDResources.Icon,
    title: String,
    description: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        XDIcon(
            icon = icon,
            tint = XDThemeValues.color.textSecondary,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // With weight(1f), the text column takes the width left after the icon and spacer, so long
        // descriptions wrap instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = title,
                color = XDThemeValues.color.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.body,
            )
            Text(
                text = description,
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.bodySmall,
            )
        }
    }
}

@XDPreview
@Composable
private fun StartNotificationsDialogPreview() {
    // The default state has no command, so the preview runs no closing logic.
    StartNotificationsDialog(
        uiState = StartNotificationsUIState.default,
        onLogInButtonClick = { },
        closeWithResult = { _, _ -> },
        clearCommand = { },
    )
}

@XDPreview
@Composable
private fun InformationOptionPreview() {
    InformationOption(
        icon = XDResources.Icon.Package24,
        title = "Statusie Twoich zamówień",
        description = "Na bieżąco będziesz wiedzieć na jakim etapie jest Twoje zamówienie.",
    )
}
