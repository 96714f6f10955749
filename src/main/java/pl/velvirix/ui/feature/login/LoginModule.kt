/*
 * Registers Koin factories for the two login-screen view models; each combines parameters the
 * caller supplies at creation with dependencies Koin resolves by type through get().
 */
package pl.velvirix.ui.feature.login

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.velvirix.feature.register.RegisterAccountUseCase
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.ui.feature.login.fill_account_data.FillAccountDataArguments
import pl.velvirix.ui.feature.login.fill_account_data.FillAccountDataViewModel

val loginModule = module {

    // The caller must pass redirectTo, fillAccountData and trigger in this order. A null
    // fillAccountData becomes true, so the flag is off only when false is passed.
    viewModel { (
                    redirectTo: RedirectTo,
                    fillAccountData: Boolean?,
                    trigger: LoginTrigger
                ) ->
        LoginViewModel(
            get(),
            get(),
            get(),
            get(),
            redirectTo,
            fillAccountData ?: true,
            get(),
            trigger,
            get(),
            get(),
            get(),
            get()
        )
    }

    // RegisterAccountUseCase is built inline rather than resolved, so each
    // FillAccountDataViewModel gets its own instance.
    viewModel { (arguments: FillAccountDataArguments) ->
        FillAccountDataViewModel(
            arguments,
            RegisterAccountUseCase(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            ),
            get()
        )
    }
}
