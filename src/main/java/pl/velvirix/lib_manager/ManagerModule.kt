/*
 * Declares this library's Koin module, which registers one BasketManager built from nine
 * dependencies that Koin resolves from the container by type.
 */
package pl.velvirix.lib_manager

import org.koin.dsl.module
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_repository.BasketRepository
import pl.velvirix.lib_repository.CheckoutRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.SalesMaster2Repository
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.default_data.DefaultDataHandler

val libManagerModule = module {
    // single keeps one BasketManager per Koin container, built on first request.
    single {
        // Each get() is resolved from the declared type of its local. A dependency missing from
        // the container makes Koin fail when BasketManager is first requested, not when the module
        // is loaded.
        val analyticsEvents: AnalyticsEvents = get()
        val basketRepository: BasketRepository = get()
        val checkoutRepository: CheckoutRepository = get()
        val productsRepository: ProductsRepository = get()
        val uiEventBus: UiEventBus = get()
        val accountRepository: AccountRepository = get()
        val defaultDataHandler: DefaultDataHandler = get()
        val salesMaster2Repository: SalesMaster2Repository = get()
        val errorHandler: ErrorHandler = get()
        // Arguments are positional; errorHandler comes before salesMaster2Repository here, and the
        // order must match BasketManager's constructor.
        BasketManager(
            analyticsEvents,
            basketRepository,
            checkoutRepository,
            productsRepository,
            uiEventBus,
            accountRepository,
            defaultDataHandler,
            errorHandler,
            salesMaster2Repository
        )
    }
}
