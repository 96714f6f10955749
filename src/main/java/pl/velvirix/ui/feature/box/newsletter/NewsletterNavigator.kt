package pl.velvirix.ui.feature.box.newsletter

import m5.m_2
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
 * The private constructor keeps this class from ever being instantiated. Every entry point lives
 * in the companion object and is called as NewsletterNavigator.openX(...).
 */
class NewsletterNavigator private constructor() {
    /**
     * Each function forwards its arguments unchanged to NavigationRoutes.factory and returns the
     * factory's result as is. The factory is read again on every call rather than captured, so
     * whichever factory is set at that moment handles the request.
     */
    companion object {
        fun openAbout(): m_2 {
            return NavigationRoutes.factory.openAbout()
        }

        fun openAccount(): m_2 {
            return NavigationRoutes.factory.openAccount()
        }

        fun openAddresses(): m_2 {
            return NavigationRoutes.factory.openAddresses()
        }

        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): m_2 {
            return NavigationRoutes.factory.openAdditionalServices(
                initialRoute = initialRoute
            )
        }

        /**
         * All three parameters are Strings. Only the named arguments below keep them from being
         * swapped. If a factory parameter is renamed, this stops compiling instead of quietly
         * sending text into the wrong slot.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): m_2 {
            return NavigationRoutes.factory.openAvailability(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip
            )
        }

        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): m_2 {
            return NavigationRoutes.factory.openAskOrAnswer(
                viewType = viewType,
                productBasicData = productBasicData,
                questionProductId = questionProductId
            )
        }

        fun openBasket(): m_2 {
            return NavigationRoutes.factory.openBasket()
        }

        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): m_2 {
            return NavigationRoutes.factory.openBlikPayment(
                orderId = orderId,
                initialRoute = initialRoute
            )
        }

        fun openBox(
            initialBoxId: Int
        ): m_2 {
            return NavigationRoutes.factory.openBox(
                initialBoxId = initialBoxId
            )
        }

        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): m_2 {
            return NavigationRoutes.factory.openBoxWarning(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget
            )
        }

        fun openCartSummary(): m_2 {
            return NavigationRoutes.factory.openCartSummary()
        }

        fun openCategories(
            screenContent: CategoriesScreenContent
        ): m_2 {
            return NavigationRoutes.factory.openCategories(
                screenContent = screenContent
            )
        }

        fun openCategory(
            categoryId: String
        ): m_2 {
            return NavigationRoutes.factory.openCategory(
                categoryId = categoryId
            )
        }

        fun openCheckout(): m_2 {
            return NavigationRoutes.factory.openCheckout()
        }

        /**
         * commentId is nullable but has no default, so every caller must pass null explicitly when
         * there is no comment. isHotShot falls back to false here. Because it is always passed by
         * name, any default the factory declares for it is never used from this path.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): m_2 {
            return NavigationRoutes.factory.openComment(
                productId = productId,
                commentId = commentId,
                isHotShot = isHotShot
            )
        }

        fun openCompare(): m_2 {
            return NavigationRoutes.factory.openCompare()
        }

        fun openContact(): m_2 {
            return NavigationRoutes.factory.openContact()
        }

        fun openDashboard(): m_2 {
            return NavigationRoutes.factory.openDashboard()
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): m_2 {
            return NavigationRoutes.factory.openDefaultData(
                defaultDataType = defaultDataType,
                requestingFragment = requestingFragment
            )
        }

        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute
        ): m_2 {
            return NavigationRoutes.factory.openDefaultDataDialog(
                initialRoute = initialRoute
            )
        }

        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): m_2 {
            return NavigationRoutes.factory.openDepartmentDetails(
                departmentId = departmentId,
                requestingFragment = requestingFragment
            )
        }

        /**
         * openingHours is a single String that is forwarded as given. It is not parsed or checked
         * here.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): m_2 {
            return NavigationRoutes.factory.openDepartmentHours(
                departmentName = departmentName,
                openingHours = openingHours
            )
        }

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): m_2 {
            return NavigationRoutes.factory.openDepartmentList(
                requestingFragment = requestingFragment
            )
        }

        /**
         * description is declared before name here. Passing both by name means the order in this
         * signature and in the factory's may differ without mixing them up.
         */
        fun openDescriptionDialog(
            description: String,
            name: String
        ): m_2 {
            return NavigationRoutes.factory.openDescriptionDialog(
                description = description,
                name = name
            )
        }

        fun openDestination(): m_2 {
            return NavigationRoutes.factory.openDestination()
        }

        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): m_2 {
            return NavigationRoutes.factory.openDotpayOptions(
                options = options,
                dotpayRequestTarget = dotpayRequestTarget
            )
        }

        /**
         * Both payment arguments default to null and are forwarded as null. A call with only
         * orderId therefore sends neither options nor status.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): m_2 {
            return NavigationRoutes.factory.openDotpayPayment(
                orderId = orderId,
                dotpayPaymentOptions = dotpayPaymentOptions,
                dotpayPaymentStatus = dotpayPaymentStatus
            )
        }

        /**
         * A call with only orderId sends a null status, a null request type, and false for both
         * fromPayByLink and tPayCancelled. Each of these values is passed explicitly, so changing
         * a default in the factory does not affect callers that go through here.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): m_2 {
            return NavigationRoutes.factory.openDotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled
            )
        }

        fun openFavorites(): m_2 {
            return NavigationRoutes.factory.openFavorites()
        }

        fun openFilter(
            initialRoute: FilterRoutes
        ): m_2 {
            return NavigationRoutes.factory.openFilter(
                initialRoute = initialRoute
            )
        }

        fun openGallery(): m_2 {
            return NavigationRoutes.factory.openGallery()
        }

        fun openHelp(): m_2 {
            return NavigationRoutes.factory.openHelp()
        }

        fun openHome(): m_2 {
            return NavigationRoutes.factory.openHome()
        }

        /**
         * producerWarrantyLengthMonths is not range-checked here. Zero or negative values reach
         * the factory unchanged, as does an empty documentLink.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): m_2 {
            return NavigationRoutes.factory.openInsurance(
                insuranceVariant = insuranceVariant,
                documentLink = documentLink,
                producerWarrantyLengthMonths = producerWarrantyLengthMonths
            )
        }

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): m_2 {
            return NavigationRoutes.factory.openInstallmentDialog(
                initialRoute = initialRoute
            )
        }

        /**
         * showBiometricPrompt defaults to true, so a caller must pass false to suppress the
         * prompt.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): m_2 {
            return NavigationRoutes.factory.openLogin(
                redirectTo = redirectTo,
                loginTrigger = loginTrigger,
                showBiometricPrompt = showBiometricPrompt
            )
        }

        /**
         * Unlike the flag in openLogin, allowRedirectionResult has no default, so every caller has
         * to choose a value.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): m_2 {
            return NavigationRoutes.factory.openLoginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult
            )
        }

        fun openMenu(): m_2 {
            return NavigationRoutes.factory.openMenu()
        }

        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): m_2 {
            return NavigationRoutes.factory.openMissingConsents(
                consentsData = consentsData,
                logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
                accountConnected = accountConnected
            )
        }

        fun openNews(
            newsId: String,
            newsType: NewsType
        ): m_2 {
            return NavigationRoutes.factory.openNews(
                newsId = newsId,
                newsType = newsType
            )
        }

        fun openNewsByType(
            newsType: NewsType,
            websiteBaseUrl: String
        ): m_2 {
            return NavigationRoutes.factory.openNewsByType(
                newsType = newsType,
                websiteBaseUrl = websiteBaseUrl
            )
        }

        fun openNewsDetails(
            newsId: String
        ): m_2 {
            return NavigationRoutes.factory.openNewsDetails(
                newsId = newsId
            )
        }

        fun openNewsWeb(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): m_2 {
            return NavigationRoutes.factory.openNewsWeb(
                newsId = newsId,
                newsType = newsType,
                websiteBaseUrl = websiteBaseUrl
            )
        }

        fun openNewsletter(): m_2 {
            return NavigationRoutes.factory.openNewsletter()
        }

        fun openOffers(): m_2 {
            return NavigationRoutes.factory.openOffers()
        }

        /**
         * orderId and orderNumber are both Strings and easy to confuse. The named arguments keep
         * each in its own slot even if either signature is reordered.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ): m_2 {
            return NavigationRoutes.factory.openOrderDetails(
                orderId = orderId,
                orderNumber = orderNumber
            )
        }

        fun openOrderHistory(): m_2 {
            return NavigationRoutes.factory.openOrderHistory()
        }

        fun openOrders(): m_2 {
            return NavigationRoutes.factory.openOrders()
        }

        fun openPayments(): m_2 {
            return NavigationRoutes.factory.openPayments()
        }

        fun openPhoto(
            photoUrl: String
        ): m_2 {
            return NavigationRoutes.factory.openPhoto(
                photoUrl = photoUrl
            )
        }

        fun openProductAvailability(
            productId: String
        ): m_2 {
            return NavigationRoutes.factory.openProductAvailability(
                productId = productId
            )
        }

        /**
         * Omitted values become a rating of 0 and false for both flags. No range check is made on
         * defaultRating here, so any Int is forwarded.
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): m_2 {
            return NavigationRoutes.factory.openProductComment(
                productId = productId,
                defaultRating = defaultRating,
                withCode = withCode,
                fromMyComments = fromMyComments
            )
        }

        /**
         * promotionCoupon is nullable without a default, so callers must state null when no coupon
         * applies.
         */
        fun openProductCoupon(
            productId: String,
            promotionCoupon: String?
        ): m_2 {
            return NavigationRoutes.factory.openProductCoupon(
                productId = productId,
                promotionCoupon = promotionCoupon
            )
        }

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): m_2 {
            return NavigationRoutes.factory.openProductCount(
                productData = productData,
                requestingFragment = requestingFragment
            )
        }

        fun openProductDescription(
            productId: String
        ): m_2 {
            return NavigationRoutes.factory.openProductDescription(
                productId = productId
            )
        }

        fun openProductDetails(
            productId: String
        ): m_2 {
            return NavigationRoutes.factory.openProductDetails(
                productId = productId
            )
        }

        /**
         * The three trailing values are nullable but have no defaults. Each caller must pass them
         * all, using null where a value is unknown.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): m_2 {
            return NavigationRoutes.factory.openProductInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId
            )
        }

        /**
         * listEventLocation defaults to null, so the list opens with no event location unless one
         * is supplied.
         */
        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): m_2 {
            return NavigationRoutes.factory.openProductList(
                viewType = viewType,
                listEventLocation = listEventLocation
            )
        }

        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String
        ): m_2 {
            return NavigationRoutes.factory.openProductPhotos(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl
            )
        }

        /**
         * forHotShot has to be given on every call. By contrast, isHotShot in openComment falls
         * back to false.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): m_2 {
            return NavigationRoutes.factory.openProductQuestion(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot
            )
        }

        fun openProductReviews(
            productId: String
        ): m_2 {
            return NavigationRoutes.factory.openProductReviews(
                productId = productId
            )
        }

        fun openProductShare(
            productId: String
        ): m_2 {
            return NavigationRoutes.factory.openProductShare(
                productId = productId
            )
        }

        fun openProductSpecs(
            productId: String
        ): m_2 {
            return NavigationRoutes.factory.openProductSpecs(
                productId = productId
            )
        }

        fun openProductStock(
            productId: String
        ): m_2 {
            return NavigationRoutes.factory.openProductStock(
                productId = productId
            )
        }

        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): m_2 {
            return NavigationRoutes.factory.openProductVariants(
                initialRouteData = initialRouteData,
                requestingFragment = requestingFragment
            )
        }

        fun openProducts(
            viewType: ProductsViewType
        ): m_2 {
            return NavigationRoutes.factory.openProducts(
                viewType = viewType
            )
        }

        fun openPromotions(): m_2 {
            return NavigationRoutes.factory.openPromotions()
        }

        fun openRecentlyViewed(): m_2 {
            return NavigationRoutes.factory.openRecentlyViewed()
        }

        fun openRegulations(): m_2 {
            return NavigationRoutes.factory.openRegulations()
        }

        fun openSearch(): m_2 {
            return NavigationRoutes.factory.openSearch()
        }

        /**
         * query and groupId are both Strings and are kept apart only by name.
         * searchInputTransitionData is optional and is forwarded as null when left out.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): m_2 {
            return NavigationRoutes.factory.openSearchResults(
                query = query,
                groupId = groupId,
                requestingFragment = requestingFragment,
                searchInputTransitionData = searchInputTransitionData
            )
        }

        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData
        ): m_2 {
            return NavigationRoutes.factory.openSendEmailRecommendations(
                data = data
            )
        }

        fun openSettings(): m_2 {
            return NavigationRoutes.factory.openSettings()
        }

        fun openShoppingList(
            shoppingListId: String
        ): m_2 {
            return NavigationRoutes.factory.openShoppingList(
                shoppingListId = shoppingListId
            )
        }

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): m_2 {
            return NavigationRoutes.factory.openShoppingListsDialog(
                initialRoute = initialRoute
            )
        }

        fun openStart(): m_2 {
            return NavigationRoutes.factory.openStart()
        }

        fun openStores(): m_2 {
            return NavigationRoutes.factory.openStores()
        }

        fun openSupport(): m_2 {
            return NavigationRoutes.factory.openSupport()
        }

        /**
         * orderPrice is forwarded as the Float it was given, with no rounding or formatting here.
         */
        fun openTransferPayment(
            orderPrice: Float,
            orderTransferTitle: String
        ): m_2 {
            return NavigationRoutes.factory.openTransferPayment(
                orderPrice = orderPrice,
                orderTransferTitle = orderTransferTitle
            )
        }

        fun openWebModel(
            initParams: WebModelInitParams
        ): m_2 {
            return NavigationRoutes.factory.openWebModel(
                initParams = initParams
            )
        }

        /**
         * Only url is required. A call with just a url sends a null title, a null fileName and
         * showTabBar = true.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): m_2 {
            return NavigationRoutes.factory.openWebPage(
                url = url,
                title = title,
                fileName = fileName,
                showTabBar = showTabBar
            )
        }

        fun openWishlist(): m_2 {
            return NavigationRoutes.factory.openWishlist()
        }
    }
}
