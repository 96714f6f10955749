/*
 * Tag strings for the inspiration, query-products and comments filter fragment data.
 */
package ui.filter

object FilterFragmentData {
    const val INSPIRATION_TAG = "FilterFragmentDataInspiration"
    const val QUERY_PRODUCTS_TAG = "FilterFragmentDataQueryProducts"
    const val COMMENTS_TAG = "FilterFragmentDataComments"
}
