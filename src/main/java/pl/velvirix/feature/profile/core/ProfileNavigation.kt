/*
 * Turns profile-screen navigation requests into NavDirections values, the type
 * NavController.navigate takes. No call depends on another and none needs to come first. Most
 * entries delegate to NavigationRoutes. A few wrap an R.id action in ActionOnlyNavDirections
 * instead. Several differently named entries resolve to the same destination function, so two
 * names can lead to one screen.
 */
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

    /**
     * The companion holds no fields, so each result depends only on the arguments given and on
     * what NavigationRoutes returns for them.
     */
    companion object {
        fun openAccountSettings(): NavDirections {
            return NavigationRoutes.openAccountSettings()
        }
        /**
         * The wishlist entry has no route of its own and resolves to
         * NavigationRoutes.shoppingLists with no arguments.
         */
        fun openWishlist(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }
        /**
         * Returns the same ordersList directions as openOrderList further down, so both names lead
         * to one destination.
         */
        fun openOrderHistory(): NavDirections {
            return NavigationRoutes.ordersList()
        }
        /**
         * The three values pass through in the same order. allowRedirectionResult has no default
         * here, so every caller must state it, unlike showBiometricPrompt in openLogin.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections {
            return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }
        fun openNotifications(): NavDirections {
            return NavigationRoutes.notifications()
        }
        fun openRemindPassword(): NavDirections {
            // Unlike most entries, this builds NavDirections locally from R.id.openRemindPassword instead of
            // going through NavigationRoutes. That id must exist in the R resources this module
            // compiles against, and renaming it breaks the build here.
            return ActionOnlyNavDirections(R.id.openRemindPassword)
        }
        /**
         * Arguments reach descriptionDialog as description then name, and both are String, so a
         * call site that swaps them still compiles.
         */
        fun openTextDialog(description: String, name: String): NavDirections {
            return NavigationRoutes.descriptionDialog(description, name)
        }
        fun openPromotions(): NavDirections {
            return NavigationRoutes.promotions()
        }
        fun openFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }
        /**
         * searchInputTransitionData defaults to null, so callers may omit it. query and groupId
         * are both String and passed positionally, so their order at call sites matters.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections {
            return NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        }
        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }
        fun openContact(): NavDirections {
            return NavigationRoutes.contact()
        }
        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }
        fun openCart(): NavDirections {
            return NavigationRoutes.openBasket()
        }
        /**
         * producerWarrantyLengthMonths is a month count passed straight through with no range
         * check here, so 0 or a negative value reaches insurance as given.
         */
        fun openInsuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections {
            return NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        }
        /**
         * Action-only directions carry no arguments, so the shipment data screen gets nothing from
         * this call beyond the action id.
         */
        fun openShipmentData(): NavDirections {
            return ActionOnlyNavDirections(R.id.openShipmentData)
        }
        fun openDeliveryOptions(): NavDirections {
            return NavigationRoutes.openDeliveryInfo()
        }
        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }
        fun openCheckout(): NavDirections {
            return NavigationRoutes.openCheckout()
        }
        /**
         * The loyalty program entry resolves to NavigationRoutes.profile(), the same value
         * openLogout returns.
         */
        fun openLoyaltyProgram(): NavDirections {
            return NavigationRoutes.profile()
        }
        /**
         * showBiometricPrompt defaults to true, so openLogin(redirectTo, trigger) passes true
         * unless a caller sets it to false.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections {
            return NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        }
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }
        /**
         * Both payment values default to null, so openDotpayPayment(orderId) alone sends orderId
         * plus two nulls to dotpayPayment.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        }
        /**
         * All three arguments are required. The two Booleans sit side by side, so a call site that
         * swaps them still compiles.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections {
            return NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        }
        fun openAddresses(): NavDirections {
            return NavigationRoutes.openAddressList()
        }
        /**
         * orderPrice is a Float passed as is, with no rounding or formatting done here.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }
        /**
         * The newsletter entry resolves to notificationsSettings, a different function from the
         * notifications() used by openNotifications.
         */
        fun openNewsletter(): NavDirections {
            return NavigationRoutes.notificationsSettings()
        }
        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }
        /**
         * NavigationRoutes.news is overloaded. This entry, openNewsDetails, openNewsDetailsWithUrl
         * and openNewsList each pick a different overload by the number and types of their
         * arguments.
         */
        fun openNews(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }
        /**
         * openWebPage hands a prepared WebModelInitParams to webModel, whereas openWebView passes
         * a raw url and options to webPage.
         */
        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams)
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
        /**
         * Unlike the other news entries, no id is passed, only the type and the base URL.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }
        fun openBoxList(): NavDirections {
            return NavigationRoutes.box()
        }
        /**
         * openAssistant, openEvdaLia, openSplash and openHome all return
         * NavigationRoutes.openHomePage(), so these four names lead to one destination.
         */
        fun openAssistant(): NavDirections {
            return NavigationRoutes.openHomePage()
        }
        fun openEvdaLia(): NavDirections {
            return NavigationRoutes.openHomePage()
        }
        /**
         * initialBoxId is an Int, unlike the String ids used elsewhere, and goes to boxById
         * unchanged.
         */
        fun openBox(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }
        /**
         * Every parameter except orderId has a default: two nulls and two false flags. So
         * openDotpayStatus(orderId) sends (orderId, null, null, false, false) to dotpayRequest, in
         * declaration order.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)
        }
        /**
         * Another action-only entry, built from R.id.openAboutUs, with no arguments attached.
         */
        fun openAboutUs(): NavDirections {
            return ActionOnlyNavDirections(R.id.openAboutUs)
        }
        /**
         * orderId and orderNumber are both String and passed positionally, so the compiler won't
         * catch them being swapped at a call site.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }
        fun openSplash(): NavDirections {
            return NavigationRoutes.openHomePage()
        }
        fun openOrderList(): NavDirections {
            return NavigationRoutes.ordersList()
        }
        fun openHome(): NavDirections {
            return NavigationRoutes.openHomePage()
        }
        /**
         * Only url is required. title and fileName default to null and showTabBar to true, so
         * openWebView(url) sends (url, null, null, true).
         */
        fun openWebView(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections {
            return NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }
        /**
         * defaultRating defaults to 0 and both flags to false. For example,
         * openProductRating("42", 5) sends ("42", 5, false, false) to productEvaluation.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        }
        /**
         * listEventLocation is optional here. openProductShare calls the same product() function
         * and always passes null for it.
         */
        fun openProducts(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }
        /**
         * promotionCoupon is nullable with no default, so callers must pass null explicitly when
         * there is no coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }
        /**
         * All four arguments are required. questionProductId is a separate String from
         * productBasicData, and all four are passed to productQuestion in this order.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections {
            return NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        }
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return NavigationRoutes.blikPayment(orderId, initialRoute)
        }
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }
        /**
         * openCategories and openBrands both return NavigationRoutes.group() with no arguments, so
         * they lead to one destination.
         */
        fun openCategories(): NavDirections {
            return NavigationRoutes.group()
        }
        /**
         * availabilityText and availabilityTooltip are both String and positional, so their order
         * at call sites matters.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections {
            return NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        }
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }
        /**
         * The product details entry resolves to NavigationRoutes.openProductSpecs, the same call
         * openProductSpecs makes below.
         */
        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }
        fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }
        fun openProductGallery(productId: String): NavDirections {
            return NavigationRoutes.openProductGallery(productId)
        }
        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }
        /**
         * commentId is nullable but has no default, so callers must pass it. isHotShot defaults to
         * false.
         */
        fun openComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections {
            return NavigationRoutes.comments(productId, commentId, isHotShot)
        }
        fun openSearch(): NavDirections {
            return NavigationRoutes.openSearch()
        }
        fun openBrands(): NavDirections {
            return NavigationRoutes.group()
        }
        /**
         * This differs from openProductGallery. It goes through productPhoto and carries the URL
         * of the photo to start from.
         */
        fun openPhotoGallery(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }
        fun openStores(): NavDirections {
            return NavigationRoutes.openStores()
        }
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }
        /**
         * The warranty entry returns openHelp(), the same value as openHelp above.
         */
        fun openWarranty(): NavDirections {
            return NavigationRoutes.openHelp()
        }
        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }
        /**
         * Action-only directions built from R.id.openComplaintsAndReturns, carrying no arguments.
         */
        fun openComplaintsAndReturns(): NavDirections {
            return ActionOnlyNavDirections(R.id.openComplaintsAndReturns)
        }
        /**
         * openProductDescription and openProductSummary both call
         * NavigationRoutes.openProductDescription, so for a given productId they yield the same
         * directions.
         */
        fun openProductDescription(productId: String): NavDirections {
            return NavigationRoutes.openProductDescription(productId)
        }
        /**
         * Only builds directions to profile(), the same as openLoyaltyProgram. This method does no
         * other work.
         */
        fun openLogout(): NavDirections {
            return NavigationRoutes.profile()
        }
        fun openProductOffers(productId: String): NavDirections {
            return NavigationRoutes.openProductOffers(productId)
        }
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }
        /**
         * The app info entry resolves to NavigationRoutes.openAbout, unlike openAboutUs, which
         * builds action-only directions from R.id.openAboutUs.
         */
        fun openAppInfo(): NavDirections {
            return NavigationRoutes.openAbout()
        }
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }
        /**
         * productInBox receives all five values in order. Three are nullable with no default, so
         * every caller passes them, possibly as null.
         */
        fun openProductCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections {
            return NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        }
        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }
        fun openProductSummary(productId: String): NavDirections {
            return NavigationRoutes.openProductDescription(productId)
        }
        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }
        /**
         * Wraps productId in ProductViewType.Product here and passes null as the event location.
         * For example, "42" becomes product(ProductViewType.Product("42"), null).
         */
        fun openProductShare(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId), null)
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
        /**
         * departmentName and openingHours are both String and reach departmentHours in this order.
         */
        fun openDepartmentInfo(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }
        fun openRegister(): NavDirections {
            return NavigationRoutes.openRegister()
        }
        /**
         * Options are required here, unlike openDotpayPayment, where they default to null.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }
        /**
         * Action-only like openRemindPassword, openShipmentData, openAboutUs and
         * openComplaintsAndReturns. None of these five passes arguments.
         */
        fun openProfileDetails(): NavDirections {
            return ActionOnlyNavDirections(R.id.openProfileDetails)
        }
    }
}
