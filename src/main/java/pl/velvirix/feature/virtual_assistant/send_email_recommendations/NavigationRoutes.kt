/*
 * Turns screen-level names into NavDirections by calling the app-wide
 * pl.velvirix.NavigationRoutes, so screens in this package can build routes without importing that
 * class directly. Each function passes its arguments by name to one target function and returns
 * that target's result unchanged. Several names here resolve to the same target, for example
 * openCart and openBasket, or openAccount and openProfile, so retargeting one name leaves its twin
 * unchanged. No state is held, and the functions can be called in any order.
 */
package pl.velvirix.feature.virtual_assistant.send_email_recommendations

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
 * The private constructor means this class is never instantiated. It is used only through its
 * companion, which gives this module local calls into pl.velvirix.NavigationRoutes.
 */
class NavigationRoutes private constructor() {

    /**
     * Each function only builds a NavDirections and forwards every argument by name. Nothing
     * navigates until the caller hands the result to a NavController. Defaults declared here are
     * always passed through explicitly, so NavigationRoutes' own defaults never apply to calls made
     * through this class. A default changed only in NavigationRoutes has no effect here.
     */
    companion object {

        /**
         * Returns the directions built by openMainScreen on the target. This is a different target
         * from openHomeTab and openStart, which both call openHomePage.
         */
        fun openMainScreen(): NavDirections =
            pl.velvirix.NavigationRoutes.openMainScreen()

        /**
         * query, groupId and requestingFragment must be given. If searchInputTransitionData is
         * left out, this function supplies null for it. The target function is named search, so
         * searching for openSearchResults will not find the target.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.search(
                query = query,
                groupId = groupId,
                requestingFragment = requestingFragment,
                searchInputTransitionData = searchInputTransitionData,
            )

        /**
         * Calls the target descriptionDialog. Neither string is checked here, so an empty name or
         * description reaches the dialog exactly as given.
         */
        fun openShoppingListCreate(
            description: String,
            name: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.descriptionDialog(
                description = description,
                name = name,
            )

        /**
         * The FilterRoutes value is forwarded as initialRoute without being inspected, so every
         * FilterRoutes case reaches the target.
         */
        fun openFilter(
            initialRoute: FilterRoutes,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.filter(
                initialRoute = initialRoute,
            )

        /**
         * SendEmailRecommendationsRouterHostFragmentArgs in this package stores a value of this
         * same type and throws UnsupportedOperationException unless the type is Parcelable or
         * Serializable.
         */
        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.emailRecommendations(
                data = data,
            )

        /**
         * Makes the same openHomePage() call as openStart, so both names build their directions
         * from one target.
         */
        fun openHomeTab(): NavDirections =
            pl.velvirix.NavigationRoutes.openHomePage()

        /**
         * openCart makes the same openBasket() call, so callers can use either name.
         */
        fun openBasket(): NavDirections =
            pl.velvirix.NavigationRoutes.openBasket()

        /**
         * Calls profile(), which is also the target of openProfile.
         */
        fun openAccount(): NavDirections =
            pl.velvirix.NavigationRoutes.profile()

        /**
         * The id is forwarded without validation, so an empty or unknown id is left for the target
         * screen to handle.
         */
        fun openShoppingList(
            shoppingListId: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.shoppingList(
                shoppingListId = shoppingListId,
            )

        /**
         * This wrapper needs an InstallmentDialogRoute and calls installmentDialog. openFinancing
         * is a separate wrapper that takes no arguments and calls openInstallmentInfo.
         */
        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.installmentDialog(
                initialRoute = initialRoute,
            )

        /**
         * openFavorites also calls shoppingLists(), so both names reach the same target.
         */
        fun openWishlist(): NavDirections =
            pl.velvirix.NavigationRoutes.shoppingLists()

        /**
         * producerWarrantyLengthMonths is a plain Int with no range check here, so zero or
         * negative counts are forwarded as given. documentLink is not checked either.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.insurance(
                insuranceVariant = insuranceVariant,
                documentLink = documentLink,
                producerWarrantyLengthMonths = producerWarrantyLengthMonths,
            )

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.shoppingListsDialog(
                initialRoute = initialRoute,
            )

        /**
         * Opens the list of orders. A single order is reached through openOrderDetails, which
         * needs both an id and a number.
         */
        fun openOrders(): NavDirections =
            pl.velvirix.NavigationRoutes.ordersList()

        /**
         * Only orderId is required. A call such as openDotpayPayment("42") sends null for both
         * dotpayPaymentOptions and dotpayPaymentStatus.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.dotpayPayment(
                orderId = orderId,
                dotpayPaymentOptions = dotpayPaymentOptions,
                dotpayPaymentStatus = dotpayPaymentStatus,
            )

        fun openSettings(): NavDirections =
            pl.velvirix.NavigationRoutes.settings()

        /**
         * showBiometricPrompt defaults to true, so openLogin(redirectTo, trigger) passes
         * showBiometricPrompt = true to the target. Callers must pass false explicitly to turn the
         * prompt off.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.login(
                redirectTo = redirectTo,
                loginTrigger = loginTrigger,
                showBiometricPrompt = showBiometricPrompt,
            )

        /**
         * orderPrice is a Float and is forwarded without rounding or formatting.
         */
        fun openTransferPayment(
            orderPrice: kotlin.Float,
            orderTransferTitle: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.orderTransfer(
                orderPrice = orderPrice,
                orderTransferTitle = orderTransferTitle,
            )

        /**
         * Takes a single category id and calls category. openCategories calls a different target,
         * categories, and takes a CategoriesScreenContent.
         */
        fun openCategory(
            categoryId: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.category(
                categoryId = categoryId,
            )

        /**
         * The two Booleans are adjacent, so a positional call can swap them without a type error.
         * Named arguments at the call site prevent this.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.missingConsents(
                consentsData = consentsData,
                logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
                accountConnected = accountConnected,
            )

        fun openWebModel(
            initParams: WebModelInitParams,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.webModel(
                initParams = initParams,
            )

        /**
         * Makes the same call as openBasket.
         */
        fun openCart(): NavDirections =
            pl.velvirix.NavigationRoutes.openBasket()

        /**
         * Builds its directions from notifications(), the same call that openNotifications makes.
         */
        fun openCheckout(): NavDirections =
            pl.velvirix.NavigationRoutes.notifications()

        /**
         * Passes only newsId, so newsType and websiteBaseUrl take whatever defaults the target
         * news declares. This wrapper declares no defaults of its own.
         */
        fun openNewsDetails(
            newsId: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.news(
                newsId = newsId,
            )

        /**
         * Adds newsType to the call. websiteBaseUrl still comes from the target's default.
         */
        fun openNewsTyped(
            newsId: String,
            newsType: NewsType,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.news(
                newsId = newsId,
                newsType = newsType,
            )

        /**
         * Of the four news wrappers, this is the only one that passes newsId, newsType and
         * websiteBaseUrl together, so none of the target's defaults apply.
         */
        fun openNewsWithBaseUrl(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.news(
                newsId = newsId,
                newsType = newsType,
                websiteBaseUrl = websiteBaseUrl,
            )

        /**
         * Omits newsId, so the target's default for that parameter is used. Together with the
         * three wrappers above, this covers four combinations of news arguments under different
         * names.
         */
        fun openNews(
            newsType: NewsType,
            websiteBaseUrl: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.news(
                newsType = newsType,
                websiteBaseUrl = websiteBaseUrl,
            )

        fun openComparison(): NavDirections =
            pl.velvirix.NavigationRoutes.comparator()

        fun openProfile(): NavDirections =
            pl.velvirix.NavigationRoutes.profile()

        fun openNotifications(): NavDirections =
            pl.velvirix.NavigationRoutes.notifications()

        /**
         * initialBoxId is an Int, unlike most ids in this class, which are Strings. It is
         * forwarded to boxById unchanged.
         */
        fun openBoxDetails(
            initialBoxId: kotlin.Int,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.boxById(
                initialBoxId = initialBoxId,
            )

        /**
         * Only orderId is required. For example, openDotpayRequest("7", fromPayByLink = true)
         * sends dotpayPaymentStatus null, dotpayRequestType null, fromPayByLink true and
         * tPayCancelled false.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.dotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled,
            )

        /**
         * orderId and orderNumber are adjacent Strings, so a positional call can swap them without
         * any error.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.order(
                orderId = orderId,
                orderNumber = orderNumber,
            )

        /**
         * openStores also calls promotions(), so both names reach this target.
         */
        fun openPromotions(): NavDirections =
            pl.velvirix.NavigationRoutes.promotions()

        /**
         * Makes the same openHomePage() call as openHomeTab.
         */
        fun openStart(): NavDirections =
            pl.velvirix.NavigationRoutes.openHomePage()

        /**
         * With the defaults, openWebPage(url) sends title null, fileName null and showTabBar true
         * along with the url.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.webPage(
                url = url,
                title = title,
                fileName = fileName,
                showTabBar = showTabBar,
            )

        /**
         * Calls group() with no arguments.
         */
        fun openBrands(): NavDirections =
            pl.velvirix.NavigationRoutes.group()

        /**
         * defaultRating defaults to 0 and both flags default to false. defaultRating has no range
         * check, so any Int is forwarded.
         */
        fun openProductRating(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productEvaluation(
                productId = productId,
                defaultRating = defaultRating,
                withCode = withCode,
                fromMyComments = fromMyComments,
            )

        /**
         * Calls product (singular) with a ProductViewType. openProductsList calls products
         * (plural) with a ProductsViewType. listEventLocation is null unless a value is given.
         */
        fun openProducts(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.product(
                viewType = viewType,
                listEventLocation = listEventLocation,
            )

        /**
         * promotionCoupon is nullable but has no default, so a caller with no coupon must pass
         * null explicitly.
         */
        fun openPromotionCoupon(
            productId: String,
            promotionCoupon: kotlin.String?,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productCoupon(
                productId = productId,
                promotionCoupon = promotionCoupon,
            )

        /**
         * questionProductId is a separate String from productBasicData, and nothing here requires
         * the two to refer to the same product.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productQuestion(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot,
            )

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.additionalServices(
                initialRoute = initialRoute,
            )

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.askOrAnswer(
                viewType = viewType,
                productBasicData = productBasicData,
                questionProductId = questionProductId,
            )

        /**
         * Both orderId and the starting BlikPaymentDialogRoute are required. Unlike the Dotpay
         * wrappers, nothing here is optional.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.blikPayment(
                orderId = orderId,
                initialRoute = initialRoute,
            )

        /**
         * The three parameters are adjacent Strings. Named arguments keep availabilityText and
         * availabilityTooltip from being swapped.
         */
        fun openProductAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productAvailability(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip,
            )

        /**
         * Makes the same shoppingLists() call as openWishlist.
         */
        fun openFavorites(): NavDirections =
            pl.velvirix.NavigationRoutes.shoppingLists()

        /**
         * Wraps productId in ProductViewType.Product and passes it positionally to product.
         * listEventLocation is left out, so the target's default applies, whereas openProducts
         * passes null for it explicitly.
         */
        fun openProductDetails(
            productId: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.product(ProductViewType.Product(productId))

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.boxWarning(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget,
            )

        fun openProductReviews(
            productId: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.openProductReviews(
                productId = productId,
            )

        fun openCategories(
            screenContent: CategoriesScreenContent,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.categories(
                screenContent = screenContent,
            )

        /**
         * commentId is nullable but has no default, so callers must supply it, possibly as null.
         * isHotShot defaults to false.
         */
        fun openProductComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.comments(
                productId = productId,
                commentId = commentId,
                isHotShot = isHotShot,
            )

        /**
         * Takes a URL only. openProductPhoto also takes a productId and calls productPhoto
         * instead.
         */
        fun openPhoto(
            photoUrl: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.photo(
                photoUrl = photoUrl,
            )

        /**
         * openPrivacy makes the same openHelp() call.
         */
        fun openHelp(): NavDirections =
            pl.velvirix.NavigationRoutes.openHelp()

        fun openProductPhoto(
            productId: String,
            initialPhotoUrl: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productPhoto(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl,
            )

        /**
         * openContact also calls contact(), so both names reach one target.
         */
        fun openSupport(): NavDirections =
            pl.velvirix.NavigationRoutes.contact()

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productCount(
                productData = productData,
                requestingFragment = requestingFragment,
            )

        fun openDeliveries(): NavDirections =
            pl.velvirix.NavigationRoutes.openDelivery()

        fun openProductSpecs(
            productId: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.openProductSpecs(
                productId = productId,
            )

        /**
         * Calls openRules(). openTerms calls a separate target, openTerms().
         */
        fun openRegulations(): NavDirections =
            pl.velvirix.NavigationRoutes.openRules()

        fun openProductOffers(
            productId: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.openProductOffers(
                productId = productId,
            )

        fun openContact(): NavDirections =
            pl.velvirix.NavigationRoutes.contact()

        fun openProductDescription(
            productId: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.openProductDescription(
                productId = productId,
            )

        /**
         * Calls defaultData with a type and a requesting fragment. openDefaultDataDialog calls a
         * different target, defaultDataRoute, with a DefaultDataRoute.
         */
        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.defaultData(
                defaultDataType = defaultDataType,
                requestingFragment = requestingFragment,
            )

        /**
         * Makes the same promotions() call as openPromotions.
         */
        fun openStores(): NavDirections =
            pl.velvirix.NavigationRoutes.promotions()

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.defaultDataRoute(
                initialRoute = initialRoute,
            )

        /**
         * All five parameters are required even though three are nullable. A call must state null
         * for each missing listEventLocation, campaignId or experienceId.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: kotlin.Boolean,
            listEventLocation: EventLocation?,
            campaignId: kotlin.String?,
            experienceId: kotlin.String?,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId,
            )

        fun openNewsletter(): NavDirections =
            pl.velvirix.NavigationRoutes.openNewsletterSelector()

        fun openProductVideo(
            productId: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.openProductVideos(
                productId = productId,
            )

        fun openGiftCards(): NavDirections =
            pl.velvirix.NavigationRoutes.openCoupons()

        /**
         * Builds exactly the same call as openProductDetails: ProductViewType.Product(productId),
         * with the target's default for the remaining parameter.
         */
        fun openProductShare(
            productId: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.departmentDetails(
                departmentId = departmentId,
                requestingFragment = requestingFragment,
            )

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.productVariants(
                initialRouteData = initialRouteData,
                requestingFragment = requestingFragment,
            )

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.departmentList(
                requestingFragment = requestingFragment,
            )

        /**
         * Calls products (plural) with a ProductsViewType. Do not confuse it with openProducts,
         * which calls product with a ProductViewType.
         */
        fun openProductsList(
            viewType: ProductsViewType,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.products(
                viewType = viewType,
            )

        /**
         * openingHours is a single String that is forwarded without parsing.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.departmentHours(
                departmentName = departmentName,
                openingHours = openingHours,
            )

        /**
         * Calls myComments(). openProductRating is separate and calls productEvaluation for one
         * product.
         */
        fun openRating(): NavDirections =
            pl.velvirix.NavigationRoutes.myComments()

        fun openDotpayTarget(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.dotpayTarget(
                options = options,
                dotpayRequestTarget = dotpayRequestTarget,
            )

        fun openLoyalty(): NavDirections =
            pl.velvirix.NavigationRoutes.openLoyaltyProgram()

        fun openTerms(): NavDirections =
            pl.velvirix.NavigationRoutes.openTerms()

        /**
         * Calls loginBack, not login. It takes an OnLoginBackTo instead of a RedirectTo, has no
         * showBiometricPrompt parameter, and requires allowRedirectionResult.
         */
        fun openLoginBackTo(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean,
        ): NavDirections =
            pl.velvirix.NavigationRoutes.loginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult,
            )

        /**
         * Makes the same openHelp() call as openHelp.
         */
        fun openPrivacy(): NavDirections =
            pl.velvirix.NavigationRoutes.openHelp()

        /**
         * Calls openInstallmentInfo with no arguments. This is a separate target from the
         * installmentDialog route built by openInstallmentDialog.
         */
        fun openFinancing(): NavDirections =
            pl.velvirix.NavigationRoutes.openInstallmentInfo()

    }

}
