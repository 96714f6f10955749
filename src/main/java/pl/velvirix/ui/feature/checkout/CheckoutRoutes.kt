/*
 * Collects the navigation targets the checkout feature can open. They sit behind a companion
 * object whose functions each return a NavDirections for the caller to hand to navigation. Most
 * functions only forward their arguments to NavigationRoutes. The rest build one of the private
 * data classes declared here, which pair a fixed R.id action with a Bundle of arguments. That
 * Bundle is created anew on every read of arguments, so the directions objects share no state and
 * need no call order. Typed arguments are stored as Parcelable or Serializable after a runtime
 * class check, and for the non-null ones an unsupported type throws only when the Bundle is built,
 * not when the directions are created.
 */
package pl.velvirix.ui.feature.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_service.model.ShipmentGroupType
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
import pl.velvirix.ui.feature.checkout.additional_services.addition.model.ProductInfo
import pl.velvirix.ui.feature.checkout.payment.order_pickup.OrderPickupType
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType
import pl.velvirix.ui.feature.default_data.dialogs.DefaultDataRoute
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData

/**
 * The private constructor means no instance is ever made; callers reach every route through the
 * companion functions.
 */
class CheckoutRoutes private constructor() {

    /**
     * Carries one productId to the insurance destination; being a data class, two instances with
     * the same productId compare equal and share a hash code.
     */
    private data class OpenInsuranceFragment(
        val productId: String,
    ) : NavDirections {
        /**
         * Initialised per instance, but always to the same R.id value, so every instance fires the
         * same navigation action.
         */
        override val actionId = R.id.openInsuranceFragment

        /**
         * The custom getter builds a fresh Bundle on every read, so editing a Bundle taken from
         * one read never changes what a later read returns.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The receiving side must read the value back under this exact key string, so
                // renaming the key here alone breaks the hand-off.
                putString("productId", productId)
            }
    }

    /**
     * Same shape as OpenInsuranceFragment: one non-null String stored under a fixed key, here the
     * promotion code for the drawer host.
     */
    private data class OpenPromotionCodeDrawerRouterHostFragment(
        val promotionCode: String,
    ) : NavDirections {
        /**
         * Together with the key below, this R.id is the whole contract with the destination; the
         * code itself does no other validation.
         */
        override val actionId = R.id.openPromotionCodeDrawerRouterHostFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("promotionCode", promotionCode)
            }
    }

    /**
     * Wraps an OrderPickupType whose serialisation method is chosen at runtime rather than fixed
     * at compile time.
     */
    private data class OpenOrderPickupRouterHostFragment(
        val orderPickupType: OrderPickupType,
    ) : NavDirections {
        override val actionId = R.id.openOrderPickupRouterHostFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The test looks at the declared class, not the value, and Parcelable is tried
                // first, so a type implementing both interfaces is always written with
                // putParcelable. A Kotlin enum that is not Parcelable still passes the second
                // test, since every enum is Serializable through java.lang.Enum.
                if (Parcelable::class.java.isAssignableFrom(OrderPickupType::class.java)) {
                    // The cast cannot fail here, because the class check just above proved that
                    // OrderPickupType implements Parcelable.
                    putParcelable("orderPickupType", orderPickupType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderPickupType::class.java)) {
                    putSerializable("orderPickupType", orderPickupType as Serializable)
                } else {
                    // Reached only when the type is neither Parcelable nor Serializable; the
                    // exception rises whenever arguments is read, typically at navigation time,
                    // not when openOrderPickup returns.
                    throw UnsupportedOperationException(
                        OrderPickupType::class.java.name +
                            " must implement Parcelable or Serializable or must " +
                            "be an Enum."
                    )
                }
            }
    }

    /**
     * Stores FillInsuranceDataType under the same key and with the same branch order as
     * OpenAccountNumberCreatedInfoRouterHostFragment; the two differ only in their action id.
     */
    private data class OpenFillInsuranceDataRouterHostFragment(
        val fillInsuranceDataType: FillInsuranceDataType,
    ) : NavDirections {
        override val actionId = R.id.openFillInsuranceDataRouterHostFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // Same Parcelable-then-Serializable order as elsewhere in this file; an
                // unsupported type throws from this getter on every read.
                if (Parcelable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
                    putParcelable("fillInsuranceDataType", fillInsuranceDataType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
                    putSerializable("fillInsuranceDataType", fillInsuranceDataType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FillInsuranceDataType::class.java.name +
                            " must implement Parcelable or Serializable or must " +
                            "be an Enum."
                    )
                }
            }
    }

    /**
     * Passes only additionId, under the same key OpenAdditionFragment uses, so both destinations
     * can read the id identically.
     */
    private data class OpenAdditionDescriptionRouterHostFragment(
        val additionId: String,
    ) : NavDirections {
        override val actionId = R.id.openAdditionDescriptionRouterHostFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("additionId", additionId)
            }
    }

    /**
     * Carries two values: the postCode string first, then the shipment group type through the same
     * runtime type check as the other typed arguments.
     */
    private data class OpenDeliveryDays(
        val postCode: String,
        val shipmentGroupType: ShipmentGroupType,
    ) : NavDirections {
        override val actionId = R.id.openDeliveryDays

        override val arguments: Bundle
            get() = Bundle().apply {
                // Written before the type check, so if the check throws, the partly filled Bundle
                // is discarded and the caller never receives it.
                putString("postCode", postCode)
                if (Parcelable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
                    putParcelable("shipmentGroupType", shipmentGroupType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
                    putSerializable("shipmentGroupType", shipmentGroupType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ShipmentGroupType::class.java.name +
                            " must implement Parcelable or Serializable or must " +
                            "be an Enum."
                    )
                }
            }
    }

    /**
     * The default of false here and the default in openSelectBank are separate; changing one does
     * not change the other.
     */
    private data class OpenSelectBankFragment(
        val isChangingPaymentMethod: Boolean = false,
    ) : NavDirections {
        override val actionId = R.id.openSelectBankFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The flag is always written, even when false, so the key is present in every
                // Bundle this class builds.
                putBoolean("isChangingPaymentMethod", isChangingPaymentMethod)
            }
    }

    /**
     * initialDepartmentId may be null; putString accepts null, so the key is then present with a
     * null value rather than absent.
     */
    private data class OpenAddDepartment(
        val initialDepartmentId: String?,
    ) : NavDirections {
        override val actionId = R.id.openAddDepartment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("initialDepartmentId", initialDepartmentId)
            }
    }

    /**
     * Unlike the other typed routes, the two payment values are optional, and this class has no
     * throwing branch for an unsupported type.
     */
    private data class OpenThankYou(
        val orderId: String,
        val dotpayPaymentOptions: DotpayPaymentOptions? = null,
        val dotpayPaymentStatus: DotpayPaymentStatus? = null,
    ) : NavDirections {
        override val actionId = R.id.openThankYou

        override val arguments: Bundle
            get() = Bundle().apply {
                // orderId is the only required argument; the two payment values default to null.
                putString("orderId", orderId)
                // A null dotpayPaymentOptions casts to a null Parcelable? or Serializable? and is
                // stored under the key as null. If the type matches neither interface, the key is
                // left out instead of raising an error.
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    putParcelable("dotpayPaymentOptions", dotpayPaymentOptions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
                    putSerializable("dotpayPaymentOptions", dotpayPaymentOptions as Serializable?)
                }
                // Checked independently of the options above, so each value may take a different
                // branch and either may be absent.
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                    putParcelable("dotpayPaymentStatus", dotpayPaymentStatus as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                    putSerializable("dotpayPaymentStatus", dotpayPaymentStatus as Serializable?)
                }
            }
    }

    /**
     * Same argument and key as OpenAddDepartment, including the null case, but bound to a
     * different action id.
     */
    private data class OpenUserDefaultsDepartments(
        val initialDepartmentId: String?,
    ) : NavDirections {
        override val actionId = R.id.openUserDefaultsDepartments

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("initialDepartmentId", initialDepartmentId)
            }
    }

    /**
     * Identical Bundle layout to OpenFillInsuranceDataRouterHostFragment; only actionId tells the
     * two apart.
     */
    private data class OpenAccountNumberCreatedInfoRouterHostFragment(
        val fillInsuranceDataType: FillInsuranceDataType,
    ) : NavDirections {
        override val actionId = R.id.openAccountNumberCreatedInfoRouterHostFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
                    putParcelable("fillInsuranceDataType", fillInsuranceDataType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
                    putSerializable("fillInsuranceDataType", fillInsuranceDataType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FillInsuranceDataType::class.java.name +
                            " must implement Parcelable or Serializable or must " +
                            "be an Enum."
                    )
                }
            }
    }

    /**
     * Combines two Strings with a ProductInfo. selectedOptionId may be null and is then stored
     * under its key as null.
     */
    private data class OpenAdditionFragment(
        val additionId: String,
        val selectedOptionId: String?,
        val productInfo: ProductInfo,
    ) : NavDirections {
        override val actionId = R.id.openAdditionFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The two String values are written before the ProductInfo check, so a throw there
                // loses them along with the rest of the Bundle.
                putString("additionId", additionId)
                putString("selectedOptionId", selectedOptionId)
                if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
                    putParcelable("productInfo", productInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
                    putSerializable("productInfo", productInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ProductInfo::class.java.name +
                            " must implement Parcelable or Serializable or must " +
                            "be an Enum."
                    )
                }
            }
    }

    /**
     * initialComment must be non-null, but an empty string is passed through unchanged.
     */
    private data class OpenBasketCommentRouterHost(
        val initialComment: String,
    ) : NavDirections {
        override val actionId = R.id.openBasketCommentRouterHost

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("initialComment", initialComment)
            }
    }

    /**
     * Passes a productId under the same key name that OpenInsuranceFragment uses, though to a
     * different action.
     */
    private data class OpenBasketRelatedProductsRouterHost(
        val productId: String,
    ) : NavDirections {
        override val actionId = R.id.openBasketRelatedProductsRouterHost

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("productId", productId)
            }
    }

    /**
     * The functions here fall into two groups. Most forward their arguments unchanged to
     * NavigationRoutes. A smaller set construct the private classes above, or an
     * ActionOnlyNavDirections, and keep no state.
     */
    companion object {
        /**
         * The Float price and the title string are forwarded unchanged; no formatting or range
         * check happens here.
         */
        fun openTransferTitle(orderPrice: Float, orderTransferTitle: String): NavDirections =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * showBiometricPrompt defaults to true, so callers that omit it get the prompt enabled.
         */
        fun openLoginRedirect(redirectTo: RedirectTo, loginTrigger: LoginTrigger, showBiometricPrompt: Boolean = true): NavDirections =
            NavigationRoutes.login(redirectTo, loginTrigger, showBiometricPrompt)

        fun openOrderHistory(): NavDirections =
            NavigationRoutes.ordersList()

        fun openBoxDetails(initialBoxId: Int): NavDirections =
            NavigationRoutes.boxById(initialBoxId)

        fun openProductStock(productId: String): NavDirections =
            NavigationRoutes.productAvailabilityInDepartments(productId)

        fun openSearchHistory(): NavDirections =
            NavigationRoutes.openSearchHistory()

        fun openCategoriesScreen(screenContent: CategoriesScreenContent): NavDirections =
            NavigationRoutes.categories(screenContent)

        fun openCategory(categoryId: String): NavDirections =
            NavigationRoutes.category(categoryId)

        /**
         * searchInputTransitionData defaults to null; the other three arguments are required and
         * forwarded in the same order.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections =
            NavigationRoutes.search(query, groupId, requestingFragment, searchInputTransitionData)

        fun openMainMenu(): NavDirections =
            NavigationRoutes.openMainMenu()

        fun openNotifications(): NavDirections =
            NavigationRoutes.notifications()

        /**
         * listEventLocation defaults to null when a caller has no analytics location to report.
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null): NavDirections =
            NavigationRoutes.product(viewType, listEventLocation)

        fun openShoppingList(shoppingListId: String): NavDirections =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openAccountSettings(): NavDirections =
            NavigationRoutes.openAccountSettings()

        fun openLoyaltyProgram(): NavDirections =
            NavigationRoutes.openLoyaltyProgram()

        fun openWishlist(): NavDirections =
            NavigationRoutes.openWishlist()

        fun openWebPage(initParams: WebModelInitParams): NavDirections =
            NavigationRoutes.webModel(initParams)

        /**
         * openNewsByType, openNewsList, openNewsWebsite and openNewsDetails all call
         * NavigationRoutes.news, and Kotlin picks the overload from the number and types of the
         * arguments.
         */
        fun openNewsByType(newsId: String, newsType: NewsType): NavDirections =
            NavigationRoutes.news(newsId, newsType)

        fun openHelpCenter(): NavDirections =
            NavigationRoutes.openHelp()

        /**
         * Forwards the type and base URL without a news id.
         */
        fun openNewsList(newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        /**
         * The three-argument form: a news id, its type and a base URL.
         */
        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String): NavDirections =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * The single-argument form, carrying only the news id.
         */
        fun openNewsDetails(newsId: String): NavDirections =
            NavigationRoutes.news(newsId)

        fun openSettings(): NavDirections =
            NavigationRoutes.settings()

        fun openSupport(): NavDirections =
            NavigationRoutes.openSupport()

        fun openProductPhoto(productId: String, initialPhotoUrl: String): NavDirections =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections =
            NavigationRoutes.productQuestion(productBasicData, questionData, questionProductId, forHotShot)

        fun openProductDetailsInfo(productId: String): NavDirections =
            NavigationRoutes.openProductDetailsInfo(productId)

        fun openProductDescription(productId: String): NavDirections =
            NavigationRoutes.openProductDescription(productId)

        fun openProductSpecification(productId: String): NavDirections =
            NavigationRoutes.openProductSpecs(productId)

        fun openProductQuestionsList(): NavDirections =
            NavigationRoutes.openProductQuestionsList()

        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * Calls the same NavigationRoutes function as openProductComments, so for one productId
         * the two factories go to the same route.
         */
        fun openProductRatings(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        /**
         * The defaults of 0 and false are applied here before forwarding, so
         * NavigationRoutes.productEvaluation always receives all four values.
         */
        fun openProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections =
            NavigationRoutes.productEvaluation(productId, defaultRating, withCode, fromMyComments)

        /**
         * commentId may be null and isHotShot defaults to false; both are forwarded as given.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false): NavDirections =
            NavigationRoutes.comments(productId, commentId, isHotShot)

        /**
         * Uses the same call as openProductRatings above.
         */
        fun openProductComments(productId: String): NavDirections =
            NavigationRoutes.openProductReviews(productId)

        fun openTermsOfService(): NavDirections =
            NavigationRoutes.openTermsOfService()

        fun openPrivacyPolicy(): NavDirections =
            NavigationRoutes.openPrivacyPolicy()

        fun openNewsletterDescriptionDialog(): NavDirections =
            NavigationRoutes.openNewsletterDescriptionDialog()

        fun openPaymentHelp(): NavDirections =
            NavigationRoutes.openPaymentHelp()

        fun openDeliveryInfo(): NavDirections =
            NavigationRoutes.openDeliveryInfo()

        fun openInstallmentInfo(): NavDirections =
            NavigationRoutes.openInstallmentInfo()

        /**
         * All three arguments are required; allowRedirectionResult has no default, unlike
         * showBiometricPrompt in openLoginRedirect.
         */
        fun openLoginForm(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean): NavDirections =
            NavigationRoutes.loginBack(onLoginBackTo, loginTrigger, allowRedirectionResult)

        fun openServerConnectionError(): NavDirections =
            NavigationRoutes.openServerConnectionError()

        fun openProductQuestionsError(): NavDirections =
            NavigationRoutes.openProductQuestionsError()

        fun openProductSellerError(): NavDirections =
            NavigationRoutes.openProductSellerError()

        fun openAddAddress(): NavDirections =
            NavigationRoutes.openAddAddress()

        fun openAddressList(): NavDirections =
            NavigationRoutes.openAddressList()

        fun openNewsletterSelector(): NavDirections =
            NavigationRoutes.openNewsletterSelector()

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment): NavDirections =
            NavigationRoutes.departmentList(requestingFragment)

        /**
         * Pairs an order id with the initial BLIK dialog route.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute): NavDirections =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * Forwards the payment options with the request target.
         */
        fun openDotpayRequest(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget): NavDirections =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        /**
         * The four optional values default to null or false, then go to dotpayRequest by position.
         * Reordering the parameters of either function without the other would swap values of
         * matching types, such as the two Booleans.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections = NavigationRoutes.dotpayRequest(
            orderId,
            dotpayPaymentStatus,
            dotpayRequestType,
            fromPayByLink,
            tPayCancelled
        )

        /**
         * Builds the local OpenAdditionDescriptionRouterHostFragment instead of delegating to
         * NavigationRoutes.
         */
        fun openAdditionDescription(additionId: String): NavDirections =
            OpenAdditionDescriptionRouterHostFragment(additionId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openCouponHelp(): NavDirections =
            NavigationRoutes.openCouponHelp()

        fun openPromoBanner(): NavDirections =
            NavigationRoutes.openPromoBanner()

        fun openPhotoViewer(photoUrl: String): NavDirections =
            NavigationRoutes.photo(photoUrl)

        fun openPaymentSummary(): NavDirections =
            NavigationRoutes.openPaymentSummary()

        /**
         * The two Booleans are forwarded by position after the consents data, so their order must
         * match missingConsents.
         */
        fun openMissingConsents(consentsData: MissingConsentsData, logoutOnUnacceptedConsents: Boolean, accountConnected: Boolean): NavDirections =
            NavigationRoutes.missingConsents(consentsData, logoutOnUnacceptedConsents, accountConnected)

        fun openContactForm(): NavDirections =
            NavigationRoutes.contact()

        fun openDescription(description: String, name: String): NavDirections =
            NavigationRoutes.descriptionDialog(description, name)

        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String): NavDirections =
            NavigationRoutes.askOrAnswer(viewType, productBasicData, questionProductId)

        fun openFilter(initialRoute: FilterRoutes): NavDirections =
            NavigationRoutes.filter(initialRoute)

        fun openSendRecommendations(data: SendEmailRecommendationsData): NavDirections =
            NavigationRoutes.emailRecommendations(data)

        fun openProductDelivery(productId: String): NavDirections =
            NavigationRoutes.productShipments(productId)

        fun openDepartmentHours(departmentName: String, openingHours: String): NavDirections =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment): NavDirections =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        fun openLoyaltyHistory(): NavDirections =
            NavigationRoutes.openLoyaltyHistory()

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections =
            NavigationRoutes.additionalServices(initialRoute)

        fun openProductsView(viewType: ProductsViewType): NavDirections =
            NavigationRoutes.products(viewType)

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * Five values go out by position; three of them are nullable and are forwarded as null
         * when absent.
         */
        fun openRolledItemsAvailability(productId: String, isProductInBoxRolledItems: Boolean, listEventLocation: EventLocation?, campaignId: String?, experienceId: String?): NavDirections =
            NavigationRoutes.productInBox(productId, isProductInBoxRolledItems, listEventLocation, campaignId, experienceId)

        /**
         * Returns the local class; any failure of the FillInsuranceDataType check is deferred
         * until its arguments are read.
         */
        fun openAccountNumberCreatedInfo(fillInsuranceDataType: FillInsuranceDataType): NavDirections =
            OpenAccountNumberCreatedInfoRouterHostFragment(fillInsuranceDataType)

        /**
         * ActionOnlyNavDirections carries just the action id and reports an empty Bundle, so this
         * route passes no arguments.
         */
        fun openAddGiftCardDrawer(): NavDirections =
            ActionOnlyNavDirections(R.id.openAddGiftCardDrawerRouterHostFragment)

        fun openSavedCards(): NavDirections =
            NavigationRoutes.openSavedCards()

        /**
         * Wraps productId in OpenInsuranceFragment; the opening of the insurance info screen goes
         * through openInsuranceInfo below instead.
         */
        fun openInsurance(productId: String): NavDirections =
            OpenInsuranceFragment(productId)

        /**
         * The warranty length is an Int count of months, forwarded without a range check.
         */
        fun openInsuranceInfo(insuranceVariant: InsuranceVariant, documentLink: String, producerWarrantyLengthMonths: Int): NavDirections =
            NavigationRoutes.insurance(insuranceVariant, documentLink, producerWarrantyLengthMonths)

        /**
         * An empty promotion code is passed through as given.
         */
        fun openPromotionCodeDrawer(promotionCode: String): NavDirections =
            OpenPromotionCodeDrawerRouterHostFragment(promotionCode)

        /**
         * Construction cannot throw; an unsupported OrderPickupType only fails later, when the
         * Bundle is built.
         */
        fun openOrderPickup(orderPickupType: OrderPickupType): NavDirections =
            OpenOrderPickupRouterHostFragment(orderPickupType)

        /**
         * Same deferred type check as openAccountNumberCreatedInfo, but bound to a different
         * action.
         */
        fun openFillInsuranceData(fillInsuranceDataType: FillInsuranceDataType): NavDirections =
            OpenFillInsuranceDataRouterHostFragment(fillInsuranceDataType)

        /**
         * Parameter order matches OpenAdditionFragment, so arguments land in the fields of the
         * same name.
         */
        fun openAddition(additionId: String, selectedOptionId: String?, productInfo: ProductInfo): NavDirections =
            OpenAdditionFragment(additionId, selectedOptionId, productInfo)

        /**
         * postCode is not validated here; whatever string the caller gives is stored as is.
         */
        fun openDeliveryDays(postCode: String, shipmentGroupType: ShipmentGroupType): NavDirections =
            OpenDeliveryDays(postCode, shipmentGroupType)

        /**
         * Calling openSelectBank() with no argument yields a Bundle where isChangingPaymentMethod
         * is false.
         */
        fun openSelectBank(isChangingPaymentMethod: Boolean = false): NavDirections =
            OpenSelectBankFragment(isChangingPaymentMethod)

        /**
         * A null initialDepartmentId is kept and stored as a null String value.
         */
        fun openAddDepartment(initialDepartmentId: String?): NavDirections =
            OpenAddDepartment(initialDepartmentId)

        /**
         * Called with only an orderId, both payment keys are written with null values, provided
         * their types are Parcelable or Serializable.
         */
        fun openThankYou(orderId: String, dotpayPaymentOptions: DotpayPaymentOptions? = null, dotpayPaymentStatus: DotpayPaymentStatus? = null): NavDirections =
            OpenThankYou(orderId, dotpayPaymentOptions, dotpayPaymentStatus)

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * Same argument as openAddDepartment but goes to the user-defaults action.
         */
        fun openUserDefaultsDepartments(initialDepartmentId: String?): NavDirections =
            OpenUserDefaultsDepartments(initialDepartmentId)

        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment): NavDirections =
            NavigationRoutes.productCount(productData, requestingFragment)

        fun openProductVariants(initialRouteData: ProductVariantsRoutes.ProductVariants.Data, requestingFragment: ProductVariantsRequestingFragment): NavDirections =
            NavigationRoutes.productVariants(initialRouteData, requestingFragment)

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections = NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment): NavDirections =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openDefaultDataRoute(initialRoute: DefaultDataRoute): NavDirections =
            NavigationRoutes.defaultDataRoute(initialRoute)

        fun openProductAvailabilityTooltip(productId: String, availabilityText: String, availabilityTooltip: String): NavDirections =
            NavigationRoutes.productAvailability(productId, availabilityText, availabilityTooltip)

        /**
         * Builds the local comment route; the caller supplies the current comment, possibly empty.
         */
        fun openBasketComment(initialComment: String): NavDirections =
            OpenBasketCommentRouterHost(initialComment)

        /**
         * title and fileName default to null and showTabBar to true, and all four are forwarded in
         * order.
         */
        fun openWebViewPage(url: String, title: String? = null, fileName: String? = null, showTabBar: Boolean = true): NavDirections =
            NavigationRoutes.webPage(url, title, fileName, showTabBar)

        /**
         * Builds the local related-products route with a single productId.
         */
        fun openBasketRelatedProducts(productId: String): NavDirections =
            OpenBasketRelatedProductsRouterHost(productId)
    }
}
