/*
 * Registers the department details screen as a Compose navigation destination with a typed route,
 * and adds a NavController helper that navigates to it. The requesting fragment is not a primitive
 * argument, so a custom NavType stores it as JSON: URI-encoded inside the route string, and as a
 * plain JSON string inside a Bundle. On entry, the route is rebuilt from the back stack entry and
 * both values go to a Koin-created view model. That view model's state drives the screen, and its
 * command flow is forwarded to onNavigate.
 */
package pl.velvirix.feature.departments.details.navigation

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import app.navigation.SerializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.feature.departments.details.DepartmentDetailsScreen
import pl.velvirix.feature.departments.details.DepartmentDetailsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
import kotlin.reflect.typeOf

fun NavGraphBuilder.departmentDetailsScreen(onNavigate: (NavigationCommand) -> Unit, setFragmentResult: (String, Any) -> Unit): Unit {
  // The requesting fragment is passed in the route as a JSON-encoded argument
  val typeMap: Map<kotlin.reflect.KType, NavType<*>> = mapOf(typeOf<DepartmentDetailsRequestingFragment>()
      to object: SerializableNavType<DepartmentDetailsRequestingFragment>(DepartmentDetailsRequestingFragment::class, isNullableAllowed = false) {
    // Returns null when the key is absent. The nullable serializer also maps a stored JSON null to
    // null.
    override fun get(bundle: Bundle, key: String): DepartmentDetailsRequestingFragment? {
      val value = bundle.getString(key) ?: return null
      return Json.decodeFromString(
          DepartmentDetailsRequestingFragment.serializer().nullable,
          value
        )
    }

    // Bundle storage keeps plain JSON with no URI encoding, unlike serializeAsValue, so get
    // decodes it directly.
    override fun put(bundle: Bundle, key: String, value: DepartmentDetailsRequestingFragment) {
      val serialized = Json.encodeToString(DepartmentDetailsRequestingFragment.serializer(), value)
      bundle.putString(key, serialized)
    }

    // Two instances are equal only if they share the same runtime class and kClass. For this
    // anonymous object, that means another instance of this same anonymous class.
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || javaClass != other.javaClass) {
        return false
      }
      val otherSerializableNavType = other as SerializableNavType<*>
      return kClass == otherSerializableNavType.kClass
    }

    // This reverses serializeAsValue by URI-decoding first and then parsing the JSON.
    override fun parseValue(value: String): DepartmentDetailsRequestingFragment {
      return Json.decodeFromString(DepartmentDetailsRequestingFragment.serializer(), android.net.Uri.decode(value))
    }

    // The JSON is URI-encoded so that quotes, braces and similar characters survive inside the
    // route string.
    override fun serializeAsValue(value: DepartmentDetailsRequestingFragment): String {
      return android.net.Uri.encode(Json.encodeToString(DepartmentDetailsRequestingFragment.serializer(), value))
    }
  })
  // The typeMap supplies the NavType for the requestingFragment property, which toRoute needs to
  // rebuild the route.
  composable<DepartmentDetailsRoute>(typeMap = typeMap) { entry ->
    val route: DepartmentDetailsRoute = entry.toRoute<DepartmentDetailsRoute>()
    // The department id and requesting fragment are passed positionally as view model parameters,
    // in this order.
    val viewModel = koinViewModel<DepartmentDetailsViewModel> {
      parametersOf(route.departmentId, route.requestingFragment)
    }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    DepartmentDetailsScreen(uiState = uiState, onBackClick = viewModel::onToolbarNavigationIconClick, onNavigationDone = viewModel::onToolbarActionIconClick, onAddClick = viewModel::onAddDepartmentClick, onShowDirectionsClick = viewModel::onShowOnMapClick, onItemClick = viewModel::onNavigationItemClick, onDismissDialog = viewModel::clearUIMessage, setFragmentResult = setFragmentResult, navigateBackTo = viewModel::navigateBackTo, onDeleteIntentConsumed = viewModel::clearCommand, onDeleteDepartmentConfirmed = viewModel::onDeleteDepartmentConfirmed, onStart = viewModel::onResume, onStop = viewModel::onPause)
    HandleNavigationCommand(
        navigationCommandFlow = viewModel.commands,
        onNavigate = onNavigate,
    )
  }
}

/**
 * Navigation serializes requestingFragment through the route's NavType when this route is
 * navigated to.
 */
fun NavController.navigateToDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment, navOptions: NavOptions? = null): Unit {
  val route: DepartmentDetailsRoute = DepartmentDetailsRoute(departmentId = departmentId, requestingFragment = requestingFragment)
  this.navigate(route, navOptions)
}
