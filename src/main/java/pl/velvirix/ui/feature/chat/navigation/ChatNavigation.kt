/*
 * Registers the chat destination in a navigation graph and offers a NavController extension that
 * opens it with an optional pair of ints. The destination gets ChatViewModel from Koin, collects
 * its uiState with lifecycle awareness and forwards every screen callback to it. The view model's
 * commands go to onNavigate. A custom NavType carries the nullable pair as a "first,second"
 * string, with "null" when absent.
 */
package pl.velvirix.ui.feature.chat.navigation

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.ui.feature.chat.v2.ChatScreenV2
import pl.velvirix.ui.feature.chat.ChatViewModel
import kotlin.reflect.typeOf

internal fun NavGraphBuilder.chatScreen(
    onNavigateUp: () -> Unit,
    onNavigate: (NavigationCommand) -> Unit,
) {
    // The route's nullable Pair field has no built-in NavType, so this map supplies one for
    // encoding and decoding.
    composable<ChatRoute>(typeMap = mapOf(typeOf<Pair<Int, Int>?>() to intPairNavType)) {
        val viewModel = koinViewModel<ChatViewModel>()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The v2 screen is the one in the build; it has no reveal animation, so startFrom is
        // kept in the route but not used here.
        ChatScreenV2(
            uiState = uiState,
            onNavigationActionBackClick = viewModel::onNavigationActionBackClick,
            onChatVariantClick = viewModel::onChatVariantClick,
            startChat = viewModel::startChat,
            closeShareScreen = viewModel::onBack,
            onScrolledToTheTop = viewModel::onScrolledToTheTop,
            onScrolledToTheBottom = viewModel::onScrolledToTheBottom,
            onItemClick = viewModel::onItemClick,
            sharePhoto = viewModel::sharePhoto,
            onPhotoChooserOpened = viewModel::onPhotoChooserOpened,
            loadMore = viewModel::loadMore,
            reportError = viewModel::reportError,
            onResume = viewModel::onResume,
            onDestroy = viewModel::onDestroy,
            clearUiMessage = viewModel::clearUIMessage,
            clearCommand = viewModel::clearCommand
        )
        // Forwards the view model's commands to onNavigate.
        HandleNavigationCommand(
            viewModel.commands, onNavigate
        )
    }
}

fun NavController.addChatDestination(
    startFrom: Pair<Int, Int>? = null,
    navOptions: NavOptions? = null,
) {
    // The serializable ChatRoute is encoded through the same typeMap registered in chatScreen.
    navigate(ChatRoute(startFrom), navOptions)
}

private val intPairNavType = object : NavType<Pair<Int, Int>?>(isNullableAllowed = true) {
    override fun get(bundle: Bundle, key: String): Pair<Int, Int>? =
        bundle.getString(key)?.let { parseValue(it) }

    // Splits on the comma, so "3,7" gives 3 to 7. Input with fewer than two parts, or non-numeric
    // parts, throws instead of returning null.
    override fun parseValue(value: String): Pair<Int, Int>? {
        if (value == "null") return null
        val (first, second) = value.split(",")
        return first.toInt() to second.toInt()
    }

    // A null pair is stored as a null string, which get then maps back to null.
    override fun put(bundle: Bundle, key: String, value: Pair<Int, Int>?) {
        bundle.putString(key, value?.let { serializeAsValue(it) })
    }

    // Mirrors parseValue, so 3 to 7 becomes "3,7".
    override fun serializeAsValue(value: Pair<Int, Int>?): String =
        value?.let { "${it.first},${it.second}" } ?: "null"
}
