/*
 * Obtains the MainViewModel through Koin's resolveViewModel and keeps it in the activity's
 * ViewModelStore, using the activity's Koin scope, the optional qualifier and the optional
 * parameter supplier.
 */
package pl.velvirix.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class MainViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val properties: (() -> ParametersHolder)?,
) : () -> MainViewModel {
    override fun invoke(): MainViewModel {
        return resolveViewModel(
            MainViewModel::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            properties
        )
    }
}
