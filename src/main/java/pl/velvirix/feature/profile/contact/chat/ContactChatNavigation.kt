package pl.velvirix.feature.profile.contact.chat

import navigation.NavDirections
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
 * The private constructor leaves the companion as the only entry point. Every function there
 * returns exactly what NavigationRoutes.factory builds from the same arguments, in the same order,
 * with no logic of its own.
 */
class ContactChatNavigation private constructor() {

    /**
     * Defaults declared in this companion are the values callers get when they omit an argument.
     * The factory always receives an explicit value for every parameter.
     */
    companion object ContactChatNavigationFactory {

        /**
         * Routes that take no arguments forward an empty call and return whatever the factory
         * builds.
         */
        fun openChatHome(
            
        ): NavDirections = NavigationRoutes.factory.openChatHome(
            
        )

        /**
         * query comes before groupId, both String. searchInputTransitionData defaults to null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.factory.openSearchResults(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description comes first and name second. Both are String, so argument order is the only
         * guard.
         */
        fun openDescriptionDialog(
            description: String,
            name: String,
        ): NavDirections = NavigationRoutes.factory.openDescriptionDialog(description, name)

        fun openProductFilter(
            initialRoute: FilterRoutes,
        ): NavDirections = NavigationRoutes.factory.openProductFilter(initialRoute)

        fun openEmailRecommendations(
            data: SendEmailRecommendationsData,
        ): NavDirections = NavigationRoutes.factory.openEmailRecommendations(data)

        fun openChatSettings(
            
        ): NavDirections = NavigationRoutes.factory.openChatSettings(
            
        )

        fun openContactDetails(
            
        ): NavDirections = NavigationRoutes.factory.openContactDetails(
            
        )

        fun openSupportCenter(
            
        ): NavDirections = NavigationRoutes.factory.openSupportCenter(
            
        )

        fun openShoppingList(
            shoppingListId: String,
        ): NavDirections = NavigationRoutes.factory.openShoppingList(shoppingListId)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections = NavigationRoutes.factory.openInstallmentDialog(initialRoute)

        fun openCartDetails(
            
        ): NavDirections = NavigationRoutes.factory.openCartDetails(
            
        )

        /**
         * The warranty length is given in whole months as an Int and forwarded unchanged.
         */
        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.factory.openInsuranceDocument(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections = NavigationRoutes.factory.openShoppingListsDialog(initialRoute)

        fun openAccountHome(
            
        ): NavDirections = NavigationRoutes.factory.openAccountHome(
            
        )

        /**
         * Both payment arguments default to null, so a call with only orderId forwards (orderId,
         * null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.factory.openDotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications(
            
        ): NavDirections = NavigationRoutes.factory.openNotifications(
            
        )

        /**
         * Omitting showBiometricPrompt forwards true; callers must pass false to opt out.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.factory.openLogin(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is a Float and is forwarded as-is, with no rounding or formatting here.
         */
        fun openBankTransferDetails(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections = NavigationRoutes.factory.openBankTransferDetails(orderPrice, orderTransferTitle)

        fun openCategory(
            categoryId: String,
        ): NavDirections = NavigationRoutes.factory.openCategory(categoryId)

        /**
         * logoutOnUnacceptedConsents and accountConnected are both Boolean without defaults. Their
         * order here must match the factory's.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.factory.openMissingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(
            initParams: WebModelInitParams,
        ): NavDirections = NavigationRoutes.factory.openWebPage(initParams)

        fun openMyComments(
            
        ): NavDirections = NavigationRoutes.factory.openMyComments(
            
        )

        fun openOrders(
            
        ): NavDirections = NavigationRoutes.factory.openOrders(
            
        )

        fun openNewsArticle(
            newsId: String,
        ): NavDirections = NavigationRoutes.factory.openNewsArticle(newsId)

        fun openNewsByType(
            newsId: String,
            newsType: NewsType,
        ): NavDirections = NavigationRoutes.factory.openNewsByType(newsId, newsType)

        /**
         * newsId, newsType and websiteBaseUrl are forwarded in this order. newsId and
         * websiteBaseUrl are both String.
         */
        fun openNewsWebArticle(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.factory.openNewsWebArticle(newsId, newsType, websiteBaseUrl)

        fun openNewsList(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.factory.openNewsList(newsType, websiteBaseUrl)

        fun openWishlist(
            
        ): NavDirections = NavigationRoutes.factory.openWishlist(
            
        )

        fun openCompare(
            
        ): NavDirections = NavigationRoutes.factory.openCompare(
            
        )

        fun openCart(
            
        ): NavDirections = NavigationRoutes.factory.openCart(
            
        )

        fun openBoxDetails(
            initialBoxId: Int,
        ): NavDirections = NavigationRoutes.factory.openBoxDetails(initialBoxId)

        /**
         * Arguments are forwarded by position, so swapping fromPayByLink and tPayCancelled, both
         * Boolean, would still compile. Omitting every optional argument forwards (orderId, null,
         * null, false, false).
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.factory.openDotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * orderId and orderNumber are both String and forwarded by position. Swapping them
         * compiles but sends each value into the other's slot.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ): NavDirections = NavigationRoutes.factory.openOrderDetails(orderId, orderNumber)

        fun openOrderHistory(
            
        ): NavDirections = NavigationRoutes.factory.openOrderHistory(
            
        )

        fun openHomeScreen(
            
        ): NavDirections = NavigationRoutes.factory.openHomeScreen(
            
        )

        /**
         * url is the only required argument. title and fileName default to null and showTabBar to
         * true.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.factory.openWebDocument(url, title, fileName, showTabBar)

        fun openProfile(
            
        ): NavDirections = NavigationRoutes.factory.openProfile(
            
        )

        /**
         * A call with only productId forwards (productId, 0, false, false).
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.factory.openProductComments(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null when the list is opened without an analytics
         * location.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.factory.openProductList(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so a call without a coupon must still
         * pass null explicitly.
         */
        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections = NavigationRoutes.factory.openProductPromotion(productId, promotionCoupon)

        /**
         * forHotShot has no default, so each caller states it explicitly.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.factory.openProductQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections = NavigationRoutes.factory.openAdditionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.factory.openAskOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.factory.openBlikPayment(orderId, initialRoute)

        /**
         * availabilityText and availabilityTooltip share a type and are forwarded in this order.
         * Keep it matching the factory signature.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.factory.openProductAvailability(productId, availabilityText, availabilityTooltip)

        fun openCustomerService(
            
        ): NavDirections = NavigationRoutes.factory.openCustomerService(
            
        )

        fun openProductSpecs(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProductSpecs(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.factory.openBoxWarning(requestOrigin, requestTarget)

        fun openProductGallery(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProductGallery(productId)

        fun openCategories(
            screenContent: CategoriesScreenContent,
        ): NavDirections = NavigationRoutes.factory.openCategories(screenContent)

        /**
         * commentId is nullable with no default, so it must always be given, even as null.
         * isHotShot defaults to false.
         */
        fun openCommentThread(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.factory.openCommentThread(productId, commentId, isHotShot)

        fun openPhoto(
            photoUrl: String,
        ): NavDirections = NavigationRoutes.factory.openPhoto(photoUrl)

        fun openAbout(
            
        ): NavDirections = NavigationRoutes.factory.openAbout(
            
        )

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections = NavigationRoutes.factory.openProductPhotos(productId, initialPhotoUrl)

        fun openSettings(
            
        ): NavDirections = NavigationRoutes.factory.openSettings(
            
        )

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openProductCount(productData, requestingFragment)

        fun openHelp(
            
        ): NavDirections = NavigationRoutes.factory.openHelp(
            
        )

        fun openProductDetails(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProductDetails(productId)

        fun openRecentlyViewed(
            
        ): NavDirections = NavigationRoutes.factory.openRecentlyViewed(
            
        )

        fun openProductStock(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProductStock(productId)

        fun openFavorites(
            
        ): NavDirections = NavigationRoutes.factory.openFavorites(
            
        )

        fun openProductPrice(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProductPrice(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openDefaultData(defaultDataType, requestingFragment)

        fun openNewsletter(
            
        ): NavDirections = NavigationRoutes.factory.openNewsletter(
            
        )

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections = NavigationRoutes.factory.openDefaultDataDialog(initialRoute)

        /**
         * campaignId and experienceId are both String? and passed by position, so swapping them
         * would compile unnoticed. None of the three nullable arguments has a default, so callers
         * must pass null explicitly.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.factory.openProductInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openPromotions(
            
        ): NavDirections = NavigationRoutes.factory.openPromotions(
            
        )

        fun openProductOpinions(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProductOpinions(productId)

        fun openSearchHistory(
            
        ): NavDirections = NavigationRoutes.factory.openSearchHistory(
            
        )

        fun openProductAttributes(
            productId: String,
        ): NavDirections = NavigationRoutes.factory.openProductAttributes(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openDepartmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openProductVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ): NavDirections = NavigationRoutes.factory.openDepartmentList(requestingFragment)

        fun openProductsView(
            viewType: ProductsViewType,
        ): NavDirections = NavigationRoutes.factory.openProductsView(viewType)

        /**
         * departmentName comes before openingHours. Both are String, so the compiler cannot catch
         * a swap.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections = NavigationRoutes.factory.openDepartmentHours(departmentName, openingHours)

        fun openStores(
            
        ): NavDirections = NavigationRoutes.factory.openStores(
            
        )

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.factory.openDotpayOptions(options, dotpayRequestTarget)

        fun openLoyalty(
            
        ): NavDirections = NavigationRoutes.factory.openLoyalty(
            
        )

        fun openTerms(
            
        ): NavDirections = NavigationRoutes.factory.openTerms(
            
        )

        /**
         * allowRedirectionResult has no default, so every caller must choose it explicitly.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.factory.openLoginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openPrivacy(
            
        ): NavDirections = NavigationRoutes.factory.openPrivacy(
            
        )

        fun openConsents(
            
        ): NavDirections = NavigationRoutes.factory.openConsents(
            
        )


    }
}
