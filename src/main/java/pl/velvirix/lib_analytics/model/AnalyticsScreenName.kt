/*
 * Maps each screen to the string in value, which cannot be derived from the constant name because
 * casing and wording vary. Kotlin's name and toString return the constant name, so callers must
 * read value.
 */
package pl.velvirix.lib_analytics.model

enum class AnalyticsScreenName(val value: String) {
    UnBoxDashboard("unBoxDashboard"),
    /**
     * Standard box values start with an uppercase B, while the mega and giga variants start in
     * lower case. For example, BoxScreenRotator gives BoxScreen_Rotator and MegaBoxScreenRotator
     * gives megaBoxScreen_Rotator.
     */
    BoxScreenRotator("BoxScreen_Rotator"),
    MegaBoxScreenRotator("megaBoxScreen_Rotator"),
    GigaBoxScreenRotator("gigaBoxScreen_Rotator"),
    BoxScreen("BoxScreen"),
    MegaBoxScreen("megaBoxScreen"),
    GigaBoxScreen("gigaBoxScreen"),
    BoxScreenDrawn("BoxScreen_Drawn"),
    MegaBoxScreenDrawn("megaBoxScreen_Drawn"),
    GigaBoxScreenDrawn("gigaBoxScreen_Drawn"),
    ProductBoxScreen("ProductBoxScreen"),
    ProductMegaBoxScreen("ProductMegaBoxScreen"),
    ProductGigaBoxScreen("ProductGigaBoxScreen"),
    /**
     * The value drops the Drawer suffix and is whatIsInsideBox, while NewsletterDrawer and
     * ConsentDrawer keep theirs.
     */
    WhatIsInsideBoxDrawer("whatIsInsideBox"),
    NewsletterDrawer("newsletterDrawer"),
    ConsentDrawer("consentDrawer"),
    LoginScreen("LoginScreen"),
    Basket("Basket"),
    Checkout("Checkout"),
    CheckoutSummary("CheckoutSummary"),
    ChooseDepartment("ChooseDepartment"),
    ChoosePaczkomat("ChoosePaczkomat"),
    ChoosePickupPoints("ChoosePickupPoints"),
    ChooseRecipientsData("ChooseRecipientsData"),
    ChooseInvoiceData("ChooseInvoiceData"),
    ThankYouPage("ThankYouPage"),
    OrderDetails("OrderDetails"),
    HelpCenter("HelpCenter"),
    RentingModal("RentingModal"),
    Chat("Chat"),
    ChooseShipper("ChooseShipper"),
    ProductReviews("ProductReviews"),
    ProductReviewsFilters("ProductReviewsFilters"),
    AddProductReview("AddProductReview"),
    WelcomeScreen("WelcomeScreen"),
    HomeScreen("HomeScreen"),
    RegisterScreen("RegisterScreen"),
    EnableNotificationsScreen("EnableNotificationsScreen"),
    DeliveryDateModal("DeliveryDateModal"),
    ChooseNeonetPickupPoint("ChooseNeonetPickupPoint")
}
