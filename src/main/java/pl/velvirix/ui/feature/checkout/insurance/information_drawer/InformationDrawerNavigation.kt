/*
 * Builds Navigation-component NavDirections for a long list of destinations, using static
 * functions on a class that cannot be instantiated. Each function passes its arguments, in their
 * declared order, to one NavigationRoutes builder and returns that builder's result unchanged, so
 * the destinations and argument handling are all decided inside NavigationRoutes. No state is kept
 * between calls, so the functions can be called in any order and any number of times. Several
 * functions return the same builder's result, for example openDeals, openOffers and
 * openPromotions, so a function name does not always stand for a separate screen.
 */
package pl.velvirix.ui.feature.checkout.insurance.information_drawer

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
 * Navigation directions reachable from the insurance information drawer; every one is forwarded to the global routes.
 */
class InformationDrawerNavigation private constructor() {
    /**
     * The constructor is private, so callers reach these functions only through the companion
     * object, as in InformationDrawerNavigation.openHome(), never through an instance.
     */
    companion object {
        fun openHome(): NavDirections {
            // openServices, openBrands, openEvdaLia and openGuarantee also return
            // NavigationRoutes.openHomePage(), so all five lead to the same place.
            return NavigationRoutes.openHomePage()
        }

        /**
         * categoryId is not checked, so an empty or unknown id reaches NavigationRoutes.category
         * as it is.
         */
        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        /**
         * searchInputTransitionData defaults to null, so a caller that leaves it out calls
         * NavigationRoutes.search with null as the fourth argument.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections {
            return NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        }

        fun openFilters(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        fun openStores(): NavDirections {
            return NavigationRoutes.openStores()
        }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        /**
         * openingHours is a plain String, so the caller must format it before passing it in;
         * nothing here reformats it.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        fun openPromotions(): NavDirections {
            return NavigationRoutes.promotions()
        }

        /**
         * Returns the same NavigationRoutes.promotions() direction as openPromotions and
         * openOffers, so callers can use any of the three.
         */
        fun openDeals(): NavDirections {
            return NavigationRoutes.promotions()
        }

        fun openOffers(): NavDirections {
            return NavigationRoutes.promotions()
        }

        /**
         * Returns the home page direction, the same as openHome; no route specific to services is
         * built here.
         */
        fun openServices(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Like openServices, this returns NavigationRoutes.openHomePage(), so the brands entry
         * leads to the home page.
         */
        fun openBrands(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * Uses the same registration builder as openRegistration, so newsletter sign-up and
         * registration open one destination.
         */
        fun openNewsletterSignup(): NavDirections {
            return NavigationRoutes.openRegister()
        }

        fun openWishlist(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        /**
         * The account menu entry maps to NavigationRoutes.openMainMenu().
         */
        fun openAccountMenu(): NavDirections {
            return NavigationRoutes.openMainMenu()
        }

        /**
         * Returns the same NavigationRoutes.settings() direction as openSettings.
         */
        fun openSettingsHub(): NavDirections {
            return NavigationRoutes.settings()
        }

        /**
         * Uses the same ordersList builder as openOrderHistory.
         */
        fun openOrders(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        fun openRegistration(): NavDirections {
            return NavigationRoutes.openRegister()
        }

        /**
         * Unlike openLoginRedirect, this function has no default values, so callers must pass all
         * three arguments.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections {
            return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }

        /**
         * showBiometricPrompt defaults to true, so leaving it out calls
         * NavigationRoutes.login(redirectTo, loginTrigger, true); pass false explicitly to send
         * false.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections {
            return NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)
        }

        fun openCartScreen(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        fun openCheckout(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        /**
         * Both Boolean flags are passed on untouched; this function does not combine them or check
         * them against each other.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections {
            return NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        }

        /**
         * orderId and orderNumber are both Strings, so code that swaps them still compiles;
         * NavigationRoutes.order receives them in the order they are declared here.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }

        fun openPayments(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        /**
         * If only orderId is given, the call passes null for the payment status and request type
         * and false for both flags.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled,
            )
        }

        /**
         * orderPrice is a Float and is passed on without rounding, so any precision already lost
         * in the value reaches NavigationRoutes.orderTransfer.
         */
        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections {
            return NavigationRoutes.blikPayment(
                orderId,
                initialRoute,
            )
        }

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        /**
         * The builder is named dotpayTarget, not dotpayOptions; options and the target are passed
         * to it in that order.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        /**
         * Both Dotpay arguments default to null, so openDotpayPayment(orderId) calls the builder
         * with (orderId, null, null).
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        }

        fun openDeliveryOptions(): NavDirections {
            return NavigationRoutes.openDeliveryOptions()
        }

        /**
         * productData and requestingFragment go to NavigationRoutes.productCount without being
         * changed.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        /**
         * This is not openDefaultDataDialog: this one takes a DefaultDataType and a requester and
         * calls NavigationRoutes.defaultData, while the dialog version takes a DefaultDataRoute
         * and calls defaultDataRoute.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        fun openDeliveryInfo(): NavDirections {
            return NavigationRoutes.openDeliveryInfo()
        }

        /**
         * Returns the home page direction, the same as openHome.
         */
        fun openEvdaLia(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        /**
         * Gives the same result as openOrders, since both come from NavigationRoutes.ordersList().
         */
        fun openOrderHistory(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * openWebDocument builds NavigationRoutes.webPage from a raw url, whereas this function
         * passes a ready-made WebModelInitParams to NavigationRoutes.webModel.
         */
        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        /**
         * The four news functions call NavigationRoutes.news with different argument lists, so
         * Kotlin chooses the overload from the argument types; this one passes only newsId.
         */
        fun openNewsDetails(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        /**
         * Adds a NewsType after the id, which selects the two-argument news overload that takes
         * the id first.
         */
        fun openNewsByType(
            newsId: String,
            newsType: NewsType,
        ): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        /**
         * Passes the id, the type and websiteBaseUrl, which selects the three-argument overload;
         * the URL is passed on as given.
         */
        fun openNewsWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections {
            return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        /**
         * Leaves out the id and passes the type first, so the two-argument overload that starts
         * with NewsType is selected instead of the one that starts with the id.
         */
        fun openNewsTypeWebsite(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        fun openContact(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun openDescriptionDialog(
            description: String,
            name: String,
        ): NavDirections {
            return NavigationRoutes.descriptionDialog(description, name)
        }

        /**
         * initialBoxId is passed to NavigationRoutes.boxById without a range check, so zero or
         * negative ids reach the builder unchanged.
         */
        fun openBoxDetails(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId)
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin, requestTarget)
        }

        /**
         * commentId can be null but has no default value, so callers must write null explicitly;
         * isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.comments(productId, commentId, isHotShot)
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        /**
         * The reviews entry goes to NavigationRoutes.myComments(); reviews for a single product
         * are opened by openProductReviews, which takes a product id.
         */
        fun openReviews(): NavDirections {
            return NavigationRoutes.myComments()
        }

        fun openSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        /**
         * Returns the same wishlist direction as openWishlist.
         */
        fun openFavourites(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        fun openComparison(): NavDirections {
            return NavigationRoutes.comparator()
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.openSupport()
        }

        /**
         * The FAQ entry maps to NavigationRoutes.openHelp().
         */
        fun openFaq(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * Another mapping to the home page, the same as openHome.
         */
        fun openGuarantee(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * The parameters match InformationDrawerRoute.Information field for field, so that route's
         * values can be passed straight in; the month count is not range-checked.
         */
        fun openInsuranceInformation(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections {
            return NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths,
            )
        }

        fun openAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        /**
         * Only url is required; title and fileName default to null and showTabBar defaults to
         * true, so openWebDocument(url) calls the builder with (url, null, null, true).
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections {
            return NavigationRoutes.webPage(url, title, fileName, showTabBar)
        }

        /**
         * Accepts any ProductViewType; openProductDetails and openProductAccessories call the same
         * builder with a ProductViewType.Product wrapper.
         */
        fun openProducts(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }

        /**
         * This is not openProducts: it takes a ProductsViewType and calls
         * NavigationRoutes.products.
         */
        fun openProductsList(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        fun openProductGallery(productId: String): NavDirections {
            return NavigationRoutes.openProductGallery(productId)
        }

        /**
         * Wraps the id before calling the builder, so passing "123" sends
         * ProductViewType.Product("123").
         */
        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        /**
         * promotionCoupon can be null and is passed to NavigationRoutes.productCoupon as it is.
         */
        fun openPromotionCoupon(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        fun openProductDescription(productId: String): NavDirections {
            return NavigationRoutes.openProductDescription(productId)
        }

        /**
         * Calls NavigationRoutes.openProductSpecs, whose name differs from this function's.
         */
        fun openProductSpecification(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openProductDelivery(productId: String): NavDirections {
            return NavigationRoutes.productShipments(productId)
        }

        /**
         * listEventLocation, campaignId and experienceId can be null but have no defaults, so
         * every caller must supply all five arguments, using null where a value is missing.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections {
            return NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId,
            )
        }

        /**
         * For the same productId, this returns exactly the same direction as openProductDetails.
         */
        fun openProductAccessories(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        /**
         * Both texts are passed on as given; an empty string is not replaced here.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections {
            return NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)
        }

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        /**
         * questionProductId is separate from productBasicData; both are passed with questionData
         * and forHotShot in the order they are declared.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections {
            return NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot,
            )
        }

        /**
         * Takes the product values that openProductQuestion takes, except questionData and
         * forHotShot, with an AskOrAnswerViewType passed first.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(
                viewType,
                productBasicData,
                questionProductId,
            )
        }

        fun openProductReviews(productId: String): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        /**
         * Thanks to the defaults, openProductRating(id) calls productEvaluation(id, 0, false,
         * false); defaultRating is passed on without any bound applied.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.productEvaluation(
                productId,
                defaultRating,
                withCode,
                fromMyComments,
            )
        }
    }
}
