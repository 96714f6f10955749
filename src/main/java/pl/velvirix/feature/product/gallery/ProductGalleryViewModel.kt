/*
 * Drives a product gallery screen by loading the product details and the comment photos once, then
 * exposing one combined UI state. All gallery content is numbered as one flat list: product photos
 * with 3D photos inserted among them, then movies, then user photos. The tabs and the selected
 * index both use this numbering, with each tab covering an inclusive range of it. User actions
 * only update the private state flows or emit navigation commands, and uiState rebuilds the screen
 * whenever any of those flows changes.
 */
package pl.velvirix.feature.product.gallery

import androidx.lifecycle.viewModelScope
import app.product.clampPosition
import app.text.empty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.gallery.composables.GalleryMovieItem
import pl.velvirix.feature.product.gallery.composables.GalleryPhoto3DItem
import pl.velvirix.feature.product.gallery.composables.GalleryThumbnailItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_composables.GalleryPhotoItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.Movie
import pl.velvirix.lib_service.model.MovieProviderType
import pl.velvirix.lib_service.model.Photo
import pl.velvirix.lib_service.model.PhotoPosition
import pl.velvirix.lib_service.model.ProductCommentPhotoData
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.XDResources

internal class ProductGalleryViewModel(
    private val productId: String,
    private val initialPhotoUrl: String,
    private val productsRepository: ProductsRepository,
    private val currentScreenManager: ScreenTracker,
    private val analyticsEvents: AnalyticsEvents,
    private val errorReporter: ErrorHandler,
) : NavigationViewModel() {

    private val errorState = MutableStateFlow<UIMessage?>(null)
    private val productDataState = MutableStateFlow<ProductData?>(null)
    /**
     * Index into the flat item list. Zero is kept until data arrives and is then replaced by the
     * position of initialPhotoUrl.
     */
    private val selectedIndex = MutableStateFlow(0)
    private val isFullscreen = MutableStateFlow(false)
    /**
     * Tabs are built in the same order as the flat list, so their ranges are contiguous and do not
     * overlap.
     */
    private val tabsState = MutableStateFlow<List<GalleryTab>>(emptyList())

    /**
     * Recomputed whenever any of the six flows emits. isLoading comes from NavigationViewModel.
     */
    val uiState: StateFlow<ProductGalleryUIState> = Flows.combineLatest(
        productDataState, isFullscreen, selectedIndex, tabsState, errorState, isLoading
    ) { productData, fullscreen, selectedPhotoIndex, tabs, uiMessage, loading ->

        val mergedPhotoList = if (productData == null) emptyList() else
            productData.productPhotos.mergePhotoPositions(productData.photos3D)
        // This order must match the tab ranges built in applyProductData, or the tabs and the
        // highlighted thumbnails would point at the wrong items.
        val allItems = mergedPhotoList + productData?.movies.orEmpty() + productData?.userPhotos.orEmpty()
        val selectedTabIndex = tabs.findTabIndex(selectedPhotoIndex)

        // Movies from providers other than Vimeo and YouTube get a null tag. A 3D item pairs the
        // first product photo's URL with its own URL.
        val galleryItems: List<Any> = allItems.mapNotNull { item ->
            when (item) {
                is Photo -> GalleryPhotoItem(item.url!!, fullscreen)
                is Movie -> GalleryMovieItem(item.photo.url!!, when (item.providerType) {
                    MovieProviderType.VIMEO -> VideoTag.Vimeo(item.url)
                    MovieProviderType.YOUTUBE -> VideoTag.YouTube(item.movieIdentifier)
                    else -> null
                })
                is PhotoPosition -> GalleryPhoto3DItem(
                    productData?.productPhotos?.firstOrNull()?.url.orEmpty(), item.url.orEmpty()
                )
                else -> null
            }
        }
        // A divider follows the last item of every tab except the final one. With tabs 0..3, 4..5
        // and 6..8, items 3 and 5 get a divider and item 8 does not.
        val thumbnailItems: List<GalleryThumbnailItem> = allItems.mapIndexedNotNull { index, item ->
            val thumbnailUrl = when (item) {
                is Photo -> item.thumbnailUrl!!
                is Movie -> item.photo.thumbnailUrl!!
                is PhotoPosition -> item.thumbnailUrl.orEmpty()
                else -> null
            } ?: return@mapIndexedNotNull null
            // With no tabs, tabIndex stays null and booleanOrFalse yields no divider.
            val tabIndex = tabs.takeIf { it.isNotEmpty() }?.let { it.findTabIndex(index) }
            GalleryThumbnailItem(
                photoUrl = thumbnailUrl,
                selected = index == selectedPhotoIndex,
                overlayIcon = if (item is PhotoPosition) XDResources.Icon.Photo36020 else null,
                hasTrailingDivider = tabIndex?.let { index == tabs.tabRangeEnd(it) && it != tabs.lastIndex }.booleanOrFalse()
            )
        }
        ProductGalleryUIState(
            tabs, selectedTabIndex, selectedPhotoIndex, galleryItems, thumbnailItems, fullscreen, uiMessage, loading
        )
    }.stateInScope(ProductGalleryUIState.empty)

    /**
     * Loading starts as soon as the view model is created.
     */
    init {
        initProductData()
    }

    // Inserts each 3D photo into a copy of the photo list at its position.
    private fun List<Photo>.mergePhotoPositions(photos3D: List<PhotoPosition>): List<Any> {
        // Each insertion uses the index that clampPosition returns for the list's current size,
        // which grows with every insert. For example, photos [A, B] with one 3D photo at position
        // 1 become [A, X, B].
        return toMutableList<Any>().apply { photos3D.forEach { add(it.clampPosition(size), it) } }
    }

    private fun List<GalleryTab>.tabRangeStart(index: Int) = get(index).rangeStart
    private fun List<GalleryTab>.tabRangeEnd(index: Int) = get(index).rangeEnd
    /**
     * Returns the last tab whose inclusive range holds the index, and falls back to 0 when no tab
     * matches or the list is empty. With tabs 0..2 and 3..4, index 3 gives 1 and index 9 gives 0.
     */
    private fun List<GalleryTab>.findTabIndex(index: Int): Int {
        return indexOfLast { index in it.rangeStart..it.rangeEnd }.coerceAtLeast(0)
    }
    /**
     * Photos lacking either URL are filtered out before use, so later url!! and thumbnailUrl!!
     * calls run only on checked photos.
     */
    private fun Photo.isValid() = url != null && thumbnailUrl != null

    /**
     * Also used as the snackbar's retry action, so a retry repeats both repository requests.
     */
    private fun initProductData() {
        viewModelScope.launch {
            val result = ResponseResults.zip2(
                productsRepository.getProductDetails(productId, true),
                productsRepository.getCommentsPhotos(productId = productId)
            )

            fun showError(throwable: Throwable) {
                errorReporter.handleError(throwable)
                errorState.update { throwable.snackbarFromThrowable(action = { initProductData() }) }
            }

            // Failures while handling the result are reported like the result's own error.
            when (result) {
                is ResponseResult.Failure -> try {
                    showError(result.exception)
                } catch (exception: Exception) {
                    showError(exception)
                }
                is ResponseResult.Success -> try {
                    // Any exception raised while building tabs or state is shown as a retryable
                    // snackbar instead of escaping the coroutine.
                    result.value.let { applyProductData(it.first, it.second) }
                } catch (exception: Exception) {
                    showError(exception)
                }
            }.exhaustive
        }
    }

    private fun applyProductData(productData: ProductDetails, photosData: List<ProductCommentPhotoData>) {
        // Falls back to the main photo when the photo list is null or empty. If the main photo is
        // also null, the list is empty.
        val photoList = productData.photos.takeUnless { it.isNullOrEmpty() } ?: listOfNotNull(productData.mainPhoto)
        val validPhotoList = photoList.filter { it.isValid() }
        val photo3DList = productData.photos3D
        // A movie needs a valid cover photo and a known provider, because both the slide and the
        // thumbnail read its photo URLs.
        val movieList = productData.movies.orEmpty().filter { it.photo.isValid() && it.providerType != MovieProviderType.UNKNOWN }
        val userPhotoList = photosData.filter { it.photo.isValid() }.map { it.photo }

        val tabs = ArrayList<GalleryTab>()
        if (validPhotoList.isNotEmpty() || !photo3DList.isNullOrEmpty()) {
            // The first tab covers the valid photos and all 3D photos. Three photos and two 3D
            // photos give the range 0..4.
            tabs.add(GalleryTab(R.string.product_photos.resource(), 0, validPhotoList.size + photo3DList.orEmpty().size - 1, GalleryTabTag.ProductPhotos))
        }
        if (movieList.isNotEmpty()) {
            val previousTab = tabs.lastOrNull()
            // Each later tab starts right after the previous tab ends, or at 0 if it is the first.
            // After 0..4, two movies give 5..6.
            val rangeStart = previousTab?.let { it.rangeEnd + 1 } ?: 0
            tabs.add(GalleryTab(R.string.video_movies.resource(), rangeStart, movieList.size + rangeStart - 1, GalleryTabTag.Movies))
        }
        if (userPhotoList.isNotEmpty()) {
            val previousTab = tabs.lastOrNull()
            val rangeStart = previousTab?.let { it.rangeEnd + 1 } ?: 0
            tabs.add(GalleryTab(R.string.other_photos.resource(), rangeStart, userPhotoList.size + rangeStart - 1, GalleryTabTag.UserPhotos))
        }
        // Repeats the uiState merge order so that indexOf returns the flat index. Only the first
        // section is searched, and a miss falls back to item 0.
        val photoUrlList = validPhotoList.mergePhotoPositions(photo3DList.orEmpty()).map {
            when (it) {
                is PhotoPosition -> it.url
                is Photo -> it.url
                else -> empty()
            }
        }

        productDataState.update {
            ProductData(productData.name, validPhotoList, photo3DList.orEmpty(), movieList, userPhotoList)
        }
        tabsState.update { tabs }
        selectedIndex.update { photoUrlList.indexOf(initialPhotoUrl).coerceAtLeast(0) }
    }

    fun clearError() {
        errorState.update { null }
    }

    /**
     * Back first leaves fullscreen, and only navigates back when the gallery is not fullscreen.
     */
    fun onBackPressed() {
        if (isFullscreen.value) {
            isFullscreen.update { false }
        } else {
            emitCommand(NavigationCommand.BackPressed)
        }
    }

    fun onVideoClicked(item: GalleryMovieItem) {
        // The tag is the VideoTag set while building galleryItems. Vimeo opens the URL after
        // logging an event, and YouTube navigates with the video identifier.
        when (val tag = item.tag as VideoTag) {
            is VideoTag.Vimeo -> {
                analyticsEvents.logCategoryView(EventLocation.ProductGallery)
                emitCommand(NavigationCommand.OpenUrl(tag.url))
            }
            is VideoTag.YouTube -> emitCommand(NavigationCommand.OpenYouTubeVideo(tag.identifier, EventLocation.ProductGallery))
        }
    }

    /**
     * The tag is read as the 3D URL string. Before data loads, the product name is empty.
     */
    fun onPhoto3DClicked(item: GalleryPhoto3DItem) {
        emitCommand(
            NavigationRoute.Web(
                WebModelInitParams.Photo3D(
                    productDataState.value?.productName.orEmpty(),
                    item.tag as String
                )
            ).toDestinationArgs()
        )
    }

    fun selectPhotoIndex(index: Int) {
        selectedIndex.update { index }
    }

    fun toggleFullscreen() {
        isFullscreen.update { !it }
    }

    fun openProduct() {
        currentScreenManager.openProductSummary(productId)
    }

    /**
     * Jumps to the first item of the chosen tab only when that tab differs from the tab holding
     * the current selection. With tabs 0..4 and 5..6 and item 2 selected, choosing the second tab
     * selects 5, while choosing the first again keeps 2.
     */
    fun onTabSelected(selectedTab: GalleryTab) {
        val tabs = tabsState.value
        val previousTabIndex = tabs.findTabIndex(selectedIndex.value)
        val selectedTabIndex = tabs.indexOf(selectedTab)
        when {
            previousTabIndex != selectedTabIndex -> {
                when (selectedTab.tag) {
                    GalleryTabTag.ProductPhotos -> analyticsEvents.logVideoPause()
                    GalleryTabTag.UserPhotos -> analyticsEvents.logSplashOpen()
                    else -> {}
                }
                selectedIndex.update { tabs.tabRangeStart(selectedTabIndex) }
            }
        }
    }

    /**
     * Unlike toggleFullscreen, this only ever switches fullscreen on.
     */
    fun enterFullscreen() {
        if (!isFullscreen.value) {
            isFullscreen.update { true }
        }
    }

    /**
     * rangeStart and rangeEnd are inclusive indices into the flat item list.
     */
    data class GalleryTab(val name: DeferrableString, val rangeStart: Int, val rangeEnd: Int, val tag: GalleryTabTag)

    enum class GalleryTabTag { ProductPhotos, Movies, UserPhotos }

    sealed class VideoTag {
        data class Vimeo(val url: String) : VideoTag()
        data class YouTube(val identifier: String) : VideoTag()
    }

    /**
     * Holds the lists after filtering, so uiState can assume valid URLs.
     */
    data class ProductData(
        val productName: String,
        val productPhotos: List<Photo>,
        val photos3D: List<PhotoPosition>,
        val movies: List<Movie>,
        val userPhotos: List<Photo>,
    )
}
