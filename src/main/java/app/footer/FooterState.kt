/*
 * Footer values: enable and loading flags, a required total cost, and nullable cost parts plus
 * tranche count.
 */
package app.footer

import pl.velvirix.lib_ui_common.DeferrableString

data class FooterState(
    val enabled: Boolean,
    val loading: Boolean,
    val totalCost: DeferrableString,
    val savePrice: DeferrableString?,
    val productsAndServicesCost: DeferrableString?,
    val insuranceCost: DeferrableString?,
    val singleTrancheCost: DeferrableString?,
    val numberOfTranches: Int?,
)
