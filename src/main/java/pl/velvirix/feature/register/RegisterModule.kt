/*
 * Tells Koin how to build RegisterViewModel, taking three values from the caller's parameters and
 * resolving every other dependency from the container.
 */
package pl.velvirix.feature.register

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val registerModule = module {
    // Indexes must match what the caller passes: 0 is onLoginBackTo, 1 is allowRedirectionResult
    // and 2 is loginTrigger. A new RegisterAccountUseCase is built for each view model.
    viewModel(qualifier = null) { parameters ->
        RegisterViewModel(
            onLoginBackTo = parameters[0],
            fileExtensionChecker = get(),
            passwordStrengthProvider = get(),
            allowRedirectionResult = parameters[1],
            loginTrigger = parameters[2],
            currentScreenManager = get(),
            registerAccountUseCase = RegisterAccountUseCase(
                errorReporter = get(),
                accountRepository = get(),
                globalMessageDispatcher = get(),
                sessionProvider = get(),
                analyticsEvents = get(),
                consentsRepository = get()
            )
        )
    }
}
