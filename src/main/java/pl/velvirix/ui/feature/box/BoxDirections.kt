/*
 * Builds the NavDirections that box screens hand to navigation. A few methods create directions
 * tied to this graph's own action ids: some carry no arguments, others use private data classes
 * that pack their fields into a Bundle. Every other method forwards its parameters to
 * NavigationRoutes and returns whatever it builds. Many differently named methods call the same
 * NavigationRoutes function with the same arguments, so they yield equal directions. The companion
 * keeps no state, so calls can come in any order.
 */
package pl.velvirix.ui.feature.box

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_service.model.BoxRarityType
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.box.box_notifications_drawer.BoxNotificationsDrawerType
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
 * Holds only the companion NavigationRoutes functions; the private constructor means no instance is ever
 * created. Each method returns a NavDirections whose action id and arguments the caller passes to
 * navigation.
 */
class BoxDirections private constructor() {
    /**
     * Companion members are called as BoxDirections.openX(...), without an instance. Each call
     * returns a new directions object for the caller to navigate with.
     */
    companion object {
        /**
         * The rarity type is only stored here. Whether it goes into the Bundle as Parcelable or
         * Serializable is decided later, in the arguments getter, so an unsupported type fails
         * when the arguments are read, not when this method is called.
         */
        fun openRecentlyDrawnPromotions(boxRarityType: BoxRarityType): NavDirections {
            return OpenRecentlyDrawnPromotionsRouterHostFragment(boxRarityType = boxRarityType)
        }

        /**
         * Both values are written under the keys "boxId" and "promotionId". A destination that
         * reads its arguments under any other name will not find them.
         */
        fun openBoxContent(boxId: Int, promotionId: String): NavDirections {
            return OpenBoxContent(boxId = boxId, promotionId = promotionId)
        }

        /**
         * ActionOnlyNavDirections pairs the action id with an empty Bundle, so the drawer opens
         * without arguments.
         */
        fun openBoxHowToUseDrawer(): NavDirections {
            return ActionOnlyNavDirections(
                R.id.openBoxHowToUseDrawerRouterHost
            )
        }

        /**
         * Works like openRecentlyDrawnPromotions: the drawer type is packed into the Bundle only
         * when the arguments are read.
         */
        fun openBoxNotificationsDrawer(boxNotificationsDrawerType: BoxNotificationsDrawerType): NavDirections {
            return OpenBoxNotificationsDrawerRouterHostFragment(boxNotificationsDrawerType =
                    boxNotificationsDrawerType)
        }

        /**
         * Carries no arguments, only the action id.
         */
        fun openPotentialPromotions(): NavDirections {
            return ActionOnlyNavDirections(
                R.id.openPotentialPromotionsRouterHostFragment
            )
        }

        /**
         * From here on each method forwards its parameters by name to NavigationRoutes. A
         * default declared in this file is filled in before that call, so changing one here
         * changes what NavigationRoutes receives.
         */
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute): NavDirections {
            return NavigationRoutes.additionalServices(initialRoute = initialRoute)
        }

        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute):
                NavDirections {
            return NavigationRoutes.blikPayment(orderId = orderId, initialRoute =
                    initialRoute)
        }
        fun openProductCoupon(productId: String, promotionCoupon: String?): NavDirections {
            return NavigationRoutes.productCoupon(productId = productId, promotionCoupon =
                    promotionCoupon)
        }

        /**
         * Calls box() with no arguments, so it builds the same directions as openBoxWelcome,
         * openBoxDetails and the other argument-free box methods. Nothing here marks the history
         * screen as the target.
         */
        fun openBoxHistory(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * None of the three parameters has a default, so every caller must choose
         * allowRedirectionResult explicitly.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ):
                NavDirections {
            return NavigationRoutes.loginBack(onLoginBackTo = onLoginBackTo, loginTrigger =
                    loginTrigger, allowRedirectionResult = allowRedirectionResult)
        }

        /**
         * openBoxSettingsList and openBoxSettings both call settings() with no arguments, so they
         * give equal directions.
         */
        fun openBoxSettingsList(): NavDirections {
            return NavigationRoutes.settings()
        }

        fun openBoxTerms(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openBoxWelcome(): NavDirections {
            return NavigationRoutes.box()
        }

        fun openBoxDetails(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * With only a url, NavigationRoutes.webPage receives title = null, fileName = null and
         * showTabBar = true. For example, openWebDocument("u") shows the tab bar and passes no
         * title.
         */
        fun openWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.webPage(url = url, title = title, fileName = fileName,
                showTabBar = showTabBar)
        }

        /**
         * Goes through dotpayTarget, unlike openDotpayStatus (dotpayRequest) and openDotpayOrder
         * (dotpayPayment). Each of the three Dotpay methods reaches a different NavigationRoutes
         * function.
         */
        fun openDotpayPayment(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(options = options, dotpayRequestTarget =
                    dotpayRequestTarget)
        }

        fun openBoxInfo(): NavDirections {
            return NavigationRoutes.box()
        }

        fun openBoxSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        fun openWebPage(initParams: WebModelInitParams): NavDirections {
            return NavigationRoutes.webModel(initParams = initParams)
        }

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            return NavigationRoutes.missingConsents(consentsData = consentsData,
                logoutOnUnacceptedConsents = logoutOnUnacceptedConsents, accountConnected =
                    accountConnected)
        }

        /**
         * listEventLocation defaults to null, so unless a caller supplies a location, none is
         * forwarded to product().
         */
        fun openProductList(viewType: ProductViewType, listEventLocation: EventLocation? = null):
                NavDirections {
            return NavigationRoutes.product(viewType = viewType, listEventLocation =
                    listEventLocation)
        }

        fun openSendEmailRecommendations(data: SendEmailRecommendationsData):
                NavDirections {
            return NavigationRoutes.emailRecommendations(data = data)
        }

        fun openBoxOffers(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * Only orderId is required. For example, openDotpayStatus("42") forwards status = null,
         * type = null, fromPayByLink = false and tPayCancelled = false.
         */
        fun openDotpayStatus(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(orderId = orderId, dotpayPaymentStatus =
                    dotpayPaymentStatus, dotpayRequestType = dotpayRequestType, fromPayByLink =
                    fromPayByLink, tPayCancelled = tPayCancelled)
        }

        fun openBoxCollection(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * Calls openHelp(), the same route as openBoxFaq, so both give equal directions.
         */
        fun openBoxHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * Unlike the argument-free box methods, this passes the chosen id to boxById, so the
         * target box comes from the caller.
         */
        fun openBoxes(initialBoxId: Int): NavDirections {
            return NavigationRoutes.boxById(initialBoxId = initialBoxId)
        }

        fun openBoxStart(): NavDirections {
            return NavigationRoutes.box()
        }

        fun openBoxTutorial(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * searchInputTransitionData defaults to null, so a plain search forwards no transition
         * data. The other three values are always required.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            return NavigationRoutes.search(query = query, groupId = groupId,
                requestingFragment = requestingFragment, searchInputTransitionData =
                    searchInputTransitionData)
        }

        fun openProductFilter(initialRoute: FilterRoutes): NavDirections {
            return NavigationRoutes.filter(initialRoute = initialRoute)
        }

        fun openBoxRules(): NavDirections {
            return NavigationRoutes.openRules()
        }

        fun openCategories(screenContent: CategoriesScreenContent): NavDirections {
            return NavigationRoutes.categories(screenContent = screenContent)
        }

        fun openCategory(categoryId: String): NavDirections {
            return NavigationRoutes.category(categoryId = categoryId)
        }

        fun openBoxHome(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * The initial route is passed through unchanged, so the dialog opens on whatever route the
         * caller chose.
         */
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute): NavDirections {
            return NavigationRoutes.installmentDialog(initialRoute = initialRoute)
        }

        fun openInsuranceDialog(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections {
            // producerWarrantyLengthMonths is passed unchanged as an Int. No range check happens
            // here.
            return NavigationRoutes.insurance(insuranceVariant = insuranceVariant, documentLink =
                    documentLink, producerWarrantyLengthMonths = producerWarrantyLengthMonths)
        }

        fun openBoxCoupons(): NavDirections {
            return NavigationRoutes.openCoupons()
        }

        fun openShoppingList(shoppingListId: String): NavDirections {
            return NavigationRoutes.shoppingList(shoppingListId = shoppingListId)
        }

        fun openBoxWinners(): NavDirections {
            // Calls box() like the other argument-free box methods, so it is equal to them.
            return NavigationRoutes.box()
        }

        fun openNewsListWebsite(newsType: NewsType, websiteBaseUrl: String):
                NavDirections {
            return NavigationRoutes.news(newsType = newsType, websiteBaseUrl =
                    websiteBaseUrl)
        }

        /**
         * The four news methods each call news with a different set of named arguments. openNews
         * passes only newsId, openNewsWithType adds the type, openNewsWebsite adds the base URL,
         * and openNewsListWebsite passes no newsId.
         */
        fun openNewsWithType(newsId: String, newsType: NewsType): NavDirections {
            return NavigationRoutes.news(newsId = newsId, newsType = newsType)
        }

        fun openNews(newsId: String): NavDirections {
            return NavigationRoutes.news(newsId = newsId)
        }

        fun openNewsWebsite(newsId: String, newsType: NewsType, websiteBaseUrl: String):
                NavDirections {
            return NavigationRoutes.news(newsId = newsId, newsType = newsType, websiteBaseUrl =
                    websiteBaseUrl)
        }

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes): NavDirections {
            return NavigationRoutes.shoppingListsDialog(initialRoute = initialRoute)
        }

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false to skip the prompt.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            return NavigationRoutes.login(redirectTo = redirectTo, loginTrigger =
                    loginTrigger, showBiometricPrompt = showBiometricPrompt)
        }

        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections {
            return NavigationRoutes.productQuestion(productBasicData = productBasicData,
                questionData = questionData, questionProductId = questionProductId, forHotShot =
                    forHotShot)
        }

        /**
         * Both Dotpay values default to null. For example, openDotpayOrder("42") forwards only the
         * order id plus two nulls.
         */
        fun openDotpayOrder(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(orderId = orderId, dotpayPaymentOptions =
                    dotpayPaymentOptions, dotpayPaymentStatus = dotpayPaymentStatus)
        }

        /**
         * orderPrice is forwarded as a Float with no rounding or formatting here.
         */
        fun openOrderTransfer(orderPrice: Float, orderTransferTitle: String):
                NavDirections {
            return NavigationRoutes.orderTransfer(orderPrice = orderPrice, orderTransferTitle =
                    orderTransferTitle)
        }

        /**
         * Forwards the product id to openProductReviews and adds nothing else.
         */
        fun openProductReviews(productId: String): NavDirections {
            return NavigationRoutes.openProductReviews(productId = productId)
        }

        fun openOrderDetails(orderId: String, orderNumber: String): NavDirections {
            return NavigationRoutes.order(orderId = orderId, orderNumber = orderNumber)
        }

        /**
         * openProductVariants, openProductDetails and openProductSimilar all wrap the id in
         * ProductViewType.Product and call product() positionally, so for the same id they give
         * equal directions. None of them passes a listEventLocation.
         */
        fun openProductVariants(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        /**
         * Unlike openProductVariants, this goes to productVariants and carries both the route data
         * and the requesting fragment.
         */
        fun openProductVariantsList(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productVariants(initialRouteData = initialRouteData,
                requestingFragment = requestingFragment)
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.boxWarning(requestOrigin = requestOrigin, requestTarget =
                    requestTarget)
        }

        /**
         * The three nullable parameters have no defaults, so callers must pass null explicitly
         * when they have no value.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            return NavigationRoutes.productInBox(productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems, listEventLocation =
                    listEventLocation, campaignId = campaignId, experienceId = experienceId)
        }

        fun openProductDetails(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        /**
         * commentId may be null but has no default; isHotShot defaults to false.
         */
        fun openProductComment(productId: String, commentId: String?, isHotShot: Boolean = false):
                NavDirections {
            return NavigationRoutes.comments(productId = productId, commentId = commentId,
                isHotShot = isHotShot)
        }

        fun openBoxAbout(): NavDirections {
            return NavigationRoutes.openAbout()
        }

        /**
         * Both the product id and the starting photo URL are forwarded unchanged.
         */
        fun openProductPhoto(productId: String, initialPhotoUrl: String):
                NavDirections {
            return NavigationRoutes.productPhoto(productId = productId, initialPhotoUrl =
                    initialPhotoUrl)
        }

        fun openBoxLastDrawn(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * The requesting fragment travels with the product data, so the count screen receives both
         * values together.
         */
        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productCount(productData = productData, requestingFragment =
                    requestingFragment)
        }

        fun openBoxMenu(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * For example, openProductRating("p") forwards defaultRating = 0, withCode = false and
         * fromMyComments = false.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.productEvaluation(productId = productId, defaultRating =
                    defaultRating, withCode = withCode, fromMyComments = fromMyComments)
        }

        fun openPhoto(photoUrl: String): NavDirections {
            return NavigationRoutes.photo(photoUrl = photoUrl)
        }

        /**
         * The availability text and tooltip come in as ready strings and are forwarded without
         * change.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections {
            return NavigationRoutes.productAvailability(productId = productId, availabilityText =
                    availabilityText, availabilityTooltip = availabilityTooltip)
        }

        /**
         * The view type is passed alongside the product data, so one askOrAnswer route serves both
         * asking and answering.
         */
        fun openProductAnswers(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(viewType = viewType, productBasicData =
                    productBasicData, questionProductId = questionProductId)
        }

        fun openProductGallery(productId: String): NavDirections {
            return NavigationRoutes.openProductGallery(productId = productId)
        }

        /**
         * Goes to defaultDataRoute with a dialog route. openDefaultData instead goes to
         * defaultData with a type and a requesting fragment.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute): NavDirections {
            return NavigationRoutes.defaultDataRoute(initialRoute = initialRoute)
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.defaultData(defaultDataType = defaultDataType, requestingFragment =
                    requestingFragment)
        }

        /**
         * Forwards the product id to openProductSpecs unchanged.
         */
        fun openProductSpecs(productId: String): NavDirections {
            return NavigationRoutes.openProductSpecs(productId = productId)
        }

        fun openBoxFaq(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openBoxChances(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * Builds the same directions as openProductDetails for the same id.
         */
        fun openProductSimilar(productId: String): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openBoxAdditionalInfo(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * The requesting fragment is forwarded with the id, so the details screen receives both
         * values.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentDetails(departmentId = departmentId, requestingFragment =
                    requestingFragment)
        }

        /**
         * Calls contact() with no arguments.
         */
        fun openBoxContact(): NavDirections {
            return NavigationRoutes.contact()
        }

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment):
                NavDirections {
            return NavigationRoutes.departmentList(requestingFragment = requestingFragment)
        }

        fun openBoxExtras(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * The department name and opening hours are forwarded as plain strings.
         */
        fun openOpeningHours(departmentName: String, openingHours: String):
                NavDirections {
            return NavigationRoutes.departmentHours(departmentName = departmentName, openingHours =
                    openingHours)
        }

        fun openBoxLegal(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * Both strings are forwarded by name, so swapping description and name would only happen
         * if a caller passed them in the wrong order.
         */
        fun openDescriptionDialog(description: String, name: String): NavDirections {
            return NavigationRoutes.descriptionDialog(description = description, name = name)
        }

        fun openBoxRanking(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * Calls products (plural) with a ProductsViewType. This is a different function from the
         * product call in openProductList.
         */
        fun openProductsList(viewType: ProductsViewType): NavDirections {
            return NavigationRoutes.products(viewType = viewType)
        }

        /**
         * Calls openPrivacy() with no arguments.
         */
        fun openBoxPrivacy(): NavDirections {
            return NavigationRoutes.openPrivacy()
        }

        /**
         * Forwards the id to openProductOffers, not to product().
         */
        fun openProductDeals(productId: String): NavDirections {
            return NavigationRoutes.openProductOffers(productId = productId)
        }

        fun openBoxStatistics(): NavDirections {
            return NavigationRoutes.box()
        }

        /**
         * Calls box(), not any news function, so it builds the same directions as the other
         * argument-free box methods.
         */
        fun openBoxNews(): NavDirections {
            return NavigationRoutes.box()
        }
    }

    /**
     * Data class equality compares boxId and promotionId, so two directions built from the same
     * values are equal. The action id is the same for every instance.
     */
    private data class OpenBoxContent(
            val boxId: Int,
            val promotionId: String
    ) : NavDirections {
        override val actionId: Int = R.id.openBoxContent

        /**
         * Each read of the getter creates a new Bundle, so changing a returned Bundle does not
         * affect the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Written with putInt, so the receiving side has to read boxId as an Int.
                result.putInt("boxId", this.boxId)
                result.putString("promotionId", this.promotionId)
                return result
            }
    }

    /**
     * Holds the rarity type. How the value is stored in the Bundle depends only on the type's
     * declared supertypes.
     */
    private data class OpenRecentlyDrawnPromotionsRouterHostFragment(
            val boxRarityType: BoxRarityType
    ) : NavDirections {
        override val actionId: Int = R.id.openRecentlyDrawnPromotionsRouterHostFragment

        /**
         * The Bundle is rebuilt on every read, so the type check below runs each time the
         * arguments are requested.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the class, not on the value, so the same branch is taken for
                // every instance. Parcelable is tested first, so a type that implements both
                // interfaces is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(BoxRarityType::class.java)) {
                    result.putParcelable("boxRarityType", this.boxRarityType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BoxRarityType::class.java)) {
                    result.putSerializable("boxRarityType", this.boxRarityType as Serializable)
                } else {
                    // Thrown from the getter, so the failure surfaces when navigation reads the
                    // arguments, not when the directions are built.
                    throw UnsupportedOperationException(BoxRarityType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Works like the rarity-type class, but for the drawer type and its own action id.
     */
    private data class OpenBoxNotificationsDrawerRouterHostFragment(
            val boxNotificationsDrawerType: BoxNotificationsDrawerType
    ) : NavDirections {
        override val actionId: Int = R.id.openBoxNotificationsDrawerRouterHostFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, then Serializable, so an enum drawer type is stored
                // with putSerializable.
                if (Parcelable::class.java.isAssignableFrom(BoxNotificationsDrawerType::class.java)) {
                    result.putParcelable("boxNotificationsDrawerType", this.boxNotificationsDrawerType as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BoxNotificationsDrawerType::class.java)) {
                    result.putSerializable("boxNotificationsDrawerType", this.boxNotificationsDrawerType as
                            Serializable)
                } else {
                    // Thrown only when the type implements neither interface, and again only when
                    // the arguments are read.
                    throw UnsupportedOperationException(BoxNotificationsDrawerType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
