/*
 * Draws a modal alert dialog from a DialogData description, with an optional icon, a title, two
 * message blocks and one to three text buttons. Dialog sets fixed spacing and text styles, passes
 * the dismissal flags to BasicAlertDialog and lays the content out top to bottom in a Column.
 * DialogButtons adds the buttons in tertiary, secondary, primary order, inside either a stacked
 * Column or an end-aligned Row. Each button click runs its own handler and then onDismiss, so the
 * caller closes the dialog by reacting to onDismiss. A preview shows the stacked three-button
 * case.
 */
package pl.velvirix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import pl.velvirix.ui.common.MethodMarker

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun Dialog(
    dialogData: DialogData,
    modifier: Modifier = Modifier
) {
    // Buttons are stacked when all three are present or when explicitly requested
    val useStackedButtons = dialogData.secondaryButtonData != null &&
        dialogData.tertiaryButtonData != null ||
        dialogData.stackedButtons

    // Content is inset 24dp on all sides. The icon and title each leave 16dp below them, and each
    // message leaves 24dp, so the last message sits 24dp above the buttons.
    val contentPadding = PaddingValues(24.dp)
    val iconPadding = PaddingValues(bottom = 16.dp)
    val titlePadding = PaddingValues(bottom = 16.dp)
    val messagePadding = PaddingValues(bottom = 24.dp)
    val shape = AlertDialogDefaults.shape
    val tonalElevation = AlertDialogDefaults.TonalElevation
    // The title and button styles use the theme's primary text colour and the message style uses
    // the secondary colour. The button style is not applied to a Text directly but is provided
    // around the whole button area further down.
    val titleTextStyle = TextStyle.Default.copy(
        color = XDThemeValues.color.textPrimary,
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 32.sp,
        letterSpacing = 0.0.sp
    )
    val messageTextStyle = TextStyle.Default.copy(
        color = XDThemeValues.color.textSecondary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 20.sp,
        letterSpacing = 0.2.sp
    )
    val buttonTextStyle = TextStyle.Default.copy(
        color = XDThemeValues.color.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp,
        letterSpacing = 0.1.sp
    )
    val buttonsArrangement = Arrangement.spacedBy(8.dp)

    // A back press or outside tap produces a dismiss request only when the matching
    // DialogProperties flag is true. If onDismiss is null these requests do nothing, and the
    // dialog stays until the caller stops composing it.
    BasicAlertDialog(
        onDismissRequest = { dialogData.onDismiss?.invoke() },
        modifier = modifier,
        properties = DialogProperties(
            dismissOnBackPress = dialogData.dismissOnBackPress,
            dismissOnClickOutside = dialogData.dismissOnClickOutside
        )
    ) {
        // testTagsAsResourceId exposes the test tags set below as resource ids to UI automation.
        // The surface takes the full width BasicAlertDialog allows and is only as tall as its
        // content.
        Surface(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = shape,
            color = XDThemeValues.color.backgroundPrimary,
            tonalElevation = tonalElevation
        ) {
            // The tag is added before the padding, so the tagged node spans the whole padded
            // content area.
            val dialogModifier = Modifier
                .then(if (dialogData.testTag != null) Modifier.testTag(dialogData.testTag) else Modifier)
                .padding(contentPadding)

            Column(
                modifier = dialogModifier
            ) {
                // The icon is decorative, with no content description, and is centred. Whether it
                // is present also sets the title's alignment.
                dialogData.icon?.let {
                    Icon(
                        painter = it,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(iconPadding)
                            .align(Alignment.CenterHorizontally),
                        tint = XDThemeValues.color.textSecondary
                    )
                }

                // The title is centred when an icon sits above it and start-aligned otherwise. The
                // preview has an icon, so its title is centred.
                dialogData.title?.let {
                    Text(
                        modifier = Modifier
                            .padding(titlePadding)
                            .align(if (dialogData.icon == null) Alignment.Start else Alignment.CenterHorizontally),
                        text = it,
                        style = titleTextStyle
                    )
                }

                // weight with fill = false measures this text after the unweighted icon, title and
                // buttons. It can therefore only take the height left over, which keeps the
                // buttons on screen when the text is long, yet it never stretches to fill spare
                // space.
                dialogData.message?.let {
                    Text(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .padding(messagePadding)
                            .align(Alignment.Start),
                        text = it,
                        style = messageTextStyle
                    )
                }

                // This text has the same weight as the message, so when both are too tall they
                // share the leftover height equally.
                dialogData.additionalMessage?.let {
                    Text(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .padding(messagePadding)
                            .align(Alignment.Start),
                        text = it,
                        style = messageTextStyle
                    )
                }

                ProvideTextStyle(buttonTextStyle) {
                    // In the preview both optional buttons are present, so the stacked path runs
                    // and the buttons are centred 8dp apart. Otherwise a Row aligned to the end
                    // holds them with 8dp gaps.
                    if (useStackedButtons) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = buttonsArrangement
                        ) {
                            DialogButtons(dialogData)
                        }
                    } else {
                        Row(
                            modifier = Modifier.align(Alignment.End),
                            horizontalArrangement = buttonsArrangement
                        ) {
                            DialogButtons(dialogData)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DialogButtons(dialogData: DialogData) {
    // Buttons are emitted tertiary first and primary last, so the primary button ends up rightmost
    // in a Row and at the bottom when stacked.
    dialogData.tertiaryButtonData?.let {
        // The button's own handler runs before onDismiss, and a null onDismiss leaves the dialog
        // open after the click.
        TextButton(
            modifier = if (it.testTag != null) Modifier.testTag(it.testTag) else Modifier,
            onClick = {
                it.onClick()
                dialogData.onDismiss?.invoke()
            }
        ) {
            Text(it.text)
        }
    }

    dialogData.secondaryButtonData?.let {
        TextButton(
            modifier = if (it.testTag != null) Modifier.testTag(it.testTag) else Modifier,
            onClick = {
                it.onClick()
                dialogData.onDismiss?.invoke()
            }
        ) {
            Text(it.text)
        }
    }

    // The primary button is always drawn, since primaryButtonData is read without a null check.
    TextButton(
        modifier = if (dialogData.primaryButtonData.testTag != null) Modifier.testTag(dialogData.primaryButtonData.testTag) else Modifier,
        onClick = {
            dialogData.primaryButtonData.onClick()
            dialogData.onDismiss?.invoke()
        }
    ) {
        Text(dialogData.primaryButtonData.text)
    }
}

@MethodMarker
@Composable
private fun DialogPreview() {
    // With all three buttons set, stacking is forced, and the icon centres the title.
    Dialog(
        dialogData = DialogData(
            title = "Reset settings?",
            message = "This will restart your app preferences back to their default settings. The following accounts will also be signed out",
            primaryButtonData = DialogData.ButtonData(text = "Accept", onClick = { }),
            secondaryButtonData = DialogData.ButtonData(text = "Cancel", onClick = { }),
            tertiaryButtonData = DialogData.ButtonData(text = "Info", onClick = { }),
            onDismiss = { },
            icon = painterResource(id = R.drawable.XDIcon),
        )
    )
}
