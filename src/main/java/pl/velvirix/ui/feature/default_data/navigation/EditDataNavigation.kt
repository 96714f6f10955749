/*
 * Registers a bottom-sheet destination for editing default data, plus a NavController helper that
 * opens it. The helper packs the data type, requesting fragment, optional id text and notice flag
 * into an EditDataRoute. The destination rebuilds that route, hands its fields to a Koin-created
 * EditDataViewModel and renders EditDataDialog from the view model's state. The two private nav
 * types let the two custom argument types travel inside the route, so the destination's typeMap
 * lists both.
 */
package pl.velvirix.ui.feature.default_data.navigation

import android.net.Uri
import android.os.Bundle

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute

import app.navigation.a_2

import kotlin.reflect.typeOf

import kotlinx.serialization.json.Json

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.ui.feature.default_data.dialogs.edit_data.EditDataDialog
import pl.velvirix.ui.feature.default_data.dialogs.edit_data.EditDataViewModel

/**
 * Both callbacks go straight to the dialog's dismiss hooks. onCloseWithResult receives the request
 * key and optional Bundle the dialog passes back.
 */
fun NavGraphBuilder.editDataDialog(
    onClose: () -> Unit,
    onCloseWithResult: (requestKey: String, resultData: Bundle?) -> Unit
) {
    // Each custom property type of EditDataRoute is paired with its nav type here. Keys are
    // matched by exact KType, so a nullable property would need the nullable typeOf.
    bottomSheet<EditDataRoute>(
        typeMap = mapOf(
            typeOf<DefaultDataType>() to defaultDataMapNavType,
            typeOf<DefaultDataRequestingFragment>() to defaultDataRequestingFragmentMapNavType
        )
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<EditDataRoute>()

        // The four parameters are positional, so their order must match the order in which the
        // view model's Koin definition consumes them.
        val localViewModel = koinViewModel<EditDataViewModel> {
            parametersOf(route.type, route.fragment, route.dataIdText, route.showFillMissingDetailsNotice)
        }
        // Collection pauses while the sheet's lifecycle is below STARTED, and each new uiState
        // recomposes the dialog.
        val uiState by localViewModel.uiState.collectAsStateWithLifecycle()

        // Only an Invoice type supplies an initial invoice selection. For any other
        // DefaultDataType the safe cast gives null.
        EditDataDialog(
            uiState = uiState,
            initialSelectedInvoiceType = (route.type as? DefaultDataType.Invoice)?.selectedType,
            onCloseClick = localViewModel::onCloseClick,
            onTaxNumberChange = localViewModel::onTaxNumberChange,
            onTaxNumberFocusChange = localViewModel::onTaxNumberFocusChange,
            onRecipientNameChange = localViewModel::onRecipientNameChange,
            onRecipientNameFocusChange = localViewModel::onRecipientNameFocusChange,
            onStreetAndBuildingNumberChange = localViewModel::onStreetAndBuildingNumberChange,
            onStreetAndBuildingNumberFocusChange = localViewModel::onStreetAndBuildingNumberFocusChange,
            onPostCodeChange = localViewModel::onPostCodeChange,
            onPostCodeFocusChange = localViewModel::onPostCodeFocusChange,
            onCityChange = localViewModel::onCityChange,
            onCityFocusChange = localViewModel::onCityFocusChange,
            onPhoneChange = localViewModel::onPhoneChange,
            onPhoneFocusChange = localViewModel::onPhoneFocusChange,
            onEmailChange = localViewModel::onEmailChange,
            onEmailFocusChange = localViewModel::onEmailFocusChange,
            onDismiss = onClose,
            onDismissWithResult = onCloseWithResult,
            clearUIMessage = localViewModel::clearUIMessage,
            clearCommand = localViewModel::clearCommand
        )
    }
}

/**
 * navOptions comes first and has a default, so a caller that omits it must name the remaining
 * arguments.
 */
fun NavController.navigateToEditDataDialog(
    navOptions: NavOptions? = null,
    defaultDataType: DefaultDataType,
    requestingFragment: DefaultDataRequestingFragment,
    dataIdText: String?,
    showFillMissingDetailsNotice: Boolean
) {
    navigate(
        route = EditDataRoute(
            type = defaultDataType,
            fragment = requestingFragment,
            dataIdText = dataIdText,
            showFillMissingDetailsNotice = showFillMissingDetailsNotice
        ),
        navOptions = navOptions
    )
}

// Route arguments travel as JSON strings, URI-encoded when used in the route itself.
private val defaultDataMapNavType = object : a_2<DefaultDataType>(DefaultDataType::class, false) {
    // Returns null when the key is absent. The stored string is plain JSON written by put, with no
    // URI encoding.
    override fun get(bundle: Bundle, key: String): DefaultDataType? {
        val string = bundle.getString(key) ?: return null
        return Json.decodeFromString<DefaultDataType?>(string)
    }

    // Instances are equal when they are the same object, or when they share a runtime class and
    // their n() results match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as a_2<*>
        return n() == other.n()
    }

    // Undoes serializeAsValue by URI-decoding first, then parsing JSON. Malformed text makes
    // decodeFromString throw.
    override fun parseValue(value: String): DefaultDataType =
        Json.decodeFromString<DefaultDataType>(Uri.decode(value))

    override fun put(bundle: Bundle, key: String, value: DefaultDataType) {
        bundle.putString(key, Json.encodeToString(value))
    }

    // Encoding keeps JSON characters such as braces and quotes from breaking the route string.
    override fun serializeAsValue(value: DefaultDataType): String =
        Uri.encode(Json.encodeToString(value))
}

/**
 * Applies the same scheme as defaultDataMapNavType, but to DefaultDataRequestingFragment.
 */
private val defaultDataRequestingFragmentMapNavType =
    object : a_2<DefaultDataRequestingFragment>(DefaultDataRequestingFragment::class, false) {
        override fun get(bundle: Bundle, key: String): DefaultDataRequestingFragment? {
            val string = bundle.getString(key) ?: return null
            return Json.decodeFromString<DefaultDataRequestingFragment?>(string)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as a_2<*>
            return n() == other.n()
        }

        override fun parseValue(value: String): DefaultDataRequestingFragment =
            Json.decodeFromString<DefaultDataRequestingFragment>(Uri.decode(value))

        // put and get use the Bundle form, while parseValue and serializeAsValue use the
        // route-string form. Only the route-string pair applies Uri encoding.
        override fun put(bundle: Bundle, key: String, value: DefaultDataRequestingFragment) {
            bundle.putString(key, Json.encodeToString(value))
        }

        override fun serializeAsValue(value: DefaultDataRequestingFragment): String =
            Uri.encode(Json.encodeToString(value))
    }
