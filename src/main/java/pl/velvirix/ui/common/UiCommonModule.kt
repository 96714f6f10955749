package pl.velvirix.ui.common

import org.koin.dsl.module

/**
 * single keeps one shared instance for the container's lifetime.
 */
val uiCommonModule = module {
    single { uz.f_2() }
}
