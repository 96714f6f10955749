/*
 * Turns each navigation request from the fill-insurance-data checkout screen into a NavDirections
 * object by forwarding its arguments, in the same order, to the matching NavigationRoutes factory.
 * The class holds no state and cannot be instantiated from outside, so every entry point is a
 * companion function whose result the caller hands to androidx.navigation, and no call order
 * matters. Apart from four product helpers that wrap a productId in ProductViewType.Product, no
 * function changes or checks its inputs. Several names share one target: four return the home
 * page, and settings, wishlist and promotions are each reached by two functions.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data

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
 * The private constructor leaves the companion as the only way in, so call sites use
 * FillInsuranceDataRoutes.openX(...) directly.
 */
class FillInsuranceDataRoutes private constructor() {

    companion object {

        /**
         * Gives the same direction as openHomePage, openRanking and openLatest, so changing only
         * one of them makes these entry points lead to different screens.
         */
        fun openStartScreen(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * searchInputTransitionData defaults to null, so callers without a transition pass only
         * query, groupId and requestingFragment; all four go positionally to
         * NavigationRoutes.search.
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
         * description comes before name both here and in the forwarded call; swapping two String
         * arguments still compiles, so the order has to be kept by hand.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections {
            return NavigationRoutes.descriptionDialog(
                description,
                name
            )
        }

        /**
         * The FilterRoutes value picks the first filter screen shown and is forwarded unchanged.
         */
        fun openFilters(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        /**
         * Same target as openSettings, since both call NavigationRoutes.settings().
         */
        fun openAccountSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        fun openShoppingLists(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        fun openNotifications(): NavDirections {
            return NavigationRoutes.notifications()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        /**
         * initialRoute selects where the installment dialog starts; nothing is checked before
         * forwarding.
         */
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        fun openOrders(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * producerWarrantyLengthMonths is an Int count of months forwarded unchanged with the
         * variant and documentLink; no range check happens here, so a zero or negative value
         * reaches the insurance route as is.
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
         * As with the installment and additional-services dialogs, the start route is the only
         * argument.
         */
        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        fun openWishlist(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        /**
         * Both options and status default to null, so openDotpayPayment(orderId) alone is valid
         * and the nulls reach NavigationRoutes.dotpayPayment as they are.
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

        fun openCheckout(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        /**
         * showBiometricPrompt defaults to true, so a login direction built without it carries true
         * unless the caller passes false explicitly.
         */
        fun openLogin(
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
         * orderPrice is a Float passed through without rounding or formatting, followed by
         * orderTransferTitle in the same position.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String): NavDirections {
            return NavigationRoutes.orderTransfer(
                orderPrice,
                orderTransferTitle
            )
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        /**
         * The two Boolean flags are positional, logoutOnUnacceptedConsents before
         * accountConnected, in this signature and in the forwarded call, so named arguments at
         * call sites keep them from being swapped.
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

        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        fun openProfile(): NavDirections {
            return NavigationRoutes.profile()
        }

        fun openAddresses(): NavDirections {
            return NavigationRoutes.openAddressList()
        }

        /**
         * This and the next three functions use different overloads of NavigationRoutes.news,
         * picked by argument types: (id), (id, type), (id, type, baseUrl), and (type, baseUrl) for
         * the list.
         */
        fun openNews(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        fun openNewsDetails(
            newsId: String,
            newsType: NewsType
        ): NavDirections {
            return NavigationRoutes.news(
                newsId,
                newsType
            )
        }

        fun openNewsDetailsWithUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.news(
                newsId,
                newsType,
                websiteBaseUrl
            )
        }

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections {
            return NavigationRoutes.news(
                newsType,
                websiteBaseUrl
            )
        }

        fun openBoxes(): NavDirections {
            return NavigationRoutes.box()
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.openSupport()
        }

        fun openContact(): NavDirections {
            return NavigationRoutes.contact()
        }

        /**
         * initialBoxId is an Int, unlike the String ids used elsewhere here, and goes to
         * NavigationRoutes.boxById.
         */
        fun openBox(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        /**
         * Every argument after orderId has a default (two nulls, two false), so
         * openDotpayRequest(orderId) forwards (orderId, null, null, false, false); named arguments
         * keep fromPayByLink and tPayCancelled from being swapped.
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
         * orderId and orderNumber are both required Strings passed in that order to
         * NavigationRoutes.order.
         */
        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.order(
                orderId,
                orderNumber
            )
        }

        fun openRegistration(): NavDirections {
            return NavigationRoutes.openRegister()
        }

        /**
         * Same direction as openStartScreen.
         */
        fun openHomePage(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Only url is required; title and fileName default to null and showTabBar to true, so
         * openWebsite(url) forwards (url, null, null, true).
         */
        fun openWebsite(
            url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }

        fun openMenu(): NavDirections {
            return NavigationRoutes.openMainMenu()
        }

        /**
         * defaultRating defaults to 0 and both flags to false; for example
         * openProductReviews("p1") forwards ("p1", 0, false, false) to productEvaluation.
         */
        fun openProductReviews(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.productEvaluation(
                productId, defaultRating, withCode, fromMyComments
            )
        }

        /**
         * listEventLocation defaults to null; openProductDetails and the other product helpers
         * call the single-argument NavigationRoutes.product instead.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections {
            return NavigationRoutes.product(
                viewType,
                listEventLocation
            )
        }

        /**
         * promotionCoupon is nullable without a default, so callers must pass null explicitly when
         * there is no coupon.
         */
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        /**
         * forHotShot is required here, unlike isHotShot in openProductComment, which defaults to
         * false.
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

        /**
         * Takes the start route of the additional-services flow, a type from the checkout package.
         */
        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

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
         * orderId comes before the start route, matching the order NavigationRoutes.blikPayment
         * takes.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections {
            return NavigationRoutes.blikPayment(
                orderId,
                initialRoute
            )
        }

        /**
         * The three Strings are positional and all required, so availabilityText and
         * availabilityTooltip can be swapped without a compile error.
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
         * Delegates to NavigationRoutes.openBasket().
         */
        fun openCart(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        /**
         * Wraps productId in ProductViewType.Product before calling product, the same construction
         * used by openProductAddOn, openProductWarranty and openProductSimilar, so all four give
         * the same kind of direction.
         */
        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        /**
         * commentId is nullable with no default, while isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections {
            return NavigationRoutes.comments(
                productId,
                commentId,
                isHotShot
            )
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        /**
         * Same target as openAccountSettings.
         */
        fun openSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        /**
         * Same target as openWishlist.
         */
        fun openFavorites(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        /**
         * Pairs the product data with the requesting fragment so the opened screen knows where it
         * was called from.
         */
        fun openProductCount(
            productData: ProductData, requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun openCompare(): NavDirections {
            return NavigationRoutes.comparator()
        }

        /**
         * Forwards to productAvailabilityInDepartments, not to productAvailability, which
         * openProductAvailability uses.
         */
        fun openProductStock(productId: String): NavDirections {
            return NavigationRoutes.productAvailabilityInDepartments(productId)
        }

        fun openSearch(): NavDirections {
            return NavigationRoutes.openSearch()
        }

        /**
         * Builds the same product direction as openProductDetails; only productId is passed.
         */
        fun openProductAddOn(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        /**
         * Returns the home-page direction, as openStartScreen, openHomePage and openLatest do.
         */
        fun openRanking(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Same product direction as openProductDetails.
         */
        fun openProductWarranty(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        /**
         * Type and requesting fragment are both required and forwarded in that order.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.defaultData(
                defaultDataType,
                requestingFragment
            )
        }

        /**
         * openDeals also calls promotions(), so both give the same direction.
         */
        fun openPromotions(): NavDirections {
            return NavigationRoutes.promotions()
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        /**
         * The last three arguments are nullable without defaults, so each call must state them;
         * campaignId and experienceId are both String? and can be swapped without a compile error.
         */
        fun openProductInBox(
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

        fun openDeals(): NavDirections {
            return NavigationRoutes.promotions()
        }

        /**
         * Calls NavigationRoutes.openProductReviews(productId), a different factory from
         * productEvaluation, which openProductReviews here uses.
         */
        fun openProductReviewsList(productId: String): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        /**
         * Returns the home-page direction, like openRanking.
         */
        fun openLatest(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Same product direction as openProductDetails.
         */
        fun openProductSimilar(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openDepartmentDetails(
            departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        /**
         * The initial data type is nested in ProductVariantsRoutes.ProductVariants and passed
         * unchanged with the requesting fragment.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        fun openProducts(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        /**
         * Delegates to NavigationRoutes.openStores().
         */
        fun openDepartments(): NavDirections {
            return NavigationRoutes.openStores()
        }

        /**
         * options comes first, then the request target, matching NavigationRoutes.dotpayTarget.
         */
        fun openDotpayRequestTarget(
            options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        /**
         * Delegates to NavigationRoutes.openSavedCards().
         */
        fun openGiftCards(): NavDirections {
            return NavigationRoutes.openSavedCards()
        }

        fun openPayments(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        /**
         * allowRedirectionResult has no default, and all three arguments go to loginBack in the
         * order given.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            return NavigationRoutes.loginBack(onLoginBackTo,
                loginTrigger,
                allowRedirectionResult
            )
        }

        fun openDelivery(): NavDirections {
            return NavigationRoutes.openDeliveryInfo()
        }

        /**
         * Delegates to NavigationRoutes.openHelp(); like every function here, it keeps nothing
         * between calls.
         */
        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }
    }
}
