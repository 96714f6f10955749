/*
 * Declares the one navigation destination that carries FillAccountDataArguments, typed as a
 * BatchEventsMarker.
 */
package pl.velvirix.ui.feature.login.fill_account_data

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed interface FillAccountDataDestination : BatchEventsMarker {
    data class FillAccountData(val fillAccountDataArguments: FillAccountDataArguments) : FillAccountDataDestination
}
