/*
 * Registers the department list destination in a navigation graph and offers a helper to navigate
 * to it. The route's requestingFragment argument uses a custom nav type that keeps it as a JSON
 * string in the Bundle and as URI-encoded JSON in the route string. On entry, the route is rebuilt
 * from the back stack entry and its argument goes to a Koin-created view model. The view model's
 * state is collected with lifecycle awareness, its handlers are wired to the screen, and its
 * navigation commands are forwarded to onNavigate.
 */
package pl.velvirix.feature.departments.list.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.getValue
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
import pl.velvirix.feature.departments.list.DepartmentListScreen
import pl.velvirix.feature.departments.list.DepartmentListViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment

fun NavGraphBuilder.addDepartmentListScreen(onNavigate: (NavigationCommand) -> Unit) {
    composable<DepartmentListRoute>(
        typeMap = mapOf(
            // The enum argument is stored as JSON in the bundle and URI-encoded in the route.
            typeOf<DepartmentListRequestingFragment>() to object : SerializableNavType<DepartmentListRequestingFragment>(
                DepartmentListRequestingFragment::class,
                false,
            ) {
                // Returns null when the key is absent; decoding as a nullable type also accepts a
                // stored JSON null.
                override fun get(bundle: Bundle, key: String): DepartmentListRequestingFragment? {
                    val string = bundle.getString(key) ?: return null
                    return Json.decodeFromString<DepartmentListRequestingFragment?>(string)
                }

                // Equality compares only the runtime class and kClass, so two instances for the
                // same type count as equal.
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other == null || javaClass != other.javaClass) return false
                    other as SerializableNavType<*>
                    return kClass == other.kClass
                }

                // Reverses serializeAsValue by URI-decoding and then parsing the JSON; unlike get,
                // it returns a non-null value.
                override fun parseValue(value: String): DepartmentListRequestingFragment =
                    Json.decodeFromString<DepartmentListRequestingFragment>(Uri.decode(value))

                override fun put(bundle: Bundle, key: String, value: DepartmentListRequestingFragment) {
                    bundle.putString(key, Json.encodeToString(value))
                }

                override fun serializeAsValue(value: DepartmentListRequestingFragment): String =
                    Uri.encode(Json.encodeToString(value))
            },
        ),
    ) { backStackEntry ->
        val params = backStackEntry.toRoute<DepartmentListRoute>()

        // The requesting fragment is passed as a Koin parameter, so the view model receives it
        // when it is constructed.
        val viewModel = koinViewModel<DepartmentListViewModel>(
            parameters = { parametersOf(params.requestingFragment) },
        )

        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        DepartmentListScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onFilterQueryChanged = viewModel::onFilterQueryChanged,
            onNavigationItemClick = viewModel::onNavigationItemClick,
            onFilterSeeAllClick = viewModel::onFilterSeeAllClick,
            clearUIMessage = viewModel::clearUIMessage,
            onResume = viewModel::onResume
        )

        // Forwards commands emitted by the view model to the caller's onNavigate.
        pl.velvirix.lib_composables.HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}

/**
 * Builds the typed route; the argument is serialized by the nav type registered above.
 */
fun NavController.navigateToDepartmentList(
    requestingFragment: DepartmentListRequestingFragment,
    navOptions: NavOptions? = null,
) {
    navigate(
        route = DepartmentListRoute(requestingFragment = requestingFragment),
        navOptions = navOptions,
    )
}
