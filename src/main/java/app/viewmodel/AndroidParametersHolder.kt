/*
 * Wraps Koin parameters so that a request for SavedStateHandle is answered from the ViewModel's
 * CreationExtras, while every other typed lookup falls back to the held parameter values. The
 * supplier runs once, at construction, and its values go into a new mutable list; a null supplier
 * leaves the list empty.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

class AndroidParametersHolder(
  parametersSupplier: (() -> ParametersHolder)?,
  private val extras: CreationExtras
) : ParametersHolder(parametersSupplier?.invoke()?.values?.toMutableList() ?: arrayListOf()) {
  override fun <T> getOrNull(clazz: KClass<*>): T? =
    resolveCreator(clazz) { super.getOrNull(clazz) }

  // A SavedStateHandle is built from the creation extras; any other type comes from the held parameters.
  @Suppress("UNCHECKED_CAST")
  private fun <T> resolveCreator(clazz: KClass<*>, creator: () -> T): T =
    when (clazz) {
      // No handle is cached here, so each such lookup calls createSavedStateHandle again.
      SavedStateHandle::class -> extras.createSavedStateHandle() as T
      else -> creator()
    }
}
