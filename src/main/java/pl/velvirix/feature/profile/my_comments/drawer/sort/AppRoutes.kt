/*
 * Gathers the navigation calls this screen may make into one holder. Each function takes the data
 * its destination needs and passes it straight to a NavigationRoutes function, returning that
 * call's result unchanged. No function keeps state or checks its arguments, so callers may invoke
 * them in any order, and any validation happens inside NavigationRoutes. Several names lead to the
 * same target, for example toSplash, toMainScreen and toStartScreen, so choosing between them
 * changes nothing at run time. Default argument values declared here are filled in before the call
 * is forwarded.
 */
package pl.velvirix.feature.profile.my_comments.drawer.sort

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

// Routes reachable from this screen; each one delegates to the app-wide route of the same name.
class AppRoutes private constructor(){
    /**
     * Every route sits in the companion, so callers write AppRoutes.toCategory(id). The private
     * constructor means no AppRoutes instance can be created, so the class is used only for its
     * companion functions.
     */
    companion object{

        fun toCategories(screenContent: CategoriesScreenContent) = NavigationRoutes.categories(
            screenContent = screenContent
        )

        fun toCategory(categoryId: String) = NavigationRoutes.category(
            categoryId = categoryId
        )

        /**
         * searchInputTransitionData defaults to null, so toSearchResults(q, g, fragment) forwards
         * null for it. query and groupId are passed as given, with no trimming or empty-string
         * check.
         */
        fun toSearchResults(query:String, groupId: String,
                            requestingFragment: SearchRequestingFragment,
                            searchInputTransitionData: SearchInputTransitionData? = null) = NavigationRoutes.search(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData
        )

        fun toProductsList(viewType: ProductsViewType) = NavigationRoutes.products(
            viewType = viewType
        )

        /**
         * Shares its target with toProductVideo: both forward openProductGallery(productId), and
         * no argument tells the two calls apart.
         */
        fun toProductGallery(productId: String) = NavigationRoutes.openProductGallery(productId)

        fun toProductPhotos(productId: String, initialPhotoUrl: String) = NavigationRoutes.productPhoto(
            productId = productId,
            initialPhotoUrl = initialPhotoUrl
        )

        fun toPhotoViewer(photoUrl: String) = NavigationRoutes.photo(photoUrl)

        /**
         * toSplash, toMainScreen and toStartScreen all forward openHomePage() with no arguments,
         * so they produce the same call.
         */
        fun toSplash() = NavigationRoutes.openHomePage()

        fun toSupport() = NavigationRoutes.contact()

        fun toMainScreen() = NavigationRoutes.openHomePage()

        fun toAbout() = NavigationRoutes.openAbout()

        /**
         * showBiometricPrompt is true unless the caller passes false, so toLoginRedirect(r, t)
         * forwards showBiometricPrompt = true.
         */
        fun toLoginRedirect(redirectTo: RedirectTo,
                            loginTrigger: LoginTrigger,
                            showBiometricPrompt: Boolean = true) =
            NavigationRoutes.login(
                redirectTo = redirectTo,
                loginTrigger = loginTrigger,
                showBiometricPrompt = showBiometricPrompt
            )

        /**
         * All three arguments are required here and none has a default, so every caller must
         * choose allowRedirectionResult explicitly. Unlike toLoginRedirect, no biometric flag is
         * forwarded.
         */
        fun toLoginBack(onLoginBackTo: OnLoginBackTo,
                        loginTrigger: LoginTrigger,
                        allowRedirectionResult: Boolean) =
            NavigationRoutes.loginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult
            )

        fun toRegister() = NavigationRoutes.openRegister()

        fun toFeedbackForm(description: String, name: String) = NavigationRoutes.descriptionDialog(
            description = description,
            name = name,
        )

        fun toTerms() = NavigationRoutes.openTerms()

        fun toPrivacy() = NavigationRoutes.openPrivacy()

        /**
         * toProfile and toAccount make the same profile() call.
         */
        fun toProfile() = NavigationRoutes.profile()

        fun toAccount() = NavigationRoutes.profile()

        /**
         * Forwards openAddressList() with no arguments, so no DefaultDataType is chosen by this
         * call; toDefaultData is the route that passes one.
         */
        fun toDefaultDataPrompt() = NavigationRoutes.openAddressList()

        fun toDefaultData(defaultDataType: DefaultDataType,
                          requestingFragment: DefaultDataRequestingFragment) =
            NavigationRoutes.defaultData(
                defaultDataType = defaultDataType,
                requestingFragment = requestingFragment,
            )

        fun toDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.defaultDataRoute(
            initialRoute = initialRoute
        )

        fun toPaymentMethods() = NavigationRoutes.openPayments()

        fun toDeliveryAddress() = NavigationRoutes.openDeliveryInfo()

        /**
         * toWishlist and toFavourites both forward shoppingLists(). Opening a single list by its
         * id goes through toShoppingList instead.
         */
        fun toWishlist() = NavigationRoutes.shoppingLists()

        fun toProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ) = NavigationRoutes.productVariants(
            initialRouteData = initialRouteData,
            requestingFragment = requestingFragment,
        )

        fun toProductCount(productData: ProductData,
                           requestingFragment: ProductCountRequestingFragment) =
            NavigationRoutes.productCount(
                productData = productData,
                requestingFragment = requestingFragment,
            )
        /**
         * All five parameters are required, but the three nullable ones may be given as null, and
         * nulls are forwarded as they are rather than replaced.
         */
        fun toProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ) =
            NavigationRoutes.productInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId
            )

        fun toFavourites() = NavigationRoutes.shoppingLists()

        fun toDepartments(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.departmentList(
                requestingFragment = requestingFragment
            )

        fun toDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ) = NavigationRoutes.departmentDetails(
            departmentId = departmentId,
            requestingFragment = requestingFragment
        )

        fun toDepartmentHours(departmentName: String, openingHours: String) =
            NavigationRoutes.departmentHours(
                departmentName = departmentName,
                openingHours = openingHours
            )

        fun toOrders() = NavigationRoutes.ordersList()

        fun toOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes.order(
                orderId = orderId,
                orderNumber = orderNumber
            )

        /**
         * Both payment values default to null, so toOrderPayment("42") forwards orderId "42" with
         * null options and null status.
         */
        fun toOrderPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ) = NavigationRoutes.dotpayPayment(
            orderId = orderId,
            dotpayPaymentOptions = dotpayPaymentOptions,
            dotpayPaymentStatus = dotpayPaymentStatus,
        )

        /**
         * Both values are passed through untouched; no rounding or formatting of orderPrice is
         * applied here.
         */
        fun toTransferPayment(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.orderTransfer(
                orderPrice = orderPrice,
                orderTransferTitle = orderTransferTitle
            )

        fun toSettings() = NavigationRoutes.settings()

        fun toHelp() = NavigationRoutes.openHelp()

        /**
         * The four news routes (toNews, toNewsInWebsite, toNewsDetails and toNewsListInWebsite)
         * all call NavigationRoutes.news and differ only in which arguments they supply. Whatever
         * a route leaves out is left to what news takes when that argument is omitted.
         */
        fun toNews(newsId: String, newsType: NewsType) = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType
        )

        fun toNewsInWebsite(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ) = NavigationRoutes.news(
            newsId = newsId,
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl
        )

        /**
         * Passes only newsId, by position, so this call sets neither newsType nor websiteBaseUrl.
         */
        fun toNewsDetails(newsId: String) = NavigationRoutes.news(newsId)

        /**
         * toCart and toEmptyCart both forward openBasket(), and toCartSummary and toCheckout both
         * forward openCheckout(). The different names carry no extra data.
         */
        fun toCart() = NavigationRoutes.openBasket()

        fun toCartSummary() = NavigationRoutes.openCheckout()

        fun toEmptyCart() = NavigationRoutes.openBasket()

        fun toCheckout() = NavigationRoutes.openCheckout()

        /**
         * The box id is an Int here, while most other ids in this object are Strings. It is
         * forwarded by position to boxById.
         */
        fun toBoxDetails(initialBoxId: Int) =
            NavigationRoutes.boxById(initialBoxId)

        fun toWebPage(initParams: WebModelInitParams) = NavigationRoutes.webModel(
            initParams
        )

        fun toPromotions() = NavigationRoutes.promotions()

        fun toDeliveryOptions() = NavigationRoutes.openDeliveryInfo()

        /**
         * Arguments are forwarded by position, not by name, so their order must stay matched to
         * productQuestion's parameter list whenever either side changes.
         */
        fun toProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) = NavigationRoutes.productQuestion(
            productBasicData,
            questionData,
            questionProductId,
            forHotShot
        )

        /**
         * Like toProductQuestion, this forwards by position, so the order viewType,
         * productBasicData, questionProductId must match askOrAnswer's parameters.
         */
        fun toAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ) = NavigationRoutes.askOrAnswer(
            viewType,
            productBasicData,
            questionProductId
        )

        /**
         * Forwards group() with no arguments.
         */
        fun toBrands() = NavigationRoutes.group()

        /**
         * Shares openTerms() with toTerms.
         */
        fun toLegal() = NavigationRoutes.openTerms()

        /**
         * Only orderId is required. With the defaults, toPaymentResult("42") forwards a null
         * status, a null request type, fromPayByLink = false and tPayCancelled = false.
         */
        fun toPaymentResult(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) = NavigationRoutes.dotpayRequest(
            orderId = orderId,
            dotpayPaymentStatus = dotpayPaymentStatus,
            dotpayRequestType = dotpayRequestType,
            fromPayByLink = fromPayByLink,
            tPayCancelled = tPayCancelled
        )

        fun toCompare() = NavigationRoutes.comparator()

        /**
         * title and fileName default to null and showTabBar defaults to true, so
         * toWebDocument(url) forwards the url together with those three values.
         */
        fun toWebDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) = NavigationRoutes.webPage(
            url = url,
            title = title,
            fileName = fileName,
            showTabBar = showTabBar,
        )

        fun toDotpayPayment(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ) = NavigationRoutes.dotpayTarget(
            options = options,
            dotpayRequestTarget = dotpayRequestTarget
        )

        /**
         * commentId has no default, so callers must pass it, though null is allowed. isHotShot
         * defaults to false.
         */
        fun toProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ) = NavigationRoutes.comments(
            productId = productId,
            commentId = commentId,
            isHotShot = isHotShot
        )

        fun toInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.installmentDialog(
                initialRoute = initialRoute
            )

        /**
         * toCouponList and toPromotions both forward promotions().
         */
        fun toCouponList() = NavigationRoutes.promotions()

        fun toMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) = NavigationRoutes.missingConsents(
            consentsData = consentsData,
            logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
            accountConnected = accountConnected
        )

        fun toSendRecommendationsEmail(
            data: SendEmailRecommendationsData
        ) = NavigationRoutes.emailRecommendations(data)

        fun toBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ) = NavigationRoutes.boxWarning(
            requestOrigin = requestOrigin,
            requestTarget = requestTarget,
        )

        /**
         * producerWarrantyLengthMonths is forwarded unchanged with no range check here, so zero or
         * negative values reach insurance as given.
         */
        fun toInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ) = NavigationRoutes.insurance(
            insuranceVariant = insuranceVariant,
            documentLink = documentLink,
            producerWarrantyLengthMonths = producerWarrantyLengthMonths,
        )

        /**
         * toProductSpecs and toProductCharacteristics both forward openProductSpecs with the same
         * productId.
         */
        fun toProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(
            productId = productId
        )

        fun toNewsListInWebsite(newsType: NewsType, websiteBaseUrl: String) = NavigationRoutes.news(
            newsType = newsType,
            websiteBaseUrl = websiteBaseUrl,
        )

        fun toShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.shoppingListsDialog(
                initialRoute = initialRoute,
            )

        /**
         * With only a productId, toProductReview("p") forwards defaultRating = 0, withCode = false
         * and fromMyComments = false. Nothing here sets fromMyComments to true, so a caller that
         * needs it must pass it.
         */
        fun toProductReview(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) = NavigationRoutes.productEvaluation(
            productId = productId,
            defaultRating = defaultRating,
            withCode = withCode,
            fromMyComments = fromMyComments
        )

        fun toBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ) = NavigationRoutes.blikPayment(
            orderId = orderId,
            initialRoute = initialRoute
        )

        fun toAvailabilityInfo(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ) = NavigationRoutes.productAvailability(
            productId = productId,
            availabilityText = availabilityText,
            availabilityTooltip = availabilityTooltip
        )

        fun toShoppingList(shoppingListId: String) = NavigationRoutes.shoppingList(
            shoppingListId = shoppingListId
        )

        /**
         * Forwards productId by position to productAvailabilityInDepartments. Unlike
         * toAvailabilityInfo, it takes no text values.
         */
        fun toProductStock(productId: String) = NavigationRoutes.productAvailabilityInDepartments(productId)

        fun toProductVideo(productId: String) = NavigationRoutes.openProductGallery(productId)

        fun toAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.additionalServices(
                initialRoute = initialRoute
            )

        fun toNotifications() = NavigationRoutes.notifications()

        fun toProductDescription(productId: String) = NavigationRoutes.openProductDescription(
            productId = productId
        )

        /**
         * Builds ProductViewType.Product from productId and passes null in the second position.
         * This matches the call toProductList makes when listEventLocation is left at its default.
         */
        fun toProductAlternatives(productId: String) = NavigationRoutes.product(ProductViewType.Product(productId), null)

        /**
         * listEventLocation defaults to null, so toProductList(type) and toProductList(type, null)
         * make the same call.
         */
        fun toProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ) = NavigationRoutes.product(
            viewType = viewType,
            listEventLocation = listEventLocation
        )

        fun toProductCharacteristics(productId: String) =
            NavigationRoutes.openProductSpecs(
                productId = productId
            )

        /**
         * promotionCoupon is nullable but has no default, so callers must pass it, even if only as
         * null.
         */
        fun toProductPromotion(productId: String, promotionCoupon: String?) =
            NavigationRoutes.productCoupon(
                productId = productId,
                promotionCoupon = promotionCoupon
            )

        fun toFilters(initialRoute: FilterRoutes) = NavigationRoutes.filter(
            initialRoute = initialRoute
        )

        /**
         * The third route to openHomePage(), alongside toSplash and toMainScreen.
         */
        fun toStartScreen() = NavigationRoutes.openHomePage()
    }
}
