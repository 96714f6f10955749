/*
 * Links ChatPhotoRoute to its screen: chatPhotoScreen registers the destination in a graph, and
 * addChatPhotoRoute navigates there. The graph must include chatPhotoScreen first, or navigate
 * finds no destination.
 */
package pl.velvirix.ui.feature.chat.photo.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import pl.velvirix.ui.feature.chat.photo.ChatPhotoScreen

fun NavGraphBuilder.chatPhotoScreen(
    onNavigateUp: () -> Unit,
) {
    composable<ChatPhotoRoute> { backStackEntry ->
        val route: ChatPhotoRoute = backStackEntry.toRoute()
        ChatPhotoScreen(
            photoUrl = route.photoUrl,
            onNavigateUp = onNavigateUp,
        )
    }
}

fun NavController.addChatPhotoRoute(photoUrl: String, navOptions: NavOptions? = null) = navigate(ChatPhotoRoute(photoUrl), navOptions)
