/*
 * Shows Material 3 snackbars with the app's colors and type sizes inside a swipe-to-dismiss
 * wrapper. SnackbarAutoLaunch creates its own host state, posts one message on first composition
 * and renders it through XDSnackbar. XDSnackbar draws whatever the given SnackbarHostState
 * currently holds, in a full-width box drawn above its siblings. It places the optional action
 * either beside the message, splitting the screen width 75/25, or on its own row. The showSnackbar
 * extension clears any visible snackbar, shows a label only when an action callback is given, and
 * passes the result to the matching callback.
 */
package pl.velvirix.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import pl.velvirix.R

/**
 * Share of the screen width taken by the message when the action is shown beside it
 */
const val messagePaddingScale = 0.75F

/**
 * Share of the screen width taken by the action slot when it is shown beside the message
 */
const val actionHeightScale = 0.25F

@Composable
fun SnackbarAutoLaunch(
    snackbarMessage: String,
    actionLabel: String?,
    actionOnNewLine: Boolean,
    snackbarDuration: SnackbarDuration
) {
    // Remembered so the host state survives recomposition; XDSnackbar reads currentSnackbarData
    // from it to choose the swipe state and draw the content.
    val snackbarHostState = remember { SnackbarHostState() }
    val snackbarScope = rememberCoroutineScope()

    // Keyed on Unit, so it runs only once per entry into composition; later changes to the
    // parameters do not post a new message.
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar times out, is dismissed or has its action
        // taken, so it runs in the remembered scope tied to this composable.
        snackbarScope.launch {
            // Clears a snackbar that is still showing, so the new one appears at once instead of
            // waiting in the host's queue.
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                snackbarMessage,
                actionLabel = actionLabel,
                duration = snackbarDuration
            )
        }
    }

    // The action button calls performAction and then this onDismiss, so tapping it both reports
    // ActionPerformed and closes the snackbar.
    XDSnackbar(
        snackbarHostState = snackbarHostState,
        actionOnNewLine = actionOnNewLine,
        onDismiss = {
            snackbarHostState.currentSnackbarData?.dismiss()
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun XDSnackbar(
    modifier: Modifier = Modifier,
    snackbarModifier: Modifier = Modifier,
    backgroundContentAlignment: Alignment = Alignment.BottomCenter,
    snackbarHostState: SnackbarHostState,
    actionOnNewLine: Boolean = false,
    fillMaxHeight: Boolean = true,
    onDismiss: () -> Unit = {},
) {
    // Screen width drives the fixed slot widths below. For example, on a 400 dp screen with the
    // action beside the message, the message gets 300 dp and the action 100 dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // zIndex Float.MAX_VALUE draws this box above siblings in the same parent. Filling the height
    // is optional so callers can place it inside a bounded layout.
    Box(
        modifier = modifier
            .then(if (fillMaxHeight) Modifier.fillMaxHeight() else Modifier)
            .fillMaxWidth()
            .zIndex(Float.MAX_VALUE)
    ) {
        // While a snackbar is showing, a horizontal swipe in either direction dismisses its data.
        val state = if (snackbarHostState.currentSnackbarData != null) {
            rememberSwipeToDismissBoxState(
                initialValue = SwipeToDismissBoxValue.Settled,
                confirmValueChange = remember(snackbarHostState) {
                    { dismiss ->
                        when (dismiss) {
                            SwipeToDismissBoxValue.StartToEnd, SwipeToDismissBoxValue.EndToStart -> snackbarHostState.currentSnackbarData?.dismiss()
                            else -> {}
                        }
                        // Returning true accepts every target, including Settled, so the box moves
                        // to wherever the gesture ends.
                        true
                    }
                }
            )
        } else {
            // With no current snackbar, a separate state is remembered that starts at StartToEnd
            // instead of Settled.
            rememberSwipeToDismissBoxState(initialValue = SwipeToDismissBoxValue.StartToEnd)
        }

        // backgroundContent is empty, so nothing is drawn behind the snackbar while it is dragged.
        // The alignment places it inside the full-size box, at the bottom center by default.
        SwipeToDismissBox(
            state = state,
            backgroundContent = {},
            modifier = Modifier.align(backgroundContentAlignment)
        ) {
            // wrapContentHeight(Alignment.Bottom) keeps the snackbar at the bottom of whatever
            // height the host is given.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = snackbarModifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .wrapContentHeight(Alignment.Bottom),
            ) { data ->
                val containerColor = colorResource(XDResources.Color.Neutral900.resId)
                val contentColor = colorResource(XDResources.Color.White.resId)

                // The action slot is built only for a non-empty label; passing null lets Snackbar
                // lay out the message alone.
                val dismissAction: (@Composable () -> Unit)? = if (!data.visuals.actionLabel.isNullOrEmpty()) {
                    {
                        // On its own row the action spans the full width and is pushed right by
                        // CenterEnd. Beside the message it takes a quarter of the screen width.
                        val actionModifier = if (actionOnNewLine) {
                            Modifier
                                .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 4.dp)
                                .fillMaxWidth()
                        } else {
                            Modifier
                                .padding(start = 0.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                                .width(screenWidth * actionHeightScale)
                        }
                        Box(modifier = actionModifier) {
                            // performAction resumes the waiting showSnackbar with ActionPerformed,
                            // and then onDismiss runs the caller's handler.
                            TextButton(
                                onClick = { data.performAction(); onDismiss() },
                                modifier = Modifier.align(Alignment.CenterEnd)
                            ) {
                                Text(
                                    modifier = Modifier.testTag("XDSnackbar_Action"),
                                    text = data.visuals.actionLabel ?: "",
                                    fontSize = dimensionResource(XDResources.Typography.FontSizeS.fontSizeRes).value.sp,
                                    lineHeight = dimensionResource(XDResources.Typography.FontSizeS.lineHeightRes).value.sp,
                                    color = colorResource(XDResources.Color.Brand4700.resId),
                                    textAlign = TextAlign.Right,
                                )
                            }
                        }
                    }
                } else null

                Snackbar(
                    action = dismissAction,
                    actionOnNewLine = actionOnNewLine,
                    containerColor = containerColor,
                    contentColor = contentColor,
                ) {
                    val actionLabel = data.visuals.actionLabel
                    // Chooses one of three layouts. With no action, the message takes the full
                    // width with even padding. With the action on a new row, it keeps the full
                    // width but leaves a smaller bottom gap. With the action beside it, the
                    // message is limited to three quarters of the screen width with narrower end
                    // padding.
                    val messageModifier = if (actionLabel.isNullOrEmpty()) {
                        Modifier
                            .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp)
                            .fillMaxWidth()
                    } else if (actionOnNewLine) {
                        Modifier
                            .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 8.dp)
                            .fillMaxWidth()
                    } else {
                        Modifier
                            .padding(start = 16.dp, top = 14.dp, end = 8.dp, bottom = 14.dp)
                            .width(screenWidth * messagePaddingScale)
                    }
                    Text(
                        modifier = messageModifier.testTag("XDSnackbar_Message"),
                        text = data.visuals.message,
                        fontSize = dimensionResource(XDResources.Typography.FontSizeS.fontSizeRes).value.sp,
                        lineHeight = dimensionResource(XDResources.Typography.FontSizeS.lineHeightRes).value.sp,
                        color = colorResource(XDResources.Color.White.resId),
                        textAlign = TextAlign.Left,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun XDSnackbarPreview() {
    // Previews the layout with the action on its own row, using a short duration.
    SnackbarAutoLaunch("Message", "Label", true, SnackbarDuration.Short)
}

/**
 * Shows a snackbar whose action label appears only when onActionClick is given, then runs the
 * callback that matches the outcome. It returns the result once the snackbar has left the screen.
 */
suspend fun SnackbarHostState.showSnackbar(
    context: Context,
    message: String,
    actionLabel: String? = null,
    duration: SnackbarDuration = SnackbarDuration.Short,
    onActionClick: (suspend () -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
): SnackbarResult {
    // Dismisses any visible snackbar first, so this one shows at once instead of queuing behind
    // it.
    currentSnackbarData?.dismiss()
    // An action callback without a label falls back to the default action text
    val label = if (onActionClick != null && actionLabel == null) {
        context.getString(R.string.snackbar_default_action)
    } else if (onActionClick != null) {
        actionLabel
    } else {
        null
    }
    // Suspends until the snackbar times out, is dismissed or has its action taken; with Indefinite
    // duration, only a dismiss or the action ends it.
    val result = showSnackbar(message, label, duration = duration)
    when (result) {
        SnackbarResult.Dismissed -> onDismiss?.invoke()
        // onActionClick is a suspend function, so it runs in the caller's coroutine before the
        // result is returned.
        SnackbarResult.ActionPerformed -> onActionClick?.invoke()
    }
    return result
}
