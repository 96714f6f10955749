package pl.velvirix.feature.profile.core

import m5.a_2
import m5.m_2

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
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

/**
 * Single place the profile feature builds m_2 navigation values from. The private constructor and
 * companion object mean it is never instantiated, so callers use ProfileNavigation.openX()
 * directly. Most methods forward their arguments unchanged, by name, to the matching
 * NavigationRoutes function, so a signature change there has to be mirrored here.
 */
internal class ProfileNavigation private constructor() {

    companion object {
        fun openAccountSettings(): m_2 {
            return NavigationRoutes.openAccountSettings()
        }
        fun openWishlist(): m_2 {
            return NavigationRoutes.openWishlist()
        }
        fun openOrderHistory(): m_2 {
            return NavigationRoutes.openOrderHistory()
        }
        /**
         * All three arguments are required here, unlike openLogin, which defaults
         * showBiometricPrompt. allowRedirectionResult is forwarded unchanged.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): m_2 {
            return NavigationRoutes.openLoginBackTo(onLoginBackTo = onLoginBackTo, loginTrigger = loginTrigger, allowRedirectionResult = allowRedirectionResult)
        }
        fun openNotifications(): m_2 {
            return NavigationRoutes.openNotifications()
        }
        fun openRemindPassword(): m_2 {
            // Unlike most entries, this builds m_2 locally from R.id.openRemindPassword instead of
            // going through NavigationRoutes. That id must exist in the R resources this module
            // compiles against, and renaming it breaks the build here.
            return a_2(R.id.openRemindPassword)
        }
        fun openTextDialog(description: String, name: String): m_2 {
            return NavigationRoutes.openTextDialog(description = description, name = name)
        }
        fun openPromotions(): m_2 {
            return NavigationRoutes.openPromotions()
        }
        fun openFilter(initialRoute: FilterRoutes): m_2 {
            return NavigationRoutes.openFilter(initialRoute = initialRoute)
        }
        /**
         * searchInputTransitionData is optional and defaults to null. query and groupId are
         * forwarded as given, so an empty query is not filtered out here.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): m_2 {
            return NavigationRoutes.openSearchResults(query = query, groupId = groupId, requestingFragment = requestingFragment, searchInputTransitionData = searchInputTransitionData)
        }
        fun openHelp(): m_2 {
            return NavigationRoutes.openHelp()
        }
        fun openContact(): m_2 {
            return NavigationRoutes.openContact()
        }
        fun openSendRecommendations(data: SendEmailRecommendationsData): m_2 {
            return NavigationRoutes.openSendRecommendations(data = data)
        }
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): m_2 {
            return NavigationRoutes.openInstallmentDialog(initialRoute = initialRoute)
        }
        fun openCart(): m_2 {
            return NavigationRoutes.openCart()
        }
        /**
         * producerWarrantyLengthMonths is a count of months, for example 24 for two years, and is
         * forwarded without validation.
         */
        fun openInsuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): m_2 {
            return NavigationRoutes.openInsuranceDialog(insuranceVariant = insuranceVariant, documentLink = documentLink, producerWarrantyLengthMonths = producerWarrantyLengthMonths)
        }
        fun openShipmentData(): m_2 {
            // Built locally from R.id.openShipmentData, like openRemindPassword, rather than
            // through NavigationRoutes. It carries no arguments.
            return a_2(R.id.openShipmentData)
        }
        fun openDeliveryOptions(): m_2 {
            return NavigationRoutes.openDeliveryOptions()
        }
        fun openShoppingList(shoppingListId: String): m_2 {
            return NavigationRoutes.openShoppingList(shoppingListId = shoppingListId)
        }
        fun openCheckout(): m_2 {
            return NavigationRoutes.openCheckout()
        }
        fun openLoyaltyProgram(): m_2 {
            return NavigationRoutes.openLoyaltyProgram()
        }
        /**
         * showBiometricPrompt defaults to true, so every caller that omits it asks for the
         * biometric prompt. Pass false where that prompt must not appear.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): m_2 {
            return NavigationRoutes.openLogin(redirectTo = redirectTo, loginTrigger = loginTrigger, showBiometricPrompt = showBiometricPrompt)
        }
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): m_2 {
            return NavigationRoutes.openShoppingListsDialog(initialRoute = initialRoute)
        }
        /**
         * Only orderId must be supplied. Payment options and status both default to null and are
         * forwarded unchanged.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): m_2 {
            return NavigationRoutes.openDotpayPayment(orderId = orderId, dotpayPaymentOptions = dotpayPaymentOptions, dotpayPaymentStatus = dotpayPaymentStatus)
        }
        /**
         * logoutOnUnacceptedConsents and accountConnected have no defaults, so each caller decides
         * both flags explicitly.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): m_2 {
            return NavigationRoutes.openMissingConsents(consentsData = consentsData, logoutOnUnacceptedConsents = logoutOnUnacceptedConsents, accountConnected = accountConnected)
        }
        fun openAddresses(): m_2 {
            return NavigationRoutes.openAddresses()
        }
        /**
         * orderPrice is a Float and is forwarded as is. No rounding or formatting happens here.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): m_2 {
            return NavigationRoutes.openOrderTransfer(orderPrice = orderPrice, orderTransferTitle = orderTransferTitle)
        }
        fun openNewsletter(): m_2 {
            return NavigationRoutes.openNewsletter()
        }
        fun openCategory(categoryId: String): m_2 {
            return NavigationRoutes.openCategory(categoryId = categoryId)
        }
        fun openNews(newsId: String): m_2 {
            return NavigationRoutes.openNews(newsId = newsId)
        }
        fun openWebPage(initParams: WebModelInitParams): m_2 {
            return NavigationRoutes.openWebPage(initParams = initParams)
        }
        fun openNewsDetails(newsId: String, newsType: NewsType): m_2 {
            return NavigationRoutes.openNewsDetails(newsId = newsId, newsType = newsType)
        }
        fun openNewsDetailsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): m_2 {
            return NavigationRoutes.openNewsDetailsWithUrl(newsId = newsId, newsType = newsType, websiteBaseUrl = websiteBaseUrl)
        }
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): m_2 {
            return NavigationRoutes.openNewsList(newsType = newsType, websiteBaseUrl = websiteBaseUrl)
        }
        fun openBoxList(): m_2 {
            return NavigationRoutes.openBoxList()
        }
        fun openAssistant(): m_2 {
            return NavigationRoutes.openAssistant()
        }
        fun openEvdaLia(): m_2 {
            return NavigationRoutes.openEvdaLia()
        }
        fun openBox(initialBoxId: Int): m_2 {
            return NavigationRoutes.openBox(initialBoxId = initialBoxId)
        }
        /**
         * Only orderId is required. Both nullable values default to null and both flags default to
         * false, so a caller passing just orderId gets a route with no preset status or request
         * type. Set fromPayByLink or tPayCancelled explicitly when those paths apply.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): m_2 {
            return NavigationRoutes.openDotpayStatus(orderId = orderId, dotpayPaymentStatus = dotpayPaymentStatus, dotpayRequestType = dotpayRequestType, fromPayByLink = fromPayByLink, tPayCancelled = tPayCancelled)
        }
        fun openAboutUs(): m_2 {
            // Built locally from R.id.openAboutUs with no arguments, bypassing NavigationRoutes.
            return a_2(R.id.openAboutUs)
        }
        fun openOrderDetails(orderId: String, orderNumber: String): m_2 {
            return NavigationRoutes.openOrderDetails(orderId = orderId, orderNumber = orderNumber)
        }
        fun openSplash(): m_2 {
            return NavigationRoutes.openSplash()
        }
        fun openOrderList(): m_2 {
            return NavigationRoutes.openOrderList()
        }
        fun openHome(): m_2 {
            return NavigationRoutes.openHome()
        }
        /**
         * Only url is required. title and fileName default to null and showTabBar defaults to
         * true. Nulls are forwarded as they are and are not replaced with empty strings.
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): m_2 {
            return NavigationRoutes.openWebView(url = url, title = title, fileName = fileName, showTabBar = showTabBar)
        }
        /**
         * defaultRating defaults to 0 and both flags default to false. The rating is forwarded as
         * is, with no range check here.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): m_2 {
            return NavigationRoutes.openProductRating(productId = productId, defaultRating = defaultRating, withCode = withCode, fromMyComments = fromMyComments)
        }
        /**
         * listEventLocation is an analytics EventLocation and defaults to null when the caller has
         * no location to report.
         */
        fun openProducts(viewType: ProductViewType, listEventLocation: EventLocation? = null): m_2 {
            return NavigationRoutes.openProducts(viewType = viewType, listEventLocation = listEventLocation)
        }
        /**
         * promotionCoupon is nullable without a default, so every caller states explicitly whether
         * a coupon applies.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): m_2 {
            return NavigationRoutes.openProductPromotion(productId = productId, promotionCoupon = promotionCoupon)
        }
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): m_2 {
            return NavigationRoutes.openAdditionalServices(initialRoute = initialRoute)
        }
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): m_2 {
            return NavigationRoutes.openProductQuestion(productBasicData = productBasicData, questionData = questionData, questionProductId = questionProductId, forHotShot = forHotShot)
        }
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): m_2 {
            return NavigationRoutes.openBlikPayment(orderId = orderId, initialRoute = initialRoute)
        }
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): m_2 {
            return NavigationRoutes.openAskOrAnswer(viewType = viewType, productBasicData = productBasicData, questionProductId = questionProductId)
        }
        fun openCategories(): m_2 {
            return NavigationRoutes.openCategories()
        }
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): m_2 {
            return NavigationRoutes.openAvailability(productId = productId, availabilityText = availabilityText, availabilityTooltip = availabilityTooltip)
        }
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): m_2 {
            return NavigationRoutes.openBoxWarning(requestOrigin = requestOrigin, requestTarget = requestTarget)
        }
        fun openProductDetails(productId: String): m_2 {
            return NavigationRoutes.openProductDetails(productId = productId)
        }
        fun openCategoriesList(screenContent: CategoriesScreenContent): m_2 {
            return NavigationRoutes.openCategoriesList(screenContent = screenContent)
        }
        fun openProductGallery(productId: String): m_2 {
            return NavigationRoutes.openProductGallery(productId = productId)
        }
        fun openPhoto(photoUrl: String): m_2 {
            return NavigationRoutes.openPhoto(photoUrl = photoUrl)
        }
        /**
         * commentId is nullable but has no default, so callers must pass null explicitly.
         * isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): m_2 {
            return NavigationRoutes.openComment(productId = productId, commentId = commentId, isHotShot = isHotShot)
        }
        fun openSearch(): m_2 {
            return NavigationRoutes.openSearch()
        }
        fun openBrands(): m_2 {
            return NavigationRoutes.openBrands()
        }
        fun openPhotoGallery(productId: String, initialPhotoUrl: String): m_2 {
            return NavigationRoutes.openPhotoGallery(productId = productId, initialPhotoUrl = initialPhotoUrl)
        }
        fun openStores(): m_2 {
            return NavigationRoutes.openStores()
        }
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): m_2 {
            return NavigationRoutes.openProductCount(productData = productData, requestingFragment = requestingFragment)
        }
        fun openWarranty(): m_2 {
            return NavigationRoutes.openWarranty()
        }
        fun openProductSpecs(productId: String): m_2 {
            return NavigationRoutes.openProductSpecs(productId = productId)
        }
        fun openComplaintsAndReturns(): m_2 {
            // Built locally from R.id.openComplaintsAndReturns with no arguments, bypassing
            // NavigationRoutes.
            return a_2(R.id.openComplaintsAndReturns)
        }
        fun openProductDescription(productId: String): m_2 {
            return NavigationRoutes.openProductDescription(productId = productId)
        }
        fun openLogout(): m_2 {
            return NavigationRoutes.openLogout()
        }
        fun openProductOffers(productId: String): m_2 {
            return NavigationRoutes.openProductOffers(productId = productId)
        }
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): m_2 {
            return NavigationRoutes.openDefaultData(defaultDataType = defaultDataType, requestingFragment = requestingFragment)
        }
        fun openAppInfo(): m_2 {
            return NavigationRoutes.openAppInfo()
        }
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): m_2 {
            return NavigationRoutes.openDefaultDataDialog(initialRoute = initialRoute)
        }
        /**
         * Every argument is required, including the nullable ones. Callers must pass null
         * explicitly for listEventLocation, campaignId or experienceId when they have none.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): m_2 {
            return NavigationRoutes.openProductCampaign(productId = productId, isProductInBoxRolledItems = isProductInBoxRolledItems, listEventLocation = listEventLocation, campaignId = campaignId, experienceId = experienceId)
        }
        fun openPrivacy(): m_2 {
            return NavigationRoutes.openPrivacy()
        }
        fun openProductSummary(productId: String): m_2 {
            return NavigationRoutes.openProductSummary(productId = productId)
        }
        fun openTerms(): m_2 {
            return NavigationRoutes.openTerms()
        }
        fun openProductShare(productId: String): m_2 {
            return NavigationRoutes.openProductShare(productId = productId)
        }
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): m_2 {
            return NavigationRoutes.openDepartmentDetails(departmentId = departmentId, requestingFragment = requestingFragment)
        }
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): m_2 {
            return NavigationRoutes.openProductVariants(initialRouteData = initialRouteData, requestingFragment = requestingFragment)
        }
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): m_2 {
            return NavigationRoutes.openDepartmentList(requestingFragment = requestingFragment)
        }
        fun openProductsView(viewType: ProductsViewType): m_2 {
            return NavigationRoutes.openProductsView(viewType = viewType)
        }
        fun openDepartmentInfo(departmentName: String, openingHours: String): m_2 {
            return NavigationRoutes.openDepartmentInfo(departmentName = departmentName, openingHours = openingHours)
        }
        fun openRegister(): m_2 {
            return NavigationRoutes.openRegister()
        }
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): m_2 {
            return NavigationRoutes.openDotpayOptions(options = options, dotpayRequestTarget = dotpayRequestTarget)
        }
        fun openProfileDetails(): m_2 {
            // Built locally from R.id.openProfileDetails with no arguments, bypassing
            // NavigationRoutes.
            return a_2(R.id.openProfileDetails)
        }
    }
}
