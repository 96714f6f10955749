/*
 * Routes for the addition description drawer, where Description carries the id of the addition
 * shown.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_description

import pl.velvirix.lib_ui_common.BatchEventsMarker

internal sealed class AdditionDescriptionRoute : BatchEventsMarker {
    data class Description(val additionId: String)
        : AdditionDescriptionRoute()
}
