/*
 * Turns each navigation request made from the temporarily-unavailable screen into a NavDirections
 * object built by the shared NavigationRoutes, so callers never touch NavigationRoutes themselves.
 * Data takes a single path: Kotlin first fills in any omitted default parameters, then every
 * argument is handed to one NavigationRoutes function in the order it was declared, and that
 * function's result is returned as it is. Several differently named functions lead to the same
 * destination. For example, openHome, openMainScreen, openNewsList and openGallery all return
 * NavigationRoutes.openMainScreen(). The functions do not depend on each other, so they can be
 * called in any order.
 */
package pl.velvirix.feature.product.availability.temporarily_unavailable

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
 * Navigation directions reachable from this screen; every call delegates to the app-wide routes.
 */
class TemporarilyUnavailableRoutes private constructor() {
    /**
     * The constructor is private, so these functions are reached only through the class name.
     * Nothing here holds state; each result is whatever NavigationRoutes returns for the
     * same arguments.
     */
    companion object {

        /**
         * Gives the same directions as openMainScreen, openNewsList and openGallery, because all
         * four call NavigationRoutes.openMainScreen() with no arguments.
         */
        fun openHome(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        /**
         * searchInputTransitionData defaults to null, so openSearchResults("q", "g", fragment)
         * passes null as the fourth value to NavigationRoutes.search.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            return NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )
        }

        /**
         * Both parameters are Strings, so swapping them at the call site still compiles. The
         * description must come first, matching the order NavigationRoutes.descriptionDialog
         * receives.
         */
        fun openDescriptionDialog(
            description: String,
            name: String
        ): NavDirections {
            return NavigationRoutes.descriptionDialog(
                description,
                name
            )
        }

        /**
         * The FilterRoutes value is passed through untouched; this function does not pick or
         * change the starting route.
         */
        fun openProductFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        /**
         * Takes no arguments, so each call gives the same directions as the last.
         */
        fun openAboutScreen(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        /**
         * Calls the same NavigationRoutes.openHelp() as openReturns and openHelp, so all three
         * lead to one destination.
         */
        fun openHelpScreen(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * The cart request is served by NavigationRoutes.openBasket(), so a search for "cart" will
         * not find the delegate.
         */
        fun openCartScreen(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        /**
         * shoppingListId is not checked here, so an empty or blank id is forwarded unchanged.
         */
        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        /**
         * The InstallmentDialogRoute given is the only input and is forwarded as is.
         */
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        /**
         * Shares NavigationRoutes.openStores() with openDepartments, so the two names give the
         * same directions.
         */
        fun openStoreLocator(): NavDirections {
            return NavigationRoutes.openStores()
        }

        /**
         * producerWarrantyLengthMonths is a plain Int with no range check here. For example, 24 is
         * forwarded as 24 alongside the variant and the document link, in that order.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections {
            return NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )
        }

        /**
         * The ShoppingListsDialogRoutes value decides the dialog's starting route; it is forwarded
         * unchanged.
         */
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        /**
         * The account screen is reached through NavigationRoutes.profile(), not a function named
         * after accounts.
         */
        fun openAccountScreen(): NavDirections {
            return NavigationRoutes.profile()
        }

        /**
         * Both optional values default to null. For example, openDotpayPayment("42") calls
         * dotpayPayment("42", null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(
                orderId,
                dotpayPaymentOptions,
                dotpayPaymentStatus
            )
        }

        /**
         * Resolves to NavigationRoutes.ordersList(); a single order uses openOrderDetails instead.
         */
        fun openOrdersScreen(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * showBiometricPrompt defaults to true, so the prompt flag is only false when a caller
         * passes false explicitly.
         */
        fun openLoginWithRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            return NavigationRoutes.login(
                redirectTo,
                loginTrigger,
                showBiometricPrompt
            )
        }

        /**
         * Price and transfer title are forwarded as given, with the Float price first.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        /**
         * categoryId is forwarded without any check on its value.
         */
        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        /**
         * The two Booleans sit next to each other, so swapping them positionally still compiles.
         * Named arguments keep logoutOnUnacceptedConsents and accountConnected apart.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            return NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )
        }

        /**
         * WebModelInitParams is passed to NavigationRoutes.webModel, which differs from
         * openWebDocument's use of webPage.
         */
        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        /**
         * Identical in result to openHome; both names exist side by side.
         */
        fun openMainScreen(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        /**
         * Returns the main-screen directions rather than a news route, and sends no news type or
         * id.
         */
        fun openNewsList(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        /**
         * The news overloads differ only in how many values they pass. This one sends just newsId.
         */
        fun openNewsDetails(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        /**
         * Adds newsType to the id, using the two-argument news overload.
         */
        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        /**
         * Sends id, type and base URL together, using the widest news overload called here.
         */
        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        /**
         * Unlike the three functions above, this one sends no news id, only the type and the base
         * URL.
         */
        fun openNewsTypeList(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        /**
         * Takes no arguments and simply returns NavigationRoutes.settings().
         */
        fun openSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.notifications()
        }

        /**
         * openOffers calls this same NavigationRoutes.promotions(), so both give equal directions.
         */
        fun openPromotions(): NavDirections {
            return NavigationRoutes.promotions()
        }

        /**
         * initialBoxId is forwarded as given, with no check on its range.
         */
        fun openBoxById(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        /**
         * Four of the five parameters have defaults: both nullable values are null and both flags
         * are false. So openDotpayRequest("42") calls dotpayRequest("42", null, null, false,
         * false).
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled
            )
        }

        /**
         * Both orderId and orderNumber are required Strings and are forwarded in that order.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.openSupport()
        }

        /**
         * openSavedItems also calls NavigationRoutes.shoppingLists(), so favorites and saved items
         * lead to the same place.
         */
        fun openFavorites(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        /**
         * title and fileName default to null and showTabBar to true. So openWebDocument("u") calls
         * webPage("u", null, null, true).
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }

        /**
         * Gives the same result as openRecentlyViewed, since both fix the view type to
         * ProductsViewType.LastWatched.
         */
        fun openRecentlyViewedList(): NavDirections {
            return NavigationRoutes.products(ProductsViewType.LastWatched)
        }

        /**
         * defaultRating defaults to 0 and both flags to false. For example, openAddComment("p1",
         * 5) calls productEvaluation("p1", 5, false, false).
         */
        fun openAddComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.productEvaluation(
                productId,
                defaultRating,
                withCode,
                fromMyComments
            )
        }

        /**
         * listEventLocation defaults to null, so analytics location is optional here.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }

        /**
         * promotionCoupon may be null but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openProductPromotion(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        /**
         * None of the four parameters has a default; forHotShot must always be given.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections {
            return NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        /**
         * The three values are forwarded to askOrAnswer in declaration order, with viewType first.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(
                viewType,
                productBasicData,
                questionProductId
            )
        }

        /**
         * The order id comes before the starting dialog route, matching
         * NavigationRoutes.blikPayment.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections {
            return NavigationRoutes.blikPayment(orderId, initialRoute)
        }

        /**
         * The three Strings are positional: productId, then the availability text, then the
         * tooltip. A swap would still compile.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections {
            return NavigationRoutes.productAvailability(
                productId,
                availabilityText,
                availabilityTooltip
            )
        }

        /**
         * Takes no arguments and returns NavigationRoutes.openCheckout().
         */
        fun openCheckout(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        /**
         * openProductSpecs and openProductAttributes call the same
         * NavigationRoutes.openProductSpecs(productId), so all three match for one id.
         */
        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        /**
         * Origin comes before target; both are forwarded unchanged to boxWarning.
         */
        fun openBoxWarningDialog(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun openProductReviews(productId: String): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        /**
         * The CategoriesScreenContent value chosen by the caller is the only input.
         */
        fun openCategoriesList(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        /**
         * commentId may be null and has no default, while isHotShot defaults to false. So
         * openComment("p", null) calls comments("p", null, false).
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections {
            return NavigationRoutes.comments(productId, commentId, isHotShot)
        }

        /**
         * photoUrl is forwarded as is; this function does not check it.
         */
        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        fun openSearch(): NavDirections {
            return NavigationRoutes.openSearch()
        }

        /**
         * The product id and the starting photo URL are forwarded together, so the gallery can
         * open at that photo.
         */
        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        /**
         * The compare request maps to NavigationRoutes.comparator() with no arguments.
         */
        fun openCompare(): NavDirections {
            return NavigationRoutes.comparator()
        }

        /**
         * The ProductData and the requesting fragment are forwarded together.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        /**
         * Identical in result to openRecentlyViewedList.
         */
        fun openRecentlyViewed(): NavDirections {
            return NavigationRoutes.products(ProductsViewType.LastWatched)
        }

        /**
         * Needs only the product id and calls productAvailabilityInDepartments. This differs from
         * openProductAvailability, which also needs text and tooltip.
         */
        fun openProductStock(productId: String): NavDirections {
            return NavigationRoutes.productAvailabilityInDepartments(productId)
        }

        fun openRegisterScreen(): NavDirections {
            return NavigationRoutes.openRegister()
        }

        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        /**
         * Shares NavigationRoutes.promotions() with openPromotions.
         */
        fun openOffers(): NavDirections {
            return NavigationRoutes.promotions()
        }

        /**
         * Delivery details are served by NavigationRoutes.productShipments(productId).
         */
        fun openProductDelivery(productId: String): NavDirections {
            return NavigationRoutes.productShipments(productId)
        }

        /**
         * The data type comes first and the requesting fragment second, as defaultData receives
         * them.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        /**
         * Returns NavigationRoutes.openStores(), the same as openStoreLocator.
         */
        fun openDepartments(): NavDirections {
            return NavigationRoutes.openStores()
        }

        /**
         * Calls defaultDataRoute, not the defaultData function used by openDefaultData.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        /**
         * Maps to NavigationRoutes.productInBox. The three nullable parameters have no defaults,
         * so callers pass null explicitly when a campaign, experience or location is absent.
         */
        fun openProductFromCampaign(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            return NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )
        }

        /**
         * Returns the main-screen directions; no gallery-specific argument exists.
         */
        fun openGallery(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        /**
         * Another name for the specs destination; the product id is the only value sent.
         */
        fun openProductAttributes(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        /**
         * Returns NavigationRoutes.openHelp(), so returns share the help destination.
         */
        fun openReturns(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * Calls NavigationRoutes.openProductDescription(productId), the only use of that delegate
         * in this object.
         */
        fun openProductWarranty(productId: String): NavDirections {
            return NavigationRoutes.openProductDescription(productId)
        }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        /**
         * The nested ProductVariants.Data value and the requesting fragment are forwarded in that
         * order.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productVariants(
                initialRouteData,
                requestingFragment
            )
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        /**
         * The general form of the recently viewed functions, which fix this viewType to
         * LastWatched.
         */
        fun openProductsList(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        /**
         * Both are Strings: the name goes first and the opening hours second.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        fun openSavedItems(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        /**
         * The options come first and the request target second, forwarded to dotpayTarget.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        /**
         * None of the parameters has a default; allowRedirectionResult must be stated by each
         * caller.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            return NavigationRoutes.loginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult
            )
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        /**
         * Takes no arguments and simply returns NavigationRoutes.contact().
         */
        fun openContact(): NavDirections {
            return NavigationRoutes.contact()
        }
    }
}
