/*
 * Maps each login-feature navigation request onto a NavDirections value that carries an action id
 * and its arguments for whatever performs the navigation. Nearly every factory method forwards its
 * parameters unchanged to NavigationRoutes. Two methods return ActionOnlyNavDirections, which hold
 * an action id with no arguments. openFillAccountData instead wraps its arguments in the private
 * FillAccountDataRoute, which builds its Bundle each time the arguments are read. No state is
 * kept, and several differently named methods lead to the same destination, so renaming or
 * retargeting one of them leaves its aliases unchanged.
 */
package pl.velvirix.ui.feature.login

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment
import pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestType
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.product.model.ProductQuestionData
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRequestingFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.register.OnLoginBackTo
import pl.velvirix.lib_ui_common.search.SearchInputTransitionData
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute
import pl.velvirix.ui.feature.default_data.dialogs.DefaultDataRoute
import pl.velvirix.ui.feature.login.fill_account_data.FillAccountDataArguments
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

/**
 * The private constructor prevents instances, so the routes can only be reached through the
 * companion object's functions.
 */
class LoginRoutes private constructor() {

    /**
     * The companion is named Factory, so callers can write either LoginRoutes.openX() or
     * LoginRoutes.Factory.openX().
     */
    companion object Factory {
        /**
         * This method and the dialog helpers below it pass the caller's initial route straight
         * through, so the target screen decides what to show first.
         */
        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * Passes RedirectTo.None, LoginTrigger.None and true, which yields the same directions as
         * openLoginScreen and as openRedirect(RedirectTo.None, LoginTrigger.None) using its
         * default for the third argument.
         */
        fun openLogin(): NavDirections = NavigationRoutes.login(RedirectTo.None, LoginTrigger.None, true)

        /**
         * Keeps the argument order of NavigationRoutes.missingConsents; the two Boolean flags sit
         * next to each other, so swapping them would still compile but change the behaviour.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(
            consentsData,
            logoutOnUnacceptedConsents,
            accountConnected,
        )

        /**
         * Identical to openLogin, and it has to be updated together with it if the plain login
         * entry ever changes.
         */
        fun openLoginScreen(): NavDirections = NavigationRoutes.login(RedirectTo.None, LoginTrigger.None, true)

        /**
         * openRegistrationForm, openRegistration and openRegistrationScreen all resolve to
         * NavigationRoutes.openRegister().
         */
        fun openRegistrationForm(): NavDirections = NavigationRoutes.openRegister()

        fun openRegistration(): NavDirections = NavigationRoutes.openRegister()

        /**
         * ActionOnlyNavDirections carries only R.id.openRemindPassword and an empty arguments
         * bundle, so the remind-password screen gets no parameters from here.
         */
        fun openRemindPassword(): NavDirections = ActionOnlyNavDirections(R.id.openRemindPassword)

        /**
         * This is the only route whose arguments are packed in this file rather than by
         * NavigationRoutes, and it goes through the FillAccountDataRoute class below.
         */
        fun openFillAccountData(
            fillAccountDataArguments: FillAccountDataArguments,
        ): NavDirections = FillAccountDataRoute(fillAccountDataArguments)

        fun openDefaultDataRoute(
            initialRoute: DefaultDataRoute,
        ): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * openAccountScreen, openLoyalty, openReviews and openProfile all return
         * NavigationRoutes.profile(), so they lead to the same place.
         */
        fun openAccountScreen(): NavDirections = NavigationRoutes.profile()

        fun openSettings(): NavDirections = NavigationRoutes.settings()

        /**
         * The description is passed first and the name second; both are Strings, so the compiler
         * does not catch a swapped call.
         */
        fun openTextDialog(description: String, name: String): NavDirections = NavigationRoutes.descriptionDialog(
            description,
            name,
        )

        fun openOrders(): NavDirections = NavigationRoutes.ordersList()

        fun openLoyalty(): NavDirections = NavigationRoutes.profile()

        /**
         * openWishlist and openFavourites both resolve to NavigationRoutes.shoppingLists().
         */
        fun openWishlist(): NavDirections = NavigationRoutes.shoppingLists()

        /**
         * openDepartments and openStores both resolve to NavigationRoutes.openStores().
         */
        fun openDepartments(): NavDirections = NavigationRoutes.openStores()

        /**
         * Like openRemindPassword, this route is an action id with no arguments.
         */
        fun openInformations(): NavDirections = ActionOnlyNavDirections(R.id.openInformations)

        fun openReviews(): NavDirections = NavigationRoutes.profile()

        fun openFaq(): NavDirections = NavigationRoutes.openHelp()

        fun openAbout(): NavDirections = NavigationRoutes.openAbout()

        /**
         * openContact and openSupport both resolve to NavigationRoutes.contact().
         */
        fun openContact(): NavDirections = NavigationRoutes.contact()

        /**
         * Uses NavigationRoutes.loginBack rather than login, so the OnLoginBackTo target travels
         * with the trigger and the allowRedirectionResult flag.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(
            onLoginBackTo,
            loginTrigger,
            allowRedirectionResult,
        )

        /**
         * The defaults fill in the rest: openRatingForm("p1") becomes productEvaluation("p1", 0,
         * false, false), and openRatingForm("p1", 5) becomes productEvaluation("p1", 5, false,
         * false).
         */
        fun openRatingForm(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(
            productId,
            defaultRating,
            withCode,
            fromMyComments,
        )

        /**
         * questionProductId is passed separately from productBasicData, so the question can refer
         * to a product other than the one described in the basic data.
         */
        fun openV1ProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot,
        )

        /**
         * The news overloads differ only by their parameters: type with URL, id alone, id with
         * type, or id with type and URL, so changing a signature can silently select a different
         * NavigationRoutes.news overload.
         */
        fun openNewsList(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openNews(newsId: String): NavDirections = NavigationRoutes.news(newsId)

        fun openV1NormalNews(
            newsId: String,
            newsType: NewsType,
        ): NavDirections = NavigationRoutes.news(newsId, newsType)

        fun openV1NewsFromMenu(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openWebView(initParams: WebModelInitParams): NavDirections = NavigationRoutes.webModel(
            initParams,
        )

        /**
         * openBasket and openCart both resolve to NavigationRoutes.openBasket(), while
         * openCartSummary goes to openCheckout().
         */
        fun openBasket(): NavDirections = NavigationRoutes.openBasket()

        fun openCartSummary(): NavDirections = NavigationRoutes.openCheckout()

        fun openDeliveryOptions(): NavDirections = NavigationRoutes.openDeliveryInfo()

        fun openPaymentOptions(): NavDirections = NavigationRoutes.openPayments()

        /**
         * The order price is a Float and is forwarded unchanged together with the transfer title.
         */
        fun openTransferTitle(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * Both payment objects default to null, so openDotpayStatus("42") forwards
         * dotpayPayment("42", null, null).
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus,
        )

        /**
         * With only an order id given, this forwards dotpayRequest(id, null, null, false, false);
         * the two Boolean flags are positional, so named arguments are the safest way to set just
         * one of them.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled,
        )

        /**
         * Neither parameter is nullable here, unlike the other two Dotpay routes.
         */
        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections = NavigationRoutes.order(
            orderId,
            orderNumber,
        )

        /**
         * Goes to NavigationRoutes.openHomePage(), the same destination as openHome.
         */
        fun openGallery(): NavDirections = NavigationRoutes.openHomePage()

        fun openPhoto(photoUrl: String): NavDirections = NavigationRoutes.photo(photoUrl)

        fun openPickupPoints(): NavDirections = NavigationRoutes.deliveryPointsMap()

        /**
         * promotionCoupon may be null, and it is passed on unchanged without checking.
         */
        fun openPromotion(productId: String, promotionCoupon: String?): NavDirections = NavigationRoutes.productCoupon(
            productId,
            promotionCoupon,
        )

        /**
         * This is the general form of the login route; showBiometricPrompt defaults to true,
         * matching the value that openLogin and openLoginScreen pass.
         */
        fun openRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        fun openShoppingList(shoppingListId: String): NavDirections = NavigationRoutes.shoppingList(
            shoppingListId,
        )

        fun openBox(initialBoxId: Int): NavDirections = NavigationRoutes.boxById(initialBoxId)

        fun openProfile(): NavDirections = NavigationRoutes.profile()

        fun openRegistrationScreen(): NavDirections = NavigationRoutes.openRegister()

        /**
         * Only the URL is required; title and fileName default to null and showTabBar to true, so
         * openWebPage(url) forwards webPage(url, null, null, true).
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openHome(): NavDirections = NavigationRoutes.openHomePage()

        fun openCompare(): NavDirections = NavigationRoutes.comparator()

        fun openCart(): NavDirections = NavigationRoutes.openBasket()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * listEventLocation defaults to null, which is the same value that openProductBrand and
         * openProductVariants pass explicitly.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        fun openProductsView(
            viewType: ProductsViewType,
        ): NavDirections = NavigationRoutes.products(viewType)

        /**
         * The initial filter route is forwarded as given, so this call does not choose which
         * filter screen opens first.
         */
        fun openFilters(initialRoute: FilterRoutes): NavDirections = NavigationRoutes.filter(initialRoute)

        /**
         * query and groupId are both Strings in a fixed order, and searchInputTransitionData may
         * be left out as null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData,
        )

        /**
         * The warranty length is an Int and, judging by the parameter name, is measured in months;
         * it is forwarded without range checks.
         */
        fun openInsuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(
            insuranceVariant,
            documentLink,
            producerWarrantyLengthMonths,
        )

        /**
         * openProductInfo, openProductSpecs and openProductDetails all resolve to
         * NavigationRoutes.openProductSpecs(productId).
         */
        fun openProductInfo(productId: String): NavDirections = NavigationRoutes.openProductSpecs(productId)

        /**
         * Wraps the id in ProductViewType.Product with no event location, so
         * openProductBrand("p1") equals openProductList(ProductViewType.Product("p1")).
         */
        fun openProductBrand(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        fun openProductReviews(productId: String): NavDirections = NavigationRoutes.openProductReviews(
            productId,
        )

        fun openProductSpecs(productId: String): NavDirections = NavigationRoutes.openProductSpecs(
            productId,
        )

        /**
         * A null commentId is forwarded as null, and isHotShot defaults to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

        /**
         * The product id and the first photo URL are both Strings; the URL is passed second.
         */
        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections = NavigationRoutes.productPhoto(
            productId,
            initialPhotoUrl,
        )

        fun openProductDetails(productId: String): NavDirections = NavigationRoutes.openProductSpecs(
            productId,
        )

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(
            viewType,
            productBasicData,
            questionProductId,
        )

        fun openStores(): NavDirections = NavigationRoutes.openStores()

        fun openProductStock(
            productId: String,
        ): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.productAvailability(
            productId,
            availabilityText,
            availabilityTooltip,
        )

        /**
         * All five values are positional and three of them are nullable Strings or locations with
         * no defaults, so callers have to supply each one explicitly.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.productInBox(
            productId,
            isProductInBoxRolledItems,
            listEventLocation,
            campaignId,
            experienceId,
        )

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openSupport(): NavDirections = NavigationRoutes.contact()

        fun openCategory(categoryId: String): NavDirections = NavigationRoutes.category(categoryId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections = NavigationRoutes.categories(
            screenContent,
        )

        /**
         * The menu is reached through NavigationRoutes.group().
         */
        fun openMenu(): NavDirections = NavigationRoutes.group()

        /**
         * The requesting-fragment marker is forwarded with the department id, for the target
         * screen to use.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections = NavigationRoutes.departmentList(requestingFragment)

        fun openOpeningHours(departmentName: String, openingHours: String): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openFavourites(): NavDirections = NavigationRoutes.shoppingLists()

        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections = NavigationRoutes.emailRecommendations(data)

        /**
         * Builds exactly the same directions as openProductBrand for the same product id.
         */
        fun openProductVariants(productId: String): NavDirections = NavigationRoutes.product(ProductViewType.Product(productId), null)

        /**
         * The initial variant data and the requesting-fragment marker are forwarded together.
         */
        fun openVariantSelection(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)
    }

    /**
     * As a data class it compares equal for equal arguments, and as NavDirections it provides both
     * the action id and the lazily built arguments.
     */
    private data class FillAccountDataRoute(val fillAccountDataArguments: FillAccountDataArguments) : NavDirections {
        /**
         * The action id is fixed for every instance, so only the wrapped arguments vary between
         * routes.
         */
        override val actionId: Int = R.id.openFillAccountDataRouterHostFragment

        private fun b(): Int = actionId

        /**
         * The getter calls a() on every read, so each access returns a newly built Bundle rather
         * than a cached one.
         */
        override val arguments: Bundle
            get() = a()

        // Builds the navigation arguments bundle.
        private fun a(): Bundle {
            // A new Bundle is filled with a single entry under the key "fillAccountDataArguments",
            // so whatever reads this bundle must use that same key.
            val result = Bundle()
            // The type check runs at runtime against the class, and Parcelable is tested first, so
            // a type implementing both interfaces is stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(FillAccountDataArguments::class.java)) {
                result.putParcelable("fillAccountDataArguments", this.fillAccountDataArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FillAccountDataArguments::class.java)) {
                // Reached only when the type is not Parcelable; the value is cast and stored with
                // putSerializable.
                result.putSerializable("fillAccountDataArguments", this.fillAccountDataArguments as Serializable)
            } else {
                // The failure happens when arguments is read, not when the route is built, so a
                // non-parcelable, non-serializable argument type would only fail once navigation
                // reads the bundle.
                throw UnsupportedOperationException(FillAccountDataArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

        /**
         * toString names the action and shows the wrapped arguments, replacing the default
         * data-class text that would use the class name.
         */
        override fun toString(): String =
            "OpenFillAccountDataRouterHostFragment(fillAccountDataArguments=$fillAccountDataArguments)"
    }
}
