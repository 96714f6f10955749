package pl.velvirix.feature.base.router

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.lib_ui_common.BatchEventsMarker

/**
 * Resolving this without passing a route fails, since get(0) has no value.
 */
val routerModule = module {
    // The initial route is passed as the first definition parameter.
    viewModel { parameters ->
        RouterViewModel<BatchEventsMarker>(
                parameters.get(0)
        )
    }
}
