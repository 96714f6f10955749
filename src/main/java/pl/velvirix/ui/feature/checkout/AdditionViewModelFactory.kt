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
        // initial product info. A collapsed option shows at most five features.
        return AdditionViewModel(
            basketManager = scope.get(),
            boxRepository = scope.get(),
            additionId = parameters[0],
            initialSelectedOptionId = parameters[1],
            productInfo = parameters[2],
            collapsedFeaturesCount = 5,
            errorReporter = scope.get(),
            fileExtensionChecker = scope.get(),
            regulationsPdfTitle = scope.get<Context>().getString(R.string.regulations),
            priceFormatter = PriceFormatter,
            currentScreenManager = scope.get(),
        )
    }
}
