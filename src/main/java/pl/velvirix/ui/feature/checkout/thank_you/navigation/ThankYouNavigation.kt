/*
 * Defines how the app navigates to the checkout thank-you destination and how that destination is
 * registered, using a type-safe ThankYouRoute that carries an order id and optional Dotpay payment
 * options and status. navigateToThankYou builds the route. thankYouScreen declares the destination
 * with custom nav types, so the two Dotpay objects are stored in the back stack as JSON strings.
 * When the destination opens, the route is decoded and its values go to a Koin-created
 * ThankYouViewModel. That view model's state drives ThankYouScreen, and its commands are forwarded
 * to onNavigate.
 */
package pl.velvirix.ui.feature.checkout.thank_you.navigation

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
import kotlinx.serialization.json.Json
import app.navigation.SerializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.NavigationCommand
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.googlepay.GooglePayPaymentOptions
import pl.velvirix.ui.feature.checkout.thank_you.ThankYouScreen
import pl.velvirix.ui.feature.checkout.thank_you.ThankYouViewModel

/**
 * Omitting options and status leaves both null, which the nav types below read back as null when
 * the bundle has no string for them.
 */
fun NavController.navigateToThankYou(
    orderId: String,
    options: DotpayPaymentOptions? = null,
    status: DotpayPaymentStatus? = null,
    navOptions: NavOptions? = null,
) {
    navigate(ThankYouRoute(orderId, options, status), navOptions)
}

/**
 * setResult and openGooglePayPayment go straight to the screen, so the caller decides how results
 * and Google Pay launches are handled.
 */
fun NavGraphBuilder.thankYouScreen(
    onNavigate: (NavigationCommand) -> Unit,
    setResult: (String, Any?) -> Unit,
    openGooglePayPayment: (GooglePayPaymentOptions) -> Unit
) {
    // The keys use nullable types, so these converters apply to route properties whose declared
    // type matches DotpayPaymentOptions? or DotpayPaymentStatus?.
    composable<ThankYouRoute>(
        // Dotpay arguments travel through the route as JSON
        typeMap = mapOf(
            typeOf<DotpayPaymentOptions?>() to object : SerializableNavType<DotpayPaymentOptions>(
                DotpayPaymentOptions::class,
                false
            ) {
                override fun get(bundle: Bundle, key: String): DotpayPaymentOptions? {
                    // A missing key yields null instead of a decoding failure.
                    val string = bundle.getString(key) ?: return null
                    return Json.decodeFromString<DotpayPaymentOptions?>(string)
                }

                // Reverses serializeAsValue by URL-decoding first and then parsing the JSON.
                override fun parseValue(value: String): DotpayPaymentOptions =
                    Json.decodeFromString<DotpayPaymentOptions>(Uri.decode(value))

                // The bundle holds raw JSON; only the route string form is URI-encoded.
                override fun put(bundle: Bundle, key: String, value: DotpayPaymentOptions) {
                    bundle.putString(key, Json.encodeToString(value))
                }

                // Encoding keeps JSON braces and quotes intact inside the route string.
                override fun serializeAsValue(value: DotpayPaymentOptions): String =
                    Uri.encode(Json.encodeToString(value))

                // Two instances are equal only if they share this anonymous class and wrap the
                // same kClass.
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other == null || javaClass != other.javaClass) return false
                    return kClass == (other as SerializableNavType<*>).kClass
                }
            },
            typeOf<DotpayPaymentStatus?>() to object : SerializableNavType<DotpayPaymentStatus>(
                DotpayPaymentStatus::class,
                false
            ) {
                override fun get(bundle: Bundle, key: String): DotpayPaymentStatus? {
                    // Mirrors the options converter: no stored string means no status.
                    val string = bundle.getString(key) ?: return null
                    return Json.decodeFromString<DotpayPaymentStatus?>(string)
                }

                // Decodes in the reverse order of serializeAsValue, URI first and then JSON.
                override fun parseValue(value: String): DotpayPaymentStatus =
                    Json.decodeFromString<DotpayPaymentStatus>(Uri.decode(value))

                override fun put(bundle: Bundle, key: String, value: DotpayPaymentStatus) {
                    bundle.putString(key, Json.encodeToString(value))
                }

                override fun serializeAsValue(value: DotpayPaymentStatus): String =
                    Uri.encode(Json.encodeToString(value))

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other == null || javaClass != other.javaClass) return false
                    return kClass == (other as SerializableNavType<*>).kClass
                }
            }
        )
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<ThankYouRoute>()
        // The route values are passed in the order options, status, order id, which the view
        // model's definition has to match.
        val viewModel = koinViewModel<ThankYouViewModel> {
            parametersOf(
                route.paymentOptions,
                route.paymentStatus,
                route.orderIdValue
            )
        }
        // Collection pauses while the lifecycle is below started, so the screen stops observing
        // state in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Arguments are positional, so their order has to follow ThankYouScreen's parameter list
        // exactly.
        ThankYouScreen(
            uiState,
            viewModel::onBack,
            viewModel::onFooterClick,
            viewModel::onRetryPaymentClick,
            viewModel::onChangePaymentMethodClick,
            viewModel::onCheckStatusClick,
            viewModel::onNoMailButtonClick,
            viewModel::onCallClick,
            viewModel::onWriteEmailClick,
            viewModel::onNavigationItemClick,
            viewModel::handleTPayBlikRetryPayment,
            viewModel::openTPayGooglePayPayment,
            viewModel::clearUIMessage,
            viewModel::clearCommand,
            setResult,
            viewModel::onOrderPlacedFragmentResultSet,
            openGooglePayPayment,
            viewModel::onResume
        )
        // Commands emitted by the view model are handed to onNavigate, which the host graph
        // supplies.
        HandleNavigationCommand(
            viewModel.commands,
            onNavigate
        )
    }
}
