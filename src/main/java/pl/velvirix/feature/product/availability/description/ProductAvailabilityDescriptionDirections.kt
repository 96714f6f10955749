/*
 * Produces NavDirections for the destinations reachable from the product availability description
 * screen, each with a single call into NavigationRoutes. It never navigates by itself; the caller
 * decides what to do with the returned object. Many entries are aliases that make the same
 * NavigationRoutes call, so choosing between them changes nothing at runtime. Default parameter
 * values are declared here and always forwarded, so a caller that omits an argument gets this
 * file's default, whatever NavigationRoutes declares. Calls are independent and can be made in any
 * order.
 */
package pl.velvirix.feature.product.availability.description

import androidx.navigation.NavDirections
import pl.velvirix.NavigationRoutes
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
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

/**
 * The private constructor means this class is never instantiated. Every route is a companion
 * member that passes its arguments unchanged and in the same order to NavigationRoutes.
 * The class holds no state and adds no checks of its own.
 */
class ProductAvailabilityDescriptionDirections private constructor() {
    /**
     * Members are reached through the class name, for example
     * ProductAvailabilityDescriptionDirections.openCart(), because no instance can exist.
     */
    companion object {
        /**
         * Returns the same destination as openStart, since both call openMainScreen with no
         * arguments.
         */
        fun openMain(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        /**
         * Only searchInputTransitionData may be omitted, and then null is forwarded explicitly.
         * query and groupId are passed through with no emptiness check, so an empty query reaches
         * the search route unchanged.
         */
        fun openSearch(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections {
            return NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        }

        /**
         * The argument order is description first and name second, matching descriptionDialog.
         * Swapping them at a call site still compiles because both are String, so named arguments
         * guard against mix-ups here.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections {
            return NavigationRoutes.descriptionDialog(description, name)
        }

        fun openFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        /**
         * openCart and openBasket both resolve to openBasket, and openCheckout and
         * openBasketSummary both resolve to openCheckout.
         */
        fun openCart(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        fun openCheckout(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        /**
         * Same route as openProfile, since both call profile().
         */
        fun openAccount(): NavDirections {
            return NavigationRoutes.profile()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        /**
         * Favorites use the shopping lists route, not openWishlist, which has its own
         * NavigationRoutes entry.
         */
        fun openFavorites(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        /**
         * producerWarrantyLengthMonths is an Int count of months forwarded with no range check, so
         * zero or negative values pass through unchanged.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections {
            return NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        /**
         * Same destination as openAppSettings.
         */
        fun openSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        /**
         * Both payment arguments default to null, so orderId is the only required value. The three
         * are forwarded in the order orderId, options, status.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        }

        fun openOrders(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false explicitly to skip the
         * prompt.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections {
            return NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * orderPrice is a Float, so amounts travel as binary floating point; for example, 19.99 is
         * held as the nearest Float, not as an exact decimal.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections {
            return NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        }

        fun openWebModel(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        fun openSearchHistory(): NavDirections {
            return NavigationRoutes.openSearchHistory()
        }

        fun openWishlist(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        /**
         * The four news entries call four overloads of NavigationRoutes.news, chosen by argument
         * types: id only, id with type, id with type and base URL, and type with base URL but no
         * id.
         */
        fun openNews(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        fun openNewsDetails(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        fun openNewsDetailsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections {
            return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        fun openNewsByType(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.notifications()
        }

        fun openContact(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun openStores(): NavDirections {
            return NavigationRoutes.openStores()
        }

        /**
         * initialBoxId is an Int and goes to boxById unchanged.
         */
        fun openBox(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        /**
         * Both Boolean flags default to false and the two nullable values default to null, so
         * openDotpayRequest(id) forwards (id, null, null, false, false). The five values keep this
         * order in the call.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink,
                tPayCancelled)
        }

        /**
         * orderId and orderNumber are both String and orderId is passed first, so the two must not
         * be swapped at the call site.
         */
        fun openOrderConfirmation(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }

        /**
         * openHelp and openFaq both call openHelp().
         */
        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * Duplicates openMain.
         */
        fun openStart(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        /**
         * title and fileName default to null and showTabBar defaults to true. The URL is forwarded
         * without validation.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections {
            return NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }

        fun openAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        /**
         * defaultRating defaults to 0 and both flags default to false, so openProductReview(id)
         * forwards (id, 0, false, false). No bounds are enforced on the rating here.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        }

        /**
         * listEventLocation defaults to null. Compare openProductQuestionList, which calls product
         * with only the wrapped id.
         */
        fun openProducts(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }

        /**
         * promotionCoupon has no default, so callers must pass null explicitly when there is no
         * coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        /**
         * forHotShot has no default, so every caller must choose it.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections {
            return NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return NavigationRoutes.blikPayment(orderId, initialRoute)
        }

        /**
         * Builds the route for the availability description screen itself. The three strings have
         * the same names as the fields of ProductAvailabilityDescriptionFragmentArgs.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections {
            return NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        }

        /**
         * openTerms and openRegulations both call openTerms().
         */
        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        /**
         * openProductDetails, openProductInfo and openProductSpecifications all call
         * openProductSpecs with the same id, so they lead to one destination.
         */
        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun openProductInfo(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        /**
         * commentId is nullable with no default, while isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.comments(productId, commentId, isHotShot)
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        /**
         * Duplicates openCart.
         */
        fun openBasket(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun openDeliveryOptions(): NavDirections {
            return NavigationRoutes.openDeliveryOptions()
        }

        fun openProductReviews(productId: String): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        /**
         * Duplicates openAccount.
         */
        fun openProfile(): NavDirections {
            return NavigationRoutes.profile()
        }

        fun openProductSpecifications(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openRegistration(): NavDirections {
            return NavigationRoutes.openRegister()
        }

        /**
         * Wraps productId in ProductViewType.Product and calls product with that value alone.
         * openProductShare and openProductVariantsFor do exactly the same, so all three reach one
         * destination.
         */
        fun openProductQuestionList(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        fun openPaymentMethods(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        /**
         * All five values are forwarded to productInBox in declaration order. The three nullable
         * ones have no defaults and must be given, possibly as null.
         */
        fun openProductRolledItems(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections {
            return NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation,
                campaignId, experienceId)
        }

        fun openRegulations(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openProductShare(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openBasketSummary(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        /**
         * Unlike openProductVariants, which takes route data and a requesting fragment, this goes
         * to the product view by id.
         */
        fun openProductVariantsFor(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        fun openProductsView(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        fun openFaq(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * The call target is dotpayTarget, not dotpayRequest; these are separate NavigationRoutes
         * entries.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        /**
         * Duplicates openSettings.
         */
        fun openAppSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.openSupport()
        }

        /**
         * allowRedirectionResult has no default, and the three values keep their order in the call
         * to loginBack.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections {
            return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun openLoyalty(): NavDirections {
            return NavigationRoutes.openLoyaltyProgram()
        }

        /**
         * Leads to the myComments route, not to openProductReview.
         */
        fun openRating(): NavDirections {
            return NavigationRoutes.myComments()
        }
    }
}
