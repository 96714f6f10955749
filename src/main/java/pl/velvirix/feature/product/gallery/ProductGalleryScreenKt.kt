/*
 * Shows a product's gallery as a full-screen horizontal pager of photo, movie and 3D-photo pages.
 * A top bar with a close button and a position counter sits over the pager, and a bottom panel
 * with optional tabs and a thumbnail row slides away when the state is full screen. Data comes in
 * only through ProductGalleryUIState, and every user action goes out through the callbacks.
 * Selection runs in a loop: pager settles and thumbnail clicks report an index through
 * onPhotoChanged, and when selectedPhotoIndex changes an effect scrolls both the pager and the
 * thumbnail row to it.
 */
package pl.velvirix.feature.product.gallery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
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
import androidx.compose.foundation.pager.PagerState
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
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.gallery.composables.GalleryMovie
import pl.velvirix.feature.product.gallery.composables.GalleryMovieItem
import pl.velvirix.feature.product.gallery.composables.GalleryPhoto3D
import pl.velvirix.feature.product.gallery.composables.GalleryPhoto3DItem
import pl.velvirix.feature.product.gallery.composables.GalleryThumbnail
import pl.velvirix.feature.product.gallery.composables.GalleryThumbnailItem
import pl.velvirix.lib_composables.GalleryPhoto
import pl.velvirix.lib_composables.GalleryPhotoItem
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTabLayout
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

/**
 * Stateless screen. It keeps only pager, list and snackbar state and reads everything else from
 * uiState. The code treats a thumbnail's index and a pager page index as the same number, so
 * galleryThumbnailItems and galleryItems are expected to line up position by position.
 */
@Composable
internal fun ProductGalleryScreen(
    uiState: ProductGalleryUIState,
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
    // Needed to resolve each tab's deferred name into text when the tabs are built below.
    val context = LocalContext.current

    // Read once per composition and used as both the pager's page count and an effect key, so a
    // change in item count restarts the scroll effect.
    val galleryItemsSize = uiState.galleryItems.size

    // The page count is read from galleryItems through the lambda. The pager starts at
    // selectedPhotoIndex, and the effect below follows later changes to it.
    val pagerState: PagerState =
        rememberPagerState(pageCount = { galleryItemsSize }, initialPage = uiState.selectedPhotoIndex.coerceAtLeast(0))
    // Thumbnail row state; the effect below reads its layout info to decide whether to scroll.
    val scrollState = rememberLazyListState()

    // Remembered so a showing or queued snackbar survives recomposition; XDSnackbar and
    // HandleMessage share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }

    // The same duration and easing go into both the enter and the exit of the bottom panel, so it
    // slides in and out at the same pace.
    val animationDuration = 300
    val animationEasing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

    // Each XDTab keeps its GalleryTab as its tag, so a click can hand the original tab back to
    // onTabClicked.
    val tabs = uiState.tabs.map { tab ->
        XDTabLayout.XDTab(
            text = tab.name.resolve(context),
            tag = tab,
        )
    }

    // Restarts whenever the item count or the selected index changes, and cancels the previous
    // run's scrolls. The guard skips out-of-range values: with 5 items, an index of -1 or 5
    // scrolls nothing.
    LaunchedEffect(key1 = galleryItemsSize, key2 = uiState.selectedPhotoIndex) {
        if (
            galleryItemsSize > 0 &&
            uiState.selectedPhotoIndex in 0 until galleryItemsSize
        ) {
            // The two child coroutines run at the same time, so the pager and the thumbnail row
            // animate together rather than one after the other.
            launch {
                // Wait until the pager has laid out its pages before scrolling
                snapshotFlow { pagerState.layoutInfo.visiblePagesInfo.isNotEmpty() }.first { it }
                // If onPhotoChanged later reports this same index, selectedPhotoIndex keeps its
                // value, so the keys stay the same and this effect is not relaunched by the loop.
                pagerState.animateScrollToPage(uiState.selectedPhotoIndex)
            }
            launch {
                // Scroll the thumbnails only when the selected one is not fully visible
                val layoutInfo = scrollState.layoutInfo
                // Layout info is read once at launch. Example: the viewport ends at 380 and the
                // item is at offset 300 with size 100, so 400 > 380 and the item counts as not
                // fully visible. Before the row is first laid out, visibleItemsInfo is empty, so
                // the check is false and the row scrolls.
                val isFullyVisible = layoutInfo.visibleItemsInfo.any { item ->
                    item.index == uiState.selectedPhotoIndex &&
                        item.offset >= layoutInfo.viewportStartOffset &&
                        item.offset + item.size <= layoutInfo.viewportEndOffset
                }
                if (!isFullyVisible) {
                    // Brings the selected thumbnail to the start of the row's viewport.
                    scrollState.animateScrollToItem(uiState.selectedPhotoIndex)
                }
            }
        }
    }

    // Keyed on pagerState alone, so one collector lives for the whole screen. snapshotFlow emits
    // the settled page first, so the initial page is reported on entry. Later it reports the page
    // each time a scroll settles, whether from a swipe or from animateScrollToPage.
    LaunchedEffect(key1 = pagerState) {
        // This is the only path from the pager to the state: swipes change the selection only
        // through this collector.
        snapshotFlow { pagerState.settledPage }.collect { page ->
            onPhotoChanged(page)
        }
    }

    // No bars are set. The scaffold padding is applied and then consumed, so children do not apply
    // the same insets again.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = XDThemeValues.colors.background,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .fillMaxSize(),
        ) {
            // Composes one page on each side beyond the visible one, so neighbouring media is
            // ready before a swipe. On a slow fling, a drag past one tenth of a page moves to the
            // next page instead of snapping back.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = 1,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    snapPositionalThreshold = 0.1f,
                ),
            ) {
                // The pager only asks for indices below galleryItemsSize, which comes from this
                // same list, so the lookup stays in range. Item types outside the three branches
                // render an empty page.
                when (val image = uiState.galleryItems[it]) {
                    is GalleryPhotoItem -> {
                        GalleryPhoto(
                            modifier = Modifier.fillMaxSize(),
                            item = image,
                            onZoom = onZoom,
                            onPhotoClicked = { onPhotoClicked() },
                        )
                    }

                    is GalleryMovieItem -> {
                        GalleryMovie(
                            modifier = Modifier.fillMaxSize(),
                            item = image,
                            onMovieClicked = { onMovieClicked(image) },
                        )
                    }

                    is GalleryPhoto3DItem -> {
                        GalleryPhoto3D(
                            modifier = Modifier.fillMaxSize(),
                            item = image,
                            onPhoto3DClicked = { onPhoto3DClicked(image) },
                        )
                    }

                    else -> {
                        // nop
                    }
                }
            }

            // Drawn after the pager inside the Box, so it overlays the top of the media.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.TopStart),
            ) {
                Row(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    XDIconButton(
                        onClick = onClose,
                        palette = XDThemeValues.colorPalette.primary,
                        size = XDIconButton.Size.XS,
                        iconName = XDResources.Icon.Exit24,
                        variant = XDIconButton.Variant.Glass,
                    )

                    // Takes all the spare width, pushing the counter to the right edge.
                    Spacer(modifier = Modifier.weight(1f))

                    // The counter is 1-based: selectedPhotoIndex 2 with 7 thumbnails shows 3 and
                    // 7. The total is the thumbnail count, not the gallery item count.
                    Text(
                        text = stringResource(
                            R.string.product_gallery_position,
                            uiState.selectedPhotoIndex + 1,
                            uiState.galleryThumbnailItems.size,
                        ),
                        color = XDThemeValues.colors.textPrimary,
                        style = XDThemeValues.typography.textStyle,
                    )
                }

                // Sits under the top row, inside the same overlay column.
                LoadingBar(visible = uiState.loading)
            }

            // Hidden whenever the state is full screen. The offset lambdas return the panel's full
            // height, so it slides completely off and back on through the bottom edge.
            AnimatedVisibility(
                visible = !uiState.isFullScreen,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                enter = slideInVertically(
                    animationSpec = tween(durationMillis = animationDuration, easing = animationEasing),
                    initialOffsetY = { it },
                ),
                exit = slideOutVertically(
                    animationSpec = tween(durationMillis = animationDuration, easing = animationEasing),
                    targetOffsetY = { it },
                ),
            ) {
                Column {

                    // The divider and the tab strip appear only when there is at least one tab;
                    // otherwise the thumbnails stand alone.
                    if (tabs.isNotEmpty()) {
                        XDDivider()

                        XDTabLayout(
                            tabs = tabs,
                            modifier = Modifier.fillMaxWidth(),
                            selectedIndex = uiState.selectedTabIndex,
                            onTabClick = { tab -> onTabClicked(tab.tag as ProductGalleryViewModel.GalleryTab) },
                        )
                    }

                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(XDThemeValues.colors.background),
                        state = scrollState,
                        contentPadding = PaddingValues(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
                    ) {
                        // A click does not scroll the pager itself. It reports the index, and the
                        // pager moves only once a changed selectedPhotoIndex comes back and
                        // relaunches the effect.
                        itemsIndexed(uiState.galleryThumbnailItems) { index, item ->
                            GalleryThumbnail(
                                item = item,
                                onThumbnailClick = {
                                    onPhotoChanged(index)
                                },
                            )
                            // A 60 dp vertical divider after the flagged thumbnail splits the row
                            // into groups.
                            if (item.hasTrailingDivider) {
                                XDDivider(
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

            // Dismissing clears the message in the state first, then closes whichever snackbar is
            // showing on the shared host.
            XDSnackbar(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    clearUIMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                },
            )

            // Gets the current message and the shared host, and clearUIMessage is passed as its
            // completion lambda.
            HandleMessage(uiState.uiMessage, snackbarHostState) {
                clearUIMessage()
            }
        }
    }

    // Placed outside the Scaffold; the screen's onResume is handed to ComposableLifecycle.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Preview with two tabs, three gallery items and three thumbnails, with every callback a no-op.
 */
@MethodMarkerSecondary
@Composable
private fun ProductGalleryScreenPreview() {
    // Each tab covers a one-item range, 0 to 0 and 1 to 1, with a different tag.
    val tabs = listOf(
        ProductGalleryViewModel.GalleryTab(
            name = "1".toDeferrableString(),
            rangeStart = 0,
            rangeEnd = 0,
            tag = ProductGalleryViewModel.GalleryTabTag.ProductPhotos,
        ),
        ProductGalleryViewModel.GalleryTab(
            name = "2".toDeferrableString(),
            rangeStart = 1,
            rangeEnd = 1,
            tag = ProductGalleryViewModel.GalleryTabTag.Movies,
        ),
    )

    // One item of each type, so the preview covers every branch of the pager's when.
    val galleryItems = listOf(
        GalleryPhotoItem(photoUrl = "", isFullscreen = false),
        GalleryPhoto3DItem(photoUrl = ""),
        GalleryMovieItem(photoUrl = ""),
    )

    // The second thumbnail has a trailing divider and an overlay icon, so both optional
    // decorations appear.
    val thumbnailItems = listOf(
        GalleryThumbnailItem(
            photoUrl = "",
            selected = true,
            hasTrailingDivider = false,
        ),
        GalleryThumbnailItem(
            photoUrl = "",
            selected = false,
            hasTrailingDivider = true,
            overlayIcon = XDResources.Icon.Photo36020,
        ),
        GalleryThumbnailItem(
            photoUrl = "",
            selected = false,
            hasTrailingDivider = false,
        ),
    )

    // selectedPhotoIndex 0 with three thumbnails makes the counter show 1 and 3. The panel is
    // visible because isFullScreen is false.
    ProductGalleryScreen(
        uiState = ProductGalleryUIState(
            tabs = tabs,
            selectedTabIndex = 0,
            selectedPhotoIndex = 0,
            galleryItems = galleryItems,
            galleryThumbnailItems = thumbnailItems,
            isFullScreen = false,
            uiMessage = null,
            loading = false,
        ),
        onPhotoChanged = { },
        onPhotoClicked = {},
        onZoom = {},
        onMovieClicked = { },
        onPhoto3DClicked = { },
        onClose = { },
        clearUIMessage = { },
        onTabClicked = { },
        onResume = { },
    )
}
