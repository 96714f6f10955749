/*
 * Collects the string constants that analytics code sends: event names, event parameter keys,
 * setting values, preference keys, and currency and source tags. It also holds two URL builders
 * and a pair of a product with its locations. The class is abstract and implements AnalyticsEvents
 * without defining any function itself, so a concrete tracker extends it, fills in that interface
 * and reads these nested objects. Because the nested members are protected, only subclasses can
 * reach them. Nothing here holds mutable state: members are compile-time constants, pure string
 * functions or a data class with read-only properties.
 */
package pl.velvirix.lib_analytics

/**
 * Constants used in analytics tracking.
 * Centralizes event names, parameter keys, and helper functions.
 */
abstract class AnalyticsConstants : AnalyticsEvents {
    
    /**
     * Both builders are plain string templates that add or remove no slashes. A baseUrl of "base"
     * with productId "42" gives "base/p/42", and a baseUrl ending in "/" would give "base//p/42".
     */
    protected object UrlBuilder {
        /**
         * Same text as the start of EventNames.GS_CHECK ("GS_check"), but they are separate
         * constants, so editing one leaves the other unchanged.
         */
        const val GS = "GS"

        fun productUrl(baseUrl: String, productId: String) = "$baseUrl/p/$productId"
        /**
         * The query is placed after "q=" exactly as passed and nothing is escaped here, so spaces
         * or "&" in it reach the URL unchanged.
         */
        fun searchUrl(baseUrl: String, query: String) = "$baseUrl/szukaj?q=$query"
    }
    
    /**
     * Analytics event names.
     */
    protected object EventNames {
        /**
         * Each value is the exact string emitted as the event name. Most are lowercase snake_case,
         * but ORDER_PP and GS_CHECK mix in capitals. Several of these strings are also written as
         * literals in AnalyticsEvent ("search_text", "register", "filter" and others), so renaming
         * one here does not rename the literal there.
         */
        const val CHANGE_PUSH_SETTINGS = "change_push_settings"
        const val ADD_TO_COMPARISON = "add_to_comparison"
        const val OPEN_MAIN_BANNER = "open_main_banner"
        const val REMOVE_FROM_COMPARISON = "remove_from_comparison"
        const val SCREEN_VIEW = "screen_view"
        const val PURCHASE_UNPAID = "purchase_unpaid"
        const val DYNAMIC_GROUP_OPEN = "dynamic_group_open"
        const val PAYMENT_RETRY = "payment_retry"
        const val COPY_ORDER_NUMBER = "copy_order_number"
        const val PAYMENT_CHANGE = "payment_change"
        const val SEARCH_REDIRECT_CATEGORY = "search_redirect_category"
        const val CHOOSE_ADVISOR = "choose_advisor"
        const val KP_BUYBOX_AVAILABILITY = "kp_buybox_availability"
        const val TRUSTED_ADVISOR = "trusted_advisor"
        const val KP_CHECK_SIMILAR_PRODUCTS = "kp_check_similar_products"
        const val ADVISOR_YES = "advisor_yes"
        const val KP_GALLERY_SWITCH_TO_USERS_PHOTOS = "kp_gallery_switch_to_users_photos"
        const val ADVISOR_NO = "advisor_no"
        const val KP_GALLERY_SWITCH_TO_PRODUCT_PHOTOS = "kp_gallery_switch_to_product_photos"
        const val SEARCH_NO_RESULTS = "search_no_results"
        const val BASKET_ADD_COMPLEMENTARY = "basket_add_complementary"
        const val KP_GALLERY_OPEN_PHOTO360 = "kp_gallery_open_photo360"
        const val PROFILE_LOGOUTALL = "profile_logoutall"
        const val LIST_HIDE_UNAVAILABLE = "list_hide_unavailable"
        const val ORDER_PP = "order_PP"
        const val MAIN_FLOAT_BUTTON_CLICK = "main_float_button_click"
        const val FILTERS_USE_MY_FAVOURITE_DEPARTMENTS = "filters_use_my_favourite_departments"
        const val SEARCH_RECOMMENDED_BANNER_CLICK = "search_recommended_banner_click"
        const val SHOPPING_LIST_CREATE = "shopping_list_create"
        const val ADD_PAYMENT_INFO = "add_payment_info"
        const val ADD_SHIPPING_INFO = "add_shipping_info"
        const val CHANGE_THEME = "change_theme"
        const val FILTER_CATEGORY_TREE = "filter_category_tree"
        const val FILTER_CATEGORY_TREE_USED = "filter_category_tree_used"
        const val SECTION_VIEW = "section_view"
        const val BOX_ALARM_NOTIFICATION_OPENED = "box_alarm_notification_opened"
        const val OPEN_WHATSAPP = "open_whatsapp"
        const val ADD_TO_CART = "add_to_cart"
        const val BOX_LOCKED = "box_locked"
        const val REMOVE_FROM_CART = "remove_from_cart"
        const val CLICK_BOX_ROTATOR = "click_box_rotator"
        const val MAKE_ORDER = "make_order"
        const val BOX_STOP_CLICK = "box_stop_click"
        const val REGISTER = "register"
        const val COUPON_VISIBLE = "coupon_visible"
        const val LOGIN = "login"
        const val COMMENT_ADDED = "comment_added"
        const val INVITE_FRIENDS = "invite_friends"
        const val CHECKOUT_VALIDATION_ERROR = "checkout_validation_error"
        const val RATE_APP = "rate_app"
        const val CONTINUE_RENT = "continue_rent"
        const val READ_NEWS = "read_news"
        const val VA_INTERUPTION = "va_interuption"
        const val READ_GUIDE = "read_guide"
        const val ADD_REVIEW = "add_review"
        const val WATCH_VIDEO = "watch_video"
        const val NON_PRODUCT_OPINION_SEND = "non_product_opinion_send"
        const val GS_CHECK = "GS_check"
        const val NON_PRODUCT_OPINION_EDIT = "non_product_opinion_edit"
        const val SEARCH = "search"
        const val VIEW_INSPIRATION = "view_inspiration"
        const val FILTER = "filter"
        const val VIEW_ITEM_INSP_TEST = "view_item_insp_test"
        const val REMOVE_SHOPPINGLIST = "remove_shoppinglist"
        /**
         * The three SFMC_NOTIFICATION_* names share their prefix with the SFMC_SOURCE and
         * SFMC_PUSH_SOURCE tags in the companion object, yet nothing in this class links them.
         */
        const val SFMC_NOTIFICATION_FOREGROUND = "sfmc_notification_foreground"
        const val ADD_TO_SHOPPINGLIST = "add_to_shoppinglist"
        const val SFMC_NOTIFICATION_OPEN = "sfmc_notification_open"
        const val REMOVE_FROM_SHOPPINGLIST = "remove_from_shoppinglist"
        const val SFMC_NOTIFICATION_RECEIVE = "sfmc_notification_receive"
        const val PUSH_HISTORY = "push_history"
        const val NOTIFICATIONS_ON = "notifications_on"
        const val ADD_DEFAULT_SHIPMENT = "add_default_shipment"
        const val NOTIFICATIONS_OFF = "notifications_off"
        /**
         * The same string is used by AnalyticsEvent.AddDefaultParcelLockerEvent, so a search by
         * Kotlin name will not find both places.
         */
        const val ADD_DEFAULT_PACZKOMAT = "add_default_paczkomat"
        const val SELECT_BADGE = "select_badge"
        const val ADD_DEFAULT_STORE = "add_default_store"
        const val SHOW_WISHLISTS = "show_wishlists"
        const val ADD_DEFAULT_FV = "add_default_fv"
        const val SHOW_WISHLIST = "show_wishlist"
        const val SEARCH_TEXT = "search_text"
        const val CHAT_STARTED = "chat_started"
        const val SEARCH_BARCODE = "search_barcode"
        const val LAST_CHANCE_LABEL = "last_chance_label"
        const val OLD_LIST_SEARCH = "old_list_search"
        const val VIEW_SHIPPING_SELECTION = "view_shipping_selection"
        const val CHECK_PUSH_SETTINGS = "check_push_settings"
        const val VIEW_COMPARISON = "view_comparison"
    }
    
    /**
     * Parameter keys for event parameters.
     */
    protected object ParamKeys {
        /**
         * This holds a currency value rather than a key, and it repeats the string of the
         * companion's CURRENCY_CODE. The two are independent, so changing one leaves the other as
         * it was.
         */
        const val CURRENCY_PLN = "PLN"
        const val URL = "url"
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
        const val EVENT_LOCATION = "event_location"
        
        const val CURRENCY = "currency"
        const val VALUE = "value"
        const val COUPON = "coupon"
        const val PAYMENT_TYPE = "payment_type"
        const val ITEMS = "items"
        const val SHIPPING_TIER = "shipping_tier"
        
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val PRICE = "price"
        const val QUANTITY = "quantity"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_CATEGORY2 = "item_category2"
        const val ITEM_CATEGORY3 = "item_category3"
        
        /**
         * Equal in text to PreferenceKeys.THEME but kept as a separate constant, so one can change
         * without the other.
         */
        const val THEME = "theme"
        const val SECTION_NAME = "section_name"
        const val BOX_ID = "box_id"
        const val BOX_PROMO_RARITY = "box_promo_rarity"
        const val NAME = "name"
        const val FULFILLED_REQUIREMENTS = "fulfilled_requirements"
        /**
         * The _ID keys are distinct strings from ITEM_CATEGORY, ITEM_CATEGORY2 and ITEM_CATEGORY3.
         * This lets a category name and its id sit side by side in one parameter set at each of
         * the three numbered positions.
         */
        const val ITEM_CATEGORY_ID = "item_category_id"
        const val ITEM_CATEGORY2_ID = "item_category2_id"
        const val ITEM_CATEGORY3_ID = "item_category3_id"
        const val LAST_LIST_NAME = "last_list_name"
        const val ALT_SOURCE = "alt_source"
        const val ALT_MEDIUM = "alt_medium"
        const val ALT_CAMPAIGN = "alt_campaign"
        const val CREATIVE_INDEX = "creative_index"
        const val PRODUCT_CATEGORY = "product_category"
        const val PRODUCT_ORDER = "product_order"
        const val ORDER_TOTAL_PRICE = "order_total_price"
        const val PRODUCT_GROUP = "product_group"
        const val PRODUCT_SKU = "product_sku"
        const val PRODUCT_CURRENCY = "product_currency"
        const val PRODUCT_COUNT = "product_count"
        const val QUERY = "query"
        const val PRODUCT_NAME = "product_name"
        const val METHOD = "method"
        const val ACTIVE_BADGES = "active_badges"
        const val SHOPPING_LIST_ID = "shopping_list_id"
        const val DELIVERY_DATE = "delivery_date"
        const val SEARCH_GROUP = "search_group"
        const val SEARCH_INPUT = "search_input"
        const val SEARCH_TERM = "search_term"
    }
    
    /**
     * Predefined setting values.
     */
    protected object SettingValues {
        /**
         * These are values, not keys; nothing in this class ties them to a particular parameter or
         * preference key.
         */
        const val ENABLED = "enabled"
        const val DISABLED = "disabled"
        const val CUSTOM = "custom"
    }
    
    /**
     * User preference keys.
     */
    protected object PreferenceKeys {
        const val THEME = "theme"
        const val NOTIFICATIONS = "notifications"
    }
    
    /**
     * Members of a protected companion are visible to subclasses by bare name, such as
     * CURRENCY_CODE. Members of the nested objects above are reached through their object name, as
     * in EventNames.LOGIN.
     */
    protected companion object {
        const val CURRENCY_CODE = "PLN"
        const val SFMC_SOURCE = "sfmc"
        const val SFMC_PUSH_SOURCE = "sfmc_push"
    }
    
    /**
     * Product with event location.
     */
    protected data class AnalyticsProductWithLocation(
        val productId: String,
        val eventLocation: EventLocation,
        val secondaryEventLocation: EventLocation
    )
}
