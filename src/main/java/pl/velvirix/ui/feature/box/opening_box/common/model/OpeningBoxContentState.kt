/*
 * Four plain content states with no fields or behaviour attached.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

enum class OpeningBoxContentState {
    InitialState, BoxDetails, RotatorWebView, PromotionDetails
}
