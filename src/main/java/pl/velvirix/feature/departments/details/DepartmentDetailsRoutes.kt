package pl.velvirix.feature.departments.details

import m5.m_2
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
 * The private constructor blocks instances, so routes are reached only through the companion, e.g.
 * DepartmentDetailsRoutes.toBasket().
 */
class DepartmentDetailsRoutes private constructor() {

    /**
     * Each function passes its arguments unchanged and in the same order to the same-named
     * function on NavigationRoutes.factory, so the destination and argument rules live there. A
     * parameter renamed, added or reordered on that side must be changed here too.
     */
    companion object RoutesFactory {
        fun toAbout(): m_2 {
            return NavigationRoutes.factory.toAbout()
        }

        fun toAccount(): m_2 {
            return NavigationRoutes.factory.toAccount()
        }

        fun toAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 {
            return NavigationRoutes.factory.toAdditionalServices(initialRoute)
        }

        fun toAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): m_2 {
            return NavigationRoutes.factory.toAskOrAnswer(viewType, productBasicData, questionProductId)
        }

        fun toBasket(): m_2 {
            return NavigationRoutes.factory.toBasket()
        }

        fun toBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 {
            return NavigationRoutes.factory.toBlikPayment(orderId, initialRoute)
        }

        fun toBoxDetails(initialBoxId: Int): m_2 {
            return NavigationRoutes.factory.toBoxDetails(initialBoxId)
        }

        fun toBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): m_2 {
            return NavigationRoutes.factory.toBoxWarning(requestOrigin, requestTarget)
        }

        fun toCart(): m_2 {
            return NavigationRoutes.factory.toCart()
        }

        fun toCategories(screenContent: CategoriesScreenContent): m_2 {
            return NavigationRoutes.factory.toCategories(screenContent)
        }

        fun toCategory(categoryId: String): m_2 {
            return NavigationRoutes.factory.toCategory(categoryId)
        }

        fun toCheckout(): m_2 {
            return NavigationRoutes.factory.toCheckout()
        }

        fun toCompare(): m_2 {
            return NavigationRoutes.factory.toCompare()
        }

        fun toContact(): m_2 {
            return NavigationRoutes.factory.toContact()
        }

        fun toDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): m_2 {
            return NavigationRoutes.factory.toDefaultData(defaultDataType, requestingFragment)
        }

        fun toDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 {
            return NavigationRoutes.factory.toDefaultDataDialog(initialRoute)
        }

        fun toDeliveryMethods(): m_2 {
            return NavigationRoutes.factory.toDeliveryMethods()
        }

        fun toDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): m_2 {
            return NavigationRoutes.factory.toDepartmentDetails(departmentId, requestingFragment)
        }

        fun toDepartmentHours(departmentName: String, openingHours: String): m_2 {
            return NavigationRoutes.factory.toDepartmentHours(departmentName, openingHours)
        }

        fun toDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 {
            return NavigationRoutes.factory.toDepartmentList(requestingFragment)
        }

        fun toDotpayHistory(): m_2 {
            return NavigationRoutes.factory.toDotpayHistory()
        }

        fun toDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): m_2 {
            return NavigationRoutes.factory.toDotpayOptions(options, dotpayRequestTarget)
        }

        /**
         * Only orderId is required. Status and type default to null and both flags to false, so a
         * call with only an orderId forwards (orderId, null, null, false, false).
         */
        fun toDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): m_2 {
            // fromPayByLink and tPayCancelled are adjacent Booleans passed by position, so
            // swapping them in either signature still compiles; keep the order matched.
            return NavigationRoutes.factory.toDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        }

        /**
         * Options and status default to null, so a caller with neither passes only orderId.
         */
        fun toDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): m_2 {
            return NavigationRoutes.factory.toDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        }

        fun toFavorites(): m_2 {
            return NavigationRoutes.factory.toFavorites()
        }

        fun toGuide(): m_2 {
            return NavigationRoutes.factory.toGuide()
        }

        fun toHelp(): m_2 {
            return NavigationRoutes.factory.toHelp()
        }

        fun toHome(): m_2 {
            return NavigationRoutes.factory.toHome()
        }

        /**
         * producerWarrantyLengthMonths is a count of months, e.g. 24 for two years, and is
         * forwarded without a range check.
         */
        fun toInsuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): m_2 {
            return NavigationRoutes.factory.toInsuranceDialog(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        }

        fun toInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 {
            return NavigationRoutes.factory.toInstallmentDialog(initialRoute)
        }

        /**
         * showBiometricPrompt defaults to true; callers opt out only by passing false.
         */
        fun toLogin(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): m_2 {
            return NavigationRoutes.factory.toLogin(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * Unlike showBiometricPrompt in toLogin, allowRedirectionResult has no default, so every
         * caller must choose a value.
         */
        fun toLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): m_2 {
            return NavigationRoutes.factory.toLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun toMainPage(): m_2 {
            return NavigationRoutes.factory.toMainPage()
        }

        fun toMenu(): m_2 {
            return NavigationRoutes.factory.toMenu()
        }

        /**
         * Both Booleans are required and adjacent; passing them by position in the wrong order
         * still compiles.
         */
        fun toMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): m_2 {
            return NavigationRoutes.factory.toMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        }

        fun toNewsDetails(newsId: String): m_2 {
            return NavigationRoutes.factory.toNewsDetails(newsId)
        }

        fun toNewsDetailsOfType(newsId: String, newsType: NewsType): m_2 {
            return NavigationRoutes.factory.toNewsDetailsOfType(newsId, newsType)
        }

        fun toNewsDetailsWeb(newsId: String, newsType: NewsType, websiteBaseUrl: String): m_2 {
            return NavigationRoutes.factory.toNewsDetailsWeb(newsId, newsType, websiteBaseUrl)
        }

        fun toNewsList(): m_2 {
            return NavigationRoutes.factory.toNewsList()
        }

        fun toNewsListWeb(newsType: NewsType, websiteBaseUrl: String): m_2 {
            return NavigationRoutes.factory.toNewsListWeb(newsType, websiteBaseUrl)
        }

        fun toOrderDetails(orderId: String, orderNumber: String): m_2 {
            return NavigationRoutes.factory.toOrderDetails(orderId, orderNumber)
        }

        fun toOrderHistory(): m_2 {
            return NavigationRoutes.factory.toOrderHistory()
        }

        fun toOrders(): m_2 {
            return NavigationRoutes.factory.toOrders()
        }

        fun toOrderSummary(): m_2 {
            return NavigationRoutes.factory.toOrderSummary()
        }

        /**
         * orderPrice is forwarded as the Float it arrives as, with no rounding or formatting here.
         */
        fun toOrderTransfer(orderPrice: Float, orderTransferTitle: String): m_2 {
            return NavigationRoutes.factory.toOrderTransfer(orderPrice, orderTransferTitle)
        }

        fun toPaymentMethods(): m_2 {
            return NavigationRoutes.factory.toPaymentMethods()
        }

        fun toPhoto(photoUrl: String): m_2 {
            return NavigationRoutes.factory.toPhoto(photoUrl)
        }

        fun toPrivacy(): m_2 {
            return NavigationRoutes.factory.toPrivacy()
        }

        fun toProductAccessories(productId: String): m_2 {
            return NavigationRoutes.factory.toProductAccessories(productId)
        }

        fun toProductAvailability(productId: String, availabilityText: String, availabilityTooltip: String): m_2 {
            return NavigationRoutes.factory.toProductAvailability(productId, availabilityText, availabilityTooltip)
        }

        /**
         * defaultRating defaults to 0 and both flags to false. No range check is applied to the
         * rating here.
         */
        fun toProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): m_2 {
            return NavigationRoutes.factory.toProductComment(productId, defaultRating, withCode, fromMyComments)
        }

        /**
         * commentId is nullable but has no default, so callers with no target comment must pass
         * null explicitly. isHotShot defaults to false.
         */
        fun toProductComments(productId: String, commentId: String?, isHotShot: Boolean = false): m_2 {
            return NavigationRoutes.factory.toProductComments(productId, commentId, isHotShot)
        }

        fun toProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): m_2 {
            return NavigationRoutes.factory.toProductCount(productData, requestingFragment)
        }

        /**
         * promotionCoupon may be null and is forwarded as is.
         */
        fun toProductCoupon(productId: String, promotionCoupon: String?): m_2 {
            return NavigationRoutes.factory.toProductCoupon(productId, promotionCoupon)
        }

        fun toProductDetails(productId: String): m_2 {
            return NavigationRoutes.factory.toProductDetails(productId)
        }

        fun toProductFilter(initialRoute: FilterRoutes): m_2 {
            return NavigationRoutes.factory.toProductFilter(initialRoute)
        }

        fun toProductGallery(productId: String): m_2 {
            return NavigationRoutes.factory.toProductGallery(productId)
        }

        /**
         * The last three parameters are nullable with no defaults, so each must be passed,
         * possibly as null.
         */
        fun toProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): m_2 {
            return NavigationRoutes.factory.toProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        }

        /**
         * listEventLocation defaults to null, so most callers pass only the view type.
         */
        fun toProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 {
            return NavigationRoutes.factory.toProductList(viewType, listEventLocation)
        }

        fun toProductPhotos(productId: String, initialPhotoUrl: String): m_2 {
            return NavigationRoutes.factory.toProductPhotos(productId, initialPhotoUrl)
        }

        fun toProductPriceAlert(productId: String): m_2 {
            return NavigationRoutes.factory.toProductPriceAlert(productId)
        }

        fun toProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): m_2 {
            return NavigationRoutes.factory.toProductQuestion(productBasicData, questionData, questionProductId, forHotShot)
        }

        fun toProductReviews(productId: String): m_2 {
            return NavigationRoutes.factory.toProductReviews(productId)
        }

        fun toProductShare(productId: String): m_2 {
            return NavigationRoutes.factory.toProductShare(productId)
        }

        fun toProductSpecs(productId: String): m_2 {
            return NavigationRoutes.factory.toProductSpecs(productId)
        }

        fun toProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): m_2 {
            return NavigationRoutes.factory.toProductVariants(initialRouteData, requestingFragment)
        }

        fun toProductsList(viewType: ProductsViewType): m_2 {
            return NavigationRoutes.factory.toProductsList(viewType)
        }

        fun toProfile(): m_2 {
            return NavigationRoutes.factory.toProfile()
        }

        fun toRegistration(): m_2 {
            return NavigationRoutes.factory.toRegistration()
        }

        fun toRegulations(): m_2 {
            return NavigationRoutes.factory.toRegulations()
        }

        /**
         * searchInputTransitionData defaults to null. query and groupId are forwarded without
         * trimming or any emptiness check.
         */
        fun toSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): m_2 {
            return NavigationRoutes.factory.toSearchResults(query, groupId, requestingFragment, searchInputTransitionData)
        }

        fun toSendEmailRecommendations(data: SendEmailRecommendationsData): m_2 {
            return NavigationRoutes.factory.toSendEmailRecommendations(data)
        }

        fun toSettings(): m_2 {
            return NavigationRoutes.factory.toSettings()
        }

        fun toShoppingList(shoppingListId: String): m_2 {
            return NavigationRoutes.factory.toShoppingList(shoppingListId)
        }

        fun toShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 {
            return NavigationRoutes.factory.toShoppingListsDialog(initialRoute)
        }

        fun toStart(): m_2 {
            return NavigationRoutes.factory.toStart()
        }

        fun toStores(): m_2 {
            return NavigationRoutes.factory.toStores()
        }

        fun toSupport(): m_2 {
            return NavigationRoutes.factory.toSupport()
        }

        fun toTerms(): m_2 {
            return NavigationRoutes.factory.toTerms()
        }

        fun toTextDialog(description: String, name: String): m_2 {
            return NavigationRoutes.factory.toTextDialog(description, name)
        }

        fun toWebPage(initParams: WebModelInitParams): m_2 {
            return NavigationRoutes.factory.toWebPage(initParams)
        }

        /**
         * Only url is required. title and fileName default to null and showTabBar to true.
         */
        fun toWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): m_2 {
            return NavigationRoutes.factory.toWebView(url, title, fileName, showTabBar)
        }
    }
}
