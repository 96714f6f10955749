/*
 * Turns each open* call into a NavDirections value by calling one NavigationRoutes builder and
 * handing back its result. Nothing is stored between calls, so the functions can be called in any
 * order and any number of times. Several functions with different names call the same builder, so
 * changing that builder changes every one of them at once. Where a function leaves out an argument
 * that NavigationRoutes accepts, the value comes from NavigationRoutes' own default. Arguments
 * that a function lists are sent explicitly, even when they only hold this file's defaults.
 */
package pl.velvirix.ui.feature.box.newsletter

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
 * The constructor is private and there are no instance members, so nothing can create or hold an
 * instance. Every call goes through the companion, e.g. NewsletterNavigator.openBasket().
 */
class NewsletterNavigator private constructor() {
    /**
     * Each function forwards its arguments unchanged to NavigationRoutes and returns the
     * directions it builds as they are.
     */
    companion object {
        fun openAbout(): NavDirections {
            return NavigationRoutes.openMainScreen()
        }

        fun openAccount(): NavDirections {
            return NavigationRoutes.profile()
        }

        fun openAddresses(): NavDirections {
            return NavigationRoutes.openAddressList()
        }

        /**
         * The caller chooses the starting AdditionalServicesRoute. There is no default here, so a
         * call without one does not compile.
         */
        fun openAdditionalServices(
            initialRoute: AdditionalServicesRoute
        ): NavDirections {
            return NavigationRoutes.additionalServices(
                initialRoute = initialRoute
            )
        }

        /**
         * All three parameters are Strings. Only the named arguments below keep them from being
         * swapped. If a NavigationRoutes parameter is renamed, this stops compiling instead of quietly
         * sending text into the wrong slot.
         */
        fun openAvailability(
            productId: String,
            availabilityText: String,
            availabilityTooltip: String
        ): NavDirections {
            return NavigationRoutes.productAvailability(
                productId = productId,
                availabilityText = availabilityText,
                availabilityTooltip = availabilityTooltip
            )
        }

        /**
         * questionProductId travels beside productBasicData, and nothing here checks that they
         * refer to the same product. Each one reaches askOrAnswer exactly as passed.
         */
        fun openAskOrAnswer(
            viewType: AskOrAnswerViewType,
            productBasicData: ProductBasicData,
            questionProductId: String
        ): NavDirections {
            return NavigationRoutes.askOrAnswer(
                viewType = viewType,
                productBasicData = productBasicData,
                questionProductId = questionProductId
            )
        }

        /**
         * openCartSummary calls the same NavigationRoutes.openBasket builder, so any change to
         * that builder affects both entries.
         */
        fun openBasket(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        /**
         * orderId is not checked: an empty string reaches blikPayment unchanged, together with
         * whichever BlikPaymentDialogRoute the caller picks as the starting route.
         */
        fun openBlikPayment(
            orderId: String,
            initialRoute: BlikPaymentDialogRoute
        ): NavDirections {
            return NavigationRoutes.blikPayment(
                orderId = orderId,
                initialRoute = initialRoute
            )
        }

        /**
         * initialBoxId is an Int with no range check here. A 0 or -1 is forwarded as
         * boxById(initialBoxId = 0) or boxById(initialBoxId = -1) without complaint.
         */
        fun openBox(
            initialBoxId: Int
        ): NavDirections {
            return NavigationRoutes.boxById(
                initialBoxId = initialBoxId
            )
        }

        /**
         * Neither the origin nor the target has a default, so every caller must supply both
         * values.
         */
        fun openBoxWarning(
            requestOrigin: BoxWarningRequestOrigin,
            requestTarget: BoxWarningRequestTarget
        ): NavDirections {
            return NavigationRoutes.boxWarning(
                requestOrigin = requestOrigin,
                requestTarget = requestTarget
            )
        }

        fun openCartSummary(): NavDirections {
            return NavigationRoutes.openBasket()
        }

        /**
         * openCategories and openCategory call different builders. The first takes a
         * CategoriesScreenContent; the second takes a single categoryId String, which is forwarded
         * even when empty.
         */
        fun openCategories(
            screenContent: CategoriesScreenContent
        ): NavDirections {
            return NavigationRoutes.categories(
                screenContent = screenContent
            )
        }

        fun openCategory(
            categoryId: String
        ): NavDirections {
            return NavigationRoutes.category(
                categoryId = categoryId
            )
        }

        fun openCheckout(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        /**
         * commentId is nullable but has no default, so every caller must pass null explicitly when
         * there is no comment. isHotShot falls back to false here. Because it is always passed by
         * name, any default NavigationRoutes declares for it is never used from this path.
         */
        fun openComment(
            productId: String,
            commentId: String?,
            isHotShot: Boolean = false
        ): NavDirections {
            return NavigationRoutes.comments(
                productId = productId,
                commentId = commentId,
                isHotShot = isHotShot
            )
        }

        fun openCompare(): NavDirections {
            return NavigationRoutes.comparator()
        }

        fun openContact(): NavDirections {
            return NavigationRoutes.contact()
        }

        /**
         * Shares the NavigationRoutes.openHomePage builder with openHome and openStart, so a
         * change to that builder reaches all three.
         */
        fun openDashboard(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun openDefaultData(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment
        ): NavDirections {
            return NavigationRoutes.defaultData(
                defaultDataType = defaultDataType,
                requestingFragment = requestingFragment
            )
        }

        /**
         * This is not the same builder as openDefaultData. It calls defaultDataRoute and takes
         * only a DefaultDataRoute, with no DefaultDataType and no requesting fragment.
         */
        fun openDefaultDataDialog(
            initialRoute: DefaultDataRoute
        ): NavDirections {
            return NavigationRoutes.defaultDataRoute(
                initialRoute = initialRoute
            )
        }

        /**
         * departmentId is a plain String. It is not looked up or checked before it is forwarded
         * with the requesting fragment.
         */
        fun openDepartmentDetails(
            departmentId: String,
            requestingFragment: DepartmentDetailsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentDetails(
                departmentId = departmentId,
                requestingFragment = requestingFragment
            )
        }

        /**
         * Both values are Strings, so only the names below keep them apart. openingHours goes
         * through as one String, with no parsing or formatting here.
         */
        fun openDepartmentHours(
            departmentName: String,
            openingHours: String
        ): NavDirections {
            return NavigationRoutes.departmentHours(
                departmentName = departmentName,
                openingHours = openingHours
            )
        }

        fun openDepartmentList(
            requestingFragment: DepartmentListRequestingFragment
        ): NavDirections {
            return NavigationRoutes.departmentList(
                requestingFragment = requestingFragment
            )
        }

        /**
         * description is declared before name here. Passing both by name means the order in this
         * signature and in NavigationRoutes' may differ without mixing them up.
         */
        fun openDescriptionDialog(
            description: String,
            name: String
        ): NavDirections {
            return NavigationRoutes.descriptionDialog(
                description = description,
                name = name
            )
        }

        fun openDestination(): NavDirections {
            return NavigationRoutes.settings()
        }

        /**
         * Here options is non-null and required, whereas openDotpayPayment accepts null for its
         * DotpayPaymentOptions and defaults it to null.
         */
        fun openDotpayOptions(
            options: DotpayPaymentOptions,
            dotpayRequestTarget: DotpayRequestTarget
        ): NavDirections {
            return NavigationRoutes.dotpayTarget(
                options = options,
                dotpayRequestTarget = dotpayRequestTarget
            )
        }

        /**
         * A call with only orderId, e.g. openDotpayPayment("123"), sends null for both the options
         * and the status explicitly. Any defaults that NavigationRoutes.dotpayPayment declares for
         * them are therefore never used from this path.
         */
        fun openDotpayPayment(
            orderId: String,
            dotpayPaymentOptions: DotpayPaymentOptions? = null,
            dotpayPaymentStatus: DotpayPaymentStatus? = null
        ): NavDirections {
            return NavigationRoutes.dotpayPayment(
                orderId = orderId,
                dotpayPaymentOptions = dotpayPaymentOptions,
                dotpayPaymentStatus = dotpayPaymentStatus
            )
        }

        /**
         * A call with only orderId sends a null status, a null request type, and false for both
         * fromPayByLink and tPayCancelled. Each of these values is passed explicitly, so changing
         * a default in NavigationRoutes does not affect callers that go through here.
         */
        fun openDotpayRequest(
            orderId: String,
            dotpayPaymentStatus: DotpayPaymentStatus? = null,
            dotpayRequestType: DotpayRequestType? = null,
            fromPayByLink: Boolean = false,
            tPayCancelled: Boolean = false
        ): NavDirections {
            return NavigationRoutes.dotpayRequest(
                orderId = orderId,
                dotpayPaymentStatus = dotpayPaymentStatus,
                dotpayRequestType = dotpayRequestType,
                fromPayByLink = fromPayByLink,
                tPayCancelled = tPayCancelled
            )
        }

        /**
         * openWishlist calls the same shoppingLists builder. That builder is distinct from
         * shoppingList, which openShoppingList calls with a single id.
         */
        fun openFavorites(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }

        fun openFilter(
            initialRoute: FilterRoutes
        ): NavDirections {
            return NavigationRoutes.filter(
                initialRoute = initialRoute
            )
        }

        fun openGallery(): NavDirections {
            return NavigationRoutes.movieList()
        }

        /**
         * openSupport also calls NavigationRoutes.openHelp, so both produce directions from the
         * same builder.
         */
        fun openHelp(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openHome(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        /**
         * producerWarrantyLengthMonths is not range-checked here. Zero or negative values reach
         * NavigationRoutes unchanged, as does an empty documentLink.
         */
        fun openInsurance(
            insuranceVariant: InsuranceVariant,
            documentLink: String,
            producerWarrantyLengthMonths: Int
        ): NavDirections {
            return NavigationRoutes.insurance(
                insuranceVariant = insuranceVariant,
                documentLink = documentLink,
                producerWarrantyLengthMonths = producerWarrantyLengthMonths
            )
        }

        fun openInstallmentDialog(
            initialRoute: InstallmentDialogRoute
        ): NavDirections {
            return NavigationRoutes.installmentDialog(
                initialRoute = initialRoute
            )
        }

        /**
         * showBiometricPrompt defaults to true, so openLogin(redirectTo, trigger) sends true. A
         * caller that wants false must pass it explicitly.
         */
        fun openLogin(
            redirectTo: RedirectTo,
            loginTrigger: LoginTrigger,
            showBiometricPrompt: Boolean = true
        ): NavDirections {
            return NavigationRoutes.login(
                redirectTo = redirectTo,
                loginTrigger = loginTrigger,
                showBiometricPrompt = showBiometricPrompt
            )
        }

        /**
         * Unlike the biometric flag in openLogin, allowRedirectionResult has no default, so every
         * caller has to choose a value.
         */
        fun openLoginBack(
            onLoginBackTo: OnLoginBackTo,
            loginTrigger: LoginTrigger,
            allowRedirectionResult: Boolean
        ): NavDirections {
            return NavigationRoutes.loginBack(
                onLoginBackTo = onLoginBackTo,
                loginTrigger = loginTrigger,
                allowRedirectionResult = allowRedirectionResult
            )
        }

        fun openMenu(): NavDirections {
            return NavigationRoutes.openMainMenu()
        }

        /**
         * Two Booleans sit side by side. The named arguments below keep logoutOnUnacceptedConsents
         * and accountConnected from trading places if either signature is reordered.
         */
        fun openMissingConsents(
            consentsData: MissingConsentsData,
            logoutOnUnacceptedConsents: Boolean,
            accountConnected: Boolean
        ): NavDirections {
            return NavigationRoutes.missingConsents(
                consentsData = consentsData,
                logoutOnUnacceptedConsents = logoutOnUnacceptedConsents,
                accountConnected = accountConnected
            )
        }

        /**
         * openNews, openNewsByType, openNewsDetails and openNewsWeb all call
         * NavigationRoutes.news, each with a different subset of newsId, newsType and
         * websiteBaseUrl. Whatever a wrapper leaves out comes from the defaults that
         * NavigationRoutes.news declares; this one, for example, sends no websiteBaseUrl.
         */
        fun openNews(
            newsId: String,
            newsType: NewsType
        ): NavDirections {
            return NavigationRoutes.news(
                newsId = newsId,
                newsType = newsType
            )
        }

        /**
         * Sends newsType and websiteBaseUrl but no newsId, so the id that reaches news is whatever
         * NavigationRoutes.news uses as its default.
         */
        fun openNewsByType(
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.news(
                newsType = newsType,
                websiteBaseUrl = websiteBaseUrl
            )
        }

        /**
         * Only newsId is sent, so both newsType and websiteBaseUrl come from the defaults of
         * NavigationRoutes.news rather than from anything set here.
         */
        fun openNewsDetails(
            newsId: String
        ): NavDirections {
            return NavigationRoutes.news(
                newsId = newsId
            )
        }

        /**
         * This is the only news wrapper that sends all three values. Its result does not depend on
         * the NavigationRoutes.news defaults for newsId, newsType or websiteBaseUrl.
         */
        fun openNewsWeb(
            newsId: String,
            newsType: NewsType,
            websiteBaseUrl: String
        ): NavDirections {
            return NavigationRoutes.news(
                newsId = newsId,
                newsType = newsType,
                websiteBaseUrl = websiteBaseUrl
            )
        }

        fun openNewsletter(): NavDirections {
            return NavigationRoutes.openNewsletterSelector()
        }

        /**
         * openPromotions calls the same promotions builder, so the two are interchangeable for
         * callers.
         */
        fun openOffers(): NavDirections {
            return NavigationRoutes.promotions()
        }

        /**
         * orderId and orderNumber are both Strings. Naming them keeps the two from being swapped,
         * since nothing in the types would catch it.
         */
        fun openOrderDetails(
            orderId: String,
            orderNumber: String
        ): NavDirections {
            return NavigationRoutes.order(
                orderId = orderId,
                orderNumber = orderNumber
            )
        }

        /**
         * openOrders calls the same ordersList builder with no arguments, so the two give callers
         * the same directions.
         */
        fun openOrderHistory(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        fun openOrders(): NavDirections {
            return NavigationRoutes.ordersList()
        }

        fun openPayments(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        fun openPhoto(
            photoUrl: String
        ): NavDirections {
            return NavigationRoutes.photo(
                photoUrl = photoUrl
            )
        }

        /**
         * openProductStock uses the same productAvailabilityInDepartments builder. This differs
         * from openAvailability, which calls productAvailability and also sends text and a
         * tooltip.
         */
        fun openProductAvailability(
            productId: String
        ): NavDirections {
            return NavigationRoutes.productAvailabilityInDepartments(
                productId = productId
            )
        }

        /**
         * A call with only productId sends defaultRating 0 and false for both withCode and
         * fromMyComments. defaultRating is not range-checked, so 7 or -1 would be forwarded as
         * given.
         */
        fun openProductComment(
            productId: String,
            defaultRating: Int = 0,
            withCode: Boolean = false,
            fromMyComments: Boolean = false
        ): NavDirections {
            return NavigationRoutes.productEvaluation(
                productId = productId,
                defaultRating = defaultRating,
                withCode = withCode,
                fromMyComments = fromMyComments
            )
        }

        /**
         * promotionCoupon is nullable but has no default, so a caller without a coupon must pass
         * null explicitly.
         */
        fun openProductCoupon(
            productId: String,
            promotionCoupon: String?
        ): NavDirections {
            return NavigationRoutes.productCoupon(
                productId = productId,
                promotionCoupon = promotionCoupon
            )
        }

        fun openProductCount(
            productData: ProductData,
            requestingFragment: ProductCountRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productCount(
                productData = productData,
                requestingFragment = requestingFragment
            )
        }

        /**
         * openProductDescription, openProductReviews and openProductSpecs each call the
         * NavigationRoutes function of their own name and forward only productId.
         */
        fun openProductDescription(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductDescription(
                productId = productId
            )
        }

        /**
         * Wraps productId in ProductViewType.Product and calls product with that one argument, so
         * listEventLocation comes from the default of NavigationRoutes.product. openProductList
         * instead always sends listEventLocation, as null when its caller leaves it out.
         */
        fun openProductDetails(
            productId: String
        ): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        /**
         * listEventLocation, campaignId and experienceId are nullable but have no defaults, so
         * each caller must give a value or null for all three.
         */
        fun openProductInBox(
            productId: String,
            isProductInBoxRolledItems: Boolean,
            listEventLocation: EventLocation?,
            campaignId: String?,
            experienceId: String?
        ): NavDirections {
            return NavigationRoutes.productInBox(
                productId = productId,
                isProductInBoxRolledItems = isProductInBoxRolledItems,
                listEventLocation = listEventLocation,
                campaignId = campaignId,
                experienceId = experienceId
            )
        }

        fun openProductList(
            viewType: ProductViewType,
            listEventLocation: EventLocation? = null
        ): NavDirections {
            return NavigationRoutes.product(
                viewType = viewType,
                listEventLocation = listEventLocation
            )
        }

        /**
         * Needs both productId and the photo to start from. openPhoto, by contrast, builds its
         * directions from a photoUrl alone.
         */
        fun openProductPhotos(
            productId: String,
            initialPhotoUrl: String
        ): NavDirections {
            return NavigationRoutes.productPhoto(
                productId = productId,
                initialPhotoUrl = initialPhotoUrl
            )
        }

        /**
         * forHotShot has no default here, while openComment defaults its isHotShot to false.
         */
        fun openProductQuestion(
            productBasicData: ProductBasicData,
            questionData: ProductQuestionData,
            questionProductId: String,
            forHotShot: Boolean
        ): NavDirections {
            return NavigationRoutes.productQuestion(
                productBasicData = productBasicData,
                questionData = questionData,
                questionProductId = questionProductId,
                forHotShot = forHotShot
            )
        }

        fun openProductReviews(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductReviews(
                productId = productId
            )
        }

        fun openProductShare(
            productId: String
        ): NavDirections {
            return NavigationRoutes.product(ProductViewType.Product(productId))
        }

        fun openProductSpecs(
            productId: String
        ): NavDirections {
            return NavigationRoutes.openProductSpecs(
                productId = productId
            )
        }

        fun openProductStock(
            productId: String
        ): NavDirections {
            return NavigationRoutes.productAvailabilityInDepartments(
                productId = productId
            )
        }

        /**
         * initialRouteData must be the nested ProductVariantsRoutes.ProductVariants.Data type. No
         * other route type is accepted here.
         */
        fun openProductVariants(
            initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
            requestingFragment: ProductVariantsRequestingFragment
        ): NavDirections {
            return NavigationRoutes.productVariants(
                initialRouteData = initialRouteData,
                requestingFragment = requestingFragment
            )
        }

        /**
         * Calls products, not product. It takes a ProductsViewType, which is a separate type from
         * the ProductViewType used by openProductList and openProductDetails.
         */
        fun openProducts(
            viewType: ProductsViewType
        ): NavDirections {
            return NavigationRoutes.products(
                viewType = viewType
            )
        }

        fun openPromotions(): NavDirections {
            return NavigationRoutes.promotions()
        }

        fun openRecentlyViewed(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun openRegulations(): NavDirections {
            return NavigationRoutes.openRules()
        }

        /**
         * Takes no query. openSearchResults is the function that calls search with a query and a
         * group.
         */
        fun openSearch(): NavDirections {
            return NavigationRoutes.openSearch()
        }

        /**
         * query and groupId are not checked, so an empty query is forwarded as it is.
         * searchInputTransitionData is sent as null unless the caller passes one.
         */
        fun openSearchResults(
            query: String,
            groupId: String,
            requestingFragment: SearchRequestingFragment,
            searchInputTransitionData: SearchInputTransitionData? = null
        ): NavDirections {
            return NavigationRoutes.search(
                query = query,
                groupId = groupId,
                requestingFragment = requestingFragment,
                searchInputTransitionData = searchInputTransitionData
            )
        }

        fun openSendEmailRecommendations(
            data: SendEmailRecommendationsData
        ): NavDirections {
            return NavigationRoutes.emailRecommendations(
                data = data
            )
        }

        fun openSettings(): NavDirections {
            return NavigationRoutes.settings()
        }

        /**
         * shoppingListId is forwarded unchecked, so an empty id reaches shoppingList unchanged.
         */
        fun openShoppingList(
            shoppingListId: String
        ): NavDirections {
            return NavigationRoutes.shoppingList(
                shoppingListId = shoppingListId
            )
        }

        fun openShoppingListsDialog(
            initialRoute: ShoppingListsDialogRoutes
        ): NavDirections {
            return NavigationRoutes.shoppingListsDialog(
                initialRoute = initialRoute
            )
        }

        fun openStart(): NavDirections {
            return NavigationRoutes.openHomePage()
        }

        fun openStores(): NavDirections {
            return NavigationRoutes.openTerms()
        }

        fun openSupport(): NavDirections {
            return NavigationRoutes.openHelp()
        }

        /**
         * orderPrice is a Float and is neither rounded nor checked for sign here. A value such as
         * 19.99f, or a negative one, reaches orderTransfer exactly as given.
         */
        fun openTransferPayment(
            orderPrice: Float,
            orderTransferTitle: String
        ): NavDirections {
            return NavigationRoutes.orderTransfer(
                orderPrice = orderPrice,
                orderTransferTitle = orderTransferTitle
            )
        }

        fun openWebModel(
            initParams: WebModelInitParams
        ): NavDirections {
            return NavigationRoutes.webModel(
                initParams = initParams
            )
        }

        /**
         * openWebPage(url) on its own sends a null title, a null fileName and true for showTabBar.
         * The url is not validated or encoded here.
         */
        fun openWebPage(
            url: String,
            title: String? = null,
            fileName: String? = null,
            showTabBar: Boolean = true
        ): NavDirections {
            return NavigationRoutes.webPage(
                url = url,
                title = title,
                fileName = fileName,
                showTabBar = showTabBar
            )
        }

        fun openWishlist(): NavDirections {
            return NavigationRoutes.shoppingLists()
        }
    }
}
