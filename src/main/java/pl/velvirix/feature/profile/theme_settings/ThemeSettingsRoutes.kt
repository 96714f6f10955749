package pl.velvirix.feature.profile.theme_settings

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
 * Never instantiated: the constructor is private and every member sits in the companion object.
 * Each function passes its arguments to the NavigationRoutes function of the same name, unchanged
 * and in the same order. Its return type is inferred from that call, so changing a
 * NavigationRoutes signature or return type changes the matching function here. Default values
 * declared here (showBiometricPrompt = true, defaultRating = 0, fromPayByLink = false,
 * tPayCancelled = false, showTabBar = true, and the null defaults) are filled in before the call.
 * Every argument is then passed explicitly, so defaults declared on NavigationRoutes never apply
 * through this class. Nullable parameters are passed on as null, and strings are passed on without
 * checks, so an empty id or URL reaches NavigationRoutes as is.
 */
class ThemeSettingsRoutes private constructor() {

    companion object {

        /**
         * Opens the start screen.
         */
        fun openStartScreen() = NavigationRoutes.openHomePage()

        /**
         * Opens the search results screen.
         *
         * @param query Search query.
         * @param groupId Id of the search group.
         * @param requestingFragment Data of the fragment requesting the search.
         * @param searchInputTransitionData Data needed to create transitions.
         */
        fun openSearchResults(
                query: String,
                groupId: String,
                requestingFragment: SearchRequestingFragment,
                searchInputTransitionData: SearchInputTransitionData? = null,
        ) = NavigationRoutes.search(
            query,
            groupId,
            requestingFragment,
            searchInputTransitionData,
        )

        /**
         * Opens description dialog.
         * @param description Description text to display.
         * @param name Dialog name.
         */
        fun openDescriptionDialog(
                description: String,
                name: String
        ) = NavigationRoutes.descriptionDialog(
                description,
                name,
        )

        /**
         * Opens the product list filter.
         * @param initialRoute Initial filter route.
         */
        fun openProductFilter(initialRoute: FilterRoutes) = NavigationRoutes.filter(
            initialRoute
        )

        /**
         * Opens the screen for sending recommendations via email.
         * @param data E-mail recommendations data.
         */
        fun openSendRecommendations(
                data: SendEmailRecommendationsData
        ) = NavigationRoutes.emailRecommendations(
                data,
        )

        /**
         * Opens the settings screen.
         */
        fun openSettings() = NavigationRoutes.settings()

        /**
         * Opens the basket screen.
         */
        fun openBasket() = NavigationRoutes.openBasket()

        /**
         * Opens the comparison list screen.
         */
        fun openCompareList() = NavigationRoutes.comparator()

        /**
         * Opens the shopping list screen.
         * @param shoppingListId ID of the shopping list to open.
         */
        fun openShoppingList(shoppingListId: String) = NavigationRoutes.shoppingList(
            shoppingListId
        )

        /**
         * Opens the installment dialog route.
         * @param initialRoute The (sub)route to open.
         */
        fun openInstallmentDialog(initialRoute: InstallmentDialogRoute) = NavigationRoutes.installmentDialog(
            initialRoute
        )

        /**
         * Opens the loyalty program screen.
         */
        fun openLoyaltyProgram() = NavigationRoutes.profile()

        /**
         * Opens the insurance details screen.
         * @param insuranceVariant The insurance variant.
         * @param documentLink The insurance document link.
         * @param producerWarrantyLengthMonths The length of the producer warranty in months.
         */
        fun openInsuranceDetails(
                insuranceVariant: InsuranceVariant,
                documentLink: String,
                producerWarrantyLengthMonths: Int
        ) = NavigationRoutes.insurance(
                insuranceVariant,
                documentLink,
                producerWarrantyLengthMonths,
        )

        /**
         * Opens an appropriate shopping list view (dialog) based on the route.
         *
         * @param initialRoute The route to open.
         * @see ShoppingListsDialogRoutes
         */
        fun openShoppingListsDialog(initialRoute: ShoppingListsDialogRoutes) =
                NavigationRoutes.shoppingListsDialog(initialRoute)

        /**
         * Opens an orders list screen.
         */
        fun openOrders() = NavigationRoutes.ordersList()

        /**
         * Opens the dotpay payment dialog for an order.
         */
        fun openDotpayPayment(
                orderId: String,
                dotpayPaymentOptions: DotpayPaymentOptions? = null,
                dotpayPaymentStatus: DotpayPaymentStatus? = null
        ) = NavigationRoutes.dotpayPayment(
            orderId,
            dotpayPaymentOptions,
            dotpayPaymentStatus,
        )

        /**
         * Opens the help screen.
         */
        fun openHelp() = NavigationRoutes.openHelp()

        /**
         * Opens the unified login screen.
         * @param redirectTo Where should we redirect after successful login.
         * @param loginTrigger Reason why the login screen was opened.
         * @param showBiometricPrompt Whether the biometric prompt should be shown.
         */
        fun openLogin(
                redirectTo: RedirectTo,
                loginTrigger: LoginTrigger,
                showBiometricPrompt: Boolean = true
        ) = NavigationRoutes.login(
                redirectTo,
                loginTrigger,
                showBiometricPrompt,
        )

        /**
         * Opens the order transfer bottom sheet fragment.
         * @param orderPrice The order price.
         * @param orderTransferTitle Title of the order transfer.
         */
        fun openOrderTransfer(
                orderPrice: Float,
                orderTransferTitle: String
        ) = NavigationRoutes.orderTransfer(
                orderPrice,
                orderTransferTitle,
        )

        /**
         * Opens the category screen.
         * @param categoryId Category id of a category the screen should display.
         */
        fun openCategory(categoryId: String) = NavigationRoutes.category(

                categoryId,

                )

        /**
         * Opens the missing consents screen.
         * @param consentsData Consents shown for user to accept.
         * @param logoutOnUnacceptedConsents If true, the screen should log out the user upon returning
         *                                  from the screen if the user hasn't accepted all required consents.
         * @param accountConnected Whether the account is connected.
         */
        fun openMissingConsents(
                consentsData: MissingConsentsData,
                logoutOnUnacceptedConsents: Boolean,
                accountConnected: Boolean,
        ) = NavigationRoutes.missingConsents(
                consentsData,
                logoutOnUnacceptedConsents,
                accountConnected,
        )

        /**
         * Passes initParams through as is; it is not inspected or copied here.
         */
        fun openWebPage(initParams: WebModelInitParams) = NavigationRoutes.webModel(
                initParams,
        )

        /**
         * Opens the profile screen.
         */
        fun openProfile() = NavigationRoutes.profile()

        /**
         * Opens the delivery info screen.
         */
        fun openDeliveryInfo() = NavigationRoutes.openDeliveryInfo()

        /**
         * Opens the news article screen.
         * @param newsId Id of the news we want to open.
         */
        fun openNewsArticle(newsId: String) = NavigationRoutes.news(
            newsId
        )

        /**
         * Unlike openNewsArticle, this also passes the news type, and unlike openNewsWithBaseUrl,
         * it passes no base URL. Pick the overload by the data you have, since each one maps to a
         * different NavigationRoutes call.
         */
        fun openNewsByType(newsId: String, newsType: NewsType) = NavigationRoutes.news(

                newsId,
                newsType,
                )

        /**
         * websiteBaseUrl is passed on without validation, trimming or joining with newsId. Any URL
         * building happens in NavigationRoutes.
         */
        fun openNewsWithBaseUrl(
                newsId: String,
                newsType: NewsType,
                websiteBaseUrl: String
        ) = NavigationRoutes.news(
                newsId,
                newsType,
                websiteBaseUrl,
        )

        /**
         * Opens the news list of the given type.
         */
        fun openNewsList(
                newsType: NewsType,
                websiteBaseUrl: String
        ) = NavigationRoutes.news(
                newsType,
                websiteBaseUrl,
        )

        /**
         * Opens the contact page.
         */
        fun openContact() = NavigationRoutes.contact()

        /**
         * Opens the support page.
         */
        fun openSupport() = NavigationRoutes.contact()

        /**
         * Opens the regulations page.
         */
        fun openRegulations() = NavigationRoutes.openTerms()

        /**
         * Opens the box screen.
         * @param initialBoxId Id of the initially selected box.
         */
        fun openBox(initialBoxId: Int) = NavigationRoutes.boxById(
                initialBoxId,
        )

        /**
         * Opens the dotpay request dialog.
         * @param orderId Id of the order.
         * @param dotpayPaymentStatus Status of the payment.
         * @param dotpayRequestType Type of the request.
         * @param fromPayByLink True if payment process is initiated from pay by link payment method.
         * @param tPayCancelled True if user cancels tPay app.
         */
        fun openDotpayRequest(
                orderId: String,
                dotpayPaymentStatus: DotpayPaymentStatus? = null,
                dotpayRequestType: DotpayRequestType? = null,
                fromPayByLink: Boolean = false,
                tPayCancelled: Boolean = false,
        ) = NavigationRoutes.dotpayRequest(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled,
        )

        /**
         * Opens the order details page.
         * @param orderId Order id of an order which we want to open.
         * @param orderNumber Order number of an order which we want to open.
         */
        fun openOrderDetails(orderId: String, orderNumber: String) = NavigationRoutes.order(
            orderId,
            orderNumber,
        )

        /**
         * Opens the order list page.
         */
        fun openOrderList() = NavigationRoutes.ordersList()

        /**
         * Opens the home screen.
         */
        fun openHome() = NavigationRoutes.openHomePage()

        /**
         * Opens an in-app web view.
         * @param url URL of the web page we want to open in a web view.
         */
        fun openWebView(
                url: String,
                title: String? = null,
                fileName: String? = null,
                showTabBar: Boolean = true
        ) = NavigationRoutes.webPage(
                url,
                title,
                fileName,
                showTabBar,
        )

        /**
         * Opens the about page.
         */
        fun openAbout() = NavigationRoutes.openAbout()

        /**
         * Opens the product review screen.
         * @param productId Id of the product for which we want to add a review.
         * @param defaultRating Initial product rating.
         * @param withCode True when the product review screen was opened with a code.
         * @param fromMyComments True if the screen was opened from my comments list. False otherwise.
         */
        fun openProductReview(
                productId: String,
                defaultRating: Int = 0,
                withCode: Boolean = false,
                fromMyComments: Boolean = false
        ) = NavigationRoutes.productEvaluation(
                productId,
                defaultRating,
                withCode,
                fromMyComments,
        )

        /**
         * Opens the Products list screen.
         * @param viewType The type of the list.
         * @param listEventLocation Location of the list for analytics.
         */
        fun openProductList(
                viewType: ProductViewType,
                listEventLocation: EventLocation? = null
        ) = NavigationRoutes.product(
                viewType,
                listEventLocation,
        )

        /**
         * Opens the promotion screen.
         * @param productId Id of the product.
         * @param promotionCoupon Promotion coupon, if any.
         */
        fun openProductPromotion(
                productId: String,
                promotionCoupon: String?
        ) = NavigationRoutes.productCoupon(
                productId,
                promotionCoupon,
        )

        /**
         * Opens the product question screen.
         * @param productBasicData Object with product basic data.
         * @param questionData Object with product question data.
         * @param questionProductId Id of the product the question belongs to.
         * @param forHotShot Whether the screen is opened for a hot shot.
         */
        fun openProductQuestion(
                productBasicData: ProductBasicData,
                questionData: ProductQuestionData,
                questionProductId: String,
                forHotShot: Boolean,
        ) = NavigationRoutes.productQuestion(
                productBasicData,
                questionData,
                questionProductId,
                forHotShot,
        )

        /**
         * Opens the additional service route.
         */
        fun openAdditionalServices(initialRoute: AdditionalServicesRoute) = NavigationRoutes.additionalServices(

                initialRoute

                )


        /**
         * Opens the Ask or Answer form.
         * @param viewType The type of view to be shown.
         * @param productBasicData Object with product basic data.
         * @param questionProductId Id of the product whose questions are handled.
         */
        fun openAskOrAnswer(
                viewType: AskOrAnswerViewType,
                productBasicData: ProductBasicData,
                questionProductId: String,
        ) = NavigationRoutes.askOrAnswer(

                viewType,

                productBasicData,
                questionProductId,
                )

        /**
         * Opens new BLIK payment dialog.
         * @param orderId Id of order being paid
         * @param initialRoute Initial dialog state.
         */
        fun openBlikPayment(
                orderId: String,
                initialRoute: BlikPaymentDialogRoute,
        ) = NavigationRoutes.blikPayment(
                orderId,
                initialRoute,
        )

        /**
         * Opens the product availability screen.
         * @param productId The ID of the product which details are shown.
         */
        fun openProductAvailability(
                productId: String,
                availabilityText: String,
                availabilityTooltip: String
        ) = NavigationRoutes.productAvailability(
                productId,
                availabilityText,
                availabilityTooltip,
        )

        /**
         * Opens the checkout screen.
         */
        fun openCheckout() = NavigationRoutes.openCheckout()

        /**
         * Opens product details screen.
         * @param productId Id of a product we want to pass.
         */
        fun openProductDetails(productId: String) = NavigationRoutes.openProductSpecs(
            productId
        )

        /**
         * Opens box warning view.
         * @param requestOrigin Where the request comes from.
         * @param requestTarget Target of the request.
         */
        fun openBoxWarning(
                requestOrigin: BoxWarningRequestOrigin,
                requestTarget: BoxWarningRequestTarget,
        ) = NavigationRoutes.boxWarning(

                requestOrigin,

                requestTarget,
                )

        /**
         * Opens the product gallery screen.
         * @param productId Id of a product we want to pass.
         */
        fun openProductGallery(productId: String) = NavigationRoutes.openProductGallery(
            productId
        )

        /**
         * The content to show is fully decided by screenContent; it is passed through unchanged.
         */
        fun openCategories(screenContent: CategoriesScreenContent) = NavigationRoutes.categories(

                screenContent,

                )

        /**
         * Opens the comment screen.
         * @param productId Id of the commented product.
         * @param commentId Id of a comment we want to pass.
         */
        fun openComment(
                productId: String,
                commentId: String?,
                isHotShot: Boolean = false,
        ) = NavigationRoutes.comments(

                productId,

                commentId,

                isHotShot,

                )

        /**
         * Opens the photo screen.
         * @param photoUrl Media url of a photo we want to pass.
         */
        fun openPhoto(photoUrl: String) = NavigationRoutes.photo(
            photoUrl
        )

        /**
         * Opens the store screen.
         */
        fun openStore() = NavigationRoutes.openStores()

        /**
         * Opens the product photo gallery screen.
         * @param productId Id of a product we want to pass.
         * @param initialPhotoUrl Url of the initially shown photo.
         */
        fun openPhotoGallery(
                productId: String,
                initialPhotoUrl: String
        ) = NavigationRoutes.productPhoto(
                productId,
                initialPhotoUrl,
        )

        /**
         * Opens the app info screen.
         */
        fun openAppInfo() = NavigationRoutes.openAbout()

        /**
         * Opens the product count screen.
         * @param productData Data of the product to display.
         * @param requestingFragment Used to prepare return data correctly.
         */
        fun openProductCount(
                productData: ProductData,
                requestingFragment: ProductCountRequestingFragment,
        ) = NavigationRoutes.productCount(
                productData,
                requestingFragment,
        )

        /**
         * Opens the menu screen.
         */
        fun openMenu() = NavigationRoutes.group()

        /**
         * Opens the product specs screen.
         */
        fun openProductSpecs(productId: String) = NavigationRoutes.openProductSpecs(
            productId
        )

        /**
         * Takes no arguments, so the sales info screen cannot be told where it was opened from.
         */
        fun openSalesInfo() = NavigationRoutes.openHelp()

        /**
         * Opens the product offer screen.
         * @param productId Id of a product we want to pass.
         */
        fun openProductOffer(productId: String) = NavigationRoutes.openProductOffers(
            productId
        )

        /**
         * Opens the favorites screen.
         */
        fun openFavorites() = NavigationRoutes.shoppingLists()

        /**
         * Opens the product description screen.
         * @param productId Id of a product we want to pass.
         */
        fun openProductDescription(productId: String) = NavigationRoutes.openProductDescription(
            productId
        )

        /**
         * Opens the default data screen.
         */
        fun openDefaultData(
                defaultDataType: DefaultDataType,
                requestingFragment: DefaultDataRequestingFragment,
        ) = NavigationRoutes.defaultData(
                defaultDataType,
                requestingFragment,
        )

        /**
         * Opens the my account screen.
         */
        fun openMyAccount() = NavigationRoutes.profile()

        /**
         * Opens the default data dialog.
         * @param initialRoute The (sub)route that should be opened.
         */
        fun openDefaultDataDialog(initialRoute: DefaultDataRoute) = NavigationRoutes.defaultDataRoute(
            initialRoute
        )

        /**
         * Opens the product in a box screen.
         * @param productId Id of the product.
         * @param isProductInBoxRolledItems Whether the product is among the rolled box items.
         * @param listEventLocation Location of the list for analytics.
         * @param campaignId Id of the campaign, if any.
         * @param experienceId Id of the experience, if any.
         */
        fun openProductInBox(
                productId: String,
                isProductInBoxRolledItems: Boolean,
                listEventLocation: EventLocation?,
                campaignId: String?,
                experienceId: String?,
        ) = NavigationRoutes.productInBox(
                productId,
                isProductInBoxRolledItems,
                listEventLocation,
                campaignId,
                experienceId,
        )

        /**
         * Opens the blog screen.
         */
        fun openBlog() = NavigationRoutes.openHomePage()

        /**
         * Opens the stock info screen.
         * @param productId Id of the product for which we want to open the details screen.
         */
        fun openProductStock(productId: String) = NavigationRoutes.productAvailabilityInDepartments(

                productId,

                )

        /**
         * Opens the gift cards screen.
         */
        fun openGiftCards() = NavigationRoutes.promotions()

        /**
         * Opens the product video screen.
         * @param productId Id of the product for which we want to open the video.
         */
        fun openProductVideo(productId: String) = NavigationRoutes.openProductGallery(
            productId
        )

        /**
         * Opens the department details screen.
         * @param departmentId ID of the department we want to open.
         * @param requestingFragment Launched for determining fragment route.
         */
        fun openDepartmentDetails(
                departmentId: String,
                requestingFragment: DepartmentDetailsRequestingFragment,
        ) = NavigationRoutes.departmentDetails(
                departmentId,
                requestingFragment,
        )

        /**
         * Opens the product variants screen.
         * @param initialRouteData Data about product variants.
         * @param requestingFragment Launched for determining fragment route.
         */
        fun openProductVariants(
                initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
                requestingFragment: ProductVariantsRequestingFragment,
        ) = NavigationRoutes.productVariants(
                initialRouteData,
                requestingFragment,
        )

        /**
         * Opens the department list screen.
         * @param requestingFragment Launched for determining fragment route.
         */
        fun openDepartmentList(
                requestingFragment: DepartmentListRequestingFragment,
        ) = NavigationRoutes.departmentList(
                requestingFragment,
        )

        /**
         * Opens the product category screens.
         * @param viewType Determines what type of product list we should open.
         */
        fun openProducts(viewType: ProductsViewType) = NavigationRoutes.products(
            viewType
        )

        /**
         * Opens the department opening hours dialog.
         * @param departmentName Department name to be displayed in dialog title.
         * @param openingHours Department opening hours to be displayed.
         */
        fun openDepartmentHours(
                departmentName: String,
                openingHours: String
        ) = NavigationRoutes.departmentHours(
                departmentName,
                openingHours,
        )

        /**
         * Opens the pick up points screen.
         */
        fun openPickupPoints() = NavigationRoutes.deliveryPointsMap()

        /**
         * Opens the dotpay options screen.
         * @param options Dotpay payment options.
         * @param dotpayRequestTarget Target of the dotpay request.
         */
        fun openDotpayOptions(
                options: DotpayPaymentOptions,
                dotpayRequestTarget: DotpayRequestTarget
        ) = NavigationRoutes.dotpayTarget(
                options,
                dotpayRequestTarget,
        )

        /**
         * Opens the loyalty screen.
         */
        fun openLoyalty() = NavigationRoutes.profile()

        /**
         * Opens the registration screen.
         */
        fun openRegistration() = NavigationRoutes.openRegister()

        /**
         * Opens login back flow, used to redirect to different views after login.
         * @param onLoginBackTo The action to execute when the user is logged in.
         * @param loginTrigger Reason why the login screen was opened.
         * @param allowRedirectionResult Whether a redirection result is allowed.
         */
        fun openLoginBack(
                onLoginBackTo: OnLoginBackTo,
                loginTrigger: LoginTrigger,
                allowRedirectionResult: Boolean,
        ) = NavigationRoutes.loginBack(
                onLoginBackTo,
                loginTrigger,
                allowRedirectionResult,
        )

        /**
         * Opens the compare screen.
         */
        fun openCompare() = NavigationRoutes.comparator()

        /**
         * Opens terms and conditions webpage.
         */
        fun openTerms() = NavigationRoutes.openTerms()
    }

}
