/*
 * Models analytics events as a closed set. Each event carries a fixed name string, and three of
 * them also carry a product id or a search query. The data classes override productId or query
 * with a non-null value, while the singleton objects keep both at the base default of null, so
 * code reading these properties must handle null. Because the class is sealed, adding a subtype
 * forces every exhaustive when expression over it to gain a branch.
 */
package pl.velvirix.lib_analytics

sealed class AnalyticsEvent(
    val name: String,
    open val productId: String? = null,
    open val query: String? = null
) {
    /**
     * Overriding the open property makes event.productId return this value even when read through
     * an AnalyticsEvent reference; query stays null for this event.
     */
    data class ProductViewed(
        override val productId: String
    ) : AnalyticsEvent(
        name = "product_viewed"
    )
    
    /**
     * SearchWithText and SearchWithBarcode differ only in their name; both put the searched text
     * in query and leave productId null.
     */
    data class SearchWithText(
        override val query: String
    ) : AnalyticsEvent(
        name = "search_text"
    )
    
    data class SearchWithBarcode(
        override val query: String
    ) : AnalyticsEvent(
        name = "search_barcode"
    )

    object TrackLeadEvent : AnalyticsEvent(
        name = "track_lead"
    )

    object RegisterEvent : AnalyticsEvent(
        name = "register"
    )
 
    object LoginPasswordEvent : AnalyticsEvent(
        name = "login_password"
    )

    object LoginTouchIdEvent : AnalyticsEvent(
        name = "login_touchid"
    )
    
    object LoginSubjectTokenEvent : AnalyticsEvent(
        name = "login_subject_token"
    )

    object SearchEvent : AnalyticsEvent(
        name = "search"
    )
    
    object WatchVideoEvent : AnalyticsEvent(
        name = "watch_video"
    )
    
    object FilterEvent : AnalyticsEvent(
        name = "filter"
    )

    object ReadNewsEvent : AnalyticsEvent(
        name = "read_news"
    )

    object ReadGuideEvent : AnalyticsEvent(
        name = "read_guide"
    )

    object RateAppEvent : AnalyticsEvent(
        name = "rate_app"
    )

    object AddToShoppingListEvent : AnalyticsEvent(
        name = "add_to_shoppinglist"
    )
    
    object RemoveFromShoppingListEvent : AnalyticsEvent(
        name = "remove_from_shoppinglist"
    )
    
    object RemoveShoppingListEvent : AnalyticsEvent(
        name = "remove_shoppinglist"
    )

    object PushHistoryEvent : AnalyticsEvent(
        name = "push_history"
    )

    object GsCheckEvent : AnalyticsEvent(
        name = "GS_check"
    )

    object DynamicGroupOpenEvent : AnalyticsEvent(
        name = "dynamic_group_open"
    )

    object AddDefaultStoreEvent : AnalyticsEvent(
        name = "add_default_store"
    )

    object AddDefaultFvEvent : AnalyticsEvent(
        name = "add_default_fv"
    )

    object AddDefaultParcelLockerEvent : AnalyticsEvent(
        name = "add_default_paczkomat"
    )

    object MyOrdersEvent : AnalyticsEvent(
        name = "my_orders"
    )
    
    object InviteFriendsEvent : AnalyticsEvent(
        name = "invite_friends"
    )
}
