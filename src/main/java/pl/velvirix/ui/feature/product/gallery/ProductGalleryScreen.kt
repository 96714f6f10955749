/*
 * Shows a full-screen product media gallery. A horizontal pager shows photos, movies and 3D items.
 * A top bar over it holds a close button, a position counter and a loading indicator. A bottom
 * panel holds optional tabs and a thumbnail strip, and the screen also shows snackbar messages.
 * State comes in only through ProductGalleryUiState and every user action leaves through a
 * callback. One effect moves the pager and thumbnail row toward uiState.selectedIndex, and another
 * reports each settled page through onPhotoChanged, so the caller closes the loop by feeding back
 * a new selectedIndex.
 */
package pl.velvirix.ui.feature.product.gallery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_composables.LoadingIndicator
import pl.velvirix.lib_composables.OnLifecycleEvent
import pl.velvirix.lib_composables.ProductThumbnail
import pl.velvirix.lib_composables.UIMessageHandler
import pl.velvirix.lib_composables.ZoomableImage
import pl.velvirix.lib_ui_common.binding
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.Divider
import pl.velvirix.ui.Icon
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDTabLayout
import pl.velvirix.ui.common.ScreenPreview
import pl.velvirix.ui.feature.product.gallery.composables.GalleryMovie
import pl.velvirix.ui.feature.product.gallery.composables.GalleryMovieItem
import pl.velvirix.ui.feature.product.gallery.composables.GalleryPhoto3D
import pl.velvirix.ui.feature.product.gallery.composables.GalleryPhoto3DItem
import pl.velvirix.ui.feature.product.gallery.composables.GalleryThumbnail
import pl.velvirix.ui.feature.product.gallery.composables.GalleryThumbnailItem
import sample.Uri

/**
 * Stateless except for the pager, list and snackbar states it remembers, so what it shows depends
 * on uiState, and thumbnail taps move the pager only after the caller updates selectedIndex.
 */
@Composable
fun ProductGalleryScreen(
    uiState: ProductGalleryUiState,
    onPhotoChanged: (Int) -> Unit,
    onPhotoClicked: () -> Unit,
    onZoom: () -> Unit,
    onMovieClicked: (GalleryMovieItem) -> Unit,
    onPhoto3DClicked: (GalleryPhoto3DItem) -> Unit,
    onClose: () -> Unit,
    clearUIMessage: () -> Unit,
    onTabClicked: (ProductGalleryViewModel.GalleryTab) -> Unit,
    onResume: () -> Unit,
) {
    val context = LocalContext.current
    val pageCount = uiState.items.size
    // A negative selectedIndex, for example -1 before anything is selected, starts on page 0. The
    // pageCount lambda reads the value from the latest recomposition, so a longer items list
    // extends the pager without recreating its state.
    val pagerState = rememberPagerState(initialPage = uiState.selectedIndex.coerceAtLeast(0), pageCount = { pageCount })
    val thumbnailsRowScrollState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }
    // One duration and easing curve are shared by the bottom panel's enter and exit animations, so
    // both slides run at the same speed and shape.
    val animationDurationMillis = 300
    val easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)

    // Rebuilt on each recomposition. The tag keeps the original GalleryTab so the tab callback can
    // cast it back.
    val tabs = uiState.tabs.map {
        XDTabLayout.Tab(
            label = it.label.asString(context),
            tag = it,
        )
    }

    // Keyed on both page count and selection, so a change to either cancels any scroll still
    // running and starts new ones. The two child coroutines below run concurrently.
    LaunchedEffect(pageCount, uiState.selectedIndex) {
        if (pageCount > 0) {
            val selectedIndex = uiState.selectedIndex
            // An out-of-range index, such as 5 with three pages, leaves both the pager and the
            // thumbnail row where they are.
            if (selectedIndex in 0 until pageCount) {
                launch {
                    // Wait until the pager has laid out its pages before scrolling.
                    snapshotFlow { pagerState.layoutInfo.visiblePagesInfo.isNotEmpty() }.first { it }
                    // Until the pager has laid out pages, visiblePagesInfo is empty, so the wait
                    // above keeps this scroll from running too early.
                    pagerState.animateScrollToPage(uiState.selectedIndex)
                }
                launch {
                    // Scroll the thumbnails row only if the selected thumbnail is not fully visible.
                    val layoutInfo = thumbnailsRowScrollState.layoutInfo
                    // A thumbnail counts as fully visible only if both edges lie inside the
                    // viewport: offset 10 and size 80 in a viewport ending at 300 passes, offset
                    // 250 does not. If the row has not laid out yet, no items are visible and the
                    // row scrolls.
                    val isFullyVisible = layoutInfo.visibleItemsInfo.any {
                        it.index == uiState.selectedIndex &&
                            it.offset >= layoutInfo.viewportStartOffset &&
                            it.offset + it.size <= layoutInfo.viewportEndOffset
                    }
                    if (!isFullyVisible) {
                        // Scrolls the selected thumbnail to the start of the row.
                        thumbnailsRowScrollState.animateScrollToItem(uiState.selectedIndex)
                    }
                }
            }
        }
    }

    // Emits the page settled at start, then each distinct page a scroll settles on, whether it came
    // from a swipe or from animateScrollToPage above.
    LaunchedEffect(pagerState) {
        // The state is remembered once, so this collector runs for the whole time the screen is
        // composed. A swipe therefore reports its page to the caller, which can then update
        // selectedIndex and re-run the effect above.
        snapshotFlow { pagerState.settledPage }.collect { page ->
            onPhotoChanged(page)
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = AppTheme.colors.background,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .fillMaxSize(),
        ) {
            // Drawn first in the Box, so every later child overlays it. One page on each side of
            // the viewport is composed ahead. A release past 10% of a page width snaps to the
            // neighbouring page. An item of any other type renders an empty page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = 1,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    snapPositionalThreshold = 0.1f,
                ),
            ) { page ->
                when (val item = uiState.items[page]) {
                    is ProductThumbnail -> ZoomableImage(
                        modifier = Modifier.fillMaxSize(),
                        thumbnail = item,
                        onClick = { onPhotoClicked() },
                        onZoom = onZoom,
                    )

                    is GalleryMovieItem -> GalleryMovie(
                        modifier = Modifier.fillMaxSize(),
                        item = item,
                        onClick = { onMovieClicked(item) },
                    )

                    is GalleryPhoto3DItem -> GalleryPhoto3D(
                        modifier = Modifier.fillMaxSize(),
                        item = item,
                        onClick = { onPhoto3DClicked(item) },
                    )

                    else -> {}
                }
            }
            // Top overlay pinned to the top edge and drawn over the current page.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart),
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Close button at the start of the row. The weighted Spacer after it pushes
                    // the counter to the end.
                    Icon(
                        onClick = onClose,
                        variant = XDIconButton.Variant.Glass,
                        colors = AppTheme.buttonColors.primary,
                        size = XDIconButton.Size.XS,
                        icon = XDResources.Icon.Exit24,
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // The position is one-based and the total comes from the thumbnails list: with
                    // selectedIndex 0 and three thumbnails the arguments are 1 and 3.
                    Text(
                        text = stringResource(
                            R.string.label_gallery_photo_count,
                            uiState.selectedIndex + 1,
                            uiState.thumbnails.size,
                        ),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.bodyMedium,
                    )
                }
                // Placed under the top row, inside the same overlay column.
                LoadingIndicator(uiState.isLoading)
            }

            // Hidden while the image is zoomed. The offset lambdas use the panel's full width, so
            // it slides out to the right and back in from the right.
            AnimatedVisibility(
                visible = uiState.isZoomed.not(),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart),
                enter = slideInHorizontally(
                    animationSpec = tween(durationMillis = animationDurationMillis, easing = easing),
                    initialOffsetX = { it },
                ),
                exit = slideOutHorizontally(
                    animationSpec = tween(durationMillis = animationDurationMillis, easing = easing),
                    targetOffsetX = { it },
                ),
            ) {
                Column {
                    // With no tabs in state, both the divider and the tab bar are left out.
                    if (tabs.isNotEmpty()) {
                        Divider()
                        XDTabLayout(
                            tabs = tabs,
                            modifier = Modifier.fillMaxWidth(),
                            selected = uiState.selectedTabIndex,
                            onTabSelected = { onTabClicked(it.tag as ProductGalleryViewModel.GalleryTab) },
                        )
                    }

                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.background),
                        state = thumbnailsRowScrollState,
                        contentPadding = PaddingValues(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // A tap reports the thumbnail index through onPhotoChanged. The pager
                        // moves only once the caller passes that index back as selectedIndex.
                        itemsIndexed(uiState.thumbnails) { index, item ->
                            GalleryThumbnailItem(
                                thumbnail = item,
                                onClick = { onPhotoChanged(index) },
                            )
                            // A 60dp vertical divider is drawn after each thumbnail flagged with
                            // showDivider, padded 4dp from it.
                            if (item.showDivider) {
                                Divider(
                                    modifier = Modifier
                                        .height(60.dp)
                                        .padding(start = 4.dp),
                                    orientation = XDDivider.Orientation.Vertical,
                                )
                            }
                        }
                    }
                }
            }

            // Clears the message in state before dismissing the snackbar that is on screen.
            XDSnackbarHost(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    clearUIMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                },
            )
            // Shows uiState.uiMessage through the shared snackbar host and clears it from state
            // via clearUIMessage once shown.
            UIMessageHandler(
                uiMessage = uiState.uiMessage,
                snackbarHostState = snackbarHostState,
                onMessageShown = { clearUIMessage() },
            )
        }
    }

    // Forwards lifecycle resume events to the caller.
    OnLifecycleEvent(onResume = onResume)
}

/**
 * Preview with two tabs and one pager item of each kind that the pager renders.
 */
@ScreenPreview
@Composable
private fun ProductGalleryScreenPreview() {
    // One item for each branch of the pager's when, in photo, 3D, movie order.
    val images = listOf(
        ProductThumbnail(
            url = Uri.random(),
            is2d = false,
        ),
        GalleryPhoto3DItem(
            url = Uri.random(),
        ),
        GalleryMovieItem(
            thumbnail = Uri.random(),
        ),
    )

    // Three strip entries; only the middle one has a play icon and a trailing divider.
    val galleryMovies = listOf(
        GalleryThumbnail(
            thumbnail = Uri.random(),
            is2d = true,
            showDivider = false,
        ),
        GalleryThumbnail(
            thumbnail = Uri.random(),
            is2d = false,
            playIcon = XDResources.Icon.Photo36020,
            showDivider = true,
        ),
        GalleryThumbnail(
            thumbnail = Uri.random(),
            is2d = false,
            showDivider = false,
        ),
    )

    // All callbacks are no-ops, so taps and swipes in the preview do not move the selection.
    ProductGalleryScreen(
        uiState = ProductGalleryUiState(
            listOf(
                ProductGalleryViewModel.GalleryTab(
                    "1".binding(),
                    0,
                    0,
                    ProductGalleryViewModel.GalleryTabTag.ProductPhotos,
                ),
                ProductGalleryViewModel.GalleryTab(
                    "2".binding(),
                    0,
                    0,
                    ProductGalleryViewModel.GalleryTabTag.Movies,
                ),
            ),
            0,
            0,
            images,
            galleryMovies,
            false,
            null,
            false,
        ),
        onPhotoClicked = {},
        onZoom = {},
        onMovieClicked = {},
        onPhoto3DClicked = {},
        onClose = {},
        clearUIMessage = {},
        onTabClicked = {},
        onResume = {},
        onPhotoChanged = {},
    )
}
