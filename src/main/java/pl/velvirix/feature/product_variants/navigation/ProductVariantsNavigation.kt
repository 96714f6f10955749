/*
 * Declares a bottom-sheet navigation destination for product variants and the NavController
 * extension that navigates to it. The caller's sealed ProductVariantsRoutes value is wrapped in
 * ProductVariantsRoute and passed as one argument, stored as a JSON string. The destination
 * decodes that argument back and shows ProductVariantsDialog only for the ProductVariants subtype.
 * The dialog's results go back through the closeWithResult callback supplied when the graph is
 * built.
 */
package pl.velvirix.feature.product_variants.navigation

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
import kotlin.reflect.typeOf
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.navigation.SerializableNavType
import pl.velvirix.feature.product_variants.ProductVariantsDialog
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes

fun NavController.navigateToProductVariants(
    route: ProductVariantsRoutes,
    navOptions: NavOptions? = null
) {
    // The route is wrapped so that the typeMap registered in productVariantsDialog can serialize
    // its single argument.
    this.navigate(
        route = ProductVariantsRoute(route),
        navOptions = navOptions
    )
}

fun NavGraphBuilder.productVariantsDialog(
    closeWithResult: (key: String, value: Any?) -> Unit
) {
    // The typeMap key must match the declared type of ProductVariantsRoute.route, or the argument
    // cannot be mapped.
    bottomSheet<ProductVariantsRoute>(
        typeMap = mapOf(
            // The sealed route is carried in the arguments as a JSON string
            typeOf<ProductVariantsRoutes>() to object : SerializableNavType<ProductVariantsRoutes>(
                ProductVariantsRoutes::class,
                false
            ) {
                override fun get(bundle: Bundle, key: String): ProductVariantsRoutes? {
                    // If the key is missing from the bundle, this returns null instead of
                    // attempting to decode.
                    val string = bundle.getString(key) ?: return null
                    return Json.decodeFromString<ProductVariantsRoutes?>(string)
                }

                override fun parseValue(value: String): ProductVariantsRoutes {
                    // This mirrors serializeAsValue: the value is URI-decoded first, then parsed
                    // as JSON.
                    return Json.decodeFromString<ProductVariantsRoutes>(Uri.decode(value))
                }

                override fun put(bundle: Bundle, key: String, value: ProductVariantsRoutes) {
                    bundle.putString(key, Json.encodeToString(value))
                }

                override fun serializeAsValue(value: ProductVariantsRoutes): String {
                    // JSON can contain characters that are not safe in a route string, so it is
                    // URI-encoded.
                    return Uri.encode(Json.encodeToString(value))
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false
                    other as SerializableNavType<*>
                    // Two instances are equal when they share a runtime class and the same kClass.
                    return kClass == other.kClass
                }
            }
        )
    ) {
        // With remember, the route is decoded from the entry arguments once and then reused on
        // every later recomposition.
        val routeState by remember { mutableStateOf(it.toRoute<ProductVariantsRoute>().route) }
        val route = routeState
        // Any other ProductVariantsRoutes subtype leaves the sheet empty.
        if (route is ProductVariantsRoutes.ProductVariants) {
            val skuId = route.variantsData.skuId
            val variantTypes = route.variantsData.variants
            val requestingFragment = route.requestingFragment
            ProductVariantsDialog(
                initSkuId = skuId,
                availableVariantTypes = variantTypes,
                requestingFragment = requestingFragment,
                onResult = { key, value -> closeWithResult(key, value) },
            )
        }
    }
}
