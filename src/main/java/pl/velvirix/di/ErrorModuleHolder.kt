/*
 * Binds ErrorHandler to CrashlyticsErrorReporter and Invoker to SafeCaller, each a Koin singleton
 * built from one resolved dependency.
 */
package pl.velvirix.di

import org.koin.dsl.module
import pl.velvirix.error.SafeCaller
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.error.Invoker
import pl.velvirix.networking.error.CrashlyticsErrorReporter

val errorModule = module {

  single<ErrorHandler> {
    CrashlyticsErrorReporter(get())
  }
  single<Invoker> {
    SafeCaller(get())
  }
}
