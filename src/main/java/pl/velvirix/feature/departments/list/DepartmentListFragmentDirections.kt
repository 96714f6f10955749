/*
 * Collects, as factories of NavDirections, every navigation target the department list screen can
 * open. Each method only forwards its arguments to a NavigationRoutes builder and returns the
 * result unchanged, so the route, its arguments and its destination are all decided there. Nothing
 * here holds state or depends on call order. Several methods share one builder, so different names
 * can yield the same destination. Default parameter values only help Kotlin callers: with no
 * @JvmOverloads, Java callers must pass every argument.
 */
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

class DepartmentListFragmentDirections private constructor() {
    companion object {
        /**
         * Returns the same NavigationRoutes.openHomePage() as toHome, so both lead to one
         * destination.
         */
        fun toLanding(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * searchInputTransitionData defaults to null, so a plain call passes no transition data.
         * query, groupId and requestingFragment are always forwarded in that order.
         */
        fun toSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description comes first and name second, both here and in descriptionDialog; swapping
         * the two Strings would still compile.
         */
        fun toNamedDescription(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun toProductFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun toSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun toHome(): NavDirections = NavigationRoutes.openHomePage()

        /**
         * toCart, toBasket and toBag all return NavigationRoutes.openBasket().
         */
        fun toCart(): NavDirections = NavigationRoutes.openBasket()

        /**
         * Uses the same builder as toFavorites, shoppingLists() with no arguments, unlike
         * toShoppingList, which targets one list by id.
         */
        fun toWishlist(): NavDirections = NavigationRoutes.shoppingLists()

        fun toShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun toInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun toPaymentMethods(): NavDirections =
            NavigationRoutes.openPayments()

        /**
         * producerWarrantyLengthMonths is an Int count of months passed through unchanged. No
         * range is checked here, so 0 or negative values reach insurance() as given.
         */
        fun toInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun toShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun toOrders(): NavDirections =
            NavigationRoutes.ordersList()

        fun toDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections =
            NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun toSettings(): NavDirections =
            NavigationRoutes.settings()

        /**
         * showBiometricPrompt defaults to true, so a caller that must avoid the prompt has to pass
         * false explicitly.
         */
        fun toLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float, so the amount is forwarded in binary floating point without any
         * rounding here.
         */
        fun toTransferPayment(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun toCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        /**
         * Both Booleans are required with no defaults, so every caller sets
         * logoutOnUnacceptedConsents and accountConnected explicitly.
         */
        fun toMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun toWebPage(
            initParams: WebModelInitParams
        ): NavDirections =
            NavigationRoutes.webModel(initParams)

        /**
         * toMyAccount and toReviews both return NavigationRoutes.profile().
         */
        fun toMyAccount(): NavDirections =
            NavigationRoutes.profile()

        fun toNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * Four wrappers share NavigationRoutes.news, and the overload is picked by argument count
         * and types. The four forms are: id only, id with type, id with type and base URL, or type
         * with base URL and no id.
         */
        fun toNewsDetails(
            newsId: String
        ): NavDirections =
            NavigationRoutes.news(newsId)

        fun toNewsDetailsByType(
            newsId: String,
            newsType: NewsType
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun toNewsDetailsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun toNewsWithUrl(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * Uses the same builder as toContact.
         */
        fun toSupport(): NavDirections =
            NavigationRoutes.contact()

        fun toStores(): NavDirections =
            NavigationRoutes.openStores()

        fun toCompare(): NavDirections =
            NavigationRoutes.comparator()

        /**
         * initialBoxId is an Int, unlike the String ids used by most other methods here.
         */
        fun toBoxDetails(
            initialBoxId: Int
        ): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        fun toDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections =
            NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        fun toOrderConfirmation(
            orderId: String,
            orderNumber: String
        ): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        fun toCheckout(): NavDirections =
            NavigationRoutes.openCheckout()

        fun toBasket(): NavDirections =
            NavigationRoutes.openBasket()

        /**
         * Only url is required. title and fileName default to null and showTabBar defaults to
         * true, so the tab bar stays visible unless false is passed.
         */
        fun toWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * toBrowse and toBrands both return NavigationRoutes.group().
         */
        fun toBrowse(): NavDirections =
            NavigationRoutes.group()

        /**
         * defaultRating defaults to 0 and both flags default to false. A caller that passes a
         * rating such as 4 has it reach productEvaluation unchanged.
         */
        fun toProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null, which is the value toProductShare passes explicitly.
         */
        fun toProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun toProductPromotion(
            productId: String,
            promotionCoupon: String?
        ): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun toProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun toAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun toAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun toBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * The text arguments are passed as given. Compare toProductStock, which uses a different
         * builder, productAvailabilityInDepartments, and takes only the product id.
         */
        fun toProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun toFavorites(): NavDirections =
            NavigationRoutes.shoppingLists()

        /**
         * toProductDetails and toProductSpecs share openProductSpecs(productId), and
         * toProductGallery and toProductVideos share openProductGallery(productId).
         */
        fun toProductDetails(
            productId: String
        ): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun toBoxWarningDialog(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun toProductGallery(
            productId: String
        ): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        fun toCategories(
            screenContent: CategoriesScreenContent
        ): NavDirections =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable with no default, while isHotShot defaults to false.
         */
        fun toProductComments(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun toPhotoViewer(
            photoUrl: String
        ): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun toRegister(): NavDirections =
            NavigationRoutes.openRegister()

        fun toProductPhoto(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun toBag(): NavDirections =
            NavigationRoutes.openBasket()

        fun toProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * Returns NavigationRoutes.promotions(). Likewise toSearchHistory returns openSearch() and
         * toGuarantee returns openHelp(), so each name maps to the builder shown rather than one
         * with a matching name.
         */
        fun toCouponList(): NavDirections =
            NavigationRoutes.promotions()

        fun toProductSpecs(
            productId: String
        ): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun toReviews(): NavDirections =
            NavigationRoutes.profile()

        fun toProductVideos(
            productId: String
        ): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        fun toBrands(): NavDirections =
            NavigationRoutes.group()

        fun toProductOffers(
            productId: String
        ): NavDirections =
            NavigationRoutes.openProductOffers(productId)

        fun toDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun toSearchHistory(): NavDirections =
            NavigationRoutes.openSearch()

        fun toDefaultDataDialog(
            initialRoute: DefaultDataRoute
        ): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults. Every
         * caller therefore passes all five arguments, using null where a value is absent.
         */
        fun toProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun toGuarantee(): NavDirections =
            NavigationRoutes.openHelp()

        fun toProductStock(
            productId: String
        ): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun toContact(): NavDirections =
            NavigationRoutes.contact()

        /**
         * Builds ProductViewType.Product(productId) with a null event location, giving the same
         * result as toProductList(ProductViewType.Product(productId)).
         */
        fun toProductShare(
            productId: String
        ): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId), null)

        /**
         * Like toDepartmentList and toProductVariants, this passes a requesting-fragment value
         * along with its target data.
         */
        fun toDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun toProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        /**
         * Takes, as its only argument, the same DepartmentListRequestingFragment type that
         * DepartmentListFragmentArgs carries.
         */
        fun toDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun toProducts(
            viewType: ProductsViewType
        ): NavDirections =
            NavigationRoutes.products(viewType)

        /**
         * openingHours is a single String passed through as it is; nothing here parses or checks
         * it.
         */
        fun toOpeningHours(
            departmentName: String,
            openingHours: String
        ): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun toDeliveryInfo(): NavDirections =
            NavigationRoutes.openDeliveryInfo()

        /**
         * Unlike the other Dotpay methods, this one takes no order id. It needs the payment
         * options and a DotpayRequestTarget, both non-null.
         */
        fun toDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun toPrivacy(): NavDirections =
            NavigationRoutes.openPrivacy()

        fun toTerms(): NavDirections =
            NavigationRoutes.openTerms()

        /**
         * All three arguments are required. Compare toLogin, which takes a RedirectTo and a
         * defaulted showBiometricPrompt instead of an OnLoginBackTo and allowRedirectionResult.
         */
        fun toLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        /**
         * Uses the same builder as toTerms, openTerms().
         */
        fun toRegulations(): NavDirections =
            NavigationRoutes.openTerms()

        /**
         * Returns notificationsSettings(), a different builder from the notifications() used by
         * toNotifications.
         */
        fun toNewsletter(): NavDirections =
            NavigationRoutes.notificationsSettings()
    }
}
