package pl.velvirix.ui.feature.checkout

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.R
import pl.velvirix.ui.feature.checkout.additional_services.addition.AdditionViewModel
import app.display.PriceFormatter

internal object AdditionViewModelFactory {

    fun create(
        scope: Scope,
        parameters: ParametersHolder,
    ): AdditionViewModel {
        // Parameters are read by position: addition id, initially selected variant id, then
        // initial product info. The photo limit is fixed at five here.
        return AdditionViewModel(
            basketManager = scope.get(),
            boxRepository = scope.get(),
            additionId = parameters[0],
            initialSelectedVariantId = parameters[1],
            initialProductInfo = parameters[2],
            maxPhotosCount = 5,
            errorHandler = scope.get(),
            fileTypeChecker = scope.get(),
            regulations = scope.get<Context>().getString(R.string.regulations),
            priceFormatter = PriceFormatter,
            screenTracker = scope.get(),
        )
    }
}
