package pl.velvirix

import androidx.navigation.NavDirections
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.products.ProductsViewType

/**
 * The global actions of graph_main, as Safe Args generates them for the graph: one factory per
 * global action, each returning the directions with the action id and arguments of that action.
 */
class NavGraphDirections private constructor() {
    companion object {
        fun actionGlobalWeb(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun toWebModel(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        fun actionGlobalLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        fun actionGlobalProducts(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        fun actionGlobalProduct(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        fun actionToProduct(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        fun actionGlobalBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        fun actionGlobalDotpay(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun actionGlobalAllCategories(): NavDirections = NavigationRoutes.group()

        fun toDepartmentsAvailability(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun toPresale(productId: String): NavDirections = NavigationRoutes.productPreSale(productId)
    }
}
