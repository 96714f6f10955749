/*
 * Registers one shared LogExporter built from two resolved dependencies and a fixed string.
 */
package pl.velvirix.common.logs

import org.koin.dsl.module
import pl.velvirix.lib_ui_common.logs.LogExporter

val logsModule = module {
  single {
    LogExporter(
      get(),
      get(),
      "AndroidLogs.1.135.0.1.135.0"
    )
  }
}
