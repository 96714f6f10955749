/*
 * Shows notification dialogs as bottom sheets reached through navigation. A caller passes a
 * NotificationsDialogRoutes value to notificationsDialog, which wraps it in
 * NotificationsDialogRoute and navigates. The graph side registers a bottomSheet destination whose
 * type map converts that value to and from JSON for the route string and the argument bundle. On
 * arrival the sheet reads the route, picks the dialog for its subtype, gets a Koin ViewModel and
 * feeds that ViewModel's state into the dialog.
 */
package pl.velvirix.ui.feature.notifications.dialogs.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import navtype.JsonNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.ui.feature.notifications.dialogs.NotificationsDialogRoutes
import pl.velvirix.ui.feature.notifications.dialogs.notification_options.NotificationOptionsDialog
import pl.velvirix.ui.feature.notifications.dialogs.notification_options.NotificationOptionsViewModel
import pl.velvirix.ui.feature.notifications.dialogs.notifications_settings.NotificationsSettingsDialog
import pl.velvirix.ui.feature.notifications.dialogs.notifications_settings.NotificationsSettingsViewModel

/**
 * The graph must include the destination added by notificationsDialogDialog, or navigate finds no
 * destination for NotificationsDialogRoute.
 */
fun NavController.notificationsDialog(
    route: NotificationsDialogRoutes,
    navOptions: NavOptions? = null,
) {
    navigate(
        route = NotificationsDialogRoute(route),
        navOptions = navOptions,
    )
}

fun NavGraphBuilder.notificationsDialogDialog(
    close: () -> Unit,
    closeWithResult: (String, Any?) -> Unit,
) {
    bottomSheet<NotificationsDialogRoute>(
        typeMap = mapOf(
            // The route is passed as a JSON string navigation argument
            typeOf<NotificationsDialogRoutes>() to object : JsonNavType<NotificationsDialogRoutes>(
                NotificationsDialogRoutes::class,
                false,
            ) {
                override fun get(bundle: Bundle, key: String): NotificationsDialogRoutes? {
                    // A missing key gives null instead of an exception. A present string is
                    // decoded as a nullable type, so a stored JSON null also gives null.
                    val value = bundle.getString(key) ?: return null
                    return Json.decodeFromString<NotificationsDialogRoutes?>(value)
                }

                // Route strings arrive percent-encoded by serializeAsValue, so they go through
                // Uri.decode before JSON parsing. The two methods must stay symmetric.
                override fun parseValue(value: String): NotificationsDialogRoutes =
                    Json.decodeFromString<NotificationsDialogRoutes>(Uri.decode(value))

                // The bundle holds the raw JSON. Unlike serializeAsValue, this does no URI
                // encoding.
                override fun put(bundle: Bundle, key: String, value: NotificationsDialogRoutes) {
                    bundle.putString(key, Json.encodeToString<NotificationsDialogRoutes>(value))
                }

                override fun serializeAsValue(value: NotificationsDialogRoutes): String =
                    Uri.encode(Json.encodeToString<NotificationsDialogRoutes>(value))

                // Instances are equal only when they share a runtime class and kClass.
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other == null || javaClass != other.javaClass) return false
                    other as JsonNavType<*>
                    return kClass == other.kClass
                }
            }
        )
    ) { backStackEntry ->
        val dialogRoute by remember {
            // remember decodes the route once for this entry, not on every recomposition. An
            // entry's arguments do not change.
            mutableStateOf(backStackEntry.toRoute<NotificationsDialogRoute>().route)
        }
        when (val routes = dialogRoute) {
            is NotificationsDialogRoutes.NotificationOptions -> {
                // parametersOf passes notificationId to the ViewModel's Koin definition, so the
                // ViewModel is created for that notification.
                val viewModel: NotificationOptionsViewModel = koinViewModel(
                    parameters = { parametersOf(routes.notificationId) }
                )
                // Collection pauses while the lifecycle is below STARTED. Each new value
                // recomposes the dialog.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                NotificationOptionsDialog(
                    uiState = uiState,
                    onItemClick = viewModel::onMenuOptionClick,
                    onCancelButtonClick = viewModel::onCancelButtonClick,
                    close = close,
                    closeWithResult = closeWithResult,
                    clearCommand = viewModel::clearCommand
                )
            }

            // Settings is matched by value, not by type, and its ViewModel takes no parameters.
            NotificationsDialogRoutes.Settings -> {
                val viewModel: NotificationsSettingsViewModel = koinViewModel()
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                NotificationsSettingsDialog(
                    uiState = uiState,
                    onItemClick = viewModel::onMenuOptionClick,
                    onCancelButtonClick = viewModel::onCancelButtonClick,
                    close = close,
                    closeWithResult = closeWithResult,
                    clearCommand = viewModel::clearCommand
                )
            }

            else -> Unit
        }
    }
}
