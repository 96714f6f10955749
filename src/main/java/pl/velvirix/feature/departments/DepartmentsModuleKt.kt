/*
 * Registers in a Koin module how the department list and details view models are built. Most
 * constructor arguments are resolved from the container by type. Positional values come from the
 * parameters that the requesting screen passes in. The details view model also gets a countdown
 * factory built inline and the default clock.
 */
package pl.velvirix.feature.departments

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.feature.departments.details.DepartmentDetailsViewModel
import pl.velvirix.feature.departments.list.DepartmentListViewModel
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimerImpl

private val departmentsModule = module {
    viewModel { parameters ->
        DepartmentListViewModel(
            get(),
            parameters[0],
            get(),
            get(),
            get()
        )
    }
    // parameters[0] and parameters[1] follow the order of parametersOf at the call site, so
    // reordering either side swaps the values.
    viewModel { parameters ->
        DepartmentDetailsViewModel(
            get(),
            parameters[0],
            parameters[1],
            get(),
            get(),
            get(),
            get(),
            CountdownController {
                    startMillis: Long,
                    interval: Long,
                    onTick: (remainingInSeconds: Long) -> Unit,
                    onFinish: () -> Unit,
                ->
                CountdownTimerImpl(
                    startMillis,
                    interval,
                    onTick,
                    onFinish,
                )
            },
            Clock.DEFAULT,
        )
    }
}

fun getDepartmentsModule() = departmentsModule
