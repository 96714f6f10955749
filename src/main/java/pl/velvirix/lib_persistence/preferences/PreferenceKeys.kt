/*
 * Central list of the SharedPreferences key strings used by the delegate-backed preference classes
 * in this package. Stored data is found only by these exact strings, so changing one leaves values
 * saved under the old text unread. Each key must be unique within the SharedPreferences it is used
 * with; the key in LastWatchedProductsPreferences is declared separately and must not repeat any
 * of these.
 */
package pl.velvirix.lib_persistence.preferences

internal object PreferenceKeys {

    const val BOX_ROLLED_ITEMS = "box_rolled_items"

    const val BOX_NOTIFICATIONS_ASK_ME_LATER_TRIGGER_DATE = "box_notifications_ask_me_later_trigger_date"
    const val CAN_SHOW_BOX_NOTIFICATIONS_DRAWER = "can_show_box_notifications_drawer"
    const val CAN_SHOW_BOX_EXACT_ALARMS_DRAWER = "can_show_box_exact_alarms_drawer"

    const val IS_BOX_SOUND_ON = "is_box_sound_on"

    /**
     * Read by LastUpdateQuestionDatePreferences as epoch milliseconds in a long entry.
     */
    const val IN_APP_UPDATE_LAST_QUESTION_DATE = "in_app_update_last_question_date"

    const val ASK_FOR_DENIED_PERMISSION = "ask_for_denied_permission"

    const val VIRTUAL_ASSISTANT_SESSION_ID = "virtual_assistant_session_id"

    const val VIRTUAL_ASSISTANT_SESSION_CATEGORY_ID = "virtual_assistant_session_category_id"

    const val VIRTUAL_ASSISTANT_CURRENT_QUESTION_ID = "virtual_assistant_current_question_id"

    const val GIFT_CARDS = "gift_cards"

    const val PRODUCTS_WITH_ANALYTIC_EVENT_LOCATION = "products_with_analytic_event_location"

    /**
     * Used by UserTrackingIdPreferences with an empty-string default.
     */
    const val RECOMMENDER_USER_TRACKING_ID = "recommender_user_tracking_id"

    const val SELECTED_BANK_CHANNEL_CODE = "selected_bank_channel_code"

    const val SHOW_ONBOARDING = "show_onboarding"

    const val SHOW_ENABLE_NOTIFICATIONS = "show_enable_notifications"

    const val SHOW_SHOPPING_LISTS_MOVED_TOOLTIP = "show_shopping_lists_moved_tooltip"

    const val TRUSTED_ADVISOR_QUESTIONNAIRE_ANSWERED = "trusted_advisor_questionnaire_answered"

    const val PREF_BASKET_TOKEN = "pref_basket_token"

    /**
     * Holds the cookie list of CookiesPreferences.
     */
    const val PREF_COOKIES = "pref-cookies"

    const val COMPARATOR_PRODUCT_IDS = "comparator-product-ids"

    const val COMPARATOR_PRODUCTS_CATEGORY = "comparator-products-category"

    const val COMPARATOR_PRODUCTS_GROUP = "comparator_products_group"

    /**
     * Stored as a string by NotificationPreferences, which reads its absence as null.
     */
    const val REGISTRATION_ID = "registration-id"

    /**
     * Stored as a long and read as 0 when absent.
     */
    const val CLOUD_MESSAGING_TOKEN_UPDATE_TIME = "cloud-messaging-token-update-time"

    const val USER_ACCOUNT_ID = "user_account_id"

    const val USER_ACCOUNT_LOGIN = "user_account_login"

    const val USER_SETTINGS_FINGERPRINT = "user_settings_fingerprint"

    const val USER_SETTINGS_FINGERPRINT_USER = "user_settings_fingerprint_user"

    const val KEY_FINGERPRINT_ENCRYPTED = "key-fingerprint-encrypted"

    const val KEY_FINGERPRINT_IV_STRING = "key-fingerprint-iv-string"


    const val SALESFORCE_DEVICE_ID = "salesforce_device_id"

    const val SALESFORCE_TRACKING_ID = "salesforce_tracking_id"

    const val SEARCH_HISTORY = "search_history"

    /**
     * These four notification keys back opt-in flags in NotificationPreferences that default to
     * true.
     */
    const val NOTIFICATIONS_ORDERS = "notifications_orders"

    const val NOTIFICATIONS_BOX = "notifications_box"

    const val NOTIFICATIONS_HOTSHOT = "notifications_hotshot"

    const val NOTIFICATIONS_GENERAL = "notifications_general"

    const val SHOPPING_LISTS_SORT_OPTION = "shopping_lists_sort_option"

    const val COMMENTED_NEWS_IDS = "commented_news_ids"

    const val COMMENTED_PRODUCT_IDS = "commented_product_ids"

    const val FORCED_PUSH_UPDATE_FOR_SALESFORCE = "forced_push_update_for_salesforce"

    const val THEME_OPTION = "theme_option"
}
