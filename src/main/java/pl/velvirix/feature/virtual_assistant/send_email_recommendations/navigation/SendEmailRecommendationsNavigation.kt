/*
 * Registers a bottom sheet destination whose argument wraps a nested sealed route, which a custom
 * nav type carries through navigation as JSON. When the sheet opens, it reads the nested route
 * once from the back stack entry. That route decides what appears: either the recommendations
 * dialog, backed by a Koin view model built from the route's data, or a one-off forward to a web
 * page. Caller callbacks go straight to the dialog, while view model commands and the web forward
 * go through onNavigate.
 */
package pl.velvirix.feature.virtual_assistant.send_email_recommendations.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.navigation.SerializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.virtual_assistant.send_email_recommendations.SendEmailRecommendationsDialog
import pl.velvirix.feature.virtual_assistant.send_email_recommendations.SendEmailRecommendationsRoutes
import pl.velvirix.feature.virtual_assistant.send_email_recommendations.SendEmailRecommendationsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.WebModelInitParams
import kotlin.reflect.typeOf

/**
 * Wraps the nested route so it matches the destination type registered by
 * sendEmailRecommendationsDialog; a null navOptions keeps the defaults.
 */
fun NavController.navigateToSendEmailRecommendations(
    route: SendEmailRecommendationsRoutes,
    navOptions: NavOptions? = null,
) = navigate(SendEmailRecommendationsRoute(route), navOptions)

/**
 * Must run while the graph is built, before navigateToSendEmailRecommendations is used, so the
 * wrapper route has a matching destination.
 */
fun NavGraphBuilder.sendEmailRecommendationsDialog(
    onNavigate: (Any) -> Unit,
    close: () -> Unit,
    closeWithResult: (key: String, result: Any?) -> Unit,
    navigateTo: (SendEmailRecommendationsRoutes) -> Unit,
) {
    // toRoute needs this entry to rebuild the nested route, because it is a custom type and not a
    // primitive argument.
    bottomSheet<SendEmailRecommendationsRoute>(
        typeMap = mapOf(
            // The nested route travels through the navigation arguments as JSON
            typeOf<SendEmailRecommendationsRoutes>() to
                object : SerializableNavType<SendEmailRecommendationsRoutes>(
                    SendEmailRecommendationsRoutes::class,
                    false,
                ) {
                    // The bundle holds the plain JSON written by put; a missing key gives null
                    // instead of throwing.
                    override fun get(bundle: Bundle, key: String): SendEmailRecommendationsRoutes? {
                        val value = bundle.getString(key) ?: return null
                        return Json.decodeFromString<SendEmailRecommendationsRoutes?>(value)
                    }

                    // Reverses serializeAsValue: the route string holds percent-encoded JSON, so
                    // it is decoded before parsing.
                    override fun parseValue(value: String): SendEmailRecommendationsRoutes =
                        Json.decodeFromString<SendEmailRecommendationsRoutes>(Uri.decode(value))

                    override fun put(bundle: Bundle, key: String, value: SendEmailRecommendationsRoutes) {
                        bundle.putString(key, Json.encodeToString(value))
                    }

                    // JSON braces and quotes cannot appear raw in a route string, so the text is
                    // percent-encoded.
                    override fun serializeAsValue(value: SendEmailRecommendationsRoutes): String =
                        Uri.encode(Json.encodeToString(value))

                    // Instances are equal when they share a class and a name, so comparison does
                    // not depend on identity.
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
            // remember reads the argument once per entry, so the sheet keeps the route it opened
            // with across recompositions.
            mutableStateOf(backStackEntry.toRoute<SendEmailRecommendationsRoute>().route)
        }

        when (val currentRoute = route) {
            is SendEmailRecommendationsRoutes.SendEmailRecommendations -> {
                // Koin passes the route's data to the view model as a constructor parameter.
                val viewModel: SendEmailRecommendationsViewModel =
                    koinViewModel {
                        parametersOf(currentRoute.data)
                    }

                // Dialog events go to the view model, while closing and in-sheet route changes go
                // to the caller's callbacks.
                SendEmailRecommendationsDialog(
                    viewState = viewModel.uiState.collectAsStateWithLifecycle().value,
                    onClose = viewModel::onClose,
                    onEmailChange = viewModel::onEmailChange,
                    onSendRecommendations = viewModel::onSendRecommendations,
                    onPersonalDataNoticeClick = viewModel::onPersonalDataNoticeClick,
                    clearUIMessage = viewModel::clearUIMessage,
                    onPrivacyPolicyClick = viewModel::onPrivacyPolicyClick,
                    close = close,
                    closeWithResult = { key, result -> closeWithResult(key, result) },
                    navigateTo = { destination -> navigateTo(destination) },
                    clearCommand = viewModel::clearCommand,
                )

                // Commands that the view model emits become navigation through onNavigate.
                HandleNavigationCommand(
                    viewModel.navigationCommand,
                    onNavigate = onNavigate,
                )
            }

            is SendEmailRecommendationsRoutes.PrivacyPolicy ->
                LaunchedEffect(currentRoute) {
                    // Keyed on the route, so the URL forward runs once rather than on every
                    // recomposition.
                    onNavigate(
                        NavigationRoute.Url(
                            WebModelInitParams.Url(currentRoute.url),
                        ).toDestinationArgs()
                    )
                }
        }
    }
}
