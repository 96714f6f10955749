package events

/**
 * The names of the events screens send to an [EventSink] and the values every event carries.
 */
object EventDefaults {
    const val VIEW_BASKET = "view_basket"
    const val CURRENCY = "PLN"
}
