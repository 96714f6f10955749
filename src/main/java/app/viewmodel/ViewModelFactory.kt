/*
 * Adapts a Koin scope to ViewModelProvider.Factory: each create call wraps the creation extras and
 * the optional parameter supplier in an AndroidParametersHolder and resolves kClass from the scope
 * under the owner qualifier.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class ViewModelFactory(
  private val kClass: KClass<*>,
  private val scope: Scope,
  private val owner: Qualifier?,
  private val viewModelSupplier: (() -> ParametersHolder)?
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
    val parameters = AndroidParametersHolder(viewModelSupplier, extras)
    // The instance resolved comes from kClass, not modelClass, so kClass must match the requested
    // class.
    return scope.get(kClass, owner) { parameters }
  }
}
