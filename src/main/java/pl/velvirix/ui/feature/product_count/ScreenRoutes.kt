/*
 * Collects screen-opening entry points in one static facade, where each function forwards its
 * arguments to a matching NavigationRoutes call and returns that call's result. It keeps no state
 * and needs no particular call order, so callers simply invoke ScreenRoutes.openX(...). The
 * default parameter values declared here decide what callers get when they leave arguments out.
 * Several functions lead to the same NavigationRoutes call, so a change to one of those
 * destinations affects every function that uses it.
 */
package pl.velvirix.ui.feature.product_count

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

/**
 * The private constructor blocks instantiation, so the class can only be used through its
 * companion object's functions.
 */
class ScreenRoutes private constructor() {
    /**
     * Every function has an expression body, so its return type is inferred from the
     * NavigationRoutes call it wraps. If a NavigationRoutes signature or return type changes, the
     * change flows straight through to the callers of these functions.
     */
    companion object {
        /**
         * Calls openMainScreen, which is a different call from the openHomePage used by
         * openHomePage below.
         */
        fun openStartPage() = NavigationRoutes.openMainScreen()

        /**
         * Only query, groupId and requestingFragment are required, and the transition data
         * defaults to null. Named arguments keep the two String parameters from being swapped if
         * NavigationRoutes.search reorders them.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ) = NavigationRoutes.search(
            query = query,
            groupId = groupId,
            requestingFragment = requestingFragment,
            searchInputTransitionData = searchInputTransitionData,
        )

        /**
         * Both arguments are Strings passed by position, so description must stay first and name
         * second to match descriptionDialog. Swapping them would still compile.
         */
        fun openDescriptionDialog(description: String, name: String) =
            NavigationRoutes.descriptionDialog(description, name)

        fun openFilter(initialRoute: FilterRoutes) =
            NavigationRoutes.filter(initialRoute)

        fun openSendRecommendations(data: SendEmailRecommendationsData) =
            NavigationRoutes.emailRecommendations(data)

        fun openCart() =
            NavigationRoutes.openBasket()

        fun openCheckout() =
            NavigationRoutes.openCheckout()

        /**
         * Leads to the shopping lists screen through shoppingLists(), which is a different call
         * from the openWishlist() used by openWishlist.
         */
        fun openFavourites() =
            NavigationRoutes.shoppingLists()

        fun openShoppingList(shoppingListId: String) =
            NavigationRoutes.shoppingList(shoppingListId)

        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) =
            NavigationRoutes.installmentDialog(initialRoute)

        fun openOrders() =
            NavigationRoutes.ordersList()

        fun openInsuranceDetails(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ) =
            NavigationRoutes.insurance(
                insuranceVariant = insuranceVariant,
                documentLink = documentLink,
                producerWarrantyLengthMonths = producerWarrantyLengthMonths
            )

        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
            NavigationRoutes.shoppingListsDialog(initialRoute)

        fun openHelp() =
            NavigationRoutes.openHelp()

        /**
         * Only orderId is required. The payment options and status both default to null when the
         * caller leaves them out.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) =
            NavigationRoutes.dotpayPayment(
                orderId = orderId,
                dotpayPaymentOptions = dotpayPaymentOptions,
                dotpayPaymentStatus = dotpayPaymentStatus
            )

        fun openNotifications() =
            NavigationRoutes.notifications()

        /**
         * showBiometricPrompt defaults to true, so a caller that wants the login screen without
         * the prompt must pass false explicitly.
         */
        fun openLoginRedirect(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ) =
            NavigationRoutes.login(
                redirectTo = redirectTo,
                loginTrigger = loginTrigger,
                showBiometricPrompt = showBiometricPrompt
            )

        /**
         * The price arrives as a Float and is passed by position ahead of the transfer title,
         * matching the parameter order of orderTransfer.
         */
        fun openTransferPayment(orderPrice: Float, orderTransferTitle: String) =
            NavigationRoutes.orderTransfer(orderPrice, orderTransferTitle)

        /**
         * Passes the single category id on unchanged.
         */
        fun openCategory(categoryId: String) =
            NavigationRoutes.category(categoryId)

        /**
         * All three arguments are required and are passed by name to missingConsents, so neither
         * Boolean flag can fall back to a default.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ) =
            NavigationRoutes.missingConsents(
                consentsData = consentsData,
                logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
                accountConnected = accountConnected
            )

        fun openWebPage(initParams: WebModelInitParams) =
            NavigationRoutes.webModel(initParams)

        fun openSettings() =
            NavigationRoutes.settings()

        fun openProfile() =
            NavigationRoutes.profile()

        /**
         * This is the first of four news wrappers that reach different NavigationRoutes.news
         * overloads by argument count. This one passes only the id.
         */
        fun openNewsDetails(newsId: String) =
            NavigationRoutes.news(newsId)

        /**
         * Adds the NewsType to the id, which selects the two-argument news overload.
         */
        fun openNewsItem(newsId: String, newsType: NewsType) =
            NavigationRoutes.news(newsId, newsType)

        /**
         * Passes the id, the type and the base URL, which selects the three-argument news
         * overload.
         */
        fun openNewsWebView(newsId: String, newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsId, newsType, websiteBaseUrl)

        /**
         * Passes no news id, only the type and base URL, so it selects the overload that takes
         * NewsType first.
         */
        fun openNews(newsType: NewsType, websiteBaseUrl: String) =
            NavigationRoutes.news(newsType, websiteBaseUrl)

        fun openSupport() =
            NavigationRoutes.openSupport()

        fun openRegulations() =
            NavigationRoutes.openTerms()

        fun openAbout() =
            NavigationRoutes.openAbout()

        /**
         * Takes an Int id, unlike most other ids in this class, which are Strings. The value goes
         * unchanged to boxById.
         */
        fun openBox(initialBoxId: Int) =
            NavigationRoutes.boxById(initialBoxId)

        /**
         * Only orderId is required. The status and request type default to null, and both Boolean
         * flags default to false, so a call with just an order id passes null, null, false, false.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ) =
            NavigationRoutes.dotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled
            )

        /**
         * Both arguments are Strings passed by position, with the id first and the number second,
         * matching order(orderId, orderNumber).
         */
        fun openOrderDetails(orderId: String, orderNumber: String) =
            NavigationRoutes.order(orderId, orderNumber)

        /**
         * Produces exactly the same NavigationRoutes.openHelp() call as openHelp.
         */
        fun openWarranty() =
            NavigationRoutes.openHelp()

        /**
         * Calls NavigationRoutes.openHomePage, which is a different call from the openMainScreen()
         * used by openStartPage.
         */
        fun openHomePage() =
            NavigationRoutes.openHomePage()

        /**
         * Only url is required. title and fileName default to null and showTabBar defaults to
         * true, so openDocument(url) opens the page with the tab bar shown.
         */
        fun openDocument(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ) =
            NavigationRoutes.webPage(
                url = url,
                title = title,
                fileName = fileName,
                showTabBar = showTabBar
            )

        /**
         * Produces the same NavigationRoutes.openMainMenu() call as openMenu.
         */
        fun openBrands() =
            NavigationRoutes.openMainMenu()

        /**
         * Without extra arguments, the evaluation screen starts with a defaultRating of 0 and both
         * flags set to false.
         */
        fun openProductComments(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ) =
            NavigationRoutes.productEvaluation(
                productId = productId,
                defaultRating = defaultRating,
                withCode = withCode,
                fromMyComments = fromMyComments
            )

        /**
         * The event location defaults to null and is always passed explicitly as the second
         * argument to product.
         */
        fun openProductListing(viewType: ProductViewType, listEventLocation: EventLocation? = null) =
            NavigationRoutes.product(viewType, listEventLocation)

        /**
         * promotionCoupon is nullable but has no default, so every caller must pass a value, even
         * if that value is null.
         */
        fun openPromotion(productId: String, promotionCoupon: String?) =
            NavigationRoutes.productCoupon(productId, promotionCoupon)

        /**
         * All four arguments are required. They are passed by name, so the ProductBasicData and
         * the separate questionProductId cannot be mixed up.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ) =
            NavigationRoutes.productQuestion(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot
            )

        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) =
            NavigationRoutes.additionalServices(initialRoute)

        /**
         * The viewType decides which AskOrAnswer mode opens. The product data and
         * questionProductId are forwarded alongside it by name.
         */
        fun openAskOrAnswer(viewType: AskOrAnswerViewType, productBasicData: ProductBasicData, questionProductId: String) =
            NavigationRoutes.askOrAnswer(
                viewType = viewType,
                productBasicData = productBasicData,
                questionProductId = questionProductId
            )

        /**
         * The order id comes first and the dialog's starting route second, both passed by position
         * to blikPayment.
         */
        fun openBlikPayment(orderId: String, initialRoute: BlikPaymentDialogRoute) =
            NavigationRoutes.blikPayment(orderId, initialRoute)

        /**
         * Takes three Strings and passes them by name, so availabilityText and availabilityTooltip
         * keep their roles even if productAvailability reorders its parameters.
         */
        fun openAvailability(productId: String, availabilityText: String, availabilityTooltip: String) =
            NavigationRoutes.productAvailability(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip
            )

        fun openWishlist() =
            NavigationRoutes.openWishlist()

        /**
         * Produces the same openProductSpecs(productId) call as openProductSpecs.
         */
        fun openProductDetails(productId: String) =
            NavigationRoutes.openProductSpecs(productId)

        fun openBoxWarning(requestOrigin: BoxWarningRequestOrigin, requestTarget: BoxWarningRequestTarget) =
            NavigationRoutes.boxWarning(requestOrigin, requestTarget)

        fun openProductSpecs(productId: String) =
            NavigationRoutes.openProductSpecs(productId)

        fun openCategories(screenContent: CategoriesScreenContent) =
            NavigationRoutes.categories(screenContent)

        /**
         * commentId is nullable and must always be passed, while isHotShot defaults to false.
         */
        fun openCommentEdit(productId: String, commentId: String?, isHotShot: Boolean = false) =
            NavigationRoutes.comments(
                productId = productId,
                commentId = commentId,
                isHotShot = isHotShot
            )

        /**
         * Forwards a single photo URL. openPhotoGallery, by contrast, also takes a productId and
         * uses productPhoto.
         */
        fun openPhoto(photoUrl: String) =
            NavigationRoutes.photo(photoUrl)

        fun openMenu() =
            NavigationRoutes.openMainMenu()

        /**
         * Both Strings are passed by position with productId first, matching productPhoto.
         */
        fun openPhotoGallery(productId: String, initialPhotoUrl: String) =
            NavigationRoutes.productPhoto(productId, initialPhotoUrl)

        fun openCompare() =
            NavigationRoutes.comparator()

        /**
         * ProductData and ProductCountRequestingFragment are not imported. They resolve from this
         * file's own package, pl.velvirix.ui.feature.product_count.
         */
        fun openProductCount(productData: ProductData, requestingFragment: ProductCountRequestingFragment) =
            NavigationRoutes.productCount(productData, requestingFragment)

        /**
         * Takes no arguments.
         */
        fun openDeliveryInfo() =
            NavigationRoutes.openDeliveryInfo()

        fun openProductReviews(productId: String) =
            NavigationRoutes.openProductReviews(productId)

        /**
         * Produces the same notifications() call as openNotifications.
         */
        fun openPriceAlerts() =
            NavigationRoutes.notifications()

        fun openProductAvailabilityAlert(productId: String) =
            NavigationRoutes.productTemporarilyUnavailableDescription(productId)

        fun openPromotions() =
            NavigationRoutes.promotions()

        /**
         * Wraps the id in ProductViewType.Product and omits the event-location argument that
         * openProductListing passes. For example, openProductSimilar("123") calls
         * product(ProductViewType.Product("123")), which is the same call openProductAddons("123")
         * makes.
         */
        fun openProductSimilar(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        /**
         * Both the data type and the requesting fragment are required and are forwarded by
         * position.
         */
        fun openDefaultData(defaultDataType: DefaultDataType, requestingFragment: DefaultDataRequestingFragment) =
            NavigationRoutes.defaultData(defaultDataType, requestingFragment)

        fun openScanner() =
            NavigationRoutes.scanner()

        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) =
            NavigationRoutes.defaultDataRoute(initialRoute)

        /**
         * Three of the arguments are nullable but have no defaults, so callers must pass
         * campaignId, experienceId and listEventLocation explicitly, even when the value is null.
         */
        fun openProductFromCampaign(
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

        /**
         * Produces the same openTerms() call as openRegulations.
         */
        fun openTerms() =
            NavigationRoutes.openTerms()

        /**
         * Calls openProductGallery(productId), which is a different call from the productPhoto
         * used by openPhotoGallery.
         */
        fun openProductVideo(productId: String) =
            NavigationRoutes.openProductGallery(productId)

        fun openContact() =
            NavigationRoutes.contact()

        /**
         * Builds the same product(ProductViewType.Product(productId)) call as openProductSimilar.
         */
        fun openProductAddons(productId: String) =
            NavigationRoutes.product(ProductViewType.Product(productId))

        fun openDepartmentDetails(departmentId: String, requestingFragment: DepartmentDetailsRequestingFragment) =
            NavigationRoutes.departmentDetails(departmentId, requestingFragment)

        /**
         * Takes the nested ProductVariantsRoutes.ProductVariants.Data as the starting route data
         * and forwards it by name together with the requesting fragment.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ) =
            NavigationRoutes.productVariants(
                initialRouteData = initialRouteData,
                requestingFragment = requestingFragment
            )

        fun openDepartmentList(requestingFragment: DepartmentListRequestingFragment) =
            NavigationRoutes.departmentList(requestingFragment)

        fun openProductsView(viewType: ProductsViewType) =
            NavigationRoutes.products(viewType)

        /**
         * Both arguments are Strings passed by position, with the department name first and the
         * opening hours second.
         */
        fun openDepartmentInfo(departmentName: String, openingHours: String) =
            NavigationRoutes.departmentHours(departmentName, openingHours)

        fun openStores() =
            NavigationRoutes.openStores()

        /**
         * Both the payment options and the request target are required and are forwarded by
         * position to dotpayTarget.
         */
        fun openDotpayOptions(options: DotpayPaymentOptions, dotpayRequestTarget: DotpayRequestTarget) =
            NavigationRoutes.dotpayTarget(options, dotpayRequestTarget)

        fun openRegister() =
            NavigationRoutes.openRegister()

        fun openPrivacy() =
            NavigationRoutes.openPrivacy()

        /**
         * All three arguments are required, so unlike openLoginRedirect this function has no
         * defaults. allowRedirectionResult must always be stated.
         */
        fun openLoginBack(onLoginBackTo: OnLoginBackTo, loginTrigger: LoginTrigger, allowRedirectionResult: Boolean) =
            NavigationRoutes.loginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult
            )

        /**
         * Produces the same promotions() call as openPromotions.
         */
        fun openOffers() =
            NavigationRoutes.promotions()

        /**
         * Leads to the newsletter description dialog, not a separate newsletter screen.
         */
        fun openNewsletter() =
            NavigationRoutes.openNewsletterDescriptionDialog()
    }

}
