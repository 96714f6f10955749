package pl.velvirix.error

import org.koin.core.module.Module
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_manager.ScreenTracker

/**
 * A single shared CrashReporter serves as the ErrorReporter and is built with the ScreenTracker
 * that Koin resolves. The ErrorHandler and Invoker that report through it come from the di
 * package's errorModule.
 */
val errorModule: Module = org.koin.dsl.module {
    includes(pl.velvirix.di.errorModule)
    single<ErrorReporter> {
        val currentScreenManager: ScreenTracker = get()
        CrashReporter(currentScreenManager)
    }
}
