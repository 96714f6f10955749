/*
 * Registers a bottom-sheet destination for BoxNotificationsDialogRoute and provides the
 * NavController call that opens it. addBoxNotificationsDialog wraps a BoxNotificationsDrawerRoute
 * in the dialog route. The custom nav type turns that route into URI-encoded JSON and back again
 * when the sheet is built. The sheet reads the route once, gets a Koin view model, and passes its
 * state, its handlers and the four caller callbacks to BoxNotificationsDialog.
 */
package pl.velvirix.ui.feature.box.box_notifications_drawer.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.navigation.SerializableNavType
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.ui.feature.box.box_notifications_drawer.BoxNotificationsDialog
import pl.velvirix.ui.feature.box.box_notifications_drawer.BoxNotificationsDrawerRoute
import pl.velvirix.ui.feature.box.box_notifications_drawer.BoxNotificationsViewModel
import sheet.bottomSheet

/**
 * The four lambdas come from the host and are passed unchanged to the dialog, so the sheet itself
 * never closes, asks for permission or opens settings pages.
 */
fun NavGraphBuilder.addBoxNotificationsDialogDestination(
    closeWithResult: (Any?, NavType<Any?>?) -> Unit,
    requestPostNotificationsPermission: () -> Unit,
    openApplicationNotificationPage: () -> Unit,
    openApplicationAlarmPage: () -> Unit,
) {
    bottomSheet<BoxNotificationsDialogRoute>(
        // The drawer route travels through the navigation arguments as JSON.
        typeMap = mapOf(
            typeOf<BoxNotificationsDrawerRoute>() to
                object : SerializableNavType<BoxNotificationsDrawerRoute>(BoxNotificationsDrawerRoute::class, false) {
                    // Reads back the JSON string that put stored under the same key; a missing key
                    // yields null instead of an exception.
                    override fun get(bundle: Bundle, key: String): BoxNotificationsDrawerRoute? {
                        val string = bundle.getString(key) ?: return null
                        return Json.decodeFromString<BoxNotificationsDrawerRoute?>(string)
                    }

                    // Undoes serializeAsValue: it percent-decodes first and then parses JSON, so
                    // the two must stay mirrored.
                    override fun parseValue(value: String): BoxNotificationsDrawerRoute =
                        Json.decodeFromString<BoxNotificationsDrawerRoute>(Uri.decode(value))

                    // Stores the route in the bundle as plain JSON, without URI encoding.
                    override fun put(bundle: Bundle, key: String, value: BoxNotificationsDrawerRoute) {
                        bundle.putString(key, Json.encodeToString<BoxNotificationsDrawerRoute>(value))
                    }

                    // Percent-encodes the JSON so characters such as quotes, braces and slashes
                    // survive inside the route string.
                    override fun serializeAsValue(value: BoxNotificationsDrawerRoute): String =
                        Uri.encode(Json.encodeToString<BoxNotificationsDrawerRoute>(value))

                    // Two instances count as equal when they have the same class and the same
                    // name, not only when they are the same object.
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other == null || javaClass != other.javaClass) return false
                        other as SerializableNavType<*>
                        return name == other.name
                    }
                },
        ),
    ) { backStackEntry ->
        val route by remember {
            // remember reads the argument on first composition only, so later recompositions keep
            // the same route value.
            mutableStateOf(backStackEntry.toRoute<BoxNotificationsDialogRoute>().route)
        }

        // Only EnableBoxNotifications has content here, so any other route value shows an empty
        // sheet.
        when (val currentRoute = route) {
            is BoxNotificationsDrawerRoute.EnableBoxNotifications -> {
                val viewModel: BoxNotificationsViewModel = koinViewModel()

                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                BoxNotificationsDialog(
                    uiState = uiState,
                    route = currentRoute.drawerType,
                    onCancelClicked = viewModel::onCancelButtonClick,
                    onPrimaryActionClicked = viewModel::onButtonClick,
                    onMessageShown = viewModel::clearUiMessage,
                    closeWithResult = closeWithResult,
                    requestPostNotificationsPermission = requestPostNotificationsPermission,
                    openApplicationNotificationPage = openApplicationNotificationPage,
                    openApplicationAlarmPage = openApplicationAlarmPage,
                    clearCommand = viewModel::clearCommand,
                    onResume = viewModel::onResume,
                )
            }
        }
    }
}

/**
 * navOptions defaults to null, which uses the graph's normal navigation behaviour.
 */
fun NavController.addBoxNotificationsDialog(
    route: BoxNotificationsDrawerRoute,
    navOptions: NavOptions? = null,
) {
    navigate(BoxNotificationsDialogRoute(route), navOptions)
}
