package pl.velvirix.ui.common

import org.koin.dsl.module
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_ui_common.BasketAdder

/**
 * single keeps one shared instance for the container's lifetime: the basket manager, for the
 * callers that inject it as a BasketAdder (the box warning).
 */
val uiCommonModule = module {
    single<BasketAdder> { get<BasketManager>() }
}
