/*
 * Renders a modal share sheet over a dimmed backdrop, with a title bar, a scrolling list of mixed
 * chat and navigation entries, and an optional animated footer. The caller passes the entries as
 * untyped objects, and each one is matched by its runtime type to the composable that draws it.
 * The optional item picks the footer, and its null state drives the footer's slide animation.
 * Every dismiss path calls the same closeShareScreen callback: back press, backdrop tap, minimize
 * and back in the top bar. Taps on entries are forwarded through onItemClick.
 */
package pl.velvirix.ui.feature.chat.v2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.LinearOutSlowInEasing
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.FooterButtonItem
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.delegate.NavigationHeader
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.delegate.CenteredTextItem
import pl.velvirix.ui.common.delegate.CenteredText
import pl.velvirix.ui.feature.chat.composable.ChatBottomBar
import pl.velvirix.ui.feature.chat.composable.ChatBottomBarDefaults
import pl.velvirix.ui.feature.chat.composable.ChatBottomBarItem
import pl.velvirix.ui.feature.chat.composable.ChatIndicators
import pl.velvirix.ui.feature.chat.composable.ChatIndicatorsItem
import pl.velvirix.ui.feature.chat.composable.ChatOrderChoose
import pl.velvirix.ui.feature.chat.composable.ChatOrderMessage
import pl.velvirix.ui.feature.chat.composable.ChatOrderMessageItem
import pl.velvirix.ui.feature.chat.composable.ChatPhoto
import pl.velvirix.ui.feature.chat.composable.ChatPhotoItem
import pl.velvirix.ui.feature.chat.composable.ChatProductChoose
import pl.velvirix.ui.feature.chat.composable.ChatProductChooseItem
import pl.velvirix.ui.feature.chat.composable.ChatProductMessage
import pl.velvirix.ui.feature.chat.composable.ChatProductMessageItem
import pl.velvirix.ui.feature.chat.composable.ChatTextMessage
import pl.velvirix.ui.feature.chat.composable.ChatTextMessageItem
import pl.velvirix.ui.feature.chat.composable.ChatTopBar
import pl.velvirix.ui.feature.chat.composable.ChatTopBarItem
import pl.velvirix.ui.feature.chat.composable.ChatTopBarVariant
import pl.velvirix.ui.feature.chat.composable.ChatWelcomeMessage
import pl.velvirix.ui.feature.chat.composable.OrderChooseItem
import pl.velvirix.ui.feature.chat.screens.ScreenTitle

/**
 * Stateless apart from scroll position; the caller owns item and contentItems, so recomposing with
 * new values is how the footer appears or disappears and the list changes. Entries of unmatched
 * types draw nothing.
 */
@Composable
fun ChatShareScreen(
    title: ScreenTitle,
    item: Any?,
    darkBackground: Boolean = true,
    contentItems: List<Any>,
    closeShareScreen: () -> Unit,
    onItemClick: (Any) -> Unit
) {
    // Read only to fetch the platform animation duration below.
    val context = LocalContext.current
    // Remembered here so the list keeps its scroll offset across recompositions of this screen.
    val screenState = rememberLazyListState()
    // Only the top corners are rounded, giving a bottom-sheet look; the Scaffold is clipped to it.
    val shape = RoundedCornerShape(
        topStart = XDThemeValues.radius.large,
        topEnd = XDThemeValues.radius.large
    )
    // Reading the system short animation time once per composition lifetime avoids a resource
    // lookup on every recomposition; the value is in milliseconds and is converted to Int for each
    // tween.
    val animationDuration = remember {
        context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }
    // Makes the system back gesture dismiss the sheet instead of leaving the underlying screen.
    BackHandler(onBack = closeShareScreen)

    // Full-width backdrop at 60% black; any tap that reaches it, such as one in the strip above
    // the sheet, closes the screen.
    Surface(
        modifier = Modifier.fillMaxWidth()
            .clickable { closeShareScreen() },
        color = Color.Black.copy(alpha = 0.6f)
    ) {
        // The 68 dp top padding leaves part of the backdrop visible and tappable above the sheet.
        Scaffold(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 68.dp)
                .clip(shape)
                // Consumes taps so they don't reach the dismissing background
                .pointerInput(Unit) { detectTapGestures { } },

            topBar = {
                ChatTopBar(
                    ChatTopBarItem(
                        title = title.title,
                        variant = ChatTopBarVariant.Child
                    ),
                    onMinimizeClick = closeShareScreen,
                    onBackClick = closeShareScreen
                )
            },
            bottomBar = {
                Box(
                    Modifier
                        .navigationBarsPadding(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // Shown while item is non-null; it slides in from a full height below its
                    // final position and fades at the same duration, and it reverses on exit. A
                    // non-null item of any other type still counts as visible but draws nothing.
                    AnimatedVisibility(
                        visible = item != null,
                        enter = slideInVertically(
                            animationSpec = tween(
                                durationMillis = animationDuration.toInt(),
                                easing = LinearOutSlowInEasing
                            ),
                            initialOffsetY = { it }
                        ) + fadeIn(
                            animationSpec = tween(
                                durationMillis = animationDuration.toInt()
                            )
                        ),
                        exit = slideOutVertically(
                            animationSpec = tween(
                                durationMillis = animationDuration.toInt(),
                                easing = LinearOutSlowInEasing
                            ),
                            targetOffsetY = { it }
                        ) + fadeOut(
                            animationSpec = tween(
                                durationMillis = animationDuration.toInt()
                            )
                        ),

                        ) {
                        // Only these two footer types are drawn.
                        when (item) {
                            is ChatBottomBarItem -> {
                                ChatBottomBar(item = item)
                            }

                            is FooterButtonItem -> FooterButton(item)
                            else -> {}
                        }
                    }
                }
            }
        ) {
            // The flag chooses between the dark and regular theme background. padding(it) applies
            // the Scaffold's insets so entries are not hidden under the top bar or footer, and the
            // 12 dp content padding adds space at both ends of the list.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (darkBackground) XDThemeValues.color.backgroundDark else XDThemeValues.color.background)
                    .navigationBarsPadding()
                    .padding(it),
                state = screenState,
                contentPadding = PaddingValues(vertical = 12.dp)
            ) {
                // Entries are identified by position only, so inserting or removing one shifts the
                // state of those after it. Any type not matched below renders nothing but can
                // still get a divider.
                itemsIndexed(contentItems) { index, content ->
                    when (content) {
                        is NavigationHeaderItem -> {
                            // Headers are given an explicit neutral color instead of relying on a
                            // default.
                            NavigationHeader(
                                item = content,
                                color = XDResources.Color.Neutral100
                            )
                        }

                        is NavigationItem -> {
                            // Navigation rows and the clickable chat types share this one
                            // callback, which receives the entry as Any, so the caller must check
                            // its type.
                            Navigation(item = content, onClick = onItemClick)
                        }

                        is ChatTextMessageItem -> ChatTextMessage(content)
                        is ChatProductMessageItem -> ChatProductMessage(content, onItemClick)
                        is ChatProductChooseItem -> ChatProductChoose(content, onItemClick)
                        is ChatPhotoItem -> ChatPhoto(content, onItemClick)
                        is OrderChooseItem -> ChatOrderChoose(content, onItemClick)
                        is ChatOrderMessageItem -> ChatOrderMessage(content, onItemClick)
                        is ChatIndicatorsItem -> ChatIndicators(content)
                        is CenteredTextItem -> CenteredText(item = content)
                        is ChatBottomBarDefaults -> ChatWelcomeMessage()
                    }

                    // Dividers follow every item except the message-like types listed here. The
                    // index check leaves the last item of any type without a divider.
                    val itemPadding = if (
                        content is ChatBottomBarDefaults ||
                        content is ChatTextMessageItem ||
                        content is ChatPhotoItem ||
                        content is ChatOrderMessageItem ||
                        content is ChatProductMessageItem ||
                        content is ChatIndicatorsItem ||
                        content is CenteredTextItem
                    ) false else index < contentItems.size - 1

                    // Example with three entries [NavigationItem, ChatTextMessageItem,
                    // NavigationItem]: index 0 is not in the list of excluded types and 0 < 2, so
                    // a divider is drawn; index 1 is a text message, so none is drawn; index 2
                    // fails 2 < 2, so none is drawn. An unmatched type at index 0 would still be
                    // followed by a divider.
                    if (itemPadding) {
                        XDDivider()
                    }
                }
            }
        }
    }
}
