/*
 * Builds the CheckoutManager from a Koin scope, combining scope-resolved repositories and handlers
 * with the GooglePayUtil object and a country code read from string resources.
 */
package pl.velvirix.ui.feature.checkout

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.R
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil

internal object CheckoutManagerFactory {
    fun create(scope: Scope, parameters: ParametersHolder): CheckoutManager {
        // The Context is resolved first because the country code comes from R.string.country_code,
        // so its value follows the app's resource configuration.
        val context = scope.get<Context>()
        return CheckoutManager(
            checkoutRepository = scope.get(),
            consentsRepository = scope.get(),
            ordersRepository = scope.get(),
            googlePayHandler = scope.get(),
            useOtherInvoiceDataForPrivateConsumerStore = scope.get(),
            errorReporter = scope.get(),
            countryCode = context.getString(R.string.country_code),
            dictionariesRepository = scope.get(),
            googlePayUtil = GooglePayUtil,
            globalParametersRepository = scope.get(),
            analyticsEvents = scope.get()
        )
    }
}
