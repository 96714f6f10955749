/*
 * Builds NavDirections for destinations reachable from the contact chat feature; each function
 * passes its arguments, in declared order, to one NavigationRoutes builder and returns that result
 * unchanged. No state is kept and the calls need no particular order, so a direction depends only
 * on its arguments and on NavigationRoutes. Default values are filled in here and then passed
 * explicitly, so any defaults that NavigationRoutes declares are never used by these calls.
 * Several differently named functions end in the same NavigationRoutes call and so yield the same
 * destination.
 */
package pl.velvirix.feature.profile.contact.chat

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
 * The private constructor means no instance can be created; all entry points live in the companion
 * object.
 */
class ContactChatNavigation private constructor() {

    companion object ContactChatNavigationFactory {

        /**
         * Both this function and openChatSettings build NavigationRoutes.openSupport() with no
         * arguments, so they produce the same direction. To give one of them its own destination,
         * change the call here, because the other also uses openSupport().
         */
        fun openChatHome(
            
        ): NavDirections = NavigationRoutes.openSupport(
            
        )

        /**
         * Arguments are passed by position, so the order here must match the parameter order of
         * NavigationRoutes.search. query and groupId are both String, so a reorder there would
         * swap them with no compile error. Omitting searchInputTransitionData passes null.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections = NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        /**
         * description and name are both String and are passed by position, so swapping them in
         * either signature would still compile.
         */
        fun openDescriptionDialog(
            description: String,
            name: String,
        ): NavDirections = NavigationRoutes.descriptionDialog(description, name)

        fun openProductFilter(
            initialRoute: FilterRoutes,
        ): NavDirections = NavigationRoutes.filter(initialRoute)

        fun openEmailRecommendations(
            data: SendEmailRecommendationsData,
        ): NavDirections = NavigationRoutes.emailRecommendations(data)

        fun openChatSettings(
            
        ): NavDirections = NavigationRoutes.openSupport(
            
        )

        /**
         * openContactDetails, openSupportCenter and openCustomerService all resolve to
         * NavigationRoutes.contact() and so share one destination.
         */
        fun openContactDetails(
            
        ): NavDirections = NavigationRoutes.contact(
            
        )

        fun openSupportCenter(
            
        ): NavDirections = NavigationRoutes.contact(
            
        )

        fun openShoppingList(
            shoppingListId: String,
        ): NavDirections = NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections = NavigationRoutes.installmentDialog(initialRoute)

        /**
         * Same call as openCart, so both functions lead to the basket route.
         */
        fun openCartDetails(
            
        ): NavDirections = NavigationRoutes.openBasket(
            
        )

        /**
         * producerWarrantyLengthMonths is forwarded without any range check, so zero or negative
         * values reach the route unchanged.
         */
        fun openInsuranceDocument(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections = NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections = NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * openAccountHome, openProfile and openLoyalty all build NavigationRoutes.profile().
         */
        fun openAccountHome(
            
        ): NavDirections = NavigationRoutes.profile(
            
        )

        /**
         * Both payment parameters are optional. For example, openDotpayPayment("123") forwards
         * ("123", null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections = NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openNotifications(
            
        ): NavDirections = NavigationRoutes.notifications(
            
        )

        /**
         * showBiometricPrompt defaults to true, so a caller that wants no biometric prompt must
         * pass false explicitly.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections = NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        /**
         * orderPrice is forwarded as a Float, with no rounding or formatting done here.
         */
        fun openBankTransferDetails(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections = NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openCategory(
            categoryId: String,
        ): NavDirections = NavigationRoutes.category(categoryId)

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections = NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openWebPage(
            initParams: WebModelInitParams,
        ): NavDirections = NavigationRoutes.webModel(initParams)

        fun openMyComments(
            
        ): NavDirections = NavigationRoutes.myComments(
            
        )

        /**
         * Same call as openOrderHistory, so both open the orders list.
         */
        fun openOrders(
            
        ): NavDirections = NavigationRoutes.ordersList(
            
        )

        /**
         * The four news functions pick different NavigationRoutes.news overloads by argument count
         * and type. This one passes only the id.
         */
        fun openNewsArticle(
            newsId: String,
        ): NavDirections = NavigationRoutes.news(newsId)

        /**
         * This overload passes (String, NewsType), while openNewsList passes (NewsType, String).
         * The argument types decide which news overload the compiler picks, so keep them typed as
         * shown.
         */
        fun openNewsByType(
            newsId: String,
            newsType: NewsType,
        ): NavDirections = NavigationRoutes.news(newsId, newsType)

        fun openNewsWebArticle(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * Unlike the other three news functions, this one carries no newsId.
         */
        fun openNewsList(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections = NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * openWishlist, openRecentlyViewed and openFavorites all build
         * NavigationRoutes.shoppingLists() with no arguments, so none of them can select a
         * particular list. Use openShoppingList for a specific id.
         */
        fun openWishlist(
            
        ): NavDirections = NavigationRoutes.shoppingLists(
            
        )

        fun openCompare(
            
        ): NavDirections = NavigationRoutes.comparator(
            
        )

        fun openCart(
            
        ): NavDirections = NavigationRoutes.openBasket(
            
        )

        fun openBoxDetails(
            initialBoxId: Int,
        ): NavDirections = NavigationRoutes.boxById(initialBoxId)

        /**
         * Every parameter except orderId has a default. For example, openDotpayRequest("7")
         * forwards ("7", null, null, false, false). fromPayByLink and tPayCancelled are adjacent
         * Booleans passed by position, so their order must stay in step with dotpayRequest.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.dotpayRequest(orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled)

        /**
         * orderId and orderNumber are both String and are passed by position, so their order here
         * must match NavigationRoutes.order.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ): NavDirections = NavigationRoutes.order(orderId, orderNumber)

        fun openOrderHistory(
            
        ): NavDirections = NavigationRoutes.ordersList(
            
        )

        fun openHomeScreen(
            
        ): NavDirections = NavigationRoutes.openHomePage(
            
        )

        /**
         * title and fileName default to null and showTabBar defaults to true. For example,
         * openWebDocument("u") forwards ("u", null, null, true).
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections = NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openProfile(
            
        ): NavDirections = NavigationRoutes.profile(
            
        )

        /**
         * With only a productId, this forwards (productId, 0, false, false), so a defaultRating of
         * 0 reaches the route whenever the caller gives no rating.
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections = NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * listEventLocation defaults to null when the caller has no analytics location.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections = NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so callers must state null explicitly
         * when there is no coupon.
         */
        fun openProductPromotion(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections = NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * forHotShot has no default; every caller must decide the flag.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections = NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections = NavigationRoutes.additionalServices(initialRoute)

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections = NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections = NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * All three parameters are String and are passed by position, so their order must match
         * productAvailability exactly.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections = NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        fun openCustomerService(
            
        ): NavDirections = NavigationRoutes.contact(
            
        )

        /**
         * openProductSpecs, openProductDetails and openProductAttributes all forward productId to
         * NavigationRoutes.openProductSpecs, so they open the same screen.
         */
        fun openProductSpecs(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductGallery(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductGallery(productId)

        fun openCategories(
            screenContent: CategoriesScreenContent,
        ): NavDirections = NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable but required, so callers must pass it, even as null. isHotShot
         * defaults to false.
         */
        fun openCommentThread(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections = NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openPhoto(
            photoUrl: String,
        ): NavDirections = NavigationRoutes.photo(photoUrl)

        fun openAbout(
            
        ): NavDirections = NavigationRoutes.openAbout(
            
        )

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections = NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        /**
         * Same call as openConsents, so both lead to the general settings route.
         */
        fun openSettings(
            
        ): NavDirections = NavigationRoutes.settings(
            
        )

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections = NavigationRoutes.productCount(productData, requestingFragment)

        fun openHelp(
            
        ): NavDirections = NavigationRoutes.openHelp(
            
        )

        fun openProductDetails(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openRecentlyViewed(
            
        ): NavDirections = NavigationRoutes.shoppingLists(
            
        )

        /**
         * Goes to the per-department availability route, not to productAvailability, which needs
         * availability text and a tooltip.
         */
        fun openProductStock(
            productId: String,
        ): NavDirections = NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openFavorites(
            
        ): NavDirections = NavigationRoutes.shoppingLists(
            
        )

        /**
         * Forwards productId to NavigationRoutes.openProductOffers.
         */
        fun openProductPrice(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductOffers(productId)

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections = NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        /**
         * Resolves to the notifications settings route, not to notifications().
         */
        fun openNewsletter(
            
        ): NavDirections = NavigationRoutes.notificationsSettings(
            
        )

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections = NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so
         * every caller passes all five values. campaignId and experienceId are adjacent String?
         * values passed by position.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections = NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        fun openPromotions(
            
        ): NavDirections = NavigationRoutes.promotions(
            
        )

        /**
         * Forwards productId to NavigationRoutes.openProductReviews.
         */
        fun openProductOpinions(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductReviews(productId)

        /**
         * Calls openSearch() with no query, unlike openSearchResults, which goes through
         * NavigationRoutes.search with a query and group id.
         */
        fun openSearchHistory(
            
        ): NavDirections = NavigationRoutes.openSearch(
            
        )

        fun openProductAttributes(
            productId: String,
        ): NavDirections = NavigationRoutes.openProductSpecs(productId)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections = NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ): NavDirections = NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(
            viewType: ProductsViewType,
        ): NavDirections = NavigationRoutes.products(viewType)

        /**
         * departmentName and openingHours are both String and are passed by position.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections = NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores(
            
        ): NavDirections = NavigationRoutes.openStores(
            
        )

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections = NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * Same profile() call as openAccountHome and openProfile.
         */
        fun openLoyalty(
            
        ): NavDirections = NavigationRoutes.profile(
            
        )

        fun openTerms(
            
        ): NavDirections = NavigationRoutes.openTerms(
            
        )

        /**
         * allowRedirectionResult has no default, unlike showBiometricPrompt in openLogin.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections = NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openPrivacy(
            
        ): NavDirections = NavigationRoutes.openPrivacy(
            
        )

        /**
         * Same settings() call as openSettings.
         */
        fun openConsents(
            
        ): NavDirections = NavigationRoutes.settings(
            
        )


    }
}
