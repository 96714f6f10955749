/*
 * A zero-argument callback that writes false through setBannerVisible rather than
 * setLoginDialogVisible. Calling it again changes nothing.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

/**
 * Sets [visible] to false through [setBannerVisible].
 */
internal class HideMenuAction(
    private val visible: MutableState<Boolean>,
) : () -> Unit {
    private fun hideMenu() = setBannerVisible(visible, false)
    override fun invoke() = hideMenu()
}
