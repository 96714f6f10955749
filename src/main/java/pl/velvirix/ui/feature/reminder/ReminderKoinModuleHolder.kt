/*
 * Registers RemindPasswordViewModel with Koin, which resolves its constructor dependencies.
 */
package pl.velvirix.ui.feature.reminder

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val reminderModule = module {
    viewModelOf(::RemindPasswordViewModel)
}
