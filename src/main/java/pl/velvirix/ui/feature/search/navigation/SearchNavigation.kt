/*
 * Registers the search destination in a Compose navigation graph and gives callers a typed way to
 * reach it. navigateToSearch packs a group id, query and requesting fragment into a SearchRoute.
 * searchScreen defines how the fragment value travels as JSON in bundles and route strings,
 * rebuilds the route from the back stack entry and passes its fields to a Koin-provided
 * SearchViewModel. The screen draws the model's UI state, sends user events to model methods and
 * forwards model commands to the caller's onNavigate callback.
 */
package pl.velvirix.ui.feature.search.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.navigation.SerializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.ui.feature.search.SearchViewModel
import pl.velvirix.ui.feature.search.SearchScreen
import kotlin.reflect.typeOf

fun NavController.navigateToSearch(
    groupId: String,
    query: String,
    requestingFragment: SearchRequestingFragment,
    navOptions: NavOptions? = null,
) {
    // A null navOptions leaves the navigation behaviour to the NavController's own handling.
    navigate(SearchRoute(groupId, query, requestingFragment), navOptions)
}

/**
 * Takes no NavController, so navigation out of this screen goes only through onNavigate.
 */
fun NavGraphBuilder.searchScreen(onNavigate: (Any) -> Unit) {
    composable<SearchRoute>(
        typeMap = mapOf(
            // The requesting fragment travels through the navigation arguments as JSON.
            typeOf<SearchRequestingFragment>() to
                object : SerializableNavType<SearchRequestingFragment>(SearchRequestingFragment::class, false) {
                    // A missing key gives null; decoding as a nullable type also lets a stored
                    // JSON null come back as null.
                    override fun get(bundle: Bundle, key: String): SearchRequestingFragment? {
                        val string = bundle.getString(key) ?: return null
                        return Json.decodeFromString<SearchRequestingFragment?>(string)
                    }

                    // Reverses serializeAsValue: the route text is URI-decoded first, so the
                    // JSON's quotes and braces come back before parsing.
                    override fun parseValue(value: String): SearchRequestingFragment =
                        Json.decodeFromString<SearchRequestingFragment>(Uri.decode(value))

                    // Bundles hold the plain JSON string, with no URI encoding, which matches what
                    // get reads back.
                    override fun put(bundle: Bundle, key: String, value: SearchRequestingFragment) {
                        bundle.putString(key, Json.encodeToString(value))
                    }

                    // URI-encoding keeps the JSON's reserved characters from breaking the route
                    // string.
                    override fun serializeAsValue(value: SearchRequestingFragment): String =
                        Uri.encode(Json.encodeToString(value))

                    // Two instances are equal only if they have the same runtime class and the
                    // same name.
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other == null || javaClass != other.javaClass) return false
                        other as SerializableNavType<*>
                        return name == other.name
                    }
                },
        ),
    ) { backStackEntry ->

        val route = backStackEntry.toRoute<SearchRoute>()

        // The query and groupId are both strings and are passed in the reverse of the route's
        // order, so the Koin definition must read them in this same order.
        val model: SearchViewModel = koinViewModel {
            parametersOf(
                route.query,
                route.groupId,
                route.requestingFragment,
            )
        }

        // Collection follows the lifecycle, so state updates are not collected while the screen is
        // stopped.
        val uiState by model.uiState.collectAsStateWithLifecycle()

        SearchScreen(
            uiState,
            onBackActionClick = model::onBackActionClick,
            onEditorActionSearchClick = model::onEditorActionSearchClick,
            onQueryChange = model::onQueryChange,
            onClearQueryClick = model::onClearQueryClick,
            onShowGroupsClick = model::onShowGroupsClick,
            onClearGroupFilterClick = model::onClearGroupFilterClick,
            onPhraseClick = model::onPhraseClick,
            onPhraseInCategoryClick = model::onPhraseInCategoryClick,
            onSearchBannerClick = model::onSearchBannerClick,
            onGroupClick = model::onGroupClick,
            onSearchHistoryPhraseClick = model::onSearchHistoryPhraseClick,
            onSearchHistoryPhraseDeleteClick = model::onSearchHistoryPhraseDeleteClick,
            onClearSearchHistoryClick = model::onClearSearchHistoryClick,
            onSearchProductClick = model::onSearchProductClick,
            onPageSelected = model::onPageSelected,
            clearUIMessage = model::clearUIMessage,
            onResume = model::onResume,
        )

        // Navigation commands from the model go to the onNavigate callback given to searchScreen.
        HandleNavigationCommand(
            model.commands,
            onNavigate,
        )
    }
}
