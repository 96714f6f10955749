/*
 * Turns requests from the notifications feature into navigation actions (NavDirections) that a
 * navigation controller can execute. Nearly every factory in the companion object hands its
 * arguments to NavigationRoutes and returns what that call yields. For those routes, the
 * destination and argument packing are defined there. The notifications drawer is the exception:
 * its direction is a private data class here that supplies its own action id and packs its single
 * argument into a Bundle on demand. The factories hold no state, so they can be called in any
 * order. Several differently named factories resolve to the same NavigationRoutes call.
 */
package pl.velvirix.ui.feature.notifications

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
import pl.velvirix.ui.feature.notifications.dialogs.NotificationsDialogRoutes
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

/**
 * The private constructor means the class is never instantiated; callers reach the routes only
 * through the companion object, as in NotificationsRoutes.openCart().
 */
class NotificationsRoutes private constructor() {

    /**
     * Direction for the notifications drawer host. As a data class, two instances with equal
     * initialRoute values compare equal and share a hash code. Being private, it can only be
     * obtained through openNotificationsDrawer.
     */
    private data class OpenNotificationsDrawerRouterHostFragment(
        val initialRoute: NotificationsDialogRoutes,
    ) : NavDirections {

        /**
         * Fixed action id from the generated R class. The navigation graph has to define an action
         * with this id that is reachable from the current destination, or navigating with this
         * direction fails at runtime.
         */
        override val actionId: Int = R.id.openNotificationsDrawerRouterHostFragment

        /**
         * Computed on every read, so each access builds a fresh Bundle. Changes a caller makes to
         * one returned Bundle do not carry over to later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared class NotificationsDialogRoutes, not at the
                // runtime object, so every instance takes the same branch. Parcelable is tried
                // first, so a type implementing both interfaces is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(NotificationsDialogRoutes::class.java)) {
                    // The value is stored under the key "initialRoute"; whatever reads the
                    // arguments must use that exact string to get it back.
                    result.putParcelable("initialRoute", this.initialRoute as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NotificationsDialogRoutes::class.java)) {
                    // Kotlin and Java enums extend java.lang.Enum, which implements Serializable,
                    // so an enum type lands in this branch. That is how the enum case named in the
                    // message below is covered without a check of its own.
                    result.putSerializable("initialRoute", this.initialRoute as Serializable)
                } else {
                    // This exception is raised only when arguments is read, not when
                    // openNotificationsDrawer constructs the direction, so a bad type shows up at
                    // navigation time.
                    throw UnsupportedOperationException(NotificationsDialogRoutes::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    // Apart from the notifications drawer, every route forwards to the shared navigation routes.
    companion object {

        /**
         * Same target as openHomeScreen: both return NavigationRoutes.openMainScreen(), so landing
         * and home requests reach one destination.
         */
        fun openLanding(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        fun openHomeScreen(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        /**
         * Description comes first and name second, both here and in the forwarded call. Both are
         * plain Strings, so swapping them at a call site still compiles.
         */
        fun openFeedback(
            description: String,
            name: String,
        ): NavDirections {
            return NavigationRoutes.descriptionDialog(description, name)
        }

        /**
         * searchInputTransitionData defaults to null, so callers without a transition can omit it;
         * the four values are forwarded positionally in the same order.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections {
            return NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)
        }

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute)
        }

        /**
         * The cart request is served by the basket route.
         */
        fun openCart(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        fun openSendRecommendations(
            data: SendEmailRecommendationsData,
        ): NavDirections {
            return NavigationRoutes.emailRecommendations(data)
        }

        fun openOrders(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        fun openWishlist(): NavDirections {
            return NavigationRoutes.openWishlist()
        }

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute)
        }

        fun openShoppingList(
            shoppingListId: String,
        ): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId)
        }

        /**
         * producerWarrantyLengthMonths is an Int passed unchanged, so 24 stays 24; no range check
         * is made here.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections {
            return NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)
        }

        fun openDeliveryOptions(): NavDirections {
            return NavigationRoutes.openDeliveryOptions()
        }

        /**
         * The account request maps to the profile route.
         */
        fun openAccount(): NavDirections {
            return NavigationRoutes.profile()
        }

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute)
        }

        fun openPayments(): NavDirections {
            return NavigationRoutes.openPayments()
        }

        /**
         * Both payment extras default to null, so openDotpayPayment("id") forwards the order id
         * followed by two nulls.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(orderId, dotpayPaymentOptions, dotpayPaymentStatus)
        }

        /**
         * Arguments are forwarded by name, so the binding survives a reordering of
         * NavigationRoutes.login's parameters. showBiometricPrompt is true unless the caller
         * passes false.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections {
            return NavigationRoutes.login(
                redirectTo = redirectTo,
                loginTrigger = loginTrigger,
                showBiometricPrompt = showBiometricPrompt,
            )
        }

        fun openOrderTransfer(
            orderPrice: Float,
            orderTransferTitle: String,
        ): NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)
        }

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections {
            return NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)
        }

        fun openCategory(
            categoryId: String
        ): NavDirections {
            return NavigationRoutes.category(categoryId)
        }

        fun openCompare(): NavDirections {
            return NavigationRoutes.comparator()
        }

        fun openWebPage(
            initParams: WebModelInitParams,
        ): NavDirections {
            return NavigationRoutes.webModel(initParams)
        }

        /**
         * Goes through NavigationRoutes.notifications(), so unlike openNotificationsDrawer it uses
         * the shared routes' own action and argument packing.
         */
        fun openNotificationsList(): NavDirections {
            return NavigationRoutes.notifications()
        }

        /**
         * The four news factories call overloads of NavigationRoutes.news with different parameter
         * lists: id only; id and type; id, type and base URL; type and base URL. Kotlin chooses
         * the overload from the argument types at compile time.
         */
        fun openNews(
            newsId: String,
        ): NavDirections {
            return NavigationRoutes.news(newsId)
        }

        fun openNewsDetails(
            newsId: String,
            newsType: NewsType,
        ): NavDirections {
            return NavigationRoutes.news(newsId, newsType)
        }

        fun openNewsArticle(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections {
            return NavigationRoutes.news(newsId, newsType, websiteBaseUrl)
        }

        fun openNewsList(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections {
            return NavigationRoutes.news(newsType, websiteBaseUrl)
        }

        /**
         * Same target as openLegal; both return NavigationRoutes.openTermsOfService().
         */
        fun openRegulations(): NavDirections {
            return NavigationRoutes.openTermsOfService()
        }

        fun openPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        fun openNotificationsDrawer(
            initialRoute: NotificationsDialogRoutes,
        ): NavDirections {
            // This is the only route built locally rather than forwarded to
            // NavigationRoutes. Its argument packing is therefore defined by the private
            // class above.
            return OpenNotificationsDrawerRouterHostFragment(initialRoute)
        }

        fun openBoxes(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * The id is passed by name as initialBoxId, while openBoxes above takes no argument at
         * all.
         */
        fun openBoxById(
            initialBoxId: Int,
        ): NavDirections {
            return NavigationRoutes.boxById(initialBoxId = initialBoxId)
        }

        /**
         * The four extras default to null, null, false and false. openDotpayStatus("id") therefore
         * forwards only the order id with those values, each passed by name to dotpayRequest.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled,
            )
        }

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.order(orderId, orderNumber)
        }

        /**
         * Calls NavigationRoutes.openTerms(), a different function from the openTermsOfService
         * used by openRegulations and openLegal.
         */
        fun openTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.openSupport()
        }

        /**
         * Same target as openContactForm; both return NavigationRoutes.contact().
         */
        fun openContact(): NavDirections {
            return NavigationRoutes.contact()
        }

        /**
         * With only a url given, title and fileName go as null and showTabBar as true; all four
         * are forwarded positionally.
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
         * The default rating is 0 and both flags are false, so openProductReview("p") forwards
         * ("p", 0, false, false).
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.productEvaluation(
                productId, defaultRating, withCode, fromMyComments
            )
        }

        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections {
            return NavigationRoutes.product(viewType, listEventLocation)
        }

        /**
         * promotionCoupon is nullable but has no default, so every caller must pass it explicitly,
         * even when it is null.
         */
        fun openPromotion(
            productId: String,
            promotionCoupon: String?,
        ): NavDirections {
            return NavigationRoutes.productCoupon(productId, promotionCoupon)
        }

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute)
        }

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections {
            return NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)
        }

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections {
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
         * openHelp, openFaq, openReturns and openWarranty all return NavigationRoutes.openHelp(),
         * so these four requests share one destination.
         */
        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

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
         * openProductDetails, openProductSpecs and openProductDetailsById all forward the same id
         * to NavigationRoutes.openProductSpecs; openProductDescription uses a separate route.
         */
        fun openProductDetails(
            productId: String,
        ): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openCategories(
            screenContent: CategoriesScreenContent,
        ): NavDirections {
            return NavigationRoutes.categories(screenContent)
        }

        fun openProductSpecs(
            productId: String,
        ): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openPhotoViewer(
            photoUrl: String,
        ): NavDirections {
            return NavigationRoutes.photo(photoUrl)
        }

        /**
         * commentId is nullable with no default. isHotShot defaults to false and, unlike the other
         * two arguments, is passed by name.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections {
            return NavigationRoutes.comments(productId, commentId, isHotShot = isHotShot)
        }

        /**
         * The sitemap request maps to the delivery points map route.
         */
        fun openSitemap(): NavDirections {
            return NavigationRoutes.deliveryPointsMap()
        }

        fun openContactForm(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections {
            return NavigationRoutes.productPhoto(productId, initialPhotoUrl)
        }

        fun openCheckoutSummary(): NavDirections {
            return NavigationRoutes.openCheckout()
        }

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.productCount(productData, requestingFragment)
        }

        fun openLegal(): NavDirections {
            return NavigationRoutes.openTermsOfService()
        }

        /**
         * Wraps the id in ProductViewType.Product and calls NavigationRoutes.product without a
         * list event location, so whatever that function declares for its second parameter
         * applies.
         */
        fun openProductVariantSelection(
            productId: String,
        ): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        /**
         * Sales info maps to the promotions route.
         */
        fun openSalesInfo(): NavDirections {
            return NavigationRoutes.promotions()
        }

        fun openProductDetailsById(
            productId: String,
        ): NavDirections {
            return NavigationRoutes.openProductSpecs(productId)
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType, requestingFragment)
        }

        /**
         * Same target as openProductRatings; both forward the id to
         * NavigationRoutes.openProductReviews.
         */
        fun openProductReviews(productId: String): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        /**
         * Separate from openDefaultData. This one forwards a DefaultDataRoute to defaultDataRoute;
         * openDefaultData forwards a type and a requesting fragment to defaultData.
         */
        fun openDefaultDataRoute(
            initialRoute: DefaultDataRoute,
        ): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute)
        }

        fun openSettingsMenu(): NavDirections {
            return NavigationRoutes.settings()
        }

        fun openAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        /**
         * All five values are passed by name. listEventLocation, campaignId and experienceId are
         * nullable but have no defaults, so every caller must supply them, even when they are
         * null.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?,
        ): NavDirections {
            return NavigationRoutes.productInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId,
            )
        }

        fun openFaq(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openProductRatings(
            productId: String,
        ): NavDirections {
            return NavigationRoutes.openProductReviews(productId)
        }

        fun openDepartment(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId, requestingFragment)
        }

        fun openProductDescription(
            productId: String,
        ): NavDirections {
            return NavigationRoutes.openProductDescription(productId)
        }

        fun openDepartments(
            requestingFragment: DepartmentListRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.departmentList(requestingFragment)
        }

        /**
         * initialRouteData is the nested ProductVariantsRoutes.ProductVariants.Data type, not the
         * ProductVariantsRoutes type used by the import.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData, requestingFragment)
        }

        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections {
            return NavigationRoutes.departmentHours(departmentName, openingHours)
        }

        /**
         * Uses NavigationRoutes.products with a ProductsViewType, while openProductList uses
         * NavigationRoutes.product with a ProductViewType; the two names differ by a single
         * letter.
         */
        fun openProductsList(
            viewType: ProductsViewType,
        ): NavDirections {
            return NavigationRoutes.products(viewType)
        }

        /**
         * Goes to dotpayTarget, while openDotpayStatus goes to dotpayRequest, so the factory names
         * do not line up with the route names they call.
         */
        fun openDotpayRequest(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)
        }

        /**
         * The payment methods request maps to the payment help route.
         */
        fun openPaymentMethods(): NavDirections {
            return NavigationRoutes.openPaymentHelp()
        }

        fun openDeliveryInfo(): NavDirections {
            return NavigationRoutes.openDeliveryInfo()
        }

        fun openReturns(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openWarranty(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * Differs from openLogin in three ways: it routes through loginBack, takes an
         * OnLoginBackTo instead of a RedirectTo, and has no defaults. All three arguments are
         * forwarded positionally.
         */
        fun openLoginWithCallback(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections {
            return NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)
        }
    }
}
