/*
 * Builds the NavDirections for each screen and dialog the order tracking feature can open. Every
 * function in the companion forwards its parameters, in the order received, to one
 * NavigationRoutes factory and returns that result without navigating, so the caller decides when
 * to hand it to a NavController. The functions keep no state and need no call order. Several
 * functions with different names build the same route. Defaulted parameters decide what the route
 * receives when a caller leaves them out.
 */
package pl.velvirix.ui.feature.order.tracking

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
 * The private constructor prevents instances, so callers use the companion functions through the
 * class name. Because the companion is named NavigatorCompanion and has no JvmStatic markers, Java
 * callers reach the functions through OrderTrackingNavigator.NavigatorCompanion.
 */
class OrderTrackingNavigator private constructor() {
    companion object NavigatorCompanion {

        /**
         * Builds the home page route. openCareers, openBrands and openPickup call the same
         * factory, so changing the target here does not change those three. openMain uses a
         * different factory, openMainScreen.
         */
        fun openStartPage(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * searchInputTransitionData defaults to null, so a caller without a transition to pass
         * gives only query, groupId and requestingFragment. The four values reach
         * NavigationRoutes.search in this order.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            return NavigationRoutes.search(
                query, groupId, requestingFragment, searchInputTransitionData
            )
        }

        /**
         * The argument order here matches the factory: description first, then name. Swapping them
         * at a call site still compiles, because both parameters are Strings.
         */
        fun openDescriptionDialog(
            description: String,
            name: String
        ): NavDirections {
            return NavigationRoutes.descriptionDialog(
                description, name
            )
        }

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        fun openSendRecommendationsEmail(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        fun openBasket(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        /**
         * Builds the wishlist route. openWishlist below calls the same factory, so both names
         * reach one destination.
         */
        fun openFavorites(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        fun openWishlist(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        fun openPaymentHistory(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        /**
         * The warranty length goes to the route as the Int the caller gives, counted in months,
         * with no conversion. documentLink is a plain String, not a parsed URL.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections {
            return NavigationRoutes.insurance(
                insuranceVariant, documentLink, producerWarrantyLengthMonths
            )
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        fun openMyAccount(): NavDirections {
            return NavigationRoutes.profile()
        }

        /**
         * Only orderId is required. openDotpayPayment("A1") sends "A1" with null options and a
         * null status.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        }

        fun openOrders(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * showBiometricPrompt defaults to true, so the login route receives true unless the caller
         * passes false. Use openLoginWithResult for the variant that takes an OnLoginBackTo target
         * instead of RedirectTo.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            return NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        }

        /**
         * The price is passed as a Float, exactly as received, with no rounding or currency
         * formatting.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            return NavigationRoutes.missingConsents(
                consentsData, logoutOnUnacceptedConsents, accountConnected
            )
        }

        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        fun openSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.notifications()
        }

        /**
         * This function and the three below call different overloads of NavigationRoutes.news,
         * chosen by argument types. The four forms are: id alone, id with a type, id with a type
         * and a base URL, and a type with a base URL but no id.
         */
        fun openNews(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        fun openNewsOfType(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        fun openNewsArticle(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        /**
         * This is the only news function without a newsId. It selects the type-and-base-URL
         * overload of NavigationRoutes.news.
         */
        fun openNewsTypeList(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        fun openContact(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun openStores(): NavDirections {
            return NavigationRoutes.openStores()
        }

        /**
         * Despite its name, this function builds the saved cards route, openSavedCards.
         */
        fun openGiftCards(): NavDirections {
            return NavigationRoutes.openSavedCards()
        }

        /**
         * The Int id is passed unchanged to boxById.
         */
        fun openBoxes(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        /**
         * With only orderId given, both nullable values go as null and both flags as false. For
         * example, openDotpayRequest("42") equals NavigationRoutes.dotpayRequest("42", null, null,
         * false, false).
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(
                orderId, dotpayPaymentStatus, dotpayRequestType, fromPayByLink, tPayCancelled
            )
        }

        /**
         * Both the internal orderId and the displayed orderNumber are required. They are passed as
         * two separate Strings in that order.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }

        /**
         * Builds the contact route, the same destination as openContact.
         */
        fun openReturns(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun openMain(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        /**
         * Leaving out the optional parameters sends a null title, a null fileName and showTabBar
         * true. For example, openDocument(u) becomes webPage(u, null, null, true).
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacyPolicy()
        }

        /**
         * defaultRating defaults to 0, and both flags default to false. openProductReview("p", 5)
         * therefore calls productEvaluation("p", 5, false, false).
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)
        }

        /**
         * listEventLocation defaults to null, and both values go to the two-argument product
         * factory. openProducts below uses the separate products factory with a ProductsViewType.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }

        /**
         * promotionCoupon is nullable but has no default, so callers must pass null explicitly
         * when there is no coupon.
         */
        fun openPromotion(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        /**
         * forHotShot has no default and must always be given. questionProductId is passed next to
         * productBasicData, so the product being asked about can differ from the one described.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections {
            return NavigationRoutes.productQuestion(
                productBasicData, questionData, questionProductId, forHotShot
            )
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)
        }

        /**
         * orderId and the starting dialog route are both required.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections {
            return NavigationRoutes.blikPayment(orderId, initialRoute)
        }

        /**
         * Both display texts are passed verbatim. openProductStock builds the separate
         * per-department availability route.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections {
            return NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        }

        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * Wraps the id in ProductViewType.Product and calls the one-argument product factory.
         * openProductAlerts and openProductInsurance build exactly the same directions.
         */
        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun openProductGallery(productId: String): NavDirections {
            return NavigationRoutes.openProductGallery(productId)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        /**
         * commentId is nullable and has no default, so callers must pass null explicitly.
         * isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections {
            return NavigationRoutes.comments(productId, commentId, isHotShot)
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        fun openCompare(): NavDirections {
            return NavigationRoutes.comparator()
        }

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        fun openCheckout(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        /**
         * The requesting fragment is passed along with the product data.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        /**
         * Builds the promotions route.
         */
        fun openCoupons(): NavDirections {
            return NavigationRoutes.promotions()
        }

        fun openProductReviews(productId: String): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.openSupport()
        }

        /**
         * Same directions as openProductDetails: the productId wrapped in ProductViewType.Product.
         */
        fun openProductAlerts(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        /**
         * Builds the help route, the same destination as openHelp.
         */
        fun openFaq(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * Builds the per-department availability route from the product id alone.
         */
        fun openProductStock(productId: String): NavDirections {
            return NavigationRoutes.productAvailabilityInDepartments(productId)
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        fun openRegistration(): NavDirections {
            return NavigationRoutes.openRegister()
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        /**
         * campaignId, experienceId and listEventLocation are nullable with no defaults, so every
         * caller passes all five values. They reach productInBox in the declared order.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            return NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)
        }

        fun openCareers(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Same directions as openProductDetails; the id is not used for anything
         * insurance-specific here.
         */
        fun openProductInsurance(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        /**
         * Builds the product videos route for the given product id.
         */
        fun openProductVideo(productId: String): NavDirections {
            return NavigationRoutes.openProductVideos(productId)
        }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        /**
         * Both the starting route data and the requesting fragment are required.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        fun openProducts(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        /**
         * Both texts are forwarded as given; openingHours is not parsed here.
         */
        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        fun openBrands(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Unlike openDotpayPayment, this function takes non-null options with a request target and
         * no orderId.
         */
        fun openDotpayRequestTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        fun openLoyalty(): NavDirections {
            return NavigationRoutes.openLoyaltyProgram()
        }

        fun openTerms(): NavDirections {
            return NavigationRoutes.openTermsOfService()
        }

        /**
         * Calls loginBack, not the login factory. The flag allowRedirectionResult has no default,
         * so each caller must decide it.
         */
        fun openLoginWithResult(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        fun openPickup(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Builds the search route with no query. openSearchResults is the variant that carries
         * one.
         */
        fun openSearch(): NavDirections {
            return NavigationRoutes.openSearch()
        }
    }
}
