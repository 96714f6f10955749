/*
 * Maps destinations reachable from one screen onto NavDirections, each function being a single
 * call into NavigationRoutes with its arguments forwarded unchanged or with defaults filled in.
 * The class cannot be instantiated, so callers use the functions on its companion Actions. Several
 * functions share one route, so changing that NavigationRoutes entry changes every alias:
 * shoppingLists, openHelp, ordersList and openProductSpecs each back three functions, while
 * openStores, openBasket, profile, openMainScreen and promotions each back two. No function holds
 * state, so calls may come in any order.
 */
package pl.velvirix.feature.add_to_basket_recommendations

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

class AddToBasketRecommendationsFragmentDirections private constructor() {
    companion object Actions {
        /**
         * Takes the same pair, productId and nullable promotionCoupon, that
         * AddToBasketRecommendationsFragmentArgs holds, and forwards both to productCoupon.
         */
        fun toProductPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun toAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        /**
         * orderId and initialRoute go through unchanged and in this order.
         */
        fun toBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        fun toSupport(): NavDirections =
            NavigationRoutes.openSupport()

        fun toBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun toCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        fun toPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun toRegistration(): NavDirections =
            NavigationRoutes.openRegister()

        fun toProfile(): NavDirections =
            NavigationRoutes.profile()

        /**
         * Same shoppingLists() call as toShoppingLists and toFavorites, so all three build one
         * destination.
         */
        fun toWishlist(): NavDirections =
            NavigationRoutes.shoppingLists()

        /**
         * Shares openStores() with toStores.
         */
        fun toDepartments(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * toGuide, toReturns and toHelp all resolve to openHelp().
         */
        fun toGuide(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Takes the data type plus the requesting fragment and calls defaultData, whereas
         * toDefaultDataDialog takes only a DefaultDataRoute and calls defaultDataRoute.
         */
        fun toDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun toDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        fun toContact(): NavDirections =
            NavigationRoutes.contact()

        fun toStores(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * The requesting fragment travels with the department id, as it does alone in
         * toDepartmentList.
         */
        fun toDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun toDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun toDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun toDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun toOffers(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * toDeliveries, toOrders and toPaymentResult all build ordersList().
         */
        fun toDeliveries(): NavDirections =
            NavigationRoutes.ordersList()

        fun toReturns(): NavDirections =
            NavigationRoutes.openHelp()

        fun toAssistantDescription(
            description: String,
            name: String
        ): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun toDataPicker(): NavDirections =
            NavigationRoutes.locationHints()

        fun toAccountSettings(): NavDirections =
            NavigationRoutes.openAccountSettings()

        /**
         * Same openBasket() call as toBasket.
         */
        fun toCart(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Opens one list by id through shoppingList, unlike toShoppingLists, which takes no id.
         */
        fun toShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun toInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun toShoppingLists(): NavDirections =
            NavigationRoutes.shoppingLists()

        /**
         * producerWarrantyLengthMonths is an Int count of months, forwarded as is after the
         * variant and the document link.
         */
        fun toInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        fun toBasket(): NavDirections =
            NavigationRoutes.openBasket()

        fun toDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun toOrders(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * showBiometricPrompt defaults to true; callers pass false to send false through to
         * login().
         */
        fun toLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is forwarded without rounding.
         */
        fun toOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun toCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        /**
         * The two Boolean flags are positional, so swapping them at a call site still compiles but
         * hands each value to the other parameter.
         */
        fun toMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )

        fun toWebModel(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        /**
         * Third alias of shoppingLists(), alongside toWishlist and toShoppingLists.
         */
        fun toFavorites(): NavDirections =
            NavigationRoutes.shoppingLists()

        fun toNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * toNewsDetails, toNews, toNewsWebsite and toSettings call different news() overloads,
         * which Kotlin picks by argument list, from newsId alone up to newsId, newsType and
         * websiteBaseUrl.
         */
        fun toNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun toNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun toNewsWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * This overload takes no newsId, only the type and the base URL.
         */
        fun toSettings(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun toHelp(): NavDirections =
            NavigationRoutes.openHelp()

        fun toRegulations(): NavDirections =
            NavigationRoutes.openTerms()

        fun toBox(): NavDirections =
            NavigationRoutes.box()

        /**
         * Takes an Int id, unlike the String ids used elsewhere here, and maps to boxById.
         */
        fun toBoxDetails(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        fun toDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        /**
         * The order id and the order number are both required and are passed in that order.
         */
        fun toOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        fun toPromotions(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * toMain and toStart both build openMainScreen().
         */
        fun toMain(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * Only url is required; toWebPage(url) forwards title = null, fileName = null and
         * showTabBar = true.
         */
        fun toWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun toStart(): NavDirections =
            NavigationRoutes.openMainScreen()

        /**
         * The defaults give a rating of 0 and leave both flags false, so toProductRating("42")
         * forwards ("42", 0, false, false).
         */
        fun toProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null; toProductSimilar uses the one-argument product()
         * instead.
         */
        fun toProductsList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * questionProductId is passed separately from productBasicData, and the four arguments
         * keep this order.
         */
        fun toProductQuestions(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )

        fun toAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun toProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * toProductDetails, toProductSpecs and toProductSummary all build
         * openProductSpecs(productId).
         */
        fun toProductDetails(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * Calls comments() with a null comment id and no hot-shot flag, whereas toProductComment
         * passes an id and isHotShot, which defaults to false.
         */
        fun toProductReviews(productId: String): NavDirections =
            NavigationRoutes.comments(productId, null)

        fun toProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun toProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun toProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun toProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun toProductOffers(productId: String): NavDirections =
            NavigationRoutes.openProductOffers(productId)

        fun toProductGallery(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        fun toNewsletter(): NavDirections =
            NavigationRoutes.openNewsletterDescriptionDialog()

        /**
         * All five arguments are required even though three are nullable, so callers must pass
         * null explicitly.
         */
        fun toProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        /**
         * Wraps the id in ProductViewType.Product and calls the one-argument product(), not the
         * two-argument form used by toProductsList.
         */
        fun toProductSimilar(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun toProductSummary(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * initialRouteData is the nested ProductVariantsRoutes.ProductVariants.Data type, paired
         * with the requesting fragment.
         */
        fun toProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun toProductsCatalog(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        fun toCompare(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * Builds ordersList(), the same route as toOrders and toDeliveries.
         */
        fun toPaymentResult(): NavDirections =
            NavigationRoutes.ordersList()

        /**
         * allowRedirectionResult has no default here, unlike showBiometricPrompt in toLogin.
         */
        fun toLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun toProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun toSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun toAccountDrawer(): NavDirections =
            NavigationRoutes.profile()

        /**
         * searchInputTransitionData defaults to null; query and groupId are both Strings and
         * positional, so swapping them at a call site still compiles.
         */
        fun toSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * Forwards the dialog's initial route to shoppingListsDialog, while toShoppingLists takes
         * no route and builds shoppingLists().
         */
        fun toShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)
    }
}
