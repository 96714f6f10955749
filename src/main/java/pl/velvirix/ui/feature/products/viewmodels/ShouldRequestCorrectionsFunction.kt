/*
 * Returns true only when all five flags are true, so for example a false remoteConfigRead blocks
 * the request.
 */
package pl.velvirix.ui.feature.products.viewmodels

object ShouldRequestCorrectionsFunction {
    suspend operator fun invoke(
        isRequested: Boolean,
        searchEnabled: Boolean,
        isRoot: Boolean,
        remoteConfigRead: Boolean,
        startupData: Boolean
    ): Boolean {
        return isRequested && searchEnabled && isRoot && remoteConfigRead && startupData
    }
}
