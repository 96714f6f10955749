/*
 * Holds string ids for UI elements as compile-time constants, grouped by prefix: btn_ for buttons,
 * input_ for fields, section_ and header_ for screen areas, consent_ for agreements and product_
 * for product details. Each value is its constant name in lower case. Kotlin rejects duplicate
 * names but not duplicate values, so search by value before adding an entry.
 */
package pl.velvirix.lib_common

object AnalyticsElementIds {
    /**
     * A const val is copied into calling code at compile time, so a changed value takes effect
     * only in modules rebuilt against it.
     */
    const val BANNER_PHOTO = "banner_photo"
    const val BASKET_ITEM = "basket_item"
    const val BASKET_TOTAL_PRICE = "basket_total_price"
    const val BOX_ORDER = "box_order"
    const val BTN_ADD_TO_BASKET = "btn_add_to_basket"
    const val BTN_BACK = "btn_back"
    const val BTN_BUY_AND_PAY = "btn_buy_and_pay"
    const val BTN_CLOSE = "btn_close"
    const val BTN_CONTINUE = "btn_continue"
    const val BTN_CONTINUE_SHOPPING = "btn_continue_shopping"
    const val BTN_DELETE = "btn_delete"
    /**
     * This id, DOTS_TRIGGER_BTN and HEADER_DOTS_TRIGGER_BTN are three different strings, so a
     * caller must pick the one that belongs to the element being tagged.
     */
    const val BTN_DOTS_TRIGGER = "btn_dots_trigger"
    const val BTN_DRAW_BOX = "btn_draw_box"
    const val BTN_GO_TO_BASKET = "btn_go_to_basket"
    const val BTN_GO_TO_CHECKOUT = "btn_go_to_checkout"
    const val BTN_GO_TO_SUMMARY = "btn_go_to_summary"
    const val BTN_LOG_IN = "btn_log_in"
    const val BTN_LOG_OUT = "btn_log_out"
    const val BTN_OPEN = "btn_open"
    const val BTN_OPEN_BOX = "btn_open_box"
    const val BTN_SEE_REGULAR_PRICE = "btn_see_regular_price"
    const val BTN_SHOW_ALL = "btn_show_all"
    const val BTN_SIGN_UP = "btn_sign_up"
    const val BTN_STANDARD_BOX = "btn_standard_box"
    const val BTN_TOGGLE = "btn_toggle"
    const val BUYER_PRIVATE_PERSON = "buyer_private_person"
    const val PRODUCT_QUANTITY = "product_quantity"
    /**
     * From here the list alternates between prefix groups instead of staying sorted, so find an id
     * by searching rather than by position.
     */
    const val CATEGORY_HINT = "category_hint"
    const val PRODUCT_SHIPMENT_INFO = "product_shipment_info"
    const val CATEGORY_NAME_TILE = "category_name_tile"
    const val RATING_BAR = "rating_bar"
    const val CONSENT_CHECK_ALL = "consent_check_all"
    const val SEARCH_FIELD = "search_field"
    const val CONSENT_EMAIL = "consent_email"
    const val SECTION_ADDRESS = "section_address"
    const val CONSENT_OFFER_ADAPTIN = "consent_offer_adaptin"
    const val SECTION_BANNERS = "section_banners"
    const val CONSENT_PHONE_CONTACT = "consent_phone_contact"
    const val SECTION_BASKET = "section_basket"
    const val CONSENT_SHOP_REGULATIONS = "consent_shop_regulations"
    const val SECTION_BESTSELLERS = "section_bestsellers"
    const val CONSENT_SMS = "consent_sms"
    const val SECTION_BUYER = "section_buyer"
    const val DELIVERY_METHOD = "delivery_method"
    const val SECTION_CATEGORIES = "section_categories"
    const val DIALOG = "dialog"
    const val SECTION_DELIVERY = "section_delivery"
    const val DOTS_TRIGGER_BTN = "dots_trigger_btn"
    const val SECTION_DRAWN_DISCOUNT = "section_drawn_discount"
    /**
     * Header ids end in _view except HEADER_ADDED_TO_BASKET and HEADER_DOTS_TRIGGER_BTN, so the
     * suffix does not mark every header.
     */
    const val HEADER_ADDED_TO_BASKET = "header_added_to_basket"
    const val SECTION_GUIDES = "section_guides"
    const val HEADER_BOX_VIEW = "header_box_view"
    const val SECTION_LAST_ORDER = "section_last_order"
    const val HEADER_DOTS_TRIGGER_BTN = "header_dots_trigger_btn"
    const val SECTION_MOVIES = "section_movies"
    const val HEADER_HOME_VIEW = "header_home_view"
    const val SECTION_NEWS = "section_news"
    const val HEADER_LOGIN_VIEW = "header_login_view"
    const val SECTION_ORDER_ID = "section_order_id"
    const val HEADER_MY_PROFILE_VIEW = "header_my_profile_view"
    const val SECTION_ORDER_PRICES = "section_order_prices"
    const val HEADER_ORDER_CONFIRMATION_VIEW = "header_order_confirmation_view"
    const val SECTION_ORDER_STATUS = "section_order_status"
    const val HEADER_REGISTER_VIEW = "header_register_view"
    const val SECTION_PAYMENT = "section_payment"
    const val HEADER_SHIPMENT_AND_PAYMENT_VIEW = "header_shipment_and_payment_view"
    const val SECTION_RECOMMENDED = "section_recommended"
    const val HEADER_SUMMARY_VIEW = "header_summary_view"
    /**
     * This is a separate string from PRODUCT_QUANTITY above; the two are not interchangeable.
     */
    const val SELECT_QUANTITY = "select_quantity"
    /**
     * Input ids keep current and new email or password as separate values. INPUT_NAME,
     * INPUT_FIRSTNAME, INPUT_LASTNAME and INPUT_SURNAME are four distinct strings.
     */
    const val INPUT_ADDRESS = "input_address"
    const val SHIPMENT_COURIER = "shipment_courier"
    const val INPUT_CITY = "input_city"
    const val SUBCATEGORY_CHILD_ITEM = "subcategory_child_item"
    const val INPUT_CURRENT_EMAIL = "input_current_email"
    const val SUBCATEGORY_ITEM = "subcategory_item"
    const val INPUT_CURRENT_PASSWORD = "input_current_password"
    const val UNBOX_TIMER = "unbox_timer"
    const val INPUT_EMAIL = "input_email"
    const val UNREVIEWED_PRODUCT_CARD = "unreviewed_product_card"
    const val INPUT_FIRSTNAME = "input_firstname"
    const val USER_DATA = "user_data"
    const val INPUT_LASTNAME = "input_lastname"
    /**
     * SECTION_WEEK_PROMOTION sits among the input ids rather than with the other section ids.
     */
    const val SECTION_WEEK_PROMOTION = "section_week_promotion"
    const val INPUT_NAME = "input_name"
    const val WIDGET_HOT_SHOT = "widget_hot_shot"
    const val INPUT_NEW_EMAIL = "input_new_email"
    const val WIDGET_UNBOX = "widget_unbox"
    /**
     * From here to the end the entries run in alphabetical order. The product ids are grouped
     * below, but PRODUCT_QUANTITY and PRODUCT_SHIPMENT_INFO appear earlier in the list.
     */
    const val INPUT_NEW_PASSWORD = "input_new_password"
    const val INPUT_OPINION = "input_opinion"
    const val INPUT_PASSWORD = "input_password"
    const val INPUT_PHONE = "input_phone"
    const val INPUT_POSTAL_CODE = "input_postal_code"
    const val INPUT_SURNAME = "input_surname"
    const val INPUT_WISHLIST_NAME = "input_wishlist_name"
    const val NEWS_TILE = "news_tile"
    const val ORDER_SUMMARY_PRICE = "order_summary_price"
    const val PAYMENT_ON_DELIVERY = "payment_on_delivery"
    const val PHRASE = "phrase"
    const val PRODUCT_AVAILABLE_INFO = "product_available_info"
    const val PRODUCT_CARD = "product_card"
    const val PRODUCT_CROSSED_PRICE = "product_crossed_price"
    const val PRODUCT_DELIVERY_TIME_INFO = "product_delivery_time_info"
    const val PRODUCT_INSTALLMENT_INFO = "product_installment_info"
    const val PRODUCT_ITEM = "product_item"
    const val PRODUCT_NAME = "product_name"
    const val PRODUCT_OMNIBUS_PRICE = "product_omnibus_price"
    const val PRODUCT_PHOTO = "product_photo"
    const val PRODUCT_PRICE = "product_price"
}
