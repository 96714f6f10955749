/*
 * Enumerates the two causes that can trigger a basket refresh.
 */
package pl.velvirix.ui.feature.checkout.common

enum class BasketRefreshCause {
    CutoffTimePassed,
    BasketObsolete
}
