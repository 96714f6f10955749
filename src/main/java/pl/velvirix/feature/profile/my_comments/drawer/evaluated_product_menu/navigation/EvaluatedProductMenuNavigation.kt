/*
 * Registers a bottom-sheet destination whose single argument is a nested route value, and adds a
 * helper that opens it. The nested route is carried as JSON: put and get keep it as a plain string
 * in the Bundle, while serializeAsValue and parseValue also URI-encode it so it fits inside a
 * route string. When shown, the sheet reads the route once, then either renders the menu dialog
 * driven by a Koin view model or forwards straight to the order or product screen through
 * onNavigate. onClose and onNavigateTo are handed unchanged to the dialog.
 */
package pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu.navigation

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
import kotlin.reflect.typeOf
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.navigation.SerializableNavType
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu.EvaluatedProductMenuDialog
import pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu.EvaluatedProductMenuRoutes
import pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu.EvaluatedProductMenuViewModel
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_navigation.DestinationArgs
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.product.ProductViewType

fun NavGraphBuilder.evaluatedProductMenuDialog(
    onNavigate: (DestinationArgs) -> Unit,
    onClose: () -> Unit,
    onNavigateTo: (deeplink: Any) -> Unit
) {
    // The typeMap is required because the route class holds a custom type that the navigation
    // library cannot put into arguments by default.
    bottomSheet<EvaluatedProductMenuRoute>(
        // Nested routes travel as JSON strings in the back stack arguments
        typeMap = mapOf(
            typeOf<EvaluatedProductMenuRoutes>() to object : SerializableNavType<EvaluatedProductMenuRoutes>(
                EvaluatedProductMenuRoutes::class,
                false
            ) {
                // Returns null when the key is absent; otherwise the stored JSON string is decoded
                // back into the route.
                override fun get(bundle: Bundle, key: String): EvaluatedProductMenuRoutes? =
                    bundle.getString(key)?.let { Json.decodeFromString<EvaluatedProductMenuRoutes?>(it) }

                // Used when the argument comes from a route string, so the value is URI-decoded
                // before JSON decoding, mirroring serializeAsValue.
                override fun parseValue(value: String): EvaluatedProductMenuRoutes =
                    Json.decodeFromString<EvaluatedProductMenuRoutes>(Uri.decode(value))

                // Stores the route JSON without URI encoding, because Bundle values are not part
                // of a route string.
                override fun put(bundle: Bundle, key: String, value: EvaluatedProductMenuRoutes) {
                    bundle.putString(key, Json.encodeToString(value))
                }

                override fun serializeAsValue(value: EvaluatedProductMenuRoutes): String =
                    Uri.encode(Json.encodeToString(value))

                // Two instances count as equal only if they are the same runtime class and their
                // type properties match.
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other == null || javaClass != other.javaClass) return false
                    other as SerializableNavType<*>
                    return type == other.type
                }
            }
        ),
    ) { backStackEntry ->
        val currentRoute by remember { mutableStateOf(backStackEntry.toRoute<EvaluatedProductMenuRoute>().route) }
        // currentRoute is remembered from the first composition, so recompositions reuse it
        // instead of decoding the back stack arguments again.
        when (currentRoute) {
            is EvaluatedProductMenuRoutes.EvaluatedProductMenu -> {
                // The explicit casts below are needed because currentRoute is a delegated
                // property, which Kotlin cannot smart-cast.
                val viewModel = koinViewModel<EvaluatedProductMenuViewModel>()
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                EvaluatedProductMenuDialog(
                    uiState = uiState,
                    onItemClick = viewModel::onNavigationItemClick,
                    onClose = onClose,
                    onNavigateTo = onNavigateTo,
                    clearNavCommand = viewModel::clearCommand,
                )
            }

            is EvaluatedProductMenuRoutes.Order -> {
                // Keying on currentRoute runs onNavigate once for this route, not on every
                // recomposition.
                LaunchedEffect(currentRoute) {
                    onNavigate(
                        NavigationRoute.Order2(
                            oiid = (currentRoute as EvaluatedProductMenuRoutes.Order).orderId,
                            null,
                            null,
                        ).toDestinationArgs()
                    )
                }
            }

            is EvaluatedProductMenuRoutes.Product -> {
                // As in the order branch, the product screen is opened once, with the menu given
                // as the event location.
                LaunchedEffect(currentRoute) {
                    onNavigate(
                        NavigationRoute.Product2(
                            view = ProductViewType.Product(
                                pid = (currentRoute as EvaluatedProductMenuRoutes.Product).productId,
                            ),
                            eventLocation = EventLocation.EvaluatedProductMenu
                        ).toDestinationArgs()
                    )
                }
            }
        }
    }
}

/**
 * Opens the sheet by passing the serializable route object, which is encoded with the typeMap
 * registered above.
 */
fun NavController.navigateToEvaluatedProductMenu(
    route: EvaluatedProductMenuRoute,
    navOptions: NavOptions? = null
) = navigate(
    route = route,
    navOptions = navOptions,
)
