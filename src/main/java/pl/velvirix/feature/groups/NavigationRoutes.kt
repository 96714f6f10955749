/*
 * Maps the groups feature's open-prefixed route names onto builders of the app-wide
 * pl.velvirix.NavigationRoutes and returns whatever NavDirections that builder yields. Several
 * names here lead to the same builder. A few build an argument themselves, such as wrapping a
 * product id in ProductViewType.Product. No call keeps state, so calls need no particular order,
 * and a returned NavDirections only describes a destination until a NavController's navigate
 * receives it.
 */
package pl.velvirix.feature.groups

import androidx.navigation.NavDirections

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
 * Forwarding facade: every member passes its arguments on in the same order and returns the
 * callee's NavDirections as is. It adds no checks and no state of its own. The private
 * constructor and the companion-only members mean it is never instantiated; callers use
 * NavigationRoutes.openX(...).
 */
class NavigationRoutes private constructor() {

    companion object {

        /**
         * Each body names pl.velvirix.NavigationRoutes in full because this class has the same simple
         * name. An unqualified NavigationRoutes.openHome() here would resolve to this companion
         * and call itself until the stack overflows.
         */
        fun openHome(): NavDirections =
            pl.velvirix.NavigationRoutes.openMainScreen()

        /**
         * searchInputTransitionData defaults to null, so openSearchResults(query, groupId,
         * fragment) forwards (query, groupId, fragment, null). The other three arguments are
         * required and are not checked here, so an empty query or group id reaches search
         * unchanged.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            pl.velvirix.NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * The description comes first and the name second, matching descriptionDialog's order.
         * Both are Strings, so swapping them at a call site still compiles and silently shows the
         * wrong text.
         */
        fun openDescribed(description: String, name: String): NavDirections =
            pl.velvirix.NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections =
            pl.velvirix.NavigationRoutes.filter(initialRoute)

        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections =
            pl.velvirix.NavigationRoutes.emailRecommendations(data)

        /**
         * openMyAccount, openProfile and openLogout all return profile(), so the destination alone
         * does not reveal which member a caller used.
         */
        fun openMyAccount(): NavDirections =
            pl.velvirix.NavigationRoutes.profile()

        /**
         * Shares promotions() with openPromotions. Redirecting one of them here leaves the other
         * untouched.
         */
        fun openBonusPoints(): NavDirections =
            pl.velvirix.NavigationRoutes.promotions()

        fun openCart(): NavDirections =
            pl.velvirix.NavigationRoutes.openBasket()

        fun openShoppingList(shoppingListId: String): NavDirections =
            pl.velvirix.NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            pl.velvirix.NavigationRoutes.installmentDialog(initialRoute)

        fun openCompare(): NavDirections =
            pl.velvirix.NavigationRoutes.comparator()

        /**
         * producerWarrantyLengthMonths is passed through as given. No range is enforced, so zero
         * or negative counts reach insurance unchanged.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections = pl.velvirix.NavigationRoutes.insurance(
                insuranceVariant, documentLink, producerWarrantyLengthMonths
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            pl.velvirix.NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openSettings(): NavDirections =
            pl.velvirix.NavigationRoutes.settings()

        /**
         * Options and status both default to null, so openDotpayPayment("A1") forwards ("A1",
         * null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            pl.velvirix.NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        /**
         * openHelp, openFaq, openReturns and openGuarantee all return openHelp(). Pointing one of
         * them at another screen means editing only that member.
         */
        fun openHelp(): NavDirections =
            pl.velvirix.NavigationRoutes.openHelp()

        /**
         * showBiometricPrompt defaults to true, so callers must pass false to turn the prompt off.
         * Kotlin evaluates defaults at this declaration, so changing the default alters every call
         * that omits it.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            pl.velvirix.NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is handed on without rounding or conversion.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            pl.velvirix.NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(categoryId: String): NavDirections =
            pl.velvirix.NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            pl.velvirix.NavigationRoutes.missingConsents(
                consentsData, logoutOnUnacceptedConsents, accountConnected
            )

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            pl.velvirix.NavigationRoutes.webModel(initParams)

        fun openOrders(): NavDirections =
            pl.velvirix.NavigationRoutes.ordersList()

        fun openFavorites(): NavDirections =
            pl.velvirix.NavigationRoutes.shoppingLists()

        /**
         * The news members call news with the id alone, id plus type, or id, type and base URL.
         * The callee's overloads or defaults decide what each combination opens. For example,
         * openNewsDetails("7") passes only "7", while openNews("7", type) adds the type.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            pl.velvirix.NavigationRoutes.news(newsId)

        fun openNews(newsId: String, newsType: NewsType): NavDirections =
            pl.velvirix.NavigationRoutes.news(newsId, newsType)

        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            pl.velvirix.NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * Unlike the other news members, this one carries no id, only the type and the base URL.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            pl.velvirix.NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openNotifications(): NavDirections =
            pl.velvirix.NavigationRoutes.notifications()

        fun openProfile(): NavDirections =
            pl.velvirix.NavigationRoutes.profile()

        fun openWishlist(): NavDirections =
            pl.velvirix.NavigationRoutes.openWishlist()

        fun openBox(initialBoxId: Int): NavDirections =
            pl.velvirix.NavigationRoutes.boxById(initialBoxId)

        /**
         * With all defaults, openDotpayRequest("A1") forwards ("A1", null, null, false, false).
         * The two Boolean flags are positional, so their order must keep matching dotpayRequest.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            pl.velvirix.NavigationRoutes.dotpayRequest(
                orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled
            )

        /**
         * orderId and orderNumber are both Strings in that order. Swapping them at a call site
         * still compiles.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            pl.velvirix.NavigationRoutes.order(orderId, orderNumber)

        /**
         * Returns the same profile() destination as openMyAccount and openProfile. Nothing in this
         * member performs a sign-out.
         */
        fun openLogout(): NavDirections =
            pl.velvirix.NavigationRoutes.profile()

        fun openStores(): NavDirections =
            pl.velvirix.NavigationRoutes.openStores()

        /**
         * title and fileName default to null and showTabBar to true, so openWebView(url) forwards
         * (url, null, null, true).
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            pl.velvirix.NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openAbout(): NavDirections =
            pl.velvirix.NavigationRoutes.openAbout()

        /**
         * With defaults, openProductReview("p") forwards ("p", 0, false, false). The rating is not
         * clamped, so any Int reaches productEvaluation.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productEvaluation(
                productId, defaultRating, withCode, fromMyComments
            )

        /**
         * listEventLocation defaults to null. The warranty, accessories and similar members
         * further down call product with the view type alone and pass no location at all.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            pl.velvirix.NavigationRoutes.product(viewType, listEventLocation)

        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections =
            pl.velvirix.NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * All four arguments are required and go on in the same order. forHotShot has no default
         * here, unlike isHotShot in openComment.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productQuestion(
                productBasicData, questionData, questionProductId, forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            pl.velvirix.NavigationRoutes.additionalServices(initialRoute)

        /**
         * viewType leads here, while openProductQuestion leads with productBasicData. Both pass
         * questionProductId last.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            pl.velvirix.NavigationRoutes.askOrAnswer(
                viewType, productBasicData, questionProductId
            )

        /**
         * The order id precedes the initial dialog route, and both are required.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            pl.velvirix.NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * Three Strings in a row go on in order: product id, availability text, then tooltip. The
         * compiler cannot catch a swap between them.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productAvailability(
                productId, availabilityText, availabilityTooltip
            )

        fun openPromotions(): NavDirections =
            pl.velvirix.NavigationRoutes.promotions()

        fun openProductSpecs(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            pl.velvirix.NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * Forwards to openProductReviews, while openProductReview above goes to productEvaluation.
         * The two member names differ only by a suffix.
         */
        fun openProductOpinions(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.openProductReviews(productId)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            pl.velvirix.NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable but has no default, so every caller must pass it, possibly as
         * null. isHotShot defaults to false.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            pl.velvirix.NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(photoUrl: String): NavDirections =
            pl.velvirix.NavigationRoutes.photo(photoUrl)

        fun openFaq(): NavDirections =
            pl.velvirix.NavigationRoutes.openHelp()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            pl.velvirix.NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openContact(): NavDirections =
            pl.velvirix.NavigationRoutes.contact()

        /**
         * Both the product data and the requesting fragment are required and are passed on in that
         * order.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productCount(productData, requestingFragment)

        fun openDeliveryInfo(): NavDirections =
            pl.velvirix.NavigationRoutes.openDeliveryInfo()

        /**
         * Goes to productAvailabilityInDepartments with only the id. openAvailability above
         * instead goes to productAvailability with text and tooltip as well.
         */
        fun openProductAvailability(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openPaymentInfo(): NavDirections =
            pl.velvirix.NavigationRoutes.openPaymentHelp()

        fun openProductDelivery(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.productShipments(productId)

        fun openReturns(): NavDirections =
            pl.velvirix.NavigationRoutes.openHelp()

        /**
         * Builds ProductViewType.Product(productId) here and sends it to product without an event
         * location. openProductAccessories and openProductSimilar make the same call, so for one
         * id all three lead to the same destination.
         */
        fun openProductWarranty(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            pl.velvirix.NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openGuarantee(): NavDirections =
            pl.velvirix.NavigationRoutes.openHelp()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            pl.velvirix.NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * Five arguments go on in order. The three nullable ones have no defaults, so each call
         * site states them even when they are null.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        /**
         * Target is group(). The member name here and the callee name differ, so when tracing a
         * screen, search by the callee name.
         */
        fun openBrands(): NavDirections =
            pl.velvirix.NavigationRoutes.group()

        fun openProductAccessories(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.product(ProductViewType.Product(productId))

        fun openTerms(): NavDirections =
            pl.velvirix.NavigationRoutes.openTerms()

        fun openProductSimilar(productId: String): NavDirections =
            pl.velvirix.NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * The department id and the requesting fragment are both required. openDepartments below
         * takes only a list-requesting fragment.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            pl.velvirix.NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartments(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            pl.velvirix.NavigationRoutes.departmentList(requestingFragment)

        fun openProducts(viewType: ProductsViewType): NavDirections =
            pl.velvirix.NavigationRoutes.products(viewType)

        /**
         * Both arguments are Strings, name first and hours second, so a swap compiles unnoticed.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            pl.velvirix.NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openPrivacy(): NavDirections =
            pl.velvirix.NavigationRoutes.openPrivacy()

        /**
         * Forwards to dotpayTarget. Unlike the other Dotpay members it takes no order id, and both
         * of its arguments are required.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            pl.velvirix.NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * openRegulations goes to openTermsOfService, while openTerms goes to openTerms(). These
         * are two separate targets.
         */
        fun openRegulations(): NavDirections =
            pl.velvirix.NavigationRoutes.openTermsOfService()

        fun openSupport(): NavDirections =
            pl.velvirix.NavigationRoutes.openSupport()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin, so every
         * caller must decide it explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            pl.velvirix.NavigationRoutes.loginBack(
                onLoginBackTo, loginTrigger, allowRedirectionResult
            )

        /**
         * openSitemap returns deliveryPointsMap() and openRates returns myComments(). These member
         * names do not match their callees, so find the screen by the callee name.
         */
        fun openSitemap(): NavDirections =
            pl.velvirix.NavigationRoutes.deliveryPointsMap()

        fun openRates(): NavDirections =
            pl.velvirix.NavigationRoutes.myComments()
    }
}
