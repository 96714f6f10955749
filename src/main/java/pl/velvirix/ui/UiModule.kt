/*
 * Builds a Koin module of UI helpers, where each get() resolves a constructor argument by type
 * from the loaded modules and fails when first resolved if none is declared.
 */
package pl.velvirix.ui

import org.koin.dsl.module
import pl.velvirix.lib_common.StaticPageUrls
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.ViewPromotionEventsHandler
import pl.velvirix.lib_ui_common.box_alarms.BoxAlarmsManager

val uiComponentsModule = module {
    // The single entries below are one shared instance app-wide.
    single { BoxAlarmsManager(get(), get(), get(), get()) }
    single { ViewItemListEventsHandler(get()) }
    single { ViewPromotionEventsHandler(get()) }
    // This line and the next take the same base URL literal, so change them together.
    single { ScreenTracker("https://www.shop.example") }
    single { StaticPageUrls("https://www.shop.example") }
}
