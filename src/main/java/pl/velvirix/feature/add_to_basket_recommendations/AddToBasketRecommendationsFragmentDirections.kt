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

/**
 * Only holds navigation actions. The private constructor means it is never instantiated, and every
 * action lives in the companion.
 */
class AddToBasketRecommendationsFragmentDirections private constructor() {
    companion object Actions {
        /**
         * Takes the same two values as AddToBasketRecommendationsFragmentArgs. A null coupon is
         * passed through unchanged.
         */
        fun toProductPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections =
            NavigationRoutes.factory.toProductPromotion(productId, promotionCoupon)

        fun toAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.factory.toAdditionalServices(initialRoute)

        fun toBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            NavigationRoutes.factory.toBlikPayment(orderId, initialRoute)

        fun toSupport(): NavDirections =
            NavigationRoutes.factory.toSupport()

        fun toBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.factory.toBoxWarning(requestOrigin, requestTarget)

        fun toCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.factory.toCategoriesScreen(screenContent)

        fun toPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.factory.toPhoto(photoUrl)

        fun toRegistration(): NavDirections =
            NavigationRoutes.factory.toRegistration()

        fun toProfile(): NavDirections =
            NavigationRoutes.factory.toProfile()

        fun toWishlist(): NavDirections =
            NavigationRoutes.factory.toWishlist()

        fun toDepartments(): NavDirections =
            NavigationRoutes.factory.toDepartments()

        fun toGuide(): NavDirections =
            NavigationRoutes.factory.toGuide()

        fun toDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.toDefaultData(defaultDataType, requestingFragment)

        fun toDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.factory.toDefaultDataDialog(initialRoute)

        fun toContact(): NavDirections =
            NavigationRoutes.factory.toContact()

        fun toStores(): NavDirections =
            NavigationRoutes.factory.toStores()

        fun toDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.toDepartmentDetails(departmentId, requestingFragment)

        fun toDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.factory.toDepartmentList(requestingFragment)

        /**
         * Both parameters are Strings passed by position. Swapping their order here or in the
         * factory still compiles but silently exchanges the values.
         */
        fun toDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections =
            NavigationRoutes.factory.toDepartmentHours(departmentName, openingHours)

        fun toDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.factory.toDotpayOptions(options, dotpayRequestTarget)

        fun toOffers(): NavDirections =
            NavigationRoutes.factory.toOffers()

        fun toDeliveries(): NavDirections =
            NavigationRoutes.factory.toDeliveries()

        fun toReturns(): NavDirections =
            NavigationRoutes.factory.toReturns()

        /**
         * This is the same positional String pairing as toDepartmentHours: description comes first
         * and name second.
         */
        fun toAssistantDescription(
            description: String,
            name: String
        ): NavDirections =
            NavigationRoutes.factory.toAssistantDescription(description, name)

        fun toDataPicker(): NavDirections =
            NavigationRoutes.factory.toDataPicker()

        fun toAccountSettings(): NavDirections =
            NavigationRoutes.factory.toAccountSettings()

        fun toCart(): NavDirections =
            NavigationRoutes.factory.toCart()

        fun toShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.factory.toShoppingList(shoppingListId)

        fun toInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.factory.toInstallmentDialog(initialRoute)

        fun toShoppingLists(): NavDirections =
            NavigationRoutes.factory.toShoppingLists()

        fun toInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.factory.toInsuranceDetails(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        fun toBasket(): NavDirections =
            NavigationRoutes.factory.toBasket()

        fun toDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.factory.toDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun toOrders(): NavDirections =
            NavigationRoutes.factory.toOrders()

        /**
         * showBiometricPrompt defaults to true. A caller that must not show the prompt has to pass
         * false explicitly.
         */
        fun toLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.factory.toLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * The price travels as a Float and the title as a String. Both are required, with no
         * defaults.
         */
        fun toOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.factory.toOrderTransfer(orderPrice, orderTransferTitle)

        fun toCategory(categoryId: String): NavDirections =
            NavigationRoutes.factory.toCategory(categoryId)

        fun toMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.factory.toMissingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )

        fun toWebModel(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.factory.toWebModel(initParams)

        fun toFavorites(): NavDirections =
            NavigationRoutes.factory.toFavorites()

        fun toNotifications(): NavDirections =
            NavigationRoutes.factory.toNotifications()

        fun toNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.factory.toNewsDetails(newsId)

        fun toNews(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.factory.toNews(newsId, newsType)

        fun toNewsWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.factory.toNewsWebsite(newsId, newsType, websiteBaseUrl)

        fun toSettings(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.factory.toSettings(newsType, websiteBaseUrl)

        fun toHelp(): NavDirections =
            NavigationRoutes.factory.toHelp()

        fun toRegulations(): NavDirections =
            NavigationRoutes.factory.toRegulations()

        fun toBox(): NavDirections =
            NavigationRoutes.factory.toBox()

        fun toBoxDetails(initialBoxId: Int): NavDirections =
            NavigationRoutes.factory.toBoxDetails(initialBoxId)

        fun toDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.toDotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )

        /**
         * orderId and orderNumber are both Strings passed by position, and the factory receives
         * them in exactly this order.
         */
        fun toOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.factory.toOrderDetails(orderId, orderNumber)

        fun toPromotions(): NavDirections =
            NavigationRoutes.factory.toPromotions()

        fun toMain(): NavDirections =
            NavigationRoutes.factory.toMain()

        /**
         * Only url is required. title and fileName default to null and showTabBar defaults to
         * true.
         */
        fun toWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.factory.toWebPage(url, title, fileName, showTabBar)

        fun toStart(): NavDirections =
            NavigationRoutes.factory.toStart()

        /**
         * defaultRating defaults to 0 and both flags default to false, so
         * toProductRating(productId) passes a rating of 0.
         */
        fun toProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.toProductRating(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null, so the event location is optional here.
         */
        fun toProductsList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.factory.toProductsList(viewType, listEventLocation)

        fun toProductQuestions(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.factory.toProductQuestions(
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
            NavigationRoutes.factory.toAskOrAnswer(viewType, productBasicData, questionProductId)

        /**
         * Three Strings are passed by position: productId, then availabilityText, then
         * availabilityTooltip. The factory must take them in this order.
         */
        fun toProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.factory.toProductAvailability(productId, availabilityText, availabilityTooltip)

        fun toProductDetails(productId: String): NavDirections =
            NavigationRoutes.factory.toProductDetails(productId)

        fun toProductReviews(productId: String): NavDirections =
            NavigationRoutes.factory.toProductReviews(productId)

        /**
         * commentId is nullable but has no default, so callers must pass null explicitly.
         * isHotShot defaults to false.
         */
        fun toProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.toProductComment(productId, commentId, isHotShot)

        fun toProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.factory.toProductPhoto(productId, initialPhotoUrl)

        fun toProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.toProductCount(productData, requestingFragment)

        fun toProductSpecs(productId: String): NavDirections =
            NavigationRoutes.factory.toProductSpecs(productId)

        fun toProductOffers(productId: String): NavDirections =
            NavigationRoutes.factory.toProductOffers(productId)

        fun toProductGallery(productId: String): NavDirections =
            NavigationRoutes.factory.toProductGallery(productId)

        fun toNewsletter(): NavDirections =
            NavigationRoutes.factory.toNewsletter()

        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so
         * every caller states all five arguments.
         */
        fun toProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.factory.toProductInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        fun toProductSimilar(productId: String): NavDirections =
            NavigationRoutes.factory.toProductSimilar(productId)

        fun toProductSummary(productId: String): NavDirections =
            NavigationRoutes.factory.toProductSummary(productId)

        fun toProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.toProductVariants(initialRouteData, requestingFragment)

        fun toProductsCatalog(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.factory.toProductsCatalog(viewType)

        fun toCompare(): NavDirections =
            NavigationRoutes.factory.toCompare()

        fun toPaymentResult(): NavDirections =
            NavigationRoutes.factory.toPaymentResult()

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in toLogin, so every
         * caller must decide it.
         */
        fun toLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.factory.toLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun toProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.factory.toProductFilter(initialRoute)

        fun toSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.factory.toSendEmailRecommendations(data)

        fun toAccountDrawer(): NavDirections =
            NavigationRoutes.factory.toAccountDrawer()

        /**
         * Only searchInputTransitionData has a default, which is null. query and groupId are
         * Strings passed by position in that order.
         */
        fun toSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.factory.toSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun toShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.factory.toShoppingListsDialog(initialRoute)
    }
}
