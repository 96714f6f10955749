/*
 * Registers a Koin module that builds ScannerViewModel, resolving each of its three constructor
 * arguments from the container.
 */
package pl.velvirix.ui.feature.scanner

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val scannerModule: Module = module {
    viewModel {
        ScannerViewModel(
            get(),
            get(),
            get()
        )
    }
}
