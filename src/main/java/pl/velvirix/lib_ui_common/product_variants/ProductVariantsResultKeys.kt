/*
 * Holds two constant string keys, one for a single result and one for multiple results.
 */
package pl.velvirix.lib_ui_common.product_variants

object ProductVariantsResultKeys {
    const val SINGLE_RESULT_KEY = "ProductVariantsDialogFragmentResultForProduct"
    const val MULTIPLE_RESULTS_KEY = "ProductVariantsDialogFragmentResultForProducts"
}
