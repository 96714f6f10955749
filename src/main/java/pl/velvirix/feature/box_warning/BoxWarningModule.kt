package pl.velvirix.feature.box_warning

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Request origin and target are passed as parameters when the view model is created.
val boxWarningModule = module {
    // Parameters are positional, so callers must supply the request origin first and the request
    // target second, matching the constructor order.
    viewModel { parameters ->
        BoxWarningViewModel(get(), parameters[0], parameters[1], get())
    }
}
