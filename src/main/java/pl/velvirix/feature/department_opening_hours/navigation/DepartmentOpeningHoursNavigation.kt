/*
 * Registers the opening-hours bottom sheet in the navigation graph and gives a call that opens it.
 * The sealed route travels inside a wrapper destination, and the type map tells navigation to
 * store it as JSON. The JSON is URI-encoded when it goes into the route string. Navigating wraps
 * the sealed value, and the sheet unwraps it with toRoute and shows the dialog with the hours
 * text.
 */
package pl.velvirix.feature.department_opening_hours.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.navigation.SerializableNavType
import pl.velvirix.feature.department_opening_hours.DepartmentOpeningHoursDialog
import pl.velvirix.feature.department_opening_hours.DepartmentOpeningHoursRoutes
import kotlin.reflect.typeOf

public fun NavGraphBuilder.registerRouteType() {
    // The nested route is carried as a JSON string in the arguments bundle
    val typeMap = mapOf(
        typeOf<DepartmentOpeningHoursRoutes>() to object : SerializableNavType<DepartmentOpeningHoursRoutes>(
            DepartmentOpeningHoursRoutes::class,
            false
        ) {
            // Returns null when the key is absent, so a missing argument comes back as null rather
            // than as a decoding error.
            override fun get(bundle: Bundle, key: String): DepartmentOpeningHoursRoutes? {
                val string = bundle.getString(key) ?: return null
                return Json.decodeFromString<DepartmentOpeningHoursRoutes?>(string)
            }

            // Equality compares only name, so two instances of this type with the same name count
            // as equal.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other == null || javaClass != other.javaClass) return false
                other as SerializableNavType<*>
                return name == other.name
            }

            // Reverses serializeAsValue by URI-decoding before JSON decoding, so characters such
            // as slashes in the hours text survive the route string.
            override fun parseValue(value: String): DepartmentOpeningHoursRoutes {
                return Json.decodeFromString<DepartmentOpeningHoursRoutes>(Uri.decode(value))
            }

            override fun put(bundle: Bundle, key: String, value: DepartmentOpeningHoursRoutes) {
                bundle.putString(key, Json.encodeToString(value))
            }

            override fun serializeAsValue(value: DepartmentOpeningHoursRoutes): String {
                return Uri.encode(Json.encodeToString(value))
            }
        }
    )

    bottomSheet<DepartmentOpeningHoursRoute>(typeMap = typeMap) { backStackEntry ->
        val route by remember {
            mutableStateOf(backStackEntry.toRoute<DepartmentOpeningHoursRoute>().route)
        }
        when (val current = route) {
            is DepartmentOpeningHoursRoutes.DepartmentOpeningHours -> DepartmentOpeningHoursDialog(current.openingHours)
        }
    }
}

/**
 * The destination must already be registered through registerRouteType, or navigation finds no
 * matching route.
 */
public fun NavController.navigateToDepartmentOpeningHours(route: DepartmentOpeningHoursRoutes, navOptions: NavOptions? = null) {
    navigate(DepartmentOpeningHoursRoute(route), navOptions)
}
