package pl.velvirix.feature.departments.list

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
 * Holder for the navigation actions available from the department list. The private constructor
 * prevents instances, so only the companion members are used. Every function delegates to
 * NavigationRoutes.factory, so destinations and argument packing are decided there.
 */
class DepartmentListFragmentDirections private constructor() {
    companion object {
        /**
         * The factory is read on each call rather than cached, so whichever factory is set at call
         * time builds the directions.
         */
        fun toLanding(): NavDirections = NavigationRoutes.factory.toLanding()

        /**
         * searchInputTransitionData defaults to null here. The value is always passed explicitly,
         * so no factory-side default applies to it.
         */
        fun toSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.factory.toSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        fun toNamedDescription(description: String, name: String): NavDirections =
            NavigationRoutes.factory.toNamedDescription(description, name)

        fun toProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.factory.toProductFilter(initialRoute)

        fun toSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.factory.toSendEmailRecommendations(data)

        fun toHome(): NavDirections = NavigationRoutes.factory.toHome()

        fun toCart(): NavDirections = NavigationRoutes.factory.toCart()

        fun toWishlist(): NavDirections = NavigationRoutes.factory.toWishlist()

        fun toShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.factory.toShoppingList(shoppingListId)

        fun toInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.factory.toInstallmentDialog(initialRoute)

        fun toPaymentMethods(): NavDirections =
            NavigationRoutes.factory.toPaymentMethods()

        /**
         * producerWarrantyLengthMonths is a count of months and is passed through unchanged. No
         * range check is made here.
         */
        fun toInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.factory.toInsuranceDetails(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun toShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.factory.toShoppingListsDialog(initialRoute)

        fun toOrders(): NavDirections =
            NavigationRoutes.factory.toOrders()

        fun toDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.factory.toDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun toSettings(): NavDirections =
            NavigationRoutes.factory.toSettings()

        /**
         * showBiometricPrompt defaults to true. Callers must pass false to suppress the prompt.
         */
        fun toLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.factory.toLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is forwarded as a Float with no rounding or validation here.
         */
        fun toTransferPayment(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections =
            NavigationRoutes.factory.toTransferPayment(orderPrice, orderTransferTitle)

        fun toCategory(categoryId: String): NavDirections =
            NavigationRoutes.factory.toCategory(categoryId)

        /**
         * Both flags are required, and neither has a default.
         */
        fun toMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.factory.toMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun toWebPage(
            initParams: WebModelInitParams
        ): NavDirections =
            NavigationRoutes.factory.toWebPage(initParams)

        fun toMyAccount(): NavDirections =
            NavigationRoutes.factory.toMyAccount()

        fun toNotifications(): NavDirections =
            NavigationRoutes.factory.toNotifications()

        fun toNewsDetails(
            newsId: String
        ): NavDirections =
            NavigationRoutes.factory.toNewsDetails(newsId)

        fun toNewsDetailsByType(
            newsId: String,
            newsType: NewsType
        ): NavDirections =
            NavigationRoutes.factory.toNewsDetailsByType(newsId, newsType)

        fun toNewsDetailsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.factory.toNewsDetailsWithUrl(newsId, newsType, websiteBaseUrl)

        fun toNewsWithUrl(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.factory.toNewsWithUrl(newsType, websiteBaseUrl)

        fun toSupport(): NavDirections =
            NavigationRoutes.factory.toSupport()

        fun toStores(): NavDirections =
            NavigationRoutes.factory.toStores()

        fun toCompare(): NavDirections =
            NavigationRoutes.factory.toCompare()

        /**
         * initialBoxId is an Int and is not checked for range here.
         */
        fun toBoxDetails(
            initialBoxId: Int
        ): NavDirections =
            NavigationRoutes.factory.toBoxDetails(initialBoxId)

        fun toDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.toDotpayStatus(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun toOrderConfirmation(
            orderId: String,
            orderNumber: String
        ): NavDirections =
            NavigationRoutes.factory.toOrderConfirmation(orderId, orderNumber)

        fun toCheckout(): NavDirections =
            NavigationRoutes.factory.toCheckout()

        fun toBasket(): NavDirections =
            NavigationRoutes.factory.toBasket()

        /**
         * title and fileName default to null and showTabBar defaults to true. So toWebView(url)
         * shows the page with the tab bar and no title or file name.
         */
        fun toWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.factory.toWebView(url, title, fileName, showTabBar)

        fun toBrowse(): NavDirections =
            NavigationRoutes.factory.toBrowse()

        /**
         * defaultRating defaults to 0 and is not range-checked here, so any Int reaches the
         * factory. withCode and fromMyComments both default to false.
         */
        fun toProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.toProductRating(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null, meaning no analytics location is attached from this
         * call.
         */
        fun toProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.factory.toProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun toProductPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections =
            NavigationRoutes.factory.toProductPromotion(productId, promotionCoupon)

        /**
         * All four arguments are required. forHotShot has no default, unlike isHotShot in
         * toProductComments.
         */
        fun toProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.factory.toProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun toAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections =
            NavigationRoutes.factory.toAdditionalServices(initialRoute)

        fun toAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.factory.toAskOrAnswer(viewType, productBasicData, questionProductId)

        fun toBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            NavigationRoutes.factory.toBlikPayment(orderId, initialRoute)

        fun toProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.factory.toProductAvailability(productId, availabilityText, availabilityTooltip)

        fun toFavorites(): NavDirections =
            NavigationRoutes.factory.toFavorites()

        fun toProductDetails(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.toProductDetails(productId)

        fun toBoxWarningDialog(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.factory.toBoxWarningDialog(requestOrigin, requestTarget)

        fun toProductGallery(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.toProductGallery(productId)

        fun toCategories(
            screenContent: CategoriesScreenContent
        ): NavDirections =
            NavigationRoutes.factory.toCategories(screenContent)

        /**
         * commentId is nullable with no default, while isHotShot defaults to false.
         */
        fun toProductComments(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.factory.toProductComments(productId, commentId, isHotShot)

        fun toPhotoViewer(
            photoUrl: String
        ): NavDirections =
            NavigationRoutes.factory.toPhotoViewer(photoUrl)

        fun toRegister(): NavDirections =
            NavigationRoutes.factory.toRegister()

        fun toProductPhoto(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections =
            NavigationRoutes.factory.toProductPhoto(productId, initialPhotoUrl)

        fun toBag(): NavDirections =
            NavigationRoutes.factory.toBag()

        fun toProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.toProductCount(productData, requestingFragment)

        fun toCouponList(): NavDirections =
            NavigationRoutes.factory.toCouponList()

        fun toProductSpecs(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.toProductSpecs(productId)

        fun toReviews(): NavDirections =
            NavigationRoutes.factory.toReviews()

        fun toProductVideos(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.toProductVideos(productId)

        fun toBrands(): NavDirections =
            NavigationRoutes.factory.toBrands()

        fun toProductOffers(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.toProductOffers(productId)

        fun toDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.toDefaultData(defaultDataType, requestingFragment)

        fun toSearchHistory(): NavDirections =
            NavigationRoutes.factory.toSearchHistory()

        fun toDefaultDataDialog(
            initialRoute: DefaultDataRoute
        ): NavDirections =
            NavigationRoutes.factory.toDefaultDataDialog(initialRoute)

        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so all
         * five arguments must be given.
         */
        fun toProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.factory.toProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun toGuarantee(): NavDirections =
            NavigationRoutes.factory.toGuarantee()

        fun toProductStock(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.toProductStock(productId)

        fun toContact(): NavDirections =
            NavigationRoutes.factory.toContact()

        fun toProductShare(
            productId: String
        ): NavDirections =
            NavigationRoutes.factory.toProductShare(productId)

        /**
         * Takes its own requestingFragment type, which is distinct from the one used for the
         * department list.
         */
        fun toDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.toDepartmentDetails(departmentId, requestingFragment)

        fun toProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.toProductVariants(initialRouteData, requestingFragment)

        /**
         * The requestingFragment type here is the one DepartmentListFragmentArgs carries. There it
         * must be Parcelable or Serializable to be stored.
         */
        fun toDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections =
            NavigationRoutes.factory.toDepartmentList(requestingFragment)

        fun toProducts(
            viewType: ProductsViewType
        ): NavDirections =
            NavigationRoutes.factory.toProducts(viewType)

        fun toOpeningHours(
            departmentName: String,
            openingHours: String
        ): NavDirections =
            NavigationRoutes.factory.toOpeningHours(departmentName, openingHours)

        fun toDeliveryInfo(): NavDirections =
            NavigationRoutes.factory.toDeliveryInfo()

        fun toDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.factory.toDotpayRequest(options, dotpayRequestTarget)

        fun toPrivacy(): NavDirections =
            NavigationRoutes.factory.toPrivacy()

        fun toTerms(): NavDirections =
            NavigationRoutes.factory.toTerms()

        /**
         * Unlike toLogin, every argument here is required, including allowRedirectionResult.
         */
        fun toLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.factory.toLoginBackTo(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun toRegulations(): NavDirections =
            NavigationRoutes.factory.toRegulations()

        fun toNewsletter(): NavDirections =
            NavigationRoutes.factory.toNewsletter()
    }
}
