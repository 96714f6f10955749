/*
 * Gets a view model from a ViewModelStore through ViewModelProvider, which is given a
 * ViewModelFactory built from the class, scope, params holder and optional factory lambda. The key
 * is the explicit one, or else one built from the params holder and type name. With neither, the
 * provider's default key for the class is used.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.tokens.ValueHolder
import gv.Scope
import h5.CreationExtras
import kotlin.reflect.KClass
import app.util.KnownNames
import app.util.kClassLabel
import app.viewmodel.ViewModelFactory

// An explicit key wins; otherwise the key is the holder's value followed by "_" and the type name.
fun ValueHolder?.resolveKey(
    key: String?,
    typeName: String?
): String? =
    key ?: this?.let {
        // For a holder value 42 and type name Foo the key is "42_Foo"; a null type name gives just
        // "42".
        val suffix = typeName?.let { name -> "_$name" } ?: ""
        "${it.value}$suffix"
    }

fun <T : ViewModel> createViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    key: String? = null,
    extras: CreationExtras,
    paramsHolder: ValueHolder? = null,
    scope: Scope,
    factory: (() -> T)? = null
): T {
    val viewModelFactory = ViewModelFactory(vmClass, scope, paramsHolder, factory)
    val vmProvider = ViewModelProvider.create(viewModelStore, viewModelFactory, extras)
    val typeName = KnownNames.knownName(vmClass) ?: KnownNames.kClassLabel(vmClass)
    val vmKey = paramsHolder.resolveKey(key, typeName)
    return if (vmKey != null) vmProvider.get(vmKey, vmClass) else vmProvider.get(vmClass)
}
