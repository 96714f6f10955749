/*
 * Builds the navigation directions that the Dotpay payment screen can issue, so callers never
 * handle the graph's action ids or argument keys directly. Nearly every factory method passes its
 * parameters unchanged to the matching NavigationRoutes builder and returns the result. The
 * thank-you route is built here instead, as a private NavDirections whose Bundle is filled each
 * time it is read. No state is held: each call returns a new directions object, which a
 * NavController consumes through its actionId and arguments, and several methods share one target.
 */
package pl.velvirix.ui.feature.dotpay

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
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
 * The private constructor leaves the companion Factory as the only way to use this type, and no
 * instance of it is ever created.
 */
class DotpayRoutes private constructor() {

    /**
     * Being private, callers see it only as the NavDirections returned by openThankYou. As a data
     * class, two instances with equal order id, options and status compare equal.
     */
    private data class OpenThankYou(
        val orderId: String,
        val dotpayPaymentOptions: DotpayPaymentOptions? = null,
        val dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ) : NavDirections {
        /**
         * This computed getter builds a new Bundle on every read from the constructor properties.
         * For example, openThankYou("42") yields orderId "42" and both payment keys mapped to
         * null, provided each type passes one of the checks below.
         */
        override val arguments: Bundle
            get() =
                Bundle().apply {
                    // These key strings must match the argument names the thank-you destination
                    // reads; renaming either side drops the value without any error here.
                    putString("orderId", orderId)

                    // The check runs on the declared class, not on the value, so it gives the same
                    // answer on every read, even when the option is null. Parcelable is tested
                    // first, so a type implementing both interfaces is stored with putParcelable.
                    // If the type implements neither, no entry is written under this key, unlike a
                    // null value, where the key exists and maps to null.
                    if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                        putParcelable(
                            "dotpayPaymentOptions",
                            dotpayPaymentOptions
                        )
                    } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                        // The cast is reached only after the class passed the Serializable check,
                        // and a null value casts to null without error.
                        putSerializable(
                            "dotpayPaymentOptions",
                            dotpayPaymentOptions as Serializable?
                        )
                    }

                    // This follows the same rule as the options: a class-level check, Parcelable
                    // before Serializable, and the key left out when neither applies.
                    if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                        putParcelable(
                            "dotpayPaymentStatus",
                            dotpayPaymentStatus
                        )
                    } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                        putSerializable(
                            "dotpayPaymentStatus",
                            dotpayPaymentStatus as Serializable?
                        )
                    }

                }
        /**
         * A NavController resolves this action id from the current destination, so the action must
         * be reachable from whichever destination navigates with these directions; otherwise
         * NavController throws.
         */
        override val actionId: Int = R.id.openThankYou
    }

    // Directions reachable from the Dotpay screen; all but the thank-you route delegate to the global graph.
    companion object Factory {

        /**
         * Opens a single product by wrapping its id in ProductViewType.Product, the same view type
         * openProductList accepts in its general form.
         */
        fun openProductDetails(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * The optional transition data defaults to null, and all four values pass through in the
         * same order.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(
                query,
                groupId,
                requestingFragment,
                searchInputTransitionData
            )

        fun openFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openHome(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openPhoto(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openProductGallery(productId: String): NavDirections =
            NavigationRoutes.openProductGallery(productId)

        fun openBasket(): NavDirections =
            NavigationRoutes.openBasket()

        fun openProductPhotos(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        /**
         * All four values, including the hot-shot flag, go to productQuestion in the order
         * received.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections =
            NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot
            )


        /**
         * openOtherStores, openStore and openStores all call NavigationRoutes.openStores, so they
         * produce the same directions.
         */
        fun openOtherStores(): NavDirections =
            NavigationRoutes.openStores()

        /**
         * Tells the login screen where to return, what triggered it and whether a redirection
         * result is allowed. openLoginRedirect differs: it goes through NavigationRoutes.login
         * with a redirect target and a biometric flag.
         */
        fun openLoginForResult(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections =
            NavigationRoutes.loginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult
            )

        fun openCompare(): NavDirections =
            NavigationRoutes.comparator()

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)


        fun openProductSpecs(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        /**
         * Shares the promotions target with openPromotions.
         */
        fun openOffers(): NavDirections =
            NavigationRoutes.promotions()

        /**
         * Returns the same home-page directions as openHome, openBrowser, openChangePassword and
         * openMyStuff.
         */
        fun openRewards(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * listEventLocation defaults to null, so callers without an analytics location can pass
         * only the view type.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * Builds exactly the directions that openProductDetails builds for the same id; no other
         * argument is passed.
         */
        fun openProductInstallments(productId: String): NavDirections =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        /**
         * The availability text and tooltip are passed on as given; nothing is formatted here.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            NavigationRoutes.productAvailability(
                productId,
                availabilityText,
                availabilityTooltip
            )

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        /**
         * Forwards to productInBox. The event location, campaign id and experience id are nullable
         * and are passed as received.
         */
        fun openProductFromList(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections =
            NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId
            )

        /**
         * isHotShot defaults to false and commentId may be null; both go unchanged to the comments
         * route.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        fun openProductOffers(productId: String): NavDirections =
            NavigationRoutes.openProductOffers(productId)

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        fun openPromotions(): NavDirections =
            NavigationRoutes.promotions()

        fun openStore(): NavDirections =
            NavigationRoutes.openStores()

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openProductDelivery(productId: String): NavDirections =
            NavigationRoutes.productShipments(productId)

        /**
         * No return type is declared, so it is whatever NavigationRoutes.openDeliveryInfo returns.
         * The same holds for the other expression-bodied methods here without an explicit type.
         */
        fun openDeliveryInfo() =
            NavigationRoutes.openDeliveryInfo()

        /**
         * The defaults are rating 0, no code and not from the user's own comments. For example,
         * openProductReview("7") forwards ("7", 0, false, false).
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ) =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        fun openProductReviews(productId: String) =
            NavigationRoutes.openProductReviews(productId)

        fun openAddToBasket(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        fun openStores() =
            NavigationRoutes.openStores()

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        fun openProductsList(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        /**
         * Four news overloads are picked by argument list: id only, id with type, id with type and
         * base URL, and type with base URL for a list.
         */
        fun openNews(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun openNewsItem(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openNewsItemWeb(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openAbout() =
            NavigationRoutes.openAbout()

        fun openHelp() =
            NavigationRoutes.openHelp()

        fun openContact() =
            NavigationRoutes.contact()

        fun openPrivacy() =
            NavigationRoutes.openPrivacy()

        fun openRegulations() =
            NavigationRoutes.openTermsOfService()

        /**
         * Forwards to the delivery points map route.
         */
        fun openSitemap() =
            NavigationRoutes.deliveryPointsMap()

        /**
         * The defaults are no title, no file name and the tab bar shown.
         */
        fun openWebPageFile(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        fun openBrowser(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openChangePassword(): NavDirections =
            NavigationRoutes.openHomePage()

        fun openAccountSettings(): NavDirections =
            NavigationRoutes.openAccountSettings()

        fun openOrders(): NavDirections =
            NavigationRoutes.ordersList()

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openProfile(): NavDirections =
            NavigationRoutes.profile()

        /**
         * The warranty length in months is forwarded as a plain Int; no range check happens here.
         */
        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections =
            NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        fun openCheckout(): NavDirections =
            NavigationRoutes.openCheckout()

        /**
         * The price is a Float and passes unchanged to orderTransfer; no rounding or formatting
         * happens here.
         */
        fun openPaymentTransfer(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        fun openDescription(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        fun openMain() =
            NavigationRoutes.openMainScreen()

        /**
         * Forwards the consent data, whether to log out when consents stay unaccepted, and whether
         * an account is connected.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected
            )

        /**
         * showBiometricPrompt defaults to true, so callers must opt out of the prompt explicitly.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * Only orderId is required. Status and request type default to null and both flags default
         * to false, so openDotpayRequest("9") forwards ("9", null, null, false, false).
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections =
            NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled,
            )

        fun openMyStuff(): NavDirections =
            NavigationRoutes.openHomePage()

        /**
         * Starts a Dotpay payment through the global dotpayTarget route, using the given options
         * and request target.
         */
        fun openDotpayPayment(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * Opens the BLIK payment dialog for the order at the given initial route.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * The box id is an Int here, unlike the String ids taken by the other routes.
         */
        fun openBox(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        fun openDepartmentHours(departmentName: String, openingHours: String) =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * This is the only factory here that uses a locally defined action. Options and status
         * default to null and then appear as null entries in the arguments Bundle.
         */
        fun openThankYou(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            OpenThankYou(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openPaymentMethods(): NavDirections =
            NavigationRoutes.openPayments()

        fun openSettings() =
            NavigationRoutes.settings()

    }
}
