package pl.velvirix.feature.profile.core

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
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

/**
 * Single place the profile feature builds NavDirections navigation values from. The private constructor and
 * companion object mean it is never instantiated, so callers use ProfileNavigation.openX()
 * directly. Most methods forward their arguments unchanged, by name, to the matching
 * NavigationRoutes function, so a signature change there has to be mirrored here.
 */
internal class ProfileNavigation private constructor() {

    companion object {
        fun openAccountSettings(): NavDirections {
            return NavigationRoutes.openAccountSettings()
        }
        fun openWishlist(): NavDirections {
            return NavigationRoutes.openWishlist()
        }
        fun openOrderHistory(): NavDirections {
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
        ): NavDirections {
            return NavigationRoutes.openLoginBackTo(onLoginBackTo = onLoginBackTo, loginTrigger = loginTrigger, allowRedirectionResult = allowRedirectionResult)
        }
        fun openNotifications(): NavDirections {
            return NavigationRoutes.openNotifications()
        }
        fun openRemindPassword(): NavDirections {
            // Unlike most entries, this builds NavDirections locally from R.id.openRemindPassword instead of
            // going through NavigationRoutes. That id must exist in the R resources this module
            // compiles against, and renaming it breaks the build here.
            return ActionOnlyNavDirections(R.id.openRemindPassword)
        }
        fun openTextDialog(description: String, name: String): NavDirections {
            return NavigationRoutes.openTextDialog(description = description, name = name)
        }
        fun openPromotions(): NavDirections {
            return NavigationRoutes.openPromotions()
        }
        fun openFilter(initialRoute: FilterRoutes): NavDirections {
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
        ): NavDirections {
            return NavigationRoutes.openSearchResults(query = query, groupId = groupId, requestingFragment = requestingFragment, searchInputTransitionData = searchInputTransitionData)
        }
        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }
        fun openContact(): NavDirections {
            return NavigationRoutes.openContact()
        }
        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.openSendRecommendations(data = data)
        }
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.openInstallmentDialog(initialRoute = initialRoute)
        }
        fun openCart(): NavDirections {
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
        ): NavDirections {
            return NavigationRoutes.openInsuranceDialog(insuranceVariant = insuranceVariant, documentLink = documentLink, producerWarrantyLengthMonths = producerWarrantyLengthMonths)
        }
        fun openShipmentData(): NavDirections {
            // Built locally from R.id.openShipmentData, like openRemindPassword, rather than
            // through NavigationRoutes. It carries no arguments.
            return ActionOnlyNavDirections(R.id.openShipmentData)
        }
        fun openDeliveryOptions(): NavDirections {
            return NavigationRoutes.openDeliveryOptions()
        }
        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.openShoppingList(shoppingListId = shoppingListId)
        }
        fun openCheckout(): NavDirections {
            return NavigationRoutes.openCheckout()
        }
        fun openLoyaltyProgram(): NavDirections {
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
        ): NavDirections {
            return NavigationRoutes.openLogin(redirectTo = redirectTo, loginTrigger = loginTrigger, showBiometricPrompt = showBiometricPrompt)
        }
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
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
        ): NavDirections {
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
        ): NavDirections {
            return NavigationRoutes.openMissingConsents(consentsData = consentsData, logoutOnUnacceptedConsents = logoutOnUnacceptedConsents, accountConnected = accountConnected)
        }
        fun openAddresses(): NavDirections {
            return NavigationRoutes.openAddresses()
        }
        /**
         * orderPrice is a Float and is forwarded as is. No rounding or formatting happens here.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.openOrderTransfer(orderPrice = orderPrice, orderTransferTitle = orderTransferTitle)
        }
        fun openNewsletter(): NavDirections {
            return NavigationRoutes.openNewsletter()
        }
        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.openCategory(categoryId = categoryId)
        }
        fun openNews(newsId: String): NavDirections {
            return NavigationRoutes.openNews(newsId = newsId)
        }
        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.openWebPage(initParams = initParams)
        }
        fun openNewsDetails(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.openNewsDetails(newsId = newsId, newsType = newsType)
        }
        fun openNewsDetailsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections {
            return NavigationRoutes.openNewsDetailsWithUrl(newsId = newsId, newsType = newsType, websiteBaseUrl = websiteBaseUrl)
        }
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.openNewsList(newsType = newsType, websiteBaseUrl = websiteBaseUrl)
        }
        fun openBoxList(): NavDirections {
            return NavigationRoutes.openBoxList()
        }
        fun openAssistant(): NavDirections {
            return NavigationRoutes.openAssistant()
        }
        fun openEvdaLia(): NavDirections {
            return NavigationRoutes.openEvdaLia()
        }
        fun openBox(initialBoxId: Int): NavDirections {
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
        ): NavDirections {
            return NavigationRoutes.openDotpayStatus(orderId = orderId, dotpayPaymentStatus = dotpayPaymentStatus, dotpayRequestType = dotpayRequestType, fromPayByLink = fromPayByLink, tPayCancelled = tPayCancelled)
        }
        fun openAboutUs(): NavDirections {
            // Built locally from R.id.openAboutUs with no arguments, bypassing NavigationRoutes.
            return ActionOnlyNavDirections(R.id.openAboutUs)
        }
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.openOrderDetails(orderId = orderId, orderNumber = orderNumber)
        }
        fun openSplash(): NavDirections {
            return NavigationRoutes.openSplash()
        }
        fun openOrderList(): NavDirections {
            return NavigationRoutes.openOrderList()
        }
        fun openHome(): NavDirections {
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
        ): NavDirections {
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
        ): NavDirections {
            return NavigationRoutes.openProductRating(productId = productId, defaultRating = defaultRating, withCode = withCode, fromMyComments = fromMyComments)
        }
        /**
         * listEventLocation is an analytics EventLocation and defaults to null when the caller has
         * no location to report.
         */
        fun openProducts(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return NavigationRoutes.openProducts(viewType = viewType, listEventLocation = listEventLocation)
        }
        /**
         * promotionCoupon is nullable without a default, so every caller states explicitly whether
         * a coupon applies.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.openProductPromotion(productId = productId, promotionCoupon = promotionCoupon)
        }
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.openAdditionalServices(initialRoute = initialRoute)
        }
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections {
            return NavigationRoutes.openProductQuestion(productBasicData = productBasicData, questionData = questionData, questionProductId = questionProductId, forHotShot = forHotShot)
        }
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return NavigationRoutes.openBlikPayment(orderId = orderId, initialRoute = initialRoute)
        }
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections {
            return NavigationRoutes.openAskOrAnswer(viewType = viewType, productBasicData = productBasicData, questionProductId = questionProductId)
        }
        fun openCategories(): NavDirections {
            return NavigationRoutes.openCategories()
        }
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections {
            return NavigationRoutes.openAvailability(productId = productId, availabilityText = availabilityText, availabilityTooltip = availabilityTooltip)
        }
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections {
            return NavigationRoutes.openBoxWarning(requestOrigin = requestOrigin, requestTarget = requestTarget)
        }
        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.openProductDetails(productId = productId)
        }
        fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.openCategoriesList(screenContent = screenContent)
        }
        fun openProductGallery(productId: String): NavDirections {
            return NavigationRoutes.openProductGallery(productId = productId)
        }
        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.openPhoto(photoUrl = photoUrl)
        }
        /**
         * commentId is nullable but has no default, so callers must pass null explicitly.
         * isHotShot defaults to false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections {
            return NavigationRoutes.openComment(productId = productId, commentId = commentId, isHotShot = isHotShot)
        }
        fun openSearch(): NavDirections {
            return NavigationRoutes.openSearch()
        }
        fun openBrands(): NavDirections {
            return NavigationRoutes.openBrands()
        }
        fun openPhotoGallery(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.openPhotoGallery(productId = productId, initialPhotoUrl = initialPhotoUrl)
        }
        fun openStores(): NavDirections {
            return NavigationRoutes.openStores()
        }
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.openProductCount(productData = productData, requestingFragment = requestingFragment)
        }
        fun openWarranty(): NavDirections {
            return NavigationRoutes.openWarranty()
        }
        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId = productId)
        }
        fun openComplaintsAndReturns(): NavDirections {
            // Built locally from R.id.openComplaintsAndReturns with no arguments, bypassing
            // NavigationRoutes.
            return ActionOnlyNavDirections(R.id.openComplaintsAndReturns)
        }
        fun openProductDescription(productId: String): NavDirections {
            return NavigationRoutes.openProductDescription(productId = productId)
        }
        fun openLogout(): NavDirections {
            return NavigationRoutes.openLogout()
        }
        fun openProductOffers(productId: String): NavDirections {
            return NavigationRoutes.openProductOffers(productId = productId)
        }
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.openDefaultData(defaultDataType = defaultDataType, requestingFragment = requestingFragment)
        }
        fun openAppInfo(): NavDirections {
            return NavigationRoutes.openAppInfo()
        }
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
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
        ): NavDirections {
            return NavigationRoutes.openProductCampaign(productId = productId, isProductInBoxRolledItems = isProductInBoxRolledItems, listEventLocation = listEventLocation, campaignId = campaignId, experienceId = experienceId)
        }
        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }
        fun openProductSummary(productId: String): NavDirections {
            return NavigationRoutes.openProductSummary(productId = productId)
        }
        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }
        fun openProductShare(productId: String): NavDirections {
            return NavigationRoutes.openProductShare(productId = productId)
        }
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.openDepartmentDetails(departmentId = departmentId, requestingFragment = requestingFragment)
        }
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.openProductVariants(initialRouteData = initialRouteData, requestingFragment = requestingFragment)
        }
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.openDepartmentList(requestingFragment = requestingFragment)
        }
        fun openProductsView(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.openProductsView(viewType = viewType)
        }
        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.openDepartmentInfo(departmentName = departmentName, openingHours = openingHours)
        }
        fun openRegister(): NavDirections {
            return NavigationRoutes.openRegister()
        }
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections {
            return NavigationRoutes.openDotpayOptions(options = options, dotpayRequestTarget = dotpayRequestTarget)
        }
        fun openProfileDetails(): NavDirections {
            // Built locally from R.id.openProfileDetails with no arguments, bypassing
            // NavigationRoutes.
            return ActionOnlyNavDirections(R.id.openProfileDetails)
        }
    }
}
