/*
 * Route type for this drawer flow, where FeatureDetails carries the tooltip text to display.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_feature_details

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed class AdditionFeatureDetailsRoute : BatchEventsMarker {
    data class FeatureDetails(val tooltip: String) : AdditionFeatureDetailsRoute()
}
