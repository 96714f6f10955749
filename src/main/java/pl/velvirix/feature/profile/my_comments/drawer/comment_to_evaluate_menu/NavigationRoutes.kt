/*
 * Maps each destination of this menu to a NavDirections object by passing its arguments, unchanged
 * and in the same order, to a function of the same purpose on the top-level NavigationRoutes,
 * which builds the directions. The private constructor means there is never an instance, so
 * callers use the companion functions through the class name, for example
 * NavigationRoutes.openOrders(). No function keeps state or checks its input, so null, empty or
 * out-of-range values reach the target route as given. Several destinations share one target
 * function, so two different names here can return the same directions.
 */
package pl.velvirix.feature.profile.my_comments.drawer.comment_to_evaluate_menu

import androidx.navigation.NavDirections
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
 * Routes reachable from the comment-to-evaluate menu; each one delegates to the app-wide routes.
 */
class NavigationRoutes private constructor() {
    /**
     * The functions sit in the companion so they can be called on the class name, because the
     * private constructor rules out an instance.
     */
    companion object {
        fun openHomeScreen(): NavDirections {
            // The target is fully qualified because this class has the same simple name, so an
            // unqualified NavigationRoutes here would mean this class, which has no openHomePage.
            // openSplash returns the same directions.
            return pl.velvirix.NavigationRoutes.openHomePage()
        }
        /**
         * searchInputTransitionData defaults to null, so callers without transition data pass only
         * the first three arguments, and the call forwards null as the fourth.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        }
        fun openDescriptionForm(
            description: String,
            name: String,
        ): NavDirections {
            // Both parameters are Strings passed by position, so swapping description and name at
            // a call site still compiles but puts each value into the other's slot.
            return pl.velvirix.NavigationRoutes.descriptionDialog(description, name)
        }
        fun openProductFilter(initialRoute: FilterRoutes): NavDirections {
            return pl.velvirix.NavigationRoutes.filter(initialRoute)
        }
        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return pl.velvirix.NavigationRoutes.emailRecommendations(data)
        }
        fun openMainMenu(): NavDirections {
            // The main menu goes to group(), a target whose name differs from the destination's
            // name.
            return pl.velvirix.NavigationRoutes.group()
        }
        fun openPrivacySettings(): NavDirections {
            return pl.velvirix.NavigationRoutes.openPrivacy()
        }
        fun openAccount(): NavDirections {
            // openLoyalty forwards to the same profile() route, so both destinations return the
            // same directions.
            return pl.velvirix.NavigationRoutes.profile()
        }
        fun openShoppingList(shoppingListId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.shoppingList(shoppingListId)
        }
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return pl.velvirix.NavigationRoutes.installmentDialog(initialRoute)
        }
        fun openNotifications(): NavDirections {
            return pl.velvirix.NavigationRoutes.notifications()
        }
        /**
         * producerWarrantyLengthMonths is an Int with no range check here, so 0 or a negative
         * count reaches the insurance route as given.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths,
            )
        }
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return pl.velvirix.NavigationRoutes.shoppingListsDialog(initialRoute)
        }
        fun openOrders(): NavDirections {
            return pl.velvirix.NavigationRoutes.ordersList()
        }
        /**
         * Both options default to null, so openDotpayPayment("order-1") forwards ("order-1", null,
         * null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.dotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus,
            )
        }
        fun openSettings(): NavDirections {
            return pl.velvirix.NavigationRoutes.settings()
        }
        /**
         * showBiometricPrompt defaults to true, so openLogin(redirect, trigger) forwards true, and
         * a caller must pass false to change it.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        }
        /**
         * The Float price is forwarded without rounding, together with the transfer title.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return pl.velvirix.NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }
        fun openCategory(categoryId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.category(categoryId)
        }
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected,
            )
        }
        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return pl.velvirix.NavigationRoutes.webModel(initParams)
        }
        fun openCompare(): NavDirections {
            return pl.velvirix.NavigationRoutes.comparator()
        }
        /**
         * openFavourites and openWishlist both return shoppingLists(), the route for all lists,
         * whereas openShoppingList picks one list by id.
         */
        fun openFavourites(): NavDirections {
            return pl.velvirix.NavigationRoutes.shoppingLists()
        }
        /**
         * The four news functions call four overloads of news, picked by their parameters: the id
         * alone, the id with a type, the id with a type and a base URL, and a type with a base URL
         * and no id.
         */
        fun openNewsDetails(newsId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.news(newsId)
        }
        fun openNewsArticle(newsId: String, newsType: NewsType): NavDirections {
            return pl.velvirix.NavigationRoutes.news(newsId, newsType)
        }
        fun openNewsArticleOnWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return pl.velvirix.NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }
        /**
         * This calls the (NewsType, String) overload, so the section opens without any article id.
         */
        fun openNewsSection(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return pl.velvirix.NavigationRoutes.news(newsType, websiteBaseUrl)
        }
        fun openContact(): NavDirections {
            return pl.velvirix.NavigationRoutes.contact()
        }
        /**
         * openReturns, openWarranty and openHelp all call openHelp() with no arguments, so no
         * topic reaches the help screen.
         */
        fun openReturns(): NavDirections {
            return pl.velvirix.NavigationRoutes.openHelp()
        }
        fun openWarranty(): NavDirections {
            return pl.velvirix.NavigationRoutes.openHelp()
        }
        fun openBoxes(initialBoxId: Int): NavDirections {
            return pl.velvirix.NavigationRoutes.boxById(initialBoxId)
        }
        /**
         * All optional values default, so openDotpayResult("order-1") forwards ("order-1", null,
         * null, false, false) to dotpayRequest.
         */
        fun openDotpayResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled,
            )
        }
        /**
         * orderId and orderNumber are both Strings passed by position, so their order at the call
         * site must match.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return pl.velvirix.NavigationRoutes.order(orderId, orderNumber)
        }
        fun openDeliveryInfo(): NavDirections {
            return pl.velvirix.NavigationRoutes.openDeliveryInfo()
        }
        fun openBasket(): NavDirections {
            return pl.velvirix.NavigationRoutes.openBasket()
        }
        /**
         * Unlike openWebPage, which passes WebModelInitParams to webModel, this passes a raw URL
         * to webPage, with title and fileName defaulting to null and showTabBar to true.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.webPage(
                url,
                title,
                fileName,
                showTabBar,
            )
        }
        fun openWishlist(): NavDirections {
            return pl.velvirix.NavigationRoutes.shoppingLists()
        }
        /**
         * With only productId given, this forwards (productId, 0, false, false) to
         * productEvaluation, so callers must pass each non-default value themselves.
         */
        fun openCommentToEvaluate(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.productEvaluation(
                productId,
                defaultRating,
                withCode,
                fromMyComments,
            )
        }
        /**
         * listEventLocation defaults to null, so callers without an event location pass only the
         * view type.
         */
        fun openProducts(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.product(viewType, listEventLocation)
        }
        /**
         * promotionCoupon may be null but has no default, so every caller must pass it, null
         * included.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections {
            return pl.velvirix.NavigationRoutes.productCoupon(productId, promotionCoupon)
        }
        /**
         * All four arguments are required; forHotShot has no default, unlike isHotShot in
         * openCommentDetails.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot,
            )
        }
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return pl.velvirix.NavigationRoutes.additionalServices(initialRoute)
        }
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return pl.velvirix.NavigationRoutes.blikPayment(orderId, initialRoute)
        }
        /**
         * The three Strings are forwarded by position, so productId, availabilityText and
         * availabilityTooltip must reach this call in that order.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.productAvailability(
                productId,
                availabilityText,
                availabilityTooltip,
            )
        }
        /**
         * openCheckoutStart, openCheckoutSummary and openCartSummary all return openCheckout()
         * with no arguments, so callers get the same directions.
         */
        fun openCheckoutStart(): NavDirections {
            return pl.velvirix.NavigationRoutes.openCheckout()
        }
        /**
         * openProductOpinions calls the same openProductReviews target with the same productId.
         */
        fun openProductReviews(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.openProductReviews(productId)
        }
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }
        /**
         * openProductDetails and openProductSpecs both call openProductSpecs(productId), so they
         * return the same directions.
         */
        fun openProductDetails(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.openProductSpecs(productId)
        }
        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return pl.velvirix.NavigationRoutes.categories(screenContent)
        }
        /**
         * commentId may be null but has no default, while isHotShot defaults to false, so
         * openCommentDetails("p1", null) forwards ("p1", null, false).
         */
        fun openCommentDetails(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.comments(
                productId,
                commentId,
                isHotShot,
            )
        }
        /**
         * This takes one photo URL with no product, while openProductPhotos passes a productId and
         * a starting photo URL to productPhoto.
         */
        fun openPhoto(photoUrl: String): NavDirections {
            return pl.velvirix.NavigationRoutes.photo(photoUrl)
        }
        /**
         * The splash destination calls openHomePage(), the same target as openHomeScreen.
         */
        fun openSplash(): NavDirections {
            return pl.velvirix.NavigationRoutes.openHomePage()
        }
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections {
            return pl.velvirix.NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }
        fun openHelp(): NavDirections {
            return pl.velvirix.NavigationRoutes.openHelp()
        }
        /**
         * Both arguments are required and are forwarded to productCount unchanged.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.productCount(productData, requestingFragment)
        }
        fun openNotificationSettings(): NavDirections {
            return pl.velvirix.NavigationRoutes.notificationsSettings()
        }
        fun openProductSpecs(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.openProductSpecs(productId)
        }
        /**
         * openTerms and openLegal both call openTerms(), so they return the same directions.
         */
        fun openTerms(): NavDirections {
            return pl.velvirix.NavigationRoutes.openTerms()
        }
        fun openProductDescription(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.openProductDescription(productId)
        }
        fun openLegal(): NavDirections {
            return pl.velvirix.NavigationRoutes.openTerms()
        }
        fun openProductOpinions(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.openProductReviews(productId)
        }
        /**
         * The requesting fragment goes along with the data type, so the target route gets both
         * values as given.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }
        fun openCheckoutSummary(): NavDirections {
            return pl.velvirix.NavigationRoutes.openCheckout()
        }
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return pl.velvirix.NavigationRoutes.defaultDataRoute(initialRoute)
        }
        /**
         * All five arguments are required; the three nullable ones have no defaults, so callers
         * must pass null explicitly when they have no location, campaign or experience.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId,
            )
        }
        /**
         * The loyalty destination calls profile(), the same target as openAccount.
         */
        fun openLoyalty(): NavDirections {
            return pl.velvirix.NavigationRoutes.profile()
        }
        /**
         * Stock calls productAvailabilityInDepartments with only a productId, unlike
         * openProductAvailability, which also passes availability text and tooltip to
         * productAvailability.
         */
        fun openProductStock(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.productAvailabilityInDepartments(productId)
        }
        /**
         * Locations call openStores() with no arguments.
         */
        fun openLocations(): NavDirections {
            return pl.velvirix.NavigationRoutes.openStores()
        }
        /**
         * The video destination calls openProductGallery(productId), so it opens the same target
         * as any other caller of that gallery route.
         */
        fun openProductVideo(productId: String): NavDirections {
            return pl.velvirix.NavigationRoutes.openProductGallery(productId)
        }
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }
        /**
         * The initial route data comes from ProductVariantsRoutes.ProductVariants and is forwarded
         * with the requesting fragment unchanged.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }
        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return pl.velvirix.NavigationRoutes.departmentList(requestingFragment)
        }
        /**
         * This takes a ProductsViewType and calls products, whereas openProducts takes a
         * ProductViewType and calls product, so the two are not interchangeable.
         */
        fun openProductsList(viewType: ProductsViewType): NavDirections {
            return pl.velvirix.NavigationRoutes.products(viewType)
        }
        /**
         * departmentName and openingHours are both Strings forwarded by position, so opening hours
         * passed first would show up as the name.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections {
            return pl.velvirix.NavigationRoutes.departmentHours(departmentName, openingHours)
        }
        fun openCartSummary(): NavDirections {
            return pl.velvirix.NavigationRoutes.openCheckout()
        }
        /**
         * Unlike openDotpayPayment, both arguments are required here and the call goes to
         * dotpayTarget.
         */
        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }
        fun openPaymentMethods(): NavDirections {
            return pl.velvirix.NavigationRoutes.openPayments()
        }
        /**
         * openDelivery and openDeliveryInfo both call openDeliveryInfo(), so they return the same
         * directions.
         */
        fun openDelivery(): NavDirections {
            return pl.velvirix.NavigationRoutes.openDeliveryInfo()
        }
        /**
         * All three arguments are required, allowRedirectionResult included, and are forwarded to
         * loginBack in the same order.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections {
            return pl.velvirix.NavigationRoutes.loginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult,
            )
        }
        /**
         * Registration calls openRegister() with no arguments.
         */
        fun openRegistration(): NavDirections {
            return pl.velvirix.NavigationRoutes.openRegister()
        }
        /**
         * Support calls contact(), the same target as openContact.
         */
        fun openSupport(): NavDirections {
            return pl.velvirix.NavigationRoutes.contact()
        }
    }
}
