/*
 * Adds a products destination to a Compose navigation graph and a helper that navigates to it. The
 * route carries a ProductsViewType through a custom nav type: as URI-escaped JSON in the route
 * string, and as plain JSON in the Bundle. When the destination is shown, the route is decoded and
 * the screen height and skeleton item height are turned into pixels. These go with the view type
 * into a Koin-provided ProductsViewModel, whose state and handlers are passed to ProductsScreen.
 * Navigation commands that the view model emits go out through the caller's onNavigate.
 */
package pl.velvirix.ui.feature.products.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.navigation.SerializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_composables.NavigationCommand
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.ui.feature.products.ProductsScreen
import pl.velvirix.ui.feature.products.viewmodels.InspirationProductsViewModel
import pl.velvirix.ui.feature.products.viewmodels.ProductsViewModel
import pl.velvirix.ui.feature.products.viewmodels.QueryProductsViewModel
import pl.velvirix.ui.util.roundToPx

/**
 * Builds a ProductsRoute from the view type and navigates to it; navArguments is passed on as
 * NavOptions, and null uses the controller's defaults.
 */
fun NavController.addProductsScreen(
    viewType: ProductsViewType,
    navArguments: NavOptions? = null
) {
    navigate(
        ProductsRoute(productsViewType = viewType),
        navArguments
    )
}

fun NavGraphBuilder.productsScreen(
    onNavigate: (NavigationCommand) -> Unit,
    showCurrentPromotions: () -> Unit,
    addInspirationToCalendar: (String, String) -> Unit,
    shareUrl: (String, String) -> Unit,
    onTabBarVisibilityChange: (Boolean) -> Unit
) {
    composable<ProductsRoute>(
        // ProductsViewType travels in the route as a JSON string
        typeMap = mapOf(
            typeOf<ProductsViewType>() to
                object : SerializableNavType<ProductsViewType>(ProductsViewType::class, false) {
                    // Reads back the JSON string written by put; if the key is missing, getString
                    // gives null and the result is null without decoding.
                    override fun get(bundle: Bundle, key: String): ProductsViewType? = bundle.getString(key)
                        ?.let {
                            Json.decodeFromString<ProductsViewType?>(it)
                        }

                    // Two nav types are equal only when they have the same runtime class and the
                    // same name; other fields are not compared.
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other == null || javaClass != other.javaClass) return false
                        other as SerializableNavType<*>
                        return name == other.name
                    }

                    // Undoes serializeAsValue in reverse order: Uri.decode strips the escaping
                    // first, then Json decodes the text into a ProductsViewType.
                    override fun parseValue(value: String): ProductsViewType =
                        Json.decodeFromString<ProductsViewType>(Uri.decode(value))

                    // The Bundle stores the JSON without URI escaping, so get can decode it
                    // directly, unlike values parsed from the route string.
                    override fun put(bundle: Bundle, key: String, value: ProductsViewType) = bundle
                        .putString(
                            key,
                            Json.encodeToString<ProductsViewType>(value)
                        )

                    // The JSON is URI-encoded so that its quotes and braces can sit inside the
                    // route string; parseValue reverses both steps.
                    override fun serializeAsValue(value: ProductsViewType): String = Uri.encode(
                        Json.encodeToString<ProductsViewType>(value)
                    )
                }
        )
    ) { backStackEntry ->

        val arguments = backStackEntry.toRoute<ProductsRoute>()

        // Both heights are converted from dp to pixels with roundToPx before they reach the view
        // model, so the view model works in pixels.
        val screenHeightPx = LocalConfiguration.current.screenHeightDp.dp.roundToPx()
        val productItemSkeletonHeight = dimensionResource(R.dimen.product_item_skeleton_height)
            .roundToPx()

        // parametersOf is positional, so the Koin definition must accept the view type, screen
        // height and skeleton height in exactly this order.
        val viewModel = koinViewModel<ProductsViewModel>(
            parameters = {
                parametersOf(
                    arguments.productsViewType,
                    screenHeightPx,
                    productItemSkeletonHeight
                )
            }
        )
        // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least
        // STARTED, and the by delegate recomposes on each new state.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Arguments are positional and must follow ProductsScreen's parameter order. Lambdas using
        // "as" throw ClassCastException when invoked if the view model is not that subtype.
        // Lambdas using "as?" do nothing in that case. The casts run only when a lambda is called,
        // not when it is built.
        ProductsScreen(
            uiState,
            viewModel::onRefresh,
            viewModel::onBackActionClicked,
            viewModel::onToolbarMenuClick,
            viewModel::onSearchActionClicked,
            viewModel::onQueryChanged,
            viewModel::onClearQueryClicked,
            viewModel::search,
            viewModel::onAddToCalendarClick,
            { (viewModel as InspirationProductsViewModel).onShareClick() },
            viewModel::onPromotionBannerClick,
            viewModel::onPromotionBannerShown,
            { item -> (viewModel as ProductsViewModel.Filterable).onFilterClick(item) },
            { item -> (viewModel as ProductsViewModel.Filterable).onFilterRemoveClick(item) },
            { (viewModel as QueryProductsViewModel).onEvdaLiaClick() },
            { bannerSlot -> (viewModel as QueryProductsViewModel).onEvdaLiaBannerClick(bannerSlot) },
            viewModel::onProductClick,
            viewModel::onProductMenuButtonClick,
            { item -> (viewModel as QueryProductsViewModel).onQueryProductClick(item) },
            { item -> (viewModel as QueryProductsViewModel).onProductVariantClick(item) },
            { item -> (viewModel as QueryProductsViewModel).onItemClick(item) },
            viewModel::onPromotionBadgeClick,
            { (viewModel as? ProductsViewModel.Retryable)?.retry() },
            viewModel::clearUIMessage,
            showCurrentPromotions,
            addInspirationToCalendar,
            shareUrl,
            viewModel::openComparator,
            viewModel::onCommandReceived,
            viewModel::onLoginDialogPositiveClick,
            viewModel::onCheckCurrentPromotionsClicked,
            viewModel::removeFromComparator,
            viewModel::clearComparison,
            viewModel::onPopupMenuDismissed,
            viewModel::onPopupMenuNavigationItemClick,
            viewModel::onScrolled,
            { isVisible -> (viewModel as? InspirationProductsViewModel)?.onHeaderVisibilityChange(isVisible) },
            onTabBarVisibilityChange,
            viewModel::onScrollingDownChanged,
            { index, offset -> (viewModel as? InspirationProductsViewModel)?.onScrollPositionChanged(index, offset) },
            viewModel::onVisibleProductsChanged,
            viewModel::onClearFiltersClick,
            viewModel::onOpenChatClick,
            viewModel::onOpenWhatsAppClick,
            viewModel::onSendMailClick,
            viewModel::onCallClick,
            viewModel::onCarouselProductClick,
            viewModel::onVisibleProductsChange,
            viewModel::onGroupClick,
            viewModel::updateIsWhatsAppInstalled,
            viewModel::onResume
        )
        // Forwards each command from viewModel.navigationCommands to the caller's onNavigate while
        // this destination is composed.
        HandleNavigationCommand(viewModel.navigationCommands, onNavigate)
    }
}
