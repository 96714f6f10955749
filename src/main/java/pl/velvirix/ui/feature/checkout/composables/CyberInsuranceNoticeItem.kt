/*
 * Immutable value carrying an insurance name; equality compares that name.
 */
package pl.velvirix.ui.feature.checkout.composables

public data class CyberInsuranceNoticeItem(val insuranceName: String)
