/*
 * Returns the owner's default creation extras when it has a default factory, otherwise
 * CreationExtras.Empty.
 */
package viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import h5.CreationExtras

fun ViewModelStoreOwner.creationExtrasOf(): CreationExtras =
    when (this) {
        is HasDefaultViewModelProviderFactory -> defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
