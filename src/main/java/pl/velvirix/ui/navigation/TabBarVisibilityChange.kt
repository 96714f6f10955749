/*
 * Carries a tab bar visibility change and whether to animate it.
 */
package pl.velvirix.ui.navigation

data class TabBarVisibilityChange(
    val isVisible: Boolean,
    val animate: Boolean
)
