/*
 * Holds fixed sample values for previews of the products screen: one promotion header with three
 * conditions, one countdown and three filter chips. All are plain vals of an object, built once
 * and shared by every preview that reads them.
 */
package pl.velvirix.ui.feature.products.composables

import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.products.ProductsUiState
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem

object PreviewSampleData {
    /**
     * The unnamed null and false arguments fill constructor parameters by position. Reordering the
     * parameters of Details would change which fields they set.
     */
    val samplePromotion = ProductsUiState.HeaderState.Inspiration.Details(
        checkDetailsPrimaryText = "Sprawdź warunki promocji".toDeferrableString(),
        null,
        headerTitle = "Tylko w aplikacji",
        headerSubtitle = "Szamszungi S69 z rabatem - aż do 69%",
        null,
        promotionSteps = listOf(
            "first condition",
            "second condition that is supposed to be pretty long to check if text breaks correctly",
            "third condition.",
        ),
        false,
        false,
    )

    /**
     * Each unit is given on its own, here 2 days, 1 hour, 3 minutes and 7 seconds, not as a single
     * total.
     */
    val sampleCounts = ProductsUiState.HeaderState.Inspiration.TimeLeft(
        days = 2,
        hours = 1,
        minutes = 3,
        seconds = 7,
    )

    /**
     * The three chips cover different cases: no icon, unselected with a close icon; filter icon,
     * selected without one; sort icon, unselected with one.
     */
    val sampleFilters = listOf(
        FilterChipsItem(
            leftIcon = null,
            selected = false,
            showCloseIcon = true,
            text = "Filter 1".toDeferrableString(),
        ),
        FilterChipsItem(
            leftIcon = XDResources.Icon.Filter24,
            selected = true,
            showCloseIcon = false,
            text = "Filter 2".toDeferrableString(),
        ),
        FilterChipsItem(
            leftIcon = XDResources.Icon.Sort24,
            selected = false,
            showCloseIcon = true,
            text = "Filter 3".toDeferrableString(),
        ),
    )
}
