/*
 * Koin module that supplies one shared ColorResolver to anything that injects it.
 */
package pl.velvirix.lib_ui_common

import org.koin.dsl.module
import pl.velvirix.lib_ui_common.util.ColorResolver

val libUiCommonModule = module {

    single {
        ColorResolver()
    }
}
