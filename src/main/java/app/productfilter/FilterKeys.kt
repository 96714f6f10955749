/*
 * Holds the string IDs that the product filter builders put on each filter they create, plus one
 * producer ID to leave out and a label text.
 */
package app.productfilter

object FilterKeys {
    const val FILTER_KEY_1234 = "1234"

    const val FILTER_KEY_42 = "-42"
    const val FILTER_KEY_007 = "-007"
    const val FILTER_KEY_1337 = "-1337"

    const val FILTER_KEY_80085 = "-80085"

    const val AVAILABILITY_FILTER_ID = "-71830"

    const val CATEGORY_FILTER_ID = "-123"
    const val DEPARTMENT_FILTER_ID = "-2137"
    const val PRICE_FILTER_ID = "-1"
    const val PRODUCER_FILTER_ID = "-666"
    const val PRODUCT_MARK_FILTER_ID = "-69"

    const val EXCLUDED_PRODUCER_ID = "75"

    const val COMPATIBILITY_LABEL = "Kompatybilność"
}
