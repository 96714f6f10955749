/*
 * Lays out the chat screen as a Scaffold, with ChatScreenBoxItemHolder on top,
 * ChatScreenBoxContent at the bottom and ChatScreenBoxItemMain as the body. Most parameters pass
 * straight through to those three children. This function itself only builds the outer modifier,
 * which adds insets, a tap handler that hides the keyboard, and a circular reveal driven by
 * isSecondFlagSet.
 */
package pl.velvirix.ui.feature.chat

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.k3_2
import androidx.compose.ui.unit.dp
import b0.a_2
import b1.u1_2
import kotlinx.coroutines.CoroutineScope
import p0.h_2
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.feature.chat.composable.util.circularReveal
import u1.e_2

@Composable
internal fun ChatScreenContent(
    bottomInsetsModifier: h_2,
    keyboardController: k3_2,
    circularRevealDuration: Long,
    onChatCancelClick: () -> Unit,
    isSecondFlagSet: MutableState<Boolean>,
    chatState: ChatUIState,
    onSkeletonClick: () -> Unit,
    onVisualBottomStateChange: () -> Unit,
    animationDuration: Long,
    contentState: u1_2,
    onBottomButtonClick: () -> Unit,
    listState: LazyListState,
    onToolbarFullCardClick: () -> Unit,
    context: Context,
    animationState: a_2,
    performInputPhotoClick: (Uri) -> Unit,
    coroutineScope: CoroutineScope,
    cancelPrompt: () -> Unit,
) {
    // The insets come before the fixed 68dp top padding, so the content stays clear of the
    // navigation bar and the keyboard. bottomInsetsModifier is merged in through e_2.a.
    val screenModifier = e_2.a(
        Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding()
            .padding(top = 68.dp),
        bottomInsetsModifier,
    )

    // Reading isSecondFlagSet.value during composition subscribes this function to the flag. Each
    // change therefore recomposes it and reapplies circularReveal with the new value.
    val contentModifier = screenModifier
        .pointerInput(Unit) {
            // The Unit key installs this detector once and never restarts it, so a later
            // keyboardController instance would not replace the one captured here.
            detectTapGestures { keyboardController.hide() }
        }
        .circularReveal(
            isSecondFlagSet.value,
            circularRevealDuration,
            onChatCancelClick,
        )

    // Scaffold measures topBar and bottomBar first and passes their sizes to the body as
    // paddingValues. ChatScreenBoxItemMain must apply them, or it draws under the bars.
    Scaffold(
        modifier = contentModifier,
        topBar = {
            ChatScreenBoxItemHolder(
                chatState = chatState,
                onSkeletonClick = onSkeletonClick,
                onVisualBottomStateChange = onVisualBottomStateChange,
            )
        },
        bottomBar = {
            ChatScreenBoxContent(
                chatState = chatState,
                animationDuration = animationDuration,
            )
        },
        contentColor = AppTheme.colors.background,
    ) { paddingValues ->
        ChatScreenBoxItemMain(
            paddingValues = paddingValues,
            contentState = contentState,
            onBottomButtonClick = onBottomButtonClick,
            chatState = chatState,
            listState = listState,
            onToolbarFullCardClick = onToolbarFullCardClick,
            context = context,
            animationState = animationState,
            performInputPhotoClick = performInputPhotoClick,
            coroutineScope = coroutineScope,
            cancelPrompt = cancelPrompt,
            isSecondFlagSet = isSecondFlagSet,
        )
    }
}
