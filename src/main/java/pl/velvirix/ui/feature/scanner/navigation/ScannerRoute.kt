/*
 * Serializable object that serves as the type-safe route key for the scanner destination.
 */
package pl.velvirix.ui.feature.scanner.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ScannerRoute
