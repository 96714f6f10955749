/*
 * Registers a bottom-sheet destination keyed by BlikPaymentRoute and gives a helper that navigates
 * to it. The nested BlikPaymentDialogRoute argument travels through navigation as JSON, using a
 * custom nav type. Inside the sheet, a local state value starts from initialDialogRoute and picks
 * which dialog and view model to show. Moving from the code-entry dialog to the pending dialog
 * changes only that state, not the back stack.
 */
package pl.velvirix.ui.feature.checkout.blik_payment.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.navigation.SerializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.ui.feature.checkout.blik_payment.BlikPaymentDialog
import pl.velvirix.ui.feature.checkout.blik_payment.BlikPaymentViewModel
import pl.velvirix.ui.feature.checkout.blik_payment.pending.BlikPaymentPendingDialog
import pl.velvirix.ui.feature.checkout.blik_payment.pending.BlikPaymentPendingViewModel

fun NavGraphBuilder.blikPaymentDialog(
    onNavigateToThankYouPage: () -> Unit,
    onBack: () -> Unit
) {
    bottomSheet<BlikPaymentRoute>(
        typeMap = mapOf(
            // The dialog route argument is carried as a JSON string
            typeOf<BlikPaymentDialogRoute>() to object : SerializableNavType<BlikPaymentDialogRoute>(
                BlikPaymentDialogRoute::class,
                false
            ) {
                // Returns null when the bundle has no string under the key; otherwise it parses
                // the stored JSON.
                override fun get(bundle: Bundle, key: String): BlikPaymentDialogRoute? =
                    bundle.getString(key)?.let { Json.decodeFromString<BlikPaymentDialogRoute?>(it) }

                // Undoes the Uri.encode applied in serializeAsValue before parsing, so JSON
                // characters survive inside the route string.
                override fun parseValue(value: String): BlikPaymentDialogRoute =
                    Json.decodeFromString<BlikPaymentDialogRoute>(Uri.decode(value))

                // Bundles keep the raw JSON without URI encoding, matching the way get reads it
                // back.
                override fun put(bundle: Bundle, key: String, value: BlikPaymentDialogRoute) {
                    bundle.putString(key, Json.encodeToString(value))
                }

                override fun serializeAsValue(value: BlikPaymentDialogRoute): String =
                    Uri.encode(Json.encodeToString(value))

                // Two instances are treated as equal when they have the same runtime class and the
                // same name.
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other == null || javaClass != other.javaClass) return false
                    other as SerializableNavType<*>
                    return name == other.name
                }
            }
        )
    ) { backStackEntry ->
        val rt = backStackEntry.toRoute<BlikPaymentRoute>()
        // Because this uses remember, a switch to the pending dialog lasts only while this
        // composition lives; a fresh composition starts again from initialDialogRoute.
        var route by remember {
            mutableStateOf(rt.initialDialogRoute)
        }

        when (route) {
            is BlikPaymentDialogRoute.BlikPayment -> {
                // The order ID is passed as a Koin parameter, so the view model is built for this
                // order.
                val viewModel = koinViewModel<BlikPaymentViewModel>(
                    parameters = { parametersOf(rt.orderId) }
                )

                val uiState = viewModel.uiState.collectAsStateWithLifecycle()

                // onChangePayment sets the local route to BlikPaymentPending, which recomposes
                // into the pending branch without a navigation call.
                BlikPaymentDialog(
                    uiState = uiState.value,
                    onCodeChanged = viewModel::onTextChange,
                    clearError = viewModel::clearUiMessage,
                    onNavigateToThankYouPage = onNavigateToThankYouPage,
                    onChangePayment = { route = BlikPaymentDialogRoute.BlikPaymentPending },
                    clearNavigation = viewModel::clearCommand,
                    onBack = onBack
                )
            }

            is BlikPaymentDialogRoute.BlikPaymentPending -> {
                // This view model gets the same order ID as the code-entry dialog.
                val viewModel = koinViewModel<BlikPaymentPendingViewModel>(
                    parameters = { parametersOf(rt.orderId) }
                )

                // Retrying the payment calls the view model's onResume.
                BlikPaymentPendingDialog(
                    uiState = viewModel.state.collectAsStateWithLifecycle().value,
                    retryPayment = viewModel::onResume,
                    clearCommand = viewModel::clearCommand,
                    onNavigateToThankYouPage = onNavigateToThankYouPage
                )
            }

            else -> {}
        }
    }
}

/**
 * The typed route is sent to navigate, and its nested dialog route is serialized through the
 * typeMap registered in blikPaymentDialog.
 */
fun NavController.navigateToBlikPaymentDialog(
    orderId: String,
    initialDialogRoute: BlikPaymentDialogRoute,
    navOptions: NavOptions? = null
) {
    navigate(
        route = BlikPaymentRoute(
            orderId = orderId,
            initialDialogRoute = initialDialogRoute
        ),
        navOptions = navOptions
    )
}
