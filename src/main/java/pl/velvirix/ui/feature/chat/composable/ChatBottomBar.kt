/*
 * Renders the chat screen's bottom area: an overlay zone for quick replies and an expandable share
 * menu, a divider, and an input panel with an optional attachment preview, a plus button and a
 * message field. All content and callbacks come from one ChatBottomBarItem. The only state held
 * here is whether the share menu is open, which drives both the menu's slide and fade and the plus
 * button's rotation. Both the trailing send action and the keyboard's send key hide the keyboard
 * and clear focus before passing the current text to onSendMessage.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
fun ChatBottomBar(
    item: ChatBottomBarItem
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Remembered across recompositions but, being plain remember, not across configuration
    // changes. The plus button toggles it, and every share action resets it to false.
    var isExpanded by remember { mutableStateOf(false) }
    // Read from resources once; remember has no keys, so recomposition does not re-read it. It
    // times only the plus icon's rotation.
    val addAnimationDuration = remember { context.resources.getInteger(R.integer.chat_add_animation_duration) }
    // Animates between 0 and 45 degrees. A plus rotated by 45 degrees reads as a cross while the
    // menu is open, and it turns back when the menu closes.
    val rotation: Float by animateFloatAsState(
        targetValue = if (isExpanded) 45f else 0f,
        animationSpec = tween(durationMillis = addAnimationDuration, easing = LinearOutSlowInEasing),
        label = "ShareButtonRotation"
    )
    // The system short animation time in milliseconds, stored as Long and converted back to Int
    // for each tween of the share menu.
    val animationDuration = remember { context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong() }

    Column(
        modifier = Modifier.background(XDThemeValues.color.backgroundSecondary)
    ) {
        // Box stacks its children, so the share menu, drawn second and aligned bottom-end, sits on
        // top of the quick replies when both are visible.
        Box {
            // An empty quick-reply list hides this section using AnimatedVisibility's default
            // transitions.
            androidx.compose.animation.AnimatedVisibility(visible = item.quickReplies.isNotEmpty()) {
                ChatQuickReplies(
                    data = item.quickReplies,
                    onReplyClick = item.onReplyClick
                )
            }

            // The offset lambda returns the full height, so the menu enters from one full height
            // below its resting place and exits the same way, fading meanwhile.
            androidx.compose.animation.AnimatedVisibility(
                visible = isExpanded,
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = slideInVertically(animationSpec = tween(durationMillis = animationDuration.toInt(), easing = LinearOutSlowInEasing)) { it } +
                        fadeIn(animationSpec = tween(durationMillis = animationDuration.toInt())),
                exit = slideOutVertically(animationSpec = tween(durationMillis = animationDuration.toInt(), easing = LinearOutSlowInEasing)) { it } +
                        fadeOut(animationSpec = tween(durationMillis = animationDuration.toInt()))
            ) {
                // Each share callback runs the item's handler first and then collapses the menu,
                // which also rotates the plus button back to 0.
                ChatShare(
                    showOrderAction = item.isUserLoggedIn,
                    onShareProductClick = {
                        item.onShareProductClick()
                        isExpanded = false
                    },
                    onSharePhotoClick = {
                        item.onSharePhotoClick()
                        isExpanded = false
                    },
                    onShareOrderClick = {
                        item.onShareOrderClick()
                        isExpanded = false
                    }
                )
            }
        }

        XDDivider()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(XDThemeValues.color.backgroundPrimary)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // Shown only when an attachment is present, followed by a 12dp gap before the input
            // row.
            item.attachment?.let { attachment ->
                ChatAttachment(item = attachment)
                spacer(12.dp)
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                XDIconButton(
                    onClick = { isExpanded = !isExpanded },
                    modifier = Modifier.rotate(rotation),
                    variant = XDIconButton.Variant.Glass,
                    size = XDIconButton.Size.XS,
                    iconName = XDResources.Icon.Plus24
                )

                spacer(16.dp)

                // The keyboard send key always hides the keyboard and clears focus, but forwards
                // the text only when canSendMessage is true. The text grows to at most 4 lines.
                XDTextInput(
                    modifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = item.textFieldValue,
                        placeholder = stringResource(R.string.chat_message_hint),
                        onValueChange = {
                            item.onMessageChanged(it)
                        },
                        trailing = if (item.canSendMessage) {
                            // Present only when sending is allowed, so this click handler sends
                            // without checking canSendMessage again.
                            XDTextInput.Trailing.Action(
                                icon = XDResources.Icon.SendSolid24,
                                onClick = {
                                    keyboardController?.hide()
                                    focusManager.clearFocus()
                                    item.onSendMessage(item.textFieldValue)
                                }
                            )
                        } else {
                            // When sending is not allowed, a static icon with no click handler
                            // takes the trailing slot.
                            XDTextInput.Trailing.Icon(icon = XDResources.Icon.Send24)
                        },
                        inputMask = XDTextInput.InputMask.CapSentences,
                        imeAction = ImeAction.Send,
                        onImeAction = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            if (item.canSendMessage) item.onSendMessage(item.textFieldValue)
                        },
                        maxLines = 4
                    )
                )
            }
        }
    }
}

/**
 * Shows the bar with no quick replies, no attachment and the menu closed. canSendMessage true
 * shows the active send action, and isUserLoggedIn false hides the order action in ChatShare.
 */
@MethodMarker
@Composable
private fun ChatBottomBarPreview() {
    ChatBottomBar(
        item = ChatBottomBarItem(
            quickReplies = listOf(),
            attachment = null,
            textFieldValue = TextFieldValue(),
            canSendMessage = true,
            isUserLoggedIn = false,
            onReplyClick = {},
            onShareProductClick = {},
            onSharePhotoClick = {},
            onShareOrderClick = {},
            onMessageChanged = {},
            onSendMessage = {}
        )
    )
}
