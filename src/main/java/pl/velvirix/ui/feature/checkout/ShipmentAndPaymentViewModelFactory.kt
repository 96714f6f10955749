/*
 * Builds the shipment and payment view model from scoped repositories, formatters and helpers,
 * plus a lambda that renders the post code and city line of a shipment address. The post code
 * formatter is resolved once before construction so that the lambda can capture it.
 */
package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.shipment_and_payment.ShipmentAndPaymentViewModel
import app.delivery.PostCodeFormatter
import app.display.PriceFormatter
import app.text.SPACE

internal object ShipmentAndPaymentViewModelFactory {

    /**
     * Example for the lambda: a null city gives the formatted post code followed by a trailing
     * space, and a null post code is formatted as an empty string. The refresh flag is looked up
     * by its Boolean type, not by position.
     */
    fun create(
        scope: Scope,
        parameters: ParametersHolder,
    ): ShipmentAndPaymentViewModel {
        val postCodeFormatter = scope.get<PostCodeFormatter>()

        // The lambda joins the formatted post code and the city with one space. Whether the checkout
        // is refreshed on start comes from the parameters; without one it is not.
        return ShipmentAndPaymentViewModel(
            checkoutManager = scope.get(),
            checkoutRepository = scope.get(),
            invoiceProfilesRepository = scope.get(),
            recipientsDataRepository = scope.get(),
            errorReporter = scope.get(),
            analyticsEvents = scope.get(),
            boxPromotionTimerHelperItemFlowProvider = scope.get(),
            shipmentDetailsAddressPostCodeAndCityBuilder = { postCode, city ->
                postCodeFormatter.formatPostCode(postCode.orEmpty()) + String.SPACE + city.orEmpty()
            },
            useOtherInvoiceDataForPrivateConsumerStore = scope.get(),
            dictionariesRepository = scope.get(),
            priceFormatter = PriceFormatter,
            postCodeFormatter = scope.get(),
            departmentsRepository = scope.get(),
            defaultDataFormTypeResolver = scope.get(),
            taxNumberFormatter = scope.get(),
            forceInitialCheckoutRefresh = parameters.getOrNull<Boolean>() ?: false,
        )
    }
}
