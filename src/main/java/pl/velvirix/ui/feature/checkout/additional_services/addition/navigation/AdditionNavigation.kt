/*
 * Registers the addition destination in a Compose navigation graph and offers a typed call for
 * navigating to it. The route carries a ProductInfo, so a custom nav type turns it into JSON and
 * back, and the same type map must be given to composable so toRoute can rebuild the route. The
 * destination builds a Koin view model from the route's fields, renders the screen from its state
 * and hands the view model's commands to onNavigate.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.navigation.SerializableNavType
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.ui.feature.checkout.additional_services.addition.AdditionScreen
import pl.velvirix.ui.feature.checkout.additional_services.addition.AdditionViewModel
import pl.velvirix.ui.feature.checkout.additional_services.addition.model.ProductInfo

// Stores ProductInfo as JSON in the bundle and URI-encoded JSON in the route
private val productInfoNavType = object : SerializableNavType<ProductInfo>(
    ProductInfo::class,
    isNullableAllowed = false
) {
    // Returns null when the key is absent; decoding as a nullable type lets a stored JSON null
    // come back as null instead of throwing.
    override fun get(bundle: Bundle, key: String): ProductInfo? {
        val string = bundle.getString(key) ?: return null
        return Json.decodeFromString<ProductInfo?>(string)
    }

    // Route text arrives URI-encoded, so it is decoded before parsing, mirroring serializeAsValue
    // below; malformed JSON throws.
    override fun parseValue(value: String): ProductInfo =
        Json.decodeFromString<ProductInfo>(Uri.decode(value))

    override fun put(bundle: Bundle, key: String, value: ProductInfo) {
        bundle.putString(key, Json.encodeToString(value))
    }

    override fun serializeAsValue(value: ProductInfo): String =
        Uri.encode(Json.encodeToString(value))

    // Equality rests on the runtime class and the handled KClass, not on object identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return kClass == (other as SerializableNavType<*>).kClass
    }
}

internal fun NavGraphBuilder.additionScreen(
    onNavigate: (String) -> Unit,
) {
    // The type map tells the navigation library how to turn the ProductInfo field of AdditionRoute
    // into an argument and back.
    composable<AdditionRoute>(
        typeMap = mapOf(typeOf<ProductInfo>() to productInfoNavType),
    ) { entry ->
        val route: AdditionRoute = entry.toRoute()
        // Values are passed by position, and the first two are both strings, so their order must
        // match what the view model expects.
        val viewModel = koinViewModel<AdditionViewModel> {
            parametersOf(
                route.additionId,
                route.selectedOptionId,
                route.productInfo,
            )
        }
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        AdditionScreen(
            uiState = uiState,
            onCloseButtonClick = viewModel::onToolbarNavigationIconClick,
            onFooterClick = viewModel::onFooterClick,
            onOptionClick = viewModel::onAdditionOptionClick,
            onFeatureClick = viewModel::onAdditionFeatureClick,
            onFeatureExpandClick = viewModel::onShowMoreFeaturesClick,
            onOpenSelectedAddition = viewModel::onAdditionRegulationsClick,
            clearError = viewModel::clearUIMessage,
            clearSheetResult = viewModel::clearCommand,
            onResume = viewModel::onResume,
            onBackInAdditionView = { _: AdditionViewModel.AdditionResult.SelectedAddition -> viewModel.onBackClick() },
        )

        // Passes the view model's command flow and the caller's onNavigate to
        // HandleNavigationCommand.
        HandleNavigationCommand(
            commandFlow = viewModel.commands,
            onNavigate = onNavigate,
        )
    }
}

/**
 * The ProductInfo in the route is written as text through serializeAsValue; selectedOptionId may
 * be null.
 */
internal fun NavController.navigateToAddition(
    additionId: String,
    selectedOptionId: String?,
    productInfo: ProductInfo,
    navOptions: NavOptions? = null,
) {
    navigate(
        route = AdditionRoute(
            additionId = additionId,
            selectedOptionId = selectedOptionId,
            productInfo = productInfo,
        ),
        navOptions = navOptions,
    )
}
