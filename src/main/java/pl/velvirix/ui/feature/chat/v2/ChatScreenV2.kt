/*
 * Renders the chat screen from a single ChatUIState and reports user actions and lifecycle events
 * through the lambdas passed in. On entry it starts the chat once and then runs several effects on
 * shared state: one reports when the list reaches its top or bottom edge, one fades the input in
 * or out, one hides the keyboard while scrolling, and one opens the image picker when the state
 * asks for it. The list state, input alpha, snackbar host and coroutine scope are created here and
 * handed to ChatScreenContent. A picked image goes through copyFileFromUri, which reads its
 * metadata, copies it to a temp file and passes the result to sharePhoto, or passes any failure to
 * reportError.
 */
package pl.velvirix.ui.feature.chat.v2

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import pl.velvirix.R
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.util.UriFileCopier
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.feature.chat.ChatUIState
import pl.velvirix.ui.feature.chat.composable.ChatVariant

@Composable
fun ChatScreenV2(
    uiState: ChatUIState,
    onNavigationActionBackClick: () -> Unit,
    onChatVariantClick: (ChatVariant) -> Unit,
    startChat: () -> Unit,
    closeShareScreen: () -> Unit,
    onScrolledToTheTop: () -> Unit,
    onScrolledToTheBottom: (isAtBottom: Boolean) -> Unit,
    onItemClick: (item: Any) -> Unit,
    sharePhoto: (file: File, type: String, size: Long) -> Unit,
    onPhotoChooserOpened: () -> Unit,
    loadMore: () -> Unit,
    reportError: (error: Throwable) -> Unit,
    onResume: () -> Unit,
    onDestroy: () -> Unit,
    clearUiMessage: () -> Unit,
    clearCommand: () -> Unit,
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The effect is keyed on Unit, so it runs when the screen enters composition, and the
    // remembered flag is set only after startChat returns.
    var chatStarted by remember { mutableStateOf(false) }
    LaunchedEffect(key1 = Unit) {
        if (!chatStarted) {
            startChat()
            chatStarted = true
        }
    }

    val listState = rememberLazyListState()
    val isEmpty = uiState.items.isEmpty()
    // Created once, starting at the value that matches the initial state.
    val inputAlpha = remember { Animatable(if (isEmpty) 0f else 1f) }
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // This is the platform's short animation duration in milliseconds, read once and reused for
    // the footer's slide and fade.
    val animationDuration = remember {
        context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }
    // The picker hands back a null uri when the user cancels, and copyFileFromUri then returns
    // without calling either callback.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        copyFileFromUri(context, uri, sharePhoto, reportError)
    }

    // Any change to a key restarts the effect, which resets both remembered flags to null, so the
    // next emission counts as a first report.
    LaunchedEffect(listState, uiState.stackFromEnd, uiState.items.size, onScrolledToTheTop, onScrolledToTheBottom) {
        if (uiState.items.isEmpty()) return@LaunchedEffect

        // Null means nothing has been reported yet. On the first emission onScrolledToTheBottom
        // always fires, since atBottom is never null, and onScrolledToTheTop fires if the list is
        // already at the top.
        var wasAtTop: Boolean? = null
        var wasAtBottom: Boolean? = null
        snapshotFlow {
            // If no item is visible the index falls back to 0, so atEnd is true only when
            // lastIndex is also 0.
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val atStart = !listState.canScrollBackward
            val atEnd = lastVisible >= uiState.items.lastIndex
            // With stackFromEnd the pair is swapped. For example, if the last item is visible and
            // the list can still scroll backward, atEnd is true and atStart is false, so the flow
            // emits (true, false) and the list counts as being at the top.
            if (uiState.stackFromEnd) atEnd to atStart else atStart to atEnd
        }
            .distinctUntilChanged()
            .collectLatest { (atTop, atBottom) ->
                if (atTop && wasAtTop != true) onScrolledToTheTop()
                // onScrolledToTheBottom fires on every change of atBottom in either direction,
                // while onScrolledToTheTop fires only on arriving at the top, never on leaving it.
                if (atBottom != wasAtBottom) onScrolledToTheBottom(atBottom)
                wasAtTop = atTop
                wasAtBottom = atBottom
            }
    }

    // The key is a Boolean, so the effect restarts only when the list switches between empty and
    // non-empty, not on every change in item count. The fade-out lasts 50 ms, and the fade-in
    // lasts 50 ms after a 10 ms delay.
    LaunchedEffect(key1 = !uiState.items.isEmpty()) {
        // animates the input visibility
        if (uiState.items.isEmpty()) {
            inputAlpha.animateTo(0f, tween(50, easing = FastOutLinearInEasing))
        } else {
            inputAlpha.animateTo(1f, tween(50, 10, LinearOutSlowInEasing))
        }
    }

    // The effect also restarts when scrolling stops, but it only acts when scrolling starts.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    }

    // After the picker is launched, onPhotoChooserOpened is reported. The picker opens again only
    // if the flag goes false and then true again, because a key that stays true does not restart
    // the effect.
    LaunchedEffect(key1 = uiState.shouldShowPhotoChooser) {
        if (uiState.shouldShowPhotoChooser) {
            photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            onPhotoChooserOpened()
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            // tapping outside the input hides the keyboard
            .pointerInput(Unit) {
                // A tap only hides the keyboard and focus stays where it is. Focus is cleared only
                // by the scroll effect above.
                detectTapGestures(onTap = { keyboardController?.hide() })
            },
        topBar = {
            TitledToolbar(
                title = stringResource(R.string.content_description_navigation_chat),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = if (uiState.showChatPickerMenuNavigation) {
                    ToolbarNavigationIcon.Back(onClick = onNavigationActionBackClick)
                } else {
                    ToolbarNavigationIcon.None
                },
            )
        },
        bottomBar = {
            Box(Modifier.background(AppTheme.colors.background)) {
                // The lambda `{ it }` slides the footer by its full height, and the fade runs
                // alongside with the same duration.
                val duration = animationDuration.toInt()
                AnimatedVisibility(
                    visible = uiState.footer != null,
                    enter = slideInVertically(tween(duration, easing = FastOutSlowInEasing)) { it } +
                        fadeIn(tween(duration)),
                    exit = slideOutVertically(tween(duration, easing = FastOutSlowInEasing)) { it } +
                        fadeOut(tween(duration)),
                ) {
                    ChatContent(uiState)
                }
            }
        },
        contentColor = AppTheme.colors.background,
    ) { paddingValues ->
        ChatScreenContent(
            releasableSource = snackbarHostState,
            onDismiss = clearUiMessage,
            uiState = uiState,
            listState = listState,
            onLoadMore = loadMore,
            onChatPicked = onChatVariantClick,
            context = context,
            alpha = inputAlpha,
            onScrollChanged = onItemClick,
            scope = coroutineScope,
            onPanelCollapsed = clearCommand,
        ).content(paddingValues)
    }

    // The share screen is composed in addition to the Scaffold, not in place of it.
    if (uiState.showAsShareScreen) {
        ChatShareScreen(
            uiState.title,
            uiState.footer,
            uiState.whiteBackground,
            uiState.items,
            closeShareScreen,
            onItemClick,
        )
    }

    // This forwards the screen's resume and destroy events to the callers.
    ComposableLifecycle(onResume = onResume, onDestroy = onDestroy)
}

private fun copyFileFromUri(
    context: Context,
    uri: Uri?,
    sharePhoto: (file: File, type: String, size: Long) -> Unit,
    reportError: (error: Throwable) -> Unit,
) {
    if (uri == null) return
    val projection = arrayOf(
        OpenableColumns.DISPLAY_NAME,
        OpenableColumns.SIZE,
        MediaStore.MediaColumns.MIME_TYPE,
    )
    var cursor: Cursor? = null
    try {
        // The `!!` turns a null cursor into an exception, which the catch below passes to
        // reportError.
        cursor = context.contentResolver.query(uri, projection, null, null, null)!!
        // If the query returns no row, nothing is shared and no error is reported.
        if (cursor.moveToFirst()) {
            val name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
            val size = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
            val type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
            val contentResolver = context.contentResolver
            // A null display name or MIME type throws here, so the failure goes to reportError
            // instead of sharePhoto.
            val file = UriFileCopier.copyToTempFile(uri, contentResolver, name!!)
            sharePhoto(file, type!!.lowercase(), size)
        }
    } catch (e: Exception) {
        // This catches any Exception in the block, including one thrown from inside sharePhoto.
        reportError(e)
    } finally {
        // The cursor is closed on every path, including when the query succeeded but the copy
        // failed.
        cursor?.close()
    }
}
