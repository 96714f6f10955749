/*
 * Shows a chat overlay on a tinted scrim, with its transform origin set at the touched point, and
 * forwards user actions to the caller's callbacks. ChatScreen holds the shared state: list state,
 * list alpha animation, scrim flag and snackbar host. Its effects react to uiState by starting the
 * chat once, reporting when the list sits at either edge, fading the list as it empties or fills,
 * and opening the image picker on request. ChatScreenContent draws the header, list and snackbar
 * host from that state. A picked image passes through loadPickedFile, which copies it to a temp
 * file and hands it to sharePhoto, or passes any failure to reportError.
 */
package pl.velvirix.ui.feature.chat

import android.content.Context
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.velvirix.lib_composables.ObserveLifecycle
import pl.velvirix.lib_ui_common.util.UriFileCopier
import pl.velvirix.ui.XDThemeValues
import java.io.File
import java.util.Locale

/**
 * Chat screen: renders [uiState] and reports user actions through the given callbacks.
 */
@Composable
fun ChatScreen(
    uiState: ChatUIState,
    point: Point?,
    startChat: () -> Unit,
    onBackClick: () -> Unit,
    onOutSideClick: () -> Unit,
    onMinimizeClick: () -> Unit,
    closeChatScreen: () -> Unit,
    onScrolledToTheTop: () -> Unit,
    onScrolledToTheBottom: (Int) -> Unit,
    onItemClick: (ChatItem) -> Unit,
    sharePhoto: (File, String, Long) -> Unit,
    onPhotoChooserOpened: () -> Unit,
    loadMore: () -> Unit,
    reportError: (Exception) -> Unit,
    onResume: () -> Unit,
    onDestroy: () -> Unit,
    clearUiMessage: () -> Unit,
    clearCommand: () -> Unit,
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val density = androidx.compose.ui.platform.LocalDensity.current
    val configuration = androidx.compose.ui.platform.LocalConfiguration.current

    // Guards the start effect. It is held with remember, not saved state, so it resets if the
    // screen leaves composition.
    var isChatStarted by remember { mutableStateOf(false) }
    // Shared with ChatScreenContent: it is set true after the first composition and false when
    // closing, which switches the scrim alpha between 0.6 and 0.
    val scrimVisibleState = remember { mutableStateOf(false) }

    // The screen grows out of the touched point, given as a fraction of the screen size.
    val touchOriginTransformOrigin = remember(point, configuration, density) {
        // Without a touch point, the origin is the centre.
        if (point == null) {
            TransformOrigin(0.5f, 0.5f)
        } else {
            val widthPx = density.run { configuration.screenWidthDp.dp.toPx() }
            val heightPx = density.run { configuration.screenHeightDp.dp.toPx() }
            // Prevents dividing by zero when the configuration reports no screen size.
            if (widthPx <= 0f || heightPx <= 0f) {
                TransformOrigin(0.5f, 0.5f)
            } else {
                // The point is in pixels and the screen size is converted from dp to pixels. For
                // example, point (270, 1800) on a 1080 x 2400 px screen gives fractions (0.25,
                // 0.75).
                TransformOrigin(
                    pivotFractionX = point.x / widthPx,
                    pivotFractionY = point.y / heightPx,
                )
            }
        }
    }

    val listState = rememberLazyListState()
    // Only decides the starting alpha. Later changes go through the empty/non-empty effect below.
    val isItemsListEmpty = uiState.items.isEmpty()
    // Created once, starting at the value that matches the initial state; later switches between
    // empty and non-empty animate from the current value.
    val alpha = remember {
        Animatable(if (isItemsListEmpty) 0.0f else 1.0f)
    }
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val systemUiController = rememberSystemUiController()
    val scrimColor = if (isSystemInDarkTheme()) {
        XDThemeValues.colors.backgroundDark
    } else {
        XDThemeValues.colors.background
    }
    val navigationBarColor = if (isSystemInDarkTheme()) {
        Color.Transparent
    } else {
        XDThemeValues.colors.background
    }
    // Dark bar icons are used only in the light theme, where the bars sit on a light background.
    val darkIcons = !isSystemInDarkTheme()
    val shape = RoundedCornerShape(
        topStart = XDThemeValues.dimensions.cornerRadius,
        topEnd = XDThemeValues.dimensions.cornerRadius,
    )
    // Read once from the platform. It is used as the wait between hiding the scrim and closing the
    // screen.
    val shortAnimTime = remember {
        context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    // The uri is null when the user cancels the picker, and loadPickedFile then returns without
    // doing anything.
    val photoPickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        loadPickedFile(context, uri, sharePhoto, reportError)
    }

    LaunchedEffect(Unit) {
        if (!isChatStarted) {
            startChat()
            isChatStarted = true
        }
    }

    // Runs after every successful composition, so the bar colours are re-applied whenever the
    // theme changes.
    SideEffect {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons)
        systemUiController.setNavigationBarColor(navigationBarColor, darkIcons)
    }

    // Restarts when loading, item count or callbacks change, not on each scroll step, because the
    // listState object itself stays the same. Example: three items that fit on screen allow no
    // scrolling either way, so both callbacks fire, the second with 3.
    LaunchedEffect(listState, uiState.isLoading, uiState.items.size, onScrolledToTheTop, onScrolledToTheBottom) {
        if (!listState.canScrollBackward) {
            onScrolledToTheTop()
        }
        if (!listState.canScrollForward) {
            onScrolledToTheBottom(uiState.items.size)
        }
    }

    // Keyed on a boolean, so it animates only when the list switches between empty and non-empty,
    // not on every added item. Example: going from 0 to 5 items fades in over 50 ms after a 10 ms
    // delay.
    LaunchedEffect(uiState.items.isNotEmpty()) {
        if (uiState.items.isEmpty()) {
            alpha.animateTo(
                targetValue = 0.0f,
                animationSpec = tween(durationMillis = 50, easing = FastOutLinearInEasing),
            )
        } else {
            alpha.animateTo(
                targetValue = 1.0f,
                animationSpec = tween(durationMillis = 50, delayMillis = 10, easing = LinearOutSlowInEasing),
            )
        }
    }

    // The effect restarts on each change of the flag but acts only when a scroll begins.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    }

    // Fires only when the flag changes. The flag must turn false again before a later request can
    // reopen the picker.
    LaunchedEffect(uiState.shouldShowPhotoChooser) {
        if (uiState.shouldShowPhotoChooser) {
            photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            onPhotoChooserOpened()
        }
    }

    // The first frame draws a transparent scrim. After this effect runs, the scrim switches to 60%
    // of the theme background.
    LaunchedEffect(Unit) {
        scrimVisibleState.value = true
    }

    // Taps not consumed by the header buttons or list items fall through to this clickable and
    // call onOutSideClick.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onOutSideClick() },
        color = scrimColor.copy(alpha = if (scrimVisibleState.value) 0.6f else 0.0f),
    ) {
        ChatScreenContent(
            shape = shape,
            keyboardController = keyboardController,
            touchOriginTransformOrigin = touchOriginTransformOrigin,
            closeChatScreen = closeChatScreen,
            scrimVisibleState = scrimVisibleState,
            uiState = uiState,
            onBackClick = onBackClick,
            onMinimizeClick = onMinimizeClick,
            shortAnimTime = shortAnimTime,
            snackbarHostState = snackbarHostState,
            clearUiMessage = clearUiMessage,
            listState = listState,
            loadMore = loadMore,
            context = context,
            alpha = alpha,
            onItemClick = onItemClick,
            coroutineScope = coroutineScope,
            clearCommand = clearCommand,
        )
    }

    ObserveLifecycle(onResume = onResume, onDestroy = onDestroy)
}

/**
 * Draws the header, the item list and the snackbar host, using only state and callbacks passed
 * down from ChatScreen. Back navigation and the back arrow go to onBackClick, the down arrow goes
 * to onMinimizeClick, and the close button hides the keyboard and scrim, then calls
 * closeChatScreen after shortAnimTime. List alpha comes from the Animatable owned by ChatScreen,
 * and the last visible item triggers loadMore.
 */
@Composable
private fun ChatScreenContent(
    shape: Shape,
    keyboardController: SoftwareKeyboardController?,
    touchOriginTransformOrigin: TransformOrigin,
    closeChatScreen: () -> Unit,
    scrimVisibleState: MutableState<Boolean>,
    uiState: ChatUIState,
    onBackClick: () -> Unit,
    onMinimizeClick: () -> Unit,
    shortAnimTime: Long,
    snackbarHostState: SnackbarHostState,
    clearUiMessage: () -> Unit,
    listState: LazyListState,
    loadMore: () -> Unit,
    context: Context,
    alpha: Animatable<Float, AnimationVector1D>,
    onItemClick: (ChatItem) -> Unit,
    coroutineScope: CoroutineScope,
    clearCommand: () -> Unit,
) {
    // The scrim fades out first; the screen is closed once that animation has run.
    val closeWithAnimation: () -> Unit = {
        keyboardController?.hide()
        scrimVisibleState.value = false
        coroutineScope.launch {
            // Launched in the remembered scope, so the wait lets the scrim change render before
            // the screen closes.
            delay(shortAnimTime)
            closeChatScreen()
        }
    }

    // System back calls onBackClick directly, like the arrow button, and skips the scrim fade.
    BackHandler(onBack = onBackClick)

    // graphicsLayer only sets the transform origin here. The clip rounds the top corners with the
    // theme radius.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { transformOrigin = touchOriginTransformOrigin }
            .clip(shape),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
                Row {
                    IconButton(onClick = onMinimizeClick) {
                        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
                    }
                    IconButton(onClick = closeWithAnimation) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
            // Reading alpha inside the graphicsLayer block applies each animation frame at draw
            // time without recomposing the list.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .graphicsLayer { this.alpha = alpha.value },
                state = listState,
            ) {
                // Items are keyed by position, so an item inserted earlier in the list takes over
                // the key of the one it displaces.
                itemsIndexed(items = uiState.items, key = { index, _ -> index }) { index, item ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onItemClick(item) },
                    )
                    // Fires when the last item enters composition and again when the size changes.
                    // It also fires again if the last item scrolls away and back, since its effect
                    // leaves and re-enters composition. Example: growing from 20 to 40 items makes
                    // item 39 the new last one, which triggers another load.
                    if (index == uiState.items.lastIndex) {
                        LaunchedEffect(uiState.items.size) { loadMore() }
                    }
                }
            }
        }
        // Drawn after the column, so snackbars appear above the list at the bottom centre.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}

/**
 * Reads the display name, size and MIME type of the picked uri from the content resolver. It then
 * copies the content to a temp file and passes file, lowercase MIME and size to sharePhoto. A null
 * uri and an empty cursor both end quietly. Any exception, including the copy failing, goes to
 * reportError, and the cursor is closed either way.
 */
private fun loadPickedFile(
    context: Context,
    uri: Uri?,
    sharePhoto: (File, String, Long) -> Unit,
    reportError: (Exception) -> Unit,
) {
    if (uri == null) return
    // The order matters: the indices 0, 1 and 2 below pick the name, size and MIME columns.
    val projection = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.Images.Media.MIME_TYPE)
    var cursor: Cursor? = null
    try {
        // A null cursor becomes a NullPointerException, which the catch below reports.
        cursor = context.contentResolver.query(uri, projection, null, null, null)!!
        // An empty cursor shares nothing and reports no error.
        if (cursor.moveToFirst()) {
            val name = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]))
            val size = cursor.getLong(cursor.getColumnIndexOrThrow(projection[1]))
            val mime = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]))
            // A null name or MIME value throws and is reported. Locale.ROOT keeps the lowercasing
            // independent of the device language.
            sharePhoto(
                UriFileCopier.copyToTempFile(uri, context.contentResolver, name!!),
                mime!!.lowercase(Locale.ROOT),
                size,
            )
        }
    } catch (e: Exception) {
        reportError(e)
    } finally {
        // Runs on success, on no result and on failure, so the cursor is always released once
        // opened.
        cursor?.close()
    }
}
