/*
 * Constructs ExactAlarmPermission from two dependencies, each get() resolving by the type of the
 * constructor parameter it fills.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_ui_common.box.ExactAlarmPermission

object ExactAlarmPermissionProvider {

  fun Scope.createExactAlarmPermission(parameters: ParametersHolder): ExactAlarmPermission {
    return ExactAlarmPermission(get(), get())
  }

}
