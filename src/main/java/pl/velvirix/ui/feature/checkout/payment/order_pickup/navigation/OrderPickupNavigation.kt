/*
 * Registers a bottom-sheet destination that shows OrderPickupDialog, and adds a NavController
 * extension that opens it through the typed OrderPickupRoute. The route's OrderPickupType travels
 * as JSON through a custom nav type: it is URI-encoded in the route string, kept raw in the
 * Bundle, and decoded back when the dialog reads its route. The graph function must be called
 * while the graph is built, or navigating to OrderPickupRoute cannot resolve.
 */
package pl.velvirix.ui.feature.checkout.payment.order_pickup.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.material.navigation.bottomSheet
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.navigation.SerializableNavType
import pl.velvirix.ui.feature.checkout.payment.order_pickup.OrderPickupDialog
import pl.velvirix.ui.feature.checkout.payment.order_pickup.OrderPickupType
import kotlin.reflect.typeOf

/**
 * Because navOptions has a default but comes before orderPickupType, callers that leave it out
 * must pass orderPickupType by name.
 */
fun NavController.navigateToOrderPickupDialog(
    navOptions: NavOptions? = null,
    orderPickupType: OrderPickupType
) {
    navigate(
        OrderPickupRoute(orderPickupType),
        navOptions
    )
}

fun NavGraphBuilder.orderPickupDialog(onClose: () -> Unit) {
    // OrderPickupType is carried in the route as a JSON string
    val typeMap = mapOf(
        typeOf<OrderPickupType>() to object : SerializableNavType<OrderPickupType>(OrderPickupType::class, false) {
            // The Bundle holds the JSON without URI encoding, and a missing key returns null
            // instead of being decoded.
            override fun get(bundle: Bundle, key: String): OrderPickupType? {
                val string = bundle.getString(key) ?: return null
                return Json.decodeFromString<OrderPickupType?>(string)
            }

            override fun parseValue(value: String): OrderPickupType {
                // Route-string values arrive URI-encoded, so they are decoded before the JSON is
                // parsed, mirroring serializeAsValue.
                return Json.decodeFromString<OrderPickupType>(Uri.decode(value))
            }

            override fun put(bundle: Bundle, key: String, value: OrderPickupType) {
                bundle.putString(key, Json.encodeToString(value))
            }

            override fun serializeAsValue(value: OrderPickupType): String {
                // URI encoding keeps JSON quotes, braces and slashes from breaking the route path.
                return Uri.encode(Json.encodeToString(value))
            }

            // Only name is compared, so two instances for the same type count as equal.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other == null || javaClass != other.javaClass) return false
                other as SerializableNavType<*>
                return name == other.name
            }
        }
    )
    // toRoute rebuilds orderPickupType through typeMap; without that entry the field could not be
    // decoded.
    bottomSheet<OrderPickupRoute>(typeMap = typeMap) { backStackEntry ->
        OrderPickupDialog(
            backStackEntry.toRoute<OrderPickupRoute>().orderPickupType,
            onClose = onClose
        )
    }
}
