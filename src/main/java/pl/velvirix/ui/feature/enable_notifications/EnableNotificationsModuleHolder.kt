/*
 * Registers a Koin module that builds EnableNotificationsViewModel from two injected dependencies,
 * reachable through the holder or top-level property.
 */
package pl.velvirix.ui.feature.enable_notifications

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object EnableNotificationsModuleHolder {

    @JvmStatic
    val module = module {
        viewModel { EnableNotificationsViewModel(get(), get()) }
    }
}

val enableNotificationsModule get() = EnableNotificationsModuleHolder.module
