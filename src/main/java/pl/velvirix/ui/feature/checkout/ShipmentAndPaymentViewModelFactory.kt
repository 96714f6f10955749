package pl.velvirix.ui.feature.checkout

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.ui.feature.checkout.shipment_and_payment.ShipmentAndPaymentViewModel
import app.delivery.PostCodeFormatter
import app.display.PriceFormatter
import text.space

internal object ShipmentAndPaymentViewModelFactory {

    fun create(
        scope: Scope,
        parameters: ParametersHolder,
    ): ShipmentAndPaymentViewModel {
        // Resolved up front so the post code and city lambda can capture it.
        val postCodeFormatter = scope.get<PostCodeFormatter>()

        // The lambda joins the formatted post code and the city with one space. The easy checkout
        // flag comes from parameter 0.
        return ShipmentAndPaymentViewModel(
            checkoutManager = scope.get(),
            checkoutRepository = scope.get(),
            invoiceProfileRepository = scope.get(),
            recipientsDataRepository = scope.get(),
            errorHandler = scope.get(),
            analyticsEvents = scope.get(),
            promotionTimer = scope.get(),
            postCodeAndCityFormatter = { postCode, city ->
                postCodeFormatter.formatPostCode(postCode) + String.space() + city
            },
            view = scope.get(),
            getRegionCallWrapper = scope.get(),
            priceFormatter = PriceFormatter,
            postCodeFormatter = scope.get(),
            departmentsRepository = scope.get(),
            dataFormTypeResolver = scope.get(),
            taxNumberFormatter = scope.get(),
            isEasyCheckoutEnabled = parameters[0],
        )
    }
}
