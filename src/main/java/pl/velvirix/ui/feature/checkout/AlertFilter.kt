/*
 * Keeps, in order, only alerts whose code is not in the excluded list; no exclusions keeps all.
 */
package pl.velvirix.ui.feature.checkout

import pl.velvirix.lib_service.model.AlertResponse

internal class AlertFilter() {
    suspend operator fun invoke(
        excludedAlerts: List<String>,
        alerts: List<AlertResponse>
    ): List<AlertResponse> {
        return alerts.filter { alert ->
            !excludedAlerts.contains(alert.code)
        }
    }
}
