/*
 * Shows installment options as tappable rows inside a drawer and turns a one-shot command from the
 * UI state into navigation. InstallmentOptionsDialog holds no state of its own: it draws
 * uiState.options and reports each tapped row through onOptionClick. It also watches
 * uiState.command, and for an OpenDetails command it navigates to the details route and then calls
 * clearCommand. The previews render one row and a three-row list built from the empty state, with
 * no icons.
 */
package pl.velvirix.feature.installment.options

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.feature.installment.R
import pl.velvirix.feature.installment.options.InstallmentOptionsUIState.Option
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.util.obtainPictureUrl
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.spacer

@Composable
internal fun InstallmentOptionsDialog(
    uiState: InstallmentOptionsUIState,
    onOptionClick: (Option) -> Unit,
    clearCommand: () -> Unit,
    navigateTo: (InstallmentDialogRoute) -> Unit,
) {
    // Read once so the effect key and the branch below always see the same command.
    val commandState = uiState.command
    DrawerContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows follow options order; an empty list leaves an empty padded drawer.
            uiState.options.forEach {
                Option(
                    option = it,
                    onClick = onOptionClick,
                )
            }
        }
    }

    // The effect restarts only when the command value changes, and a null command does nothing.
    // Clearing the command after handling it stops the same command from navigating again if the
    // effect is relaunched.
    LaunchedEffect(commandState) {
        if (commandState != null) {
            when (commandState) {
                is InstallmentOptionsViewModel.InstallmentOptionsCommand.OpenDetails -> {
                    // The details route receives both the chosen option's data and the requesting
                    // fragment carried by the command.
                    navigateTo(InstallmentDialogRoute.Details(commandState.installmentOptionData, commandState.requestingFragment))
                }
            }
            clearCommand()
        }
    }
}

@Composable
private fun Option(
    option: Option,
    onClick: (Option) -> Unit,
) {
    val shape = RoundedCornerShape(XDThemeValues.radius.regular)

    // The shape is applied to background, border and clip, and clip comes before
    // clickableWithRipple so the ripple stays inside the rounded corners. Padding comes last, so
    // the padded area is still part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.surface, shape = shape)
            .border(XDThemeValues.borderWidth.thin, XDThemeValues.color.border, shape = shape)
            .clip(shape)
            .clickableWithRipple(onClick = { onClick(option) })
            .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name all width left over after the spacers, image and arrow, so a
        // long name wraps instead of pushing them out.
        Text(
            modifier = Modifier.weight(1f),
            text = option.name,
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = XDThemeValues.typography.body,
        )
        16.dp.spacer()
        // A null icon means no URL is requested. The same placeholder drawable covers both loading
        // and failure.
        AsyncImage(
            modifier = Modifier
                .darkModeOverlay(RoundedCornerShape(XDThemeValues.radius.small))
                .padding(horizontal = 4.dp)
                .size(32.dp),
            model = ImageRequest.Builder(LocalContext.current)
                .data(option.icon?.obtainPictureUrl(24.dp))
                .placeholder(R.drawable.ic_installment_placeholder)
                .error(R.drawable.ic_installment_placeholder)
                .build(),
            contentDescription = null,
        )
        12.dp.spacer()
        XDIcon(icon = XDResources.Icon.ArrowRight24, tint = XDThemeValues.color.iconDefault)
    }
}

@XDPreview
@Composable
private fun OptionPreview() {
    // The null icon exercises the placeholder image path.
    Option(Option("Szybkie raty", null), onClick = {})
}

@XDPreview
@Composable
private fun ContentPreview() {
    // Starts from the empty state so only the options list differs from the defaults.
    InstallmentOptionsDialog(
        uiState = InstallmentOptionsUIState.empty.copy(
            options = listOf(
                Option("Szybkie raty", null),
                Option("Średnie raty", null),
                Option("Wolne raty", null),
            ),
        ),
        onOptionClick = {},
        clearCommand = {},
        navigateTo = {},
    )
}
